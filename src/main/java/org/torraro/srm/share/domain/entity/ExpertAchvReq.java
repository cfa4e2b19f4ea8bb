/*
 * Holds one achievement entry of an expert registration request in ssrc_expert_achv_req, keyed by
 * its own ID and linked to the request through expertReqId. Its remark and attachment fields share
 * names and types with ExpertAchievement, which copies them property by property in its
 * constructor. Renaming either side therefore silently drops that value from the copy.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 专家注册申请专家成果表(ExpertAchvReq)实体类
 */
@ApiModel("专家注册申请专家成果表,功能ssrc-expert-achvreq")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_achv_req")
public class ExpertAchvReq extends AuditDomain {
    /**
     * These property-name constants mirror the fields below and must be kept in step when a field
     * is renamed.
     */
    public static final String FIELD_EXPERT_ACHV_REQ_ID = "expertAchvReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_ACHV_REMARK = "achvRemark";
    public static final String FIELD_ACHV_ATTACHMENT_UUID = "achvAttachmentUuid";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertAchvReqId;

    /**
     * This field is marked required only in the API description; there is no validation
     * annotation.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    /**
     * This link to the registration request is not copied into ExpertAchievement, which has
     * expertId in its place.
     */
    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    @ApiModelProperty(value = "专业成果")
    private String achvRemark;

    @ApiModelProperty(value = "附件ID")
    private String achvAttachmentUuid;

    public ExpertAchvReq() {
    }

    /**
     * Only tenant and primary key are filled; expertReqId, remark and attachment stay null.
     */
    public ExpertAchvReq(Long tenantId, Long expertAchvReqId) {
        this.tenantId = tenantId;
        this.expertAchvReqId = expertAchvReqId;
    }

    public Long getExpertAchvReqId() {
        return expertAchvReqId;
    }

    public void setExpertAchvReqId(Long expertAchvReqId) {
        this.expertAchvReqId = expertAchvReqId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
    }

    public String getAchvRemark() {
        return achvRemark;
    }

    public void setAchvRemark(String achvRemark) {
        this.achvRemark = achvRemark;
    }

    public String getAchvAttachmentUuid() {
        return achvAttachmentUuid;
    }

    public void setAchvAttachmentUuid(String achvAttachmentUuid) {
        this.achvAttachmentUuid = achvAttachmentUuid;
    }
}

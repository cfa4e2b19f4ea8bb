/*
 * Stores one professional-achievement entry of an expert in ssrc_expert_achievement, holding a
 * remark and an attachment reference. One constructor turns an ExpertAchvReq entry into an entry
 * tied to an expert by copying same-named properties and then setting the expert ID. Another fills
 * only tenant and key.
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

import org.springframework.beans.BeanUtils;

/**
 * 专家库专家成果(ExpertAchievement)实体类
 *
 */
@ApiModel("专家库专家成果，功能ssrc-expert-achievement")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_achievement")
public class ExpertAchievement extends AuditDomain {
    /**
     * These property-name constants mirror the fields below and must change together with them.
     */
    public static final String FIELD_EXPERT_ACHIEVEMENT_ID = "expertAchievementId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_ACHV_REMARK = "achvRemark";
    public static final String FIELD_ACHV_ATTACHMENT_UUID = "achvAttachmentUuid";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertAchievementId;

    /**
     * tenantId and expertId are described as required but carry no validation constraint, so
     * nothing in this entity rejects null for them.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家ID", required = true)
    private Long expertId;

    @ApiModelProperty(value = "专业成果")
    private String achvRemark;

    @ApiModelProperty(value = "附件ID")
    private String achvAttachmentUuid;

    /**
     * Spring's BeanUtils.copyProperties copies each readable request property that has a
     * same-named writable property here: tenantId, achvRemark, achvAttachmentUuid and any
     * properties both inherit from AuditDomain. expertReqId and expertAchvReqId have no
     * counterpart, so expertAchievementId stays null; expertId then comes from the argument.
     */
    public ExpertAchievement(ExpertAchvReq expertAchvReq, Long expertId) {
        BeanUtils.copyProperties(expertAchvReq, this);
        this.expertId = expertId;
    }

    public ExpertAchievement() {
    }


    /**
     * Only tenant and primary key are filled; expertId, remark and attachment stay null.
     */
    public ExpertAchievement(Long tenantId, Long expertAchievementId) {
        this.tenantId = tenantId;
        this.expertAchievementId = expertAchievementId;
    }

    public Long getExpertAchievementId() {
        return expertAchievementId;
    }

    public void setExpertAchievementId(Long expertAchievementId) {
        this.expertAchievementId = expertAchievementId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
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

/*
 * Carries one attachment line of an expert registration request, mapped to the
 * ssrc_expert_attachment_req table and linked to its request through expertReqId. The persisted
 * fields hold the file's address, size, name, remark, uploading user and upload time. loginName
 * and realName are transient, so they travel only in memory alongside a row. The class extends
 * AuditDomain, so every instance also carries the audit and version properties it inherits, and
 * the two audit annotations on the class apply to this table.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 专家注册申请附件行表实体类
 */
@ApiModel("专家注册申请附件行表,功能ssrc-expert-attreq")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_attachment_req")
public class ExpertAttachmentReq extends AuditDomain {

    /**
     * Each constant spells the Java property name of the field it refers to, character for
     * character, so renaming a field means updating the matching string by hand; the compiler will
     * not catch a mismatch.
     */
    public static final String FIELD_EXPERT_ATTACHMENT_REQ_ID = "expertAttachmentReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_ATTACHMENT_URL = "attachmentUrl";
    public static final String FIELD_ATTACHMENT_SIZE = "attachmentSize";
    public static final String FIELD_ATTACHMENT_NAME = "attachmentName";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_UPLOAD_USER_ID = "uploadUserId";
    public static final String FIELD_UPLOAD_DATE = "uploadDate";

    @Transient
    private String loginName;
    @Transient
    private String realName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Generated key; it is null on a new instance until a value is assigned, normally on insert.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertAttachmentReqId;

    /**
     * required = true only documents the field in the API model; nothing in this class rejects a
     * null tenant.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    @ApiModelProperty(value = "附件地址")
    private String attachmentUrl;

    @ApiModelProperty(value = "附件大小")
    private Long attachmentSize;

    @ApiModelProperty(value = "附件名")
    private String attachmentName;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    @ApiModelProperty(value = "上传用户ID")
    private Long uploadUserId;

    /**
     * Uses java.util.Date, unlike the career and education classes, which store their dates as
     * LocalDate.
     */
    @ApiModelProperty(value = "上传时间")
    private Date uploadDate;

    public ExpertAttachmentReq() {
    }

    /**
     * Fills only the tenant and primary key, leaving every other field null, which gives a minimal
     * instance that identifies one row.
     */
    public ExpertAttachmentReq(Long tenantId, Long expertAttachmentReqId) {
        this.tenantId = tenantId;
        this.expertAttachmentReqId = expertAttachmentReqId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getExpertAttachmentReqId() {
        return expertAttachmentReqId;
    }

    public void setExpertAttachmentReqId(Long expertAttachmentReqId) {
        this.expertAttachmentReqId = expertAttachmentReqId;
    }

    /**
     * @return 所属租户ID，hpfm_tenant.tenant_id
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 专家注册申请ID
     */
    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
    }

    /**
     * @return 附件地址
     */
    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    /**
     * @return 附件大小
     */
    public Long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(Long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    /**
     * @return 附件名
     */
    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    /**
     * @return 备注说明
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return 上传用户ID
     */
    public Long getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(Long uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    /**
     * @return 上传时间
     */
    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

}

/*
 * Stores one attachment row of an expert in ssrc_expert_attachment: file URL, size, name, remark,
 * uploading user and upload time. loginName and realName are transient, so they travel with an
 * instance in memory but are never written or read as columns. Instances are built by copying an
 * ExpertAttachmentReq, from tenant and key, or from an expert ID alone, and are otherwise filled
 * through setters.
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

import org.springframework.beans.BeanUtils;

/**
 * 专家库附件行表，(ExpertAttachment)实体类
 */
@ApiModel("专家库附件行表，,功能ssrc-expert-att")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_attachment")
public class ExpertAttachment extends AuditDomain {
    /**
     * These constants cover only the persisted fields; the transient loginName and realName have
     * none.
     */
    public static final String FIELD_EXPERT_ATTACHMENT_ID = "expertAttachmentId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_ATTACHMENT_URL = "attachmentUrl";
    public static final String FIELD_ATTACHMENT_SIZE = "attachmentSize";
    public static final String FIELD_ATTACHMENT_NAME = "attachmentName";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_UPLOAD_USER_ID = "uploadUserId";
    public static final String FIELD_UPLOAD_DATE = "uploadDate";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertAttachmentId;

    /**
     * tenantId and expertId are described as required, but no validation annotation enforces it.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家ID", required = true)
    private Long expertId;

    @ApiModelProperty(value = "附件地址")
    private String attachmentUrl;

    /**
     * The size is a nullable Long, and no unit is fixed in this class.
     */
    @ApiModelProperty(value = "附件大小")
    private Long attachmentSize;

    @ApiModelProperty(value = "附件名")
    private String attachmentName;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * No constructor here assigns the uploader or upload date directly; they come from setters or
     * from the request copy.
     */
    @ApiModelProperty(value = "上传用户ID")
    private Long uploadUserId;

    @ApiModelProperty(value = "上传时间")
    private Date uploadDate;

    /**
     * This transient display value is not mapped to any column, and neither is realName below;
     * both stay null unless set after loading.
     */
    @Transient
    private String loginName;

    @Transient
    private String realName;

    /**
     * All readable request properties with a same-named, assignable writable property here are
     * copied first. expertId is assigned afterwards, so the argument wins over any expertId the
     * request carried. Properties the request lacks keep their defaults.
     */
    public ExpertAttachment(ExpertAttachmentReq expertAttachmentReq, Long expertId) {
        BeanUtils.copyProperties(expertAttachmentReq, this);
        this.expertId = expertId;
    }

    public ExpertAttachment() {
    }

    /**
     * Only tenant and primary key are set; every other field stays null.
     */
    public ExpertAttachment(Long tenantId, Long expertAttachmentId) {
        this.tenantId = tenantId;
        this.expertAttachmentId = expertAttachmentId;
    }

    /**
     * Only expertId is set; tenantId, the key and all attachment details stay null.
     */
    public ExpertAttachment(Long expertId) {
        this.expertId = expertId;
    }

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

    public Long getExpertAttachmentId() {
        return expertAttachmentId;
    }

    public void setExpertAttachmentId(Long expertAttachmentId) {
        this.expertAttachmentId = expertAttachmentId;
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

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(Long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(Long uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }
}

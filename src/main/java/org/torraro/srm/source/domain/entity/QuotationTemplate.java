/*
 * Maps a versioned quotation template in ssrc_quotation_template, with multi-language support for
 * its name and list-of-values translation for its status and dimension. Each @LovValue names a
 * transient *Meaning field that receives the readable text for its code. With NON_NULL inclusion,
 * any unset field, including those meanings, is left out of the JSON. Versions of one template are
 * told apart by versionNumber, and latestFlag marks the current row as 1 and older rows as 0.
 */
package org.torraro.srm.source.domain.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.MultiLanguage;
import io.choerodon.mybatis.annotation.MultiLanguageField;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 报价模板
 *
 */
@ApiModel("报价模板")
@VersionAudit
@ModifyAudit
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@Table(name = "ssrc_quotation_template")
@MultiLanguage
public class QuotationTemplate extends AuditDomain {

    /**
     * Empty constructor for reflective creation; all fields start null.
     */
    public QuotationTemplate(){
    }

    /**
     * Sets only the primary key; all other fields stay null, and validation would reject the
     * object if it were saved as it is.
     */
    public QuotationTemplate(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * One property-name string per persisted field; the transient meaning fields have no constant.
     */
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TEMPLATE_NUM = "templateNum";
    public static final String FIELD_TEMPLATE_NAME = "templateName";
    public static final String FIELD_TEMPLATE_STATUS = "templateStatus";
    public static final String FIELD_TEMPLATE_DIMENSION = "templateDimension";
    public static final String FIELD_VERSION_NUMBER = "versionNumber";
    public static final String FIELD_LATEST_FLAG = "latestFlag";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";
    public static final String FIELD_ATTACHMENT_NEED_FLAG = "attachmentNeedFlag";

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long templateId;
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    @NotNull
    private Long tenantId;
    /**
     * Both length limits share one message key, so an error on either field reports the same
     * message whichever limit was hit.
     */
    @ApiModelProperty(value = "模板编号", required = true)
    @NotBlank
    @Length(max = 30, message = "error.quotation_template.length.failed")
    private String templateNum;
    /**
     * Flagged for the class-level multi-language handling; the 180-character limit applies to the
     * value held in this object.
     */
    @ApiModelProperty(value = "模板名称", required = true)
    @NotBlank
    @MultiLanguageField
    @Length(max = 180, message = "error.quotation_template.length.failed")
    private String templateName;
    /**
     * The LOV annotation names templateStatusMeaning as the target for the readable text, so
     * renaming that field breaks the link.
     */
    @ApiModelProperty(value = "模板状态SSRC.QUOTATION_TEMPLATE_STATUS(NEW/新建|UPDATED/已更新|RELEASED/已发布)", required = true)
    @NotBlank
    @LovValue(lovCode = "SSRC.QUOTATION_TEMPLATE_STATUS", meaningField = "templateStatusMeaning")
    private String templateStatus;
    @ApiModelProperty(value = "报价模板维度SSRC_QUOTATION_TEMPLATE_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)", required = true)
    @NotBlank
    @LovValue(lovCode = "SSRC.QUOTATION_TEMPLATE_DIMENSION", meaningField = "templateDimensionMeaning")
    private String templateDimension;
    /**
     * Required Long; new rows must set it explicitly because nothing here assigns a first version.
     */
    @ApiModelProperty(value = "版本号", required = true)
    @NotNull
    private Long versionNumber;
    /**
     * Stored as a string flag, unlike attachmentNeedFlag, which is an Integer. A blank value is
     * rejected, so creation must set it.
     */
    @ApiModelProperty(value = "模板标志(1为最新，0为历史版本)", required = true)
    @NotBlank
    private String latestFlag;
    @ApiModelProperty(value = "采购方报价模板附件UUID")
    private String attachmentUuid;
    /**
     * Boxed and required, so a missing value fails validation instead of defaulting to zero.
     */
    @ApiModelProperty(value = "供应商附件必传标示", required = true)
    @NotNull
    private Integer attachmentNeedFlag;
    /**
     * Not persisted; it receives the meaning for templateStatus and, because of NON_NULL, appears
     * in JSON only once filled.
     */
    @Transient
    private String templateStatusMeaning;
    /**
     * Plays the same role for templateDimension.
     */
    @Transient
    private String templateDimensionMeaning;

    /**
     * @return 表ID，主键
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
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
     * @return 模板编号
     */
    public String getTemplateNum() {
        return templateNum;
    }
    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }

    /**
     * @return 模板名称
     */
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * @return 模板状态SSRC.QUOTATION_TEMPLATE_STATUS(NEW/新建|UPDATED/已更新|RELEASED/已发布)
     */
    public String getTemplateStatus() {
        return templateStatus;
    }
    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    /**
     * @return 报价模板维度SSRC_QUOTATION_TEMPLATE_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)
     */
    public String getTemplateDimension() {
        return templateDimension;
    }
    public void setTemplateDimension(String templateDimension) {
        this.templateDimension = templateDimension;
    }

    /**
     * @return 版本号
     */
    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * @return 模板标志(1为最新，0为历史版本)
     */
    public String getLatestFlag() {
        return latestFlag;
    }

    public void setLatestFlag(String latestFlag) {
        this.latestFlag = latestFlag;
    }

    /**
     * @return 采购方报价模板附件UUID
     */
    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }


    public Integer getAttachmentNeedFlag() {
        return attachmentNeedFlag;
    }

    public void setAttachmentNeedFlag(Integer attachmentNeedFlag) {
        this.attachmentNeedFlag = attachmentNeedFlag;
    }

    public String getTemplateStatusMeaning() {
        return templateStatusMeaning;
    }

    public void setTemplateStatusMeaning(String templateStatusMeaning) {
        this.templateStatusMeaning = templateStatusMeaning;
    }

    public String getTemplateDimensionMeaning() {
        return templateDimensionMeaning;
    }

    public void setTemplateDimensionMeaning(String templateDimensionMeaning) {
        this.templateDimensionMeaning = templateDimensionMeaning;
    }
}

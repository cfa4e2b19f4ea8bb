/*
 * Describes one configuration line of a quotation template detail attached to an RFX line item:
 * its tenant, header and line item, the template and its dimension, the configuration code, name
 * and demand, and the quantity, unit price, remark and attachment references filled in for it. The
 * Swagger annotations mark identifying fields as required in the API description only; no code in
 * the class checks them. Every getter and setter reads or writes its field directly with no
 * validation, and toString prints the identifying and configuration fields for logs.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;

/**
 * <p>
 *  报价模板明细DTO
 * </p>
 *
 */
@ApiModel("报价模板明细")
public class QuotationDetailDTO {


    @GeneratedValue
    private Long quotationDetailId;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    /**
     * 询价单头Id
     */
    @ApiModelProperty(value = "询价单头Id", required = true)
    private Long sourceHeaderId;

    /**
     * 物料行Id
     */
    @ApiModelProperty(value = "询价单物料行Id", required = true)
    private Long rfxLineItemId;

    /**
     * Decides how quotationDimensionValue is read: with ITEM_CATEGORY it holds a category primary
     * key, with ITEM an item primary key.
     */
    @ApiModelProperty(value = "报价模板维度SSRC.QUOTATION_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)", required = true)
    private String quotationDimension;

    /**
     * A single Long serves both dimensions because each stores a primary key. Its meaning follows
     * quotationDimension, so the two must change together.
     */
    @ApiModelProperty(value = "报价模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键", required = true)
    private Long quotationDimensionValue;

    /**
     * 报价明细模板ID
     */
    @ApiModelProperty(value = "报价明细模板id", required = true)
    private Long quotationTemplateId;

    /**
     * 配置编码
     */
    @ApiModelProperty(value = "配置编码", required = true)
    private String configCode;

    /**
     * 配置项
     */
    @ApiModelProperty(value = "配置项", required = true)
    private String configName;

    /**
     * Free text for the configuration line, held apart from configName and remark.
     */
    private String configDemand;

    /**
     * Template detail row ID, held apart from quotationTemplateId, which names the template as a
     * whole.
     */
    private Long templateDetailId;

    /**
     * Attachment reference held as a string; quoDetailAttachmentUuid is a separate reference for
     * the quotation detail.
     */
    private String attachmentUuid;

    /**
     * Held as a Long; the class places no limit on which values it takes.
     */
    private Long attachmentNeedFlag;

    /**
     * Quantity and unit price are BigDecimal so decimal amounts keep their exact scale. The class
     * itself never multiplies them.
     */
    private BigDecimal configQuantity;

    private BigDecimal configUnitPrice;

    private String remark;

    private String quoDetailAttachmentUuid;

    /**
     * Template name and number are held alongside quotationTemplateId so a reader can show them
     * without a further lookup.
     */
    private String templateName;

    private String templateNum;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }

    public String getQuoDetailAttachmentUuid() {
        return quoDetailAttachmentUuid;
    }

    public void setQuoDetailAttachmentUuid(String quoDetailAttachmentUuid) {
        this.quoDetailAttachmentUuid = quoDetailAttachmentUuid;
    }

    public BigDecimal getConfigQuantity() {
        return configQuantity;
    }

    public void setConfigQuantity(BigDecimal configQuantity) {
        this.configQuantity = configQuantity;
    }

    public BigDecimal getConfigUnitPrice() {
        return configUnitPrice;
    }

    public void setConfigUnitPrice(BigDecimal configUnitPrice) {
        this.configUnitPrice = configUnitPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(Long templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public Long getAttachmentNeedFlag() {
        return attachmentNeedFlag;
    }

    public void setAttachmentNeedFlag(Long attachmentNeedFlag) {
        this.attachmentNeedFlag = attachmentNeedFlag;
    }

    public String getConfigDemand() {
        return configDemand;
    }

    public void setConfigDemand(String configDemand) {
        this.configDemand = configDemand;
    }



    public Long getQuotationDetailId() {
        return quotationDetailId;
    }

    public void setQuotationDetailId(Long quotationDetailId) {
        this.quotationDetailId = quotationDetailId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public String getQuotationDimension() {
        return quotationDimension;
    }

    public void setQuotationDimension(String quotationDimension) {
        this.quotationDimension = quotationDimension;
    }

    public Long getQuotationDimensionValue() {
        return quotationDimensionValue;
    }

    public void setQuotationDimensionValue(Long quotationDimensionValue) {
        this.quotationDimensionValue = quotationDimensionValue;
    }

    public Long getQuotationTemplateId() {
        return quotationTemplateId;
    }

    public void setQuotationTemplateId(Long quotationTemplateId) {
        this.quotationTemplateId = quotationTemplateId;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * One-line log form; string fields are wrapped in single quotes except attachmentUuid, and
     * nulls print as the word null.
     */
    @Override
    public String toString() {
        return "QuotationDetailDTO{" +
                "quotationDetailId=" + quotationDetailId +
                ", tenantId=" + tenantId +
                ", sourceHeaderId=" + sourceHeaderId +
                ", rfxLineItemId=" + rfxLineItemId +
                ", quotationDimension='" + quotationDimension + '\'' +
                ", quotationDimensionValue=" + quotationDimensionValue +
                ", quotationTemplateId=" + quotationTemplateId +
                ", configCode='" + configCode + '\'' +
                ", configName='" + configName + '\'' +
                ", configDemand='" + configDemand + '\'' +
                ", templateDetailId=" + templateDetailId +
                ", attachmentUuid=" + attachmentUuid +
                ", attachmentNeedFlag=" + attachmentNeedFlag +
                '}';
    }
}

/*
 * Describes one configuration line of a quotation template: a config code and name plus three
 * input-control settings, for quantity, unit price and remark, each taken from the
 * SSRC.QUOTATION_INPUT_TYPE value set. Each setting is paired with a Meaning field that its
 * LovValue annotation names as the target for its display text, so a code and its text travel
 * together. Audit columns come from the AuditDomain base class rather than being declared here.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * @Description 询价单-供应商报价-竞价报价模板明细
 */


public class QuotationTplDtlDTO extends AuditDomain {
    @ApiModelProperty(value = "表ID，主键")
    private Long templateDetailId;

    @ApiModelProperty(value = "租户ID",required = true)
    private Long tenantId;

    /**
     * Links the line back to its template header; the same id appears as templateId in the
     * template DTOs that carry these lines.
     */
    @ApiModelProperty(value = "报价模板主键",required = true)
    private Long templateId;

    @ApiModelProperty(value = "配置编码",required = true)
    private String configCode;

    @ApiModelProperty(value = "配置项",required = true)
    private String configName;

    /**
     * Holds a code such as REQUIRED, NOT_REQUIRED or READONLY. The meaningField string refers to
     * the field below by name, so renaming either one without the other breaks the pairing.
     */
    @ApiModelProperty(value = "数量属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)",required = true)
    @LovValue(lovCode = "SSRC.QUOTATION_INPUT_TYPE", meaningField = "quantityNatureMeaning")
    private String quantityNature;

    /**
     * Has no Swagger annotation, because it carries the display text for quantityNature rather
     * than an input value.
     */
    private String quantityNatureMeaning;

    @ApiModelProperty(value = "单价属性控制SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)",required = true)
    @LovValue(lovCode = "SSRC.QUOTATION_INPUT_TYPE", meaningField = "unitPriceNatureMeaning")
    private String unitPriceNature;

    private String unitPriceNatureMeaning;

    /**
     * Despite its name, remark stores an input-control code from the same value set, not free
     * text. Its display text goes to remarkMeaning.
     */
    @ApiModelProperty(value = "备注说明SSRC.QUOTATION_INPUT_TYPE(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)",required = true)
    @LovValue(lovCode = "SSRC.QUOTATION_INPUT_TYPE", meaningField = "remarkMeaning")
    private String remark;

    private String remarkMeaning;

    public Long getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(Long templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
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

    public String getQuantityNature() {
        return quantityNature;
    }

    public void setQuantityNature(String quantityNature) {
        this.quantityNature = quantityNature;
    }

    public String getQuantityNatureMeaning() {
        return quantityNatureMeaning;
    }

    public void setQuantityNatureMeaning(String quantityNatureMeaning) {
        this.quantityNatureMeaning = quantityNatureMeaning;
    }

    public String getUnitPriceNature() {
        return unitPriceNature;
    }

    public void setUnitPriceNature(String unitPriceNature) {
        this.unitPriceNature = unitPriceNature;
    }

    public String getUnitPriceNatureMeaning() {
        return unitPriceNatureMeaning;
    }

    public void setUnitPriceNatureMeaning(String unitPriceNatureMeaning) {
        this.unitPriceNatureMeaning = unitPriceNatureMeaning;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkMeaning() {
        return remarkMeaning;
    }

    public void setRemarkMeaning(String remarkMeaning) {
        this.remarkMeaning = remarkMeaning;
    }
}

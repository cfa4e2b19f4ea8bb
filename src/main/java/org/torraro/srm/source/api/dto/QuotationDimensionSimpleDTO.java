/*
 * Holds a quotation template dimension in a lighter form, with the dimension code and value plus
 * an item code and name, and inherits the audit fields of AuditDomain. Its two constructors set
 * only the tenant, optionally the template, and the item code and name, leaving dimensionId,
 * quotationDimension and quotationDimensionValue null until the setters fill them.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("报价模板维度")
public class QuotationDimensionSimpleDTO  extends AuditDomain{


    /**
     * No constructor sets the primary key, so it stays null until setDimensionId is called.
     */
    @ApiModelProperty(value = "表ID，主键")
    private Long dimensionId;

    @ApiModelProperty(value = "租户ID" ,required = true)
    private Long tenantId;

    @ApiModelProperty(value = "报价模板主键",required = true)
    private Long templateId;

    /**
     * 模板维度
     */
    @ApiModelProperty(value = "报价模板维度 SSRC.QUOTATION_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)",required = true)
    private String quotationDimension;
    /**
     * 模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键
     */
    @ApiModelProperty(value = "报价模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键",required = true)
    private Long quotationDimensionValue;

    /**
     * itemCode and itemName carry no API model description and are the only values besides tenant
     * and template that the constructors accept.
     */
    private String itemCode;

    private String itemName;

    public QuotationDimensionSimpleDTO() {
    }

    /**
     * templateId stays null here; the four-argument form is the one that also takes the template.
     */
    public QuotationDimensionSimpleDTO(Long tenantId, String itemCode, String itemName) {
        this.tenantId = tenantId;
        this.itemCode = itemCode;
        this.itemName = itemName;
    }

    public QuotationDimensionSimpleDTO(Long tenantId, Long templateId, String itemCode, String itemName) {
        this.tenantId = tenantId;
        this.templateId = templateId;
        this.itemCode = itemCode;
        this.itemName = itemName;
    }

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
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

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

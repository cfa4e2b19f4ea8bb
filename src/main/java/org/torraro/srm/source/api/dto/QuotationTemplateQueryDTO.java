/*
 * Bundles the search criteria for quotation templates: number, name, tenant, dimension, and the
 * category or item the dimension points to. Each criterion is a nullable property set through its
 * setter. Nothing here links the criteria, so any combination, including all null, can be built.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 询价-报价模板查询DTO
 *
 */
public class QuotationTemplateQueryDTO {
    @ApiModelProperty(value = "模板编号")
    private String templateNum;

    @ApiModelProperty(value = "模板名称")
    private String templateName;

    /**
     * Marked hidden for Swagger, so the tenant does not appear as a documented request field.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", hidden = true)
    private Long tenantId;

    /**
     * The descriptions pair ITEM_CATEGORY with itemCategoryId and ITEM with itemId, but this class
     * does not enforce that pairing.
     */
    @ApiModelProperty(value = "报价模板维度SSRC_QUOTATION_TEMPLATE_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)")
    private String templateDimension;

    @ApiModelProperty(value = "报价模板维度值，品类表主键")
    private Long itemCategoryId;

    @ApiModelProperty(value = "报价模板维度值，物料表主键")
    private Long itemId;

    public String getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTemplateDimension() {
        return templateDimension;
    }

    public void setTemplateDimension(String templateDimension) {
        this.templateDimension = templateDimension;
    }

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        // Lists every field for logging. The string fields are wrapped in quotes, so a null name
        // prints as templateName='null', while a null id prints bare as itemId=null.
        return "QuotationTemplateQueryDTO{" +
                "templateNum='" + templateNum + '\'' +
                ", templateName='" + templateName + '\'' +
                ", tenantId=" + tenantId +
                ", templateDimension='" + templateDimension + '\'' +
                ", itemCategoryId=" + itemCategoryId +
                ", itemId=" + itemId +
                '}';
    }
}

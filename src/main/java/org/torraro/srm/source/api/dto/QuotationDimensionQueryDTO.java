/*
 * Holds the filters of a quotation-template dimension query: tenant, template by id or code, and
 * one code and one name that may refer to either a category or a material. The class only stores
 * these values and checks none of them.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 报价模板维度查询DTO（品类树、可分配/已分配物料）
 */
public class QuotationDimensionQueryDTO {

    /**
     * hidden = true keeps tenantId out of the generated Swagger model, so the API docs do not list
     * it as an input.
     */
    @ApiModelProperty(value = "租户ID", hidden = true)
    private Long tenantId;

    @ApiModelProperty(value = "报价模板ID")
    private Long templateId;

    @ApiModelProperty(value = "报价模板编码")
    private String templateCode;

    @ApiModelProperty(value = "品类或物料编码")
    private String itemCategoryCode;

    @ApiModelProperty(value = "品类或物料名称")
    private String itemCategoryName;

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

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }
}

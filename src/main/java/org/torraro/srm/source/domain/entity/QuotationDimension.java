/*
 * Records which category or item a quotation template is assigned to, one row per template and
 * dimension value in ssrc_quotation_dimension. The persisted fields carry the tenant, the template
 * key, the dimension code and the dimension value. Two transient fields, itemCategoryId and
 * deleteFlag, travel only with API objects and are not mapped to columns.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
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

/**
 * 报价模板维度值
 *
 */
@ApiModel("报价模板维度")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_dimension")
public class QuotationDimension extends AuditDomain {

    /**
     * Property-name strings for the five persisted fields, for use in criteria and selective
     * updates.
     */
    public static final String FIELD_DIMENSION_ID = "dimensionId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_QUOTATION_DIMENSION = "quotationDimension";
    public static final String FIELD_QUOTATION_DIMENSION_VALUE = "quotationDimensionValue";

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long dimensionId;
    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    @ApiModelProperty(value = "报价模板主键", required = true)
    @NotNull
    private Long templateId;
    @ApiModelProperty(value = "报价模板维度 SSRC.QUOTATION_DIMENSION(ITEM_CATEGORY/品类|ITEM/物料)", required = true)
    @NotBlank
    private String quotationDimension;
    /**
     * Paired with quotationDimension to decide which table this key refers to; changing one
     * without the other changes which row is meant.
     */
    @ApiModelProperty(value = "报价模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键", required = true)
    @NotNull
    private Long quotationDimensionValue;

    /**
     * This is not a column. It is marked required only in the API model, so nothing at the
     * persistence layer enforces it.
     */
    @ApiModelProperty(value = "报价模板分配品类或物料id", required = true)
    @Transient
    private Long itemCategoryId;

    /**
     * This is not a column and is optional. As an Integer it is null when absent, so readers must
     * handle null as well as any numeric value.
     */
    @ApiModelProperty(value = "报价模板分配品类删除标记", required = false)
    @Transient
    private Integer deleteFlag;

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

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}

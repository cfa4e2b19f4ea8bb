/*
 * Represents one quotation template dimension as a node of a category or item tree, carrying the
 * template, the assigned category or item with its code and name, and whether it is assigned. It
 * extends the tree library's Child type so that buildTree can hand a flat list to TreeBuilder,
 * which links each element under the element whose itemCategoryId equals its parentItemCategoryId.
 */
package org.torraro.srm.source.api.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.torraro.core.algorithm.tree.Child;
import org.torraro.core.algorithm.tree.Node;
import org.torraro.core.algorithm.tree.TreeBuilder;

/**
 * Fields that are null are left out of the JSON, so a node without, say, templateNum or assignFlag
 * appears without those keys rather than with null values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuotationDimensionDTO extends Child<QuotationDimensionDTO>{

    @ApiModelProperty(value = "租户ID")
    private Long tenantId;

    @ApiModelProperty(value = "模板ID")
    private Long templateId;
    @ApiModelProperty(value = "模板维度Id")
    private Long dimensionId;
    /**
     * Serves as the node key in buildTree; by its description it holds a category id or an item id
     * depending on quotationDimension.
     */
    @ApiModelProperty(value = "模板适用品类或物料ID")
    private Long itemCategoryId;
    @ApiModelProperty(value = "模板适用品类或物料Code")
    private String itemCategoryCode;
    @ApiModelProperty(value = "模板适用品类或物料NAME ,多语言")
    private String itemCategoryName;
    /**
     * Serves as the parent key in buildTree, so it must hold the same kind of id as itemCategoryId
     * on the parent element.
     */
    @ApiModelProperty(value = "模板适用品类父Id")
    private Long parentItemCategoryId;
    @ApiModelProperty(value = "模板维度Code ， ITEM_CATEGORY/品类|ITEM/物料")
    private String quotationDimension;
    /**
     * A Long rather than an Integer flag; by its description 1 means assigned and 0 unassigned.
     */
    @ApiModelProperty(value = "模板适用品类或维度已分配标志 ， 1/已分配|0/未分配")
    private Long assignFlag;
    @ApiModelProperty(value = "报价模板编码")
    private String templateNum;

    public String getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getQuotationDimension() {
        return quotationDimension;
    }

    public void setQuotationDimension(String quotationDimension) {
        this.quotationDimension = quotationDimension;
    }

    public Long getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Long assignFlag) {
        this.assignFlag = assignFlag;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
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

    public Long getParentItemCategoryId() {
        return parentItemCategoryId;
    }

    public void setParentItemCategoryId(Long parentItemCategoryId) {
        this.parentItemCategoryId = parentItemCategoryId;
    }

    /**
     * Both keys are Long values read straight from the getters; for example an element with
     * itemCategoryId 20 and parentItemCategoryId 10 is keyed 20 and linked under the element keyed
     * 10.
     */
    public static List<QuotationDimensionDTO> buildTree(List<QuotationDimensionDTO> quotationDimensionDTOList) {
        return TreeBuilder.buildTree(quotationDimensionDTOList, new Node<Long, QuotationDimensionDTO>() {
            @Override
            public Long getKey(QuotationDimensionDTO obj) {
                return obj.getItemCategoryId();
            }

            @Override
            public Long getParentKey(QuotationDimensionDTO obj) {
                return obj.getParentItemCategoryId();
            }
        });
    }
}

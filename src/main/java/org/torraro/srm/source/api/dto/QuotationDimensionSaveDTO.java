/*
 * Carries a save request for a quotation template's dimensions: the template id, the assignment
 * type, and the list of QuotationDimension entities to save under that template.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.torraro.srm.source.domain.entity.QuotationDimension;

public class QuotationDimensionSaveDTO {

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * The required markers on templateId and quotationDimensionType are API documentation
     * metadata; nothing in this class checks them, so a null passes through unchanged.
     */
    @ApiModelProperty(value = "模板ID",required = true)
    private Long templateId;
    @ApiModelProperty(value = "模板分配类型 ITEM/ITEM_CATEGORY",required = true)
    private String quotationDimensionType;
    List<QuotationDimension> quotationDimensionList;

    public String getQuotationDimensionType() {
        return quotationDimensionType;
    }

    public void setQuotationDimensionType(String quotationDimensionType) {
        this.quotationDimensionType = quotationDimensionType;
    }

    public List<QuotationDimension> getQuotationDimensionList() {
        return quotationDimensionList;
    }

    public void setQuotationDimensionList(List<QuotationDimension> quotationDimensionList) {
        this.quotationDimensionList = quotationDimensionList;
    }
}

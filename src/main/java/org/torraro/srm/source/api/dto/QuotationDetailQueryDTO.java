/*
 * Holds the criteria for looking up quotation details: an RFX header, tenant, RFX line item,
 * quotation header, item, item category and a dimension code with its value. Each constructor
 * fills a different subset and leaves the rest null, so a reader must know which one built the
 * object before relying on a field. The copy constructor keeps the header, tenant, line and
 * quotation-header ids but swaps in a new dimension pair. The RfxLineItem constructor fills the
 * item and category ids but no dimension.
 */
package org.torraro.srm.source.api.dto;

import org.torraro.srm.source.domain.entity.RfxLineItem;

public class QuotationDetailQueryDTO {
    /**
     * 模板维度
     */
    private String quotationDimension;
    /**
     * 模板维度值，模板维度不同存值来源不同，品类表主键/物料表主键
     */
    private Long quotationDimensionValue;

    private Long rfxHeaderId;
    private Long tenantId;
    private Long rfxLineItemId;
    private Long itemId;

    /**
     * Set only by the RfxLineItem constructor or the setter; the copy constructor does not carry
     * it, nor itemId or quotationFlag.
     */
    private Long itemCategoryId;


    private Long quotationHeaderId;

    private Integer quotationFlag;


    public Integer getQuotationFlag() {
        return quotationFlag;
    }

    public void setQuotationFlag(Integer quotationFlag) {
        this.quotationFlag = quotationFlag;
    }

    /**
     * Reads queryDTO without a null check, so a null source throws NullPointerException.
     */
    public QuotationDetailQueryDTO(QuotationDetailQueryDTO queryDTO, Long quotationDimensionValue, String quotationDimension) {
        this.quotationDimensionValue = quotationDimensionValue;
        this.quotationDimension = quotationDimension;
        this.rfxHeaderId = queryDTO.getRfxHeaderId();
        this.tenantId = queryDTO.getTenantId();
        this.rfxLineItemId = queryDTO.getRfxLineItemId();
        this.quotationHeaderId = queryDTO.quotationHeaderId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public QuotationDetailQueryDTO() {
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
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

    public Long getQuotationDimensionValue() {
        return quotationDimensionValue;
    }

    public void setQuotationDimensionValue(Long quotationDimensionValue) {
        this.quotationDimensionValue = quotationDimensionValue;
    }

    @Override
    public String toString() {
        // Prints only the dimension code and value; ids and flags are left out of log output.
        return "QuotationDetailQueryDTO{" +
                "quotationDimension=" + quotationDimension +
                ", quotationDimensionValue=" + quotationDimensionValue +
                '}';
    }

    /**
     * 物料和品类匹配
     * **/
    public QuotationDetailQueryDTO(Long itemId, Long tenantId, Long rfxHeaderId, String itemCategory) {
        // The itemId argument is stored as the dimension value, not in the itemId field, and
        // itemCategory becomes the dimension code, so getItemId() stays null on objects built
        // here.
        this.quotationDimensionValue = itemId;
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
        this.quotationDimension = itemCategory;
    }

    /**
     * A null rfxLineItemDTO throws NullPointerException; the dimension code and value stay null
     * for the caller to set.
     */
    public QuotationDetailQueryDTO(RfxLineItem rfxLineItemDTO) {
        this.itemCategoryId = rfxLineItemDTO.getItemCategoryId();
        this.itemId = rfxLineItemDTO.getItemId();
        this.tenantId = rfxLineItemDTO.getTenantId();
        this.rfxHeaderId = rfxLineItemDTO.getRfxHeaderId();
    }
}

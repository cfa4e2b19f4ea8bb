/*
 * Groups one item's identity and line number with the list of supplier quotation prices for that
 * item, along with an operation type string. It is a plain carrier with no logic, and the
 * accessors pass the list reference through directly.
 */
package org.torraro.srm.source.api.dto;

import java.util.List;

/**
 * 物料维度还价Bargain视图对象
 *
 */
public class RfxItemBargainAssistantDTO {

    private String operationType;
    private String itemCode;
    private String itemName;
    private Long itemId;
    private Long rfxLineItemNum;
    /**
     * The getter and setter hand over this same list instance, so a caller that changes it also
     * changes this object's contents. It stays null until it is set.
     */
    private List<SupplierQuotationPriceDTO> supplierQuotationPriceList;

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

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public List<SupplierQuotationPriceDTO> getSupplierQuotationPriceList() {
        return supplierQuotationPriceList;
    }

    public void setSupplierQuotationPriceList(List<SupplierQuotationPriceDTO> supplierQuotationPriceList) {
        this.supplierQuotationPriceList = supplierQuotationPriceList;
    }

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    /**
     * Prints the list through its own toString, so each SupplierQuotationPriceDTO appears in
     * whatever form that class gives it.
     */
    @Override
    public String toString() {
        return "RfxItemBargainAssistantDTO{" +
                "operationType='" + operationType + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemId=" + itemId +
                ", rfxLineItemNum=" + rfxLineItemNum +
                ", supplierQuotationPriceList=" + supplierQuotationPriceList +
                '}';
    }
}

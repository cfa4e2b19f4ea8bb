/*
 * One row of the price-check detail: a submitted quotation line of one supplier on one RFX line
 * item, with the item's cost price, the price change against it and whether it is the lowest
 * valid price of the item (minFlag "Y").
 */
package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.srm.source.infra.util.CalculatedAmountUtil;

/**
 * 核价行明细
 */
public class RfxCheckItemDTO {

    /**
     * rfxHeaderId, rfxLineItemId and rfxLineItemNum locate the RFX line item this row belongs to;
     * the item code, name, rfxQuantity, uomName and costPrice describe that item rather than the
     * supplier's offer.
     */
    private Long rfxHeaderId;
    private Long rfxLineItemId;
    private Long rfxLineItemNum;
    private String itemCode;
    private String itemName;
    private BigDecimal rfxQuantity;
    private String uomName;
    private BigDecimal costPrice;
    /**
     * rfxLineSupplierId, with the supplier company id and name, identifies whose quotation line
     * fills the quotation and valid* fields of the same row.
     */
    private Long rfxLineSupplierId;
    private Long supplierCompanyId;
    private String supplierCompanyName;
    /**
     * quotationHeaderId and quotationLineId point to the submitted quotation header and line this
     * row was built from.
     */
    private Long quotationHeaderId;
    private Long quotationLineId;
    /**
     * The annotation ties this code to the SSRC.RFX_QUOTATION_LINE_STATUS value list and names
     * quotationLineStatusMeaning as its meaning field; nothing in this class sets that field
     * itself.
     */
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "quotationLineStatusMeaning")
    private String quotationLineStatus;
    private String quotationLineStatusMeaning;
    /**
     * validQuotationPrice is the quoted side of initPriceFluctuation, which sets it against
     * costPrice; the other valid* fields travel with it, but nothing in this class reads them.
     */
    private BigDecimal validQuotationPrice;
    private BigDecimal validQuotationQuantity;
    /**
     * validPromisedDate holds a Date and validDeliveryCycle holds free text; this class converts
     * neither into the other.
     */
    private Date validPromisedDate;
    private String validDeliveryCycle;
    private String validQuotationRemark;
    /**
     * taxIncludedFlag and suggestedFlag are Integer flags while minFlag is a String, so code that
     * tests them has to use the matching type and value.
     */
    private Integer taxIncludedFlag;
    /**
     * taxRate is not applied by initPriceFluctuation: the percentage compares costPrice and
     * validQuotationPrice as stored, whatever taxIncludedFlag says.
     */
    private BigDecimal taxRate;
    /**
     * priceBatchQuantity is stored as given; initPriceFluctuation passes only the two prices and
     * never this quantity.
     */
    private BigDecimal priceBatchQuantity;
    private Integer suggestedFlag;
    /**
     * allottedQuantity is held apart from rfxQuantity and validQuotationQuantity, and this class
     * does not compare it with either.
     */
    private BigDecimal allottedQuantity;
    /**
     * A plain code here: unlike the same field in RfxLineItemDTO, it carries no value-list
     * annotation, so this row has no meaning field for it.
     */
    private String selectionStrategy;
    /**
     * 相对成本价的涨跌幅，如 "-10.00%"
     */
    private String priceFluctuation;
    /**
     * 该物料最低有效报价："Y"
     */
    private String minFlag;
    /**
     * Passed through unchanged; no method in this class reads or updates it.
     */
    private Long objectVersionNumber;

    /**
     * Derives priceFluctuation from costPrice and validQuotationPrice through
     * CalculatedAmountUtil.percentForPrice, reading both at call time. Call it only after both
     * prices are set, because changing either later leaves priceFluctuation stale until it is
     * called again. It overwrites anything stored through setPriceFluctuation. What it yields for
     * a null or zero cost price is decided entirely by percentForPrice.
     */
    public void initPriceFluctuation() {
        this.priceFluctuation = CalculatedAmountUtil.percentForPrice(this.costPrice, this.validQuotationPrice);
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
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

    public BigDecimal getRfxQuantity() {
        return rfxQuantity;
    }

    public void setRfxQuantity(BigDecimal rfxQuantity) {
        this.rfxQuantity = rfxQuantity;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public String getQuotationLineStatusMeaning() {
        return quotationLineStatusMeaning;
    }

    public void setQuotationLineStatusMeaning(String quotationLineStatusMeaning) {
        this.quotationLineStatusMeaning = quotationLineStatusMeaning;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public BigDecimal getValidQuotationQuantity() {
        return validQuotationQuantity;
    }

    public void setValidQuotationQuantity(BigDecimal validQuotationQuantity) {
        this.validQuotationQuantity = validQuotationQuantity;
    }

    public Date getValidPromisedDate() {
        return validPromisedDate;
    }

    public void setValidPromisedDate(Date validPromisedDate) {
        this.validPromisedDate = validPromisedDate;
    }

    public String getValidDeliveryCycle() {
        return validDeliveryCycle;
    }

    public void setValidDeliveryCycle(String validDeliveryCycle) {
        this.validDeliveryCycle = validDeliveryCycle;
    }

    public String getValidQuotationRemark() {
        return validQuotationRemark;
    }

    public void setValidQuotationRemark(String validQuotationRemark) {
        this.validQuotationRemark = validQuotationRemark;
    }

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public Integer getSuggestedFlag() {
        return suggestedFlag;
    }

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
    }

    public BigDecimal getAllottedQuantity() {
        return allottedQuantity;
    }

    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public String getPriceFluctuation() {
        return priceFluctuation;
    }

    public void setPriceFluctuation(String priceFluctuation) {
        this.priceFluctuation = priceFluctuation;
    }

    public String getMinFlag() {
        return minFlag;
    }

    public void setMinFlag(String minFlag) {
        this.minFlag = minFlag;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }
}

/*
 * Bundles the keys and values for one quotation on an RFX line: the tenant, the header and line
 * ids, the item code and name, the supplier company, the price, the quote date, the line status
 * and an abandoned flag. Every field is a nullable wrapper, set and read without validation,
 * defaults or conversion. toString prints every field for logging.
 */
package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.Date;

public class ThumbnailParamDTO {

    private Long tenantId;

    /**
     * rfxHeaderId and rfxLineItemId are not checked to belong together, so a line id from another
     * header is stored as given.
     */
    private Long rfxHeaderId;

    private Long rfxLineItemId;

    private String itemCode;

    private String itemName;

    private Long supplierCompanyId;

    private String supplierCompanyName;

    /**
     * A plain BigDecimal with no rule on scale or sign, so 10 and 10.00 stay distinct values here
     * and print as 10 and 10.00.
     */
    private BigDecimal quotationPrice;

    /**
     * quotedDate is a mutable Date kept by reference, so if the caller changes its own Date after
     * calling the setter, this field changes too.
     */
    private Date quotedDate;

    /**
     * Free text; no set of allowed statuses is enforced here.
     */
    private String quotationLineStatus;

    /**
     * An Integer rather than a boolean, so it can be null or any number; nothing here limits it to
     * 0 and 1.
     */
    private Integer abandonedFlag;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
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

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public BigDecimal getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(BigDecimal quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
    }

    @Override
    public String toString() {
        return "ThumbnailParamDTO{" +
                "tenantId=" + tenantId +
                ", rfxHeaderId=" + rfxHeaderId +
                ", rfxLineItemId=" + rfxLineItemId +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", quotationPrice=" + quotationPrice +
                ", quotedDate=" + quotedDate +
                ", quotationLineStatus='" + quotationLineStatus + '\'' +
                ", abandonedFlag=" + abandonedFlag +
                '}';
    }
}

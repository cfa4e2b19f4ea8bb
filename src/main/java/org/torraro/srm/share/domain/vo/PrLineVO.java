/*
 * One approved purchase-request line as answered by the purchase cooperation service; the lines a
 * buyer picks become the line items of a new RFx.
 */
package org.torraro.srm.share.domain.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 采购申请行
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrLineVO {

    /**
     * Jackson fills these fields through the setters by property name. With ignoreUnknown, extra
     * JSON members are dropped, and a member whose name differs from the property arrives as null
     * instead of failing the call.
     */
    private Long prHeaderId;
    /**
     * prLineId identifies the line and prHeaderId the request it belongs to; several lines can
     * share one header id.
     */
    private Long prLineId;
    /**
     * Text numbers for display, kept apart from the numeric keys above.
     */
    private String displayPrNum;
    private String displayLineNum;
    private Long companyId;
    private String companyName;
    /**
     * Identifiers only; apart from companyName, the matching names are not part of this object.
     */
    private Long ouId;
    private Long purchaseAgentId;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long categoryId;
    /**
     * BigDecimal keeps the quantity exact. Compare with compareTo, because equals also weighs
     * scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal quantity;
    /**
     * Currency code as received; no default applies when it is null.
     */
    private String currencyCode;
    /**
     * The getter hands out the stored Date itself, so changing the returned object changes this
     * line.
     */
    private Date neededDate;
    /**
     * Status code as received; nothing here limits it to approved lines.
     */
    private String prLineStatusCode;

    public Long getPrHeaderId() {
        return prHeaderId;
    }

    public void setPrHeaderId(Long prHeaderId) {
        this.prHeaderId = prHeaderId;
    }

    public Long getPrLineId() {
        return prLineId;
    }

    public void setPrLineId(Long prLineId) {
        this.prLineId = prLineId;
    }

    public String getDisplayPrNum() {
        return displayPrNum;
    }

    public void setDisplayPrNum(String displayPrNum) {
        this.displayPrNum = displayPrNum;
    }

    public String getDisplayLineNum() {
        return displayLineNum;
    }

    public void setDisplayLineNum(String displayLineNum) {
        this.displayLineNum = displayLineNum;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public Long getPurchaseAgentId() {
        return purchaseAgentId;
    }

    public void setPurchaseAgentId(Long purchaseAgentId) {
        this.purchaseAgentId = purchaseAgentId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Date getNeededDate() {
        return neededDate;
    }

    /**
     * Keeps the caller's Date instance, so the caller's later changes to it show up here.
     */
    public void setNeededDate(Date neededDate) {
        this.neededDate = neededDate;
    }

    public String getPrLineStatusCode() {
        return prLineStatusCode;
    }

    /**
     * Accepts any string, null included.
     */
    public void setPrLineStatusCode(String prLineStatusCode) {
        this.prLineStatusCode = prLineStatusCode;
    }
}

/*
 * Filter of the purchase-request line query (bound from query parameters), and the line sent to
 * the purchase cooperation service when an RFx made from it is released.
 */
package org.torraro.srm.share.api.dto;

/**
 * 采购申请行查询/回写参数
 */
public class PrLineDTO {

    /**
     * No field carries an annotation or default, so each one binds from the query parameter of the
     * same name and stays null when absent.
     */
    private Long prHeaderId;
    private Long prLineId;
    private String prNum;
    /**
     * A Long, unlike prNum, so a non-numeric query value fails to convert and binding reports an
     * error instead of setting it.
     */
    private Long prLineNum;
    private String displayPrNum;
    private Long ouId;
    private Long itemId;
    private Long categoryId;
    private Long purchaseAgentId;
    /**
     * Bound like the other fields; a setTenantId call after binding replaces any value the request
     * sent.
     */
    private Long tenantId;

    /**
     * Accessors store and return values as given, with no checks, so any field can be null when
     * the line is written back too.
     */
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

    public String getPrNum() {
        return prNum;
    }

    public void setPrNum(String prNum) {
        this.prNum = prNum;
    }

    public Long getPrLineNum() {
        return prLineNum;
    }

    public void setPrLineNum(Long prLineNum) {
        this.prLineNum = prLineNum;
    }

    public String getDisplayPrNum() {
        return displayPrNum;
    }

    public void setDisplayPrNum(String displayPrNum) {
        this.displayPrNum = displayPrNum;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getPurchaseAgentId() {
        return purchaseAgentId;
    }

    public void setPurchaseAgentId(Long purchaseAgentId) {
        this.purchaseAgentId = purchaseAgentId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}

/*
 * Holds both the query criteria and the result fields for the quotation history of one RFX header
 * and its line items. The constructors prefill identifiers, and initQueryInfo then loads the
 * header through the repository to copy its auction direction, set the tenant and optionally
 * narrow the query to a single line item. The two grouping methods turn the header id and item ids
 * into "headerId-itemId" strings: one string from rfxLineItemId, or a set from rfxLineItemIdList.
 * Those fields must therefore be filled before either method is called. The remaining fields, such
 * as ranking, prices, counts and statuses, are plain holders set through the accessors.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.springframework.util.Assert;

public class RfxQuotationHistoryDTO {
    private Long tenantId;

    @ApiModelProperty(value = "询价单id", required = true)
    private Long rfxHeaderId;

    private Long rfxLineItemId;

    private String auctionDirection;

    private Long ranking;

    private Long supplierCompanyId;

    private String supplierCompanyName;

    private Date quotedDate;

    private Long quotedBy;

    private BigDecimal quotationPrice;

    private Long quotationCount;

    /**
     * The annotation names the lookup code for this status and points its meaningField at
     * quotationPriceStatusMeaning, the field that receives the display text for the stored code.
     */
    @LovValue(value = "SSRC.QUOTATION_HISTORY_STATUS", meaningField = "quotationPriceStatusMeaning")
    private String quotationPriceStatus;

    private String quotationPriceStatusMeaning;

    private BigDecimal quotationQuantity;

    private BigDecimal totalQuotationPrice;

    private Integer showAllQuotationFlag;

    private Integer showValidQuotationFlag;

    private String showType;

    private Integer priceType;

    private String quotationLineStatus;

    private String feedbackStatus;

    private Integer abandonedFlag;

    /**
     * Read by generateMultipleGroupingField, which iterates it without a null check. It must
     * therefore be non-null before that call: set by the list constructor, by initQueryInfo with a
     * non-null item id, or by the setter.
     */
    private List<Long> rfxLineItemIdList;

    private Long uniqueKey;

    public RfxQuotationHistoryDTO() {
    }

    /**
     * Header-level criteria only. rfxLineItemId stays null here, so getGroupingField would yield
     * "headerId-null".
     */
    public RfxQuotationHistoryDTO(Long tenantId, Long rfxHeaderId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Adds a single line item, so getGroupingField produces a real "headerId-itemId" key.
     */
    public RfxQuotationHistoryDTO(Long tenantId, Long rfxHeaderId, Long rfxLineItemId) {
        this.tenantId = tenantId;
        this.rfxLineItemId = rfxLineItemId;
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Used when the query covers several line items of one header. The tenant is not set here, so
     * initQueryInfo or setTenantId must supply it.
     */
    public RfxQuotationHistoryDTO(List<Long> itemIdList, Long rfxHeaderId, String auctionDirection) {
        // A null list is replaced with an empty one, so generateMultipleGroupingField returns an
        // empty set instead of failing. A non-null list is kept by reference, so later changes the
        // caller makes to it show up here.
        if (null == itemIdList) {
            this.rfxLineItemIdList = new ArrayList<>();
        } else {
            this.rfxLineItemIdList = itemIdList;
        }
        this.auctionDirection = auctionDirection;
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getRanking() {
        return ranking;
    }

    public void setRanking(Long ranking) {
        this.ranking = ranking;
    }

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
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

    public BigDecimal getQuotationQuantity() {
        return quotationQuantity;
    }

    public void setQuotationQuantity(BigDecimal quotationQuantity) {
        this.quotationQuantity = quotationQuantity;
    }

    public Long getQuotationCount() {
        return quotationCount;
    }

    public void setQuotationCount(Long quotationCount) {
        this.quotationCount = quotationCount;
    }

    public BigDecimal getTotalQuotationPrice() {
        return totalQuotationPrice;
    }

    public void setTotalQuotationPrice(BigDecimal totalQuotationPrice) {
        this.totalQuotationPrice = totalQuotationPrice;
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

    public void setRfxLineItemId(Long itemId) {
        this.rfxLineItemId = itemId;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public String getQuotationPriceStatus() {
        return quotationPriceStatus;
    }

    public void setQuotationPriceStatus(String quotationPriceStatus) {
        this.quotationPriceStatus = quotationPriceStatus;
    }

    public Integer getShowAllQuotationFlag() {
        return showAllQuotationFlag;
    }

    public void setShowAllQuotationFlag(Integer showAllQuotationFlag) {
        this.showAllQuotationFlag = showAllQuotationFlag;
    }

    public Integer getShowValidQuotationFlag() {
        return showValidQuotationFlag;
    }

    public void setShowValidQuotationFlag(Integer showValidQuotationFlag) {
        this.showValidQuotationFlag = showValidQuotationFlag;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public Long getQuotedBy() {
        return quotedBy;
    }

    public void setQuotedBy(Long quotedBy) {
        this.quotedBy = quotedBy;
    }

    public List<Long> getRfxLineItemIdList() {
        return rfxLineItemIdList;
    }

    public void setRfxLineItemIdList(List<Long> rfxLineItemIdList) {
        this.rfxLineItemIdList = rfxLineItemIdList;
    }

    public String getQuotationPriceStatusMeaning() {
        return quotationPriceStatusMeaning;
    }

    public void setQuotationPriceStatusMeaning(String quotationPriceStatusMeaning) {
        this.quotationPriceStatusMeaning = quotationPriceStatusMeaning;
    }

    public Long getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(Long uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        return "RfxQuotationHistoryDTO{"
                + "tenantId=" + tenantId
                + ", rfxHeaderId=" + rfxHeaderId
                + ", rfxLineItemId=" + rfxLineItemId
                + ", auctionDirection='" + auctionDirection + '\''
                + ", ranking=" + ranking
                + ", supplierCompanyId=" + supplierCompanyId
                + ", supplierCompanyName='" + supplierCompanyName + '\''
                + ", quotedDate=" + quotedDate
                + ", quotedBy=" + quotedBy
                + ", quotationPrice=" + quotationPrice
                + ", quotationCount=" + quotationCount
                + ", quotationPriceStatus='" + quotationPriceStatus + '\''
                + ", quotationPriceStatusMeaning='" + quotationPriceStatusMeaning + '\''
                + ", quotationQuantity=" + quotationQuantity
                + ", totalQuotationPrice=" + totalQuotationPrice
                + ", showAllQuotationFlag=" + showAllQuotationFlag
                + ", showValidQuotationFlag=" + showValidQuotationFlag
                + ", priceType=" + priceType
                + ", quotationLineStatus='" + quotationLineStatus + '\''
                + ", feedbackStatus='" + feedbackStatus + '\''
                + ", abandonedFlag=" + abandonedFlag
                + ", rfxLineItemIdList=" + rfxLineItemIdList
                + ", uniqueKey=" + uniqueKey
                + '}';
    }

    /**
     * Builds one "headerId-itemId" string per entry of rfxLineItemIdList. Because the result is a
     * set, duplicate ids collapse: header 10 with items [1, 2, 1] yields {"10-1", "10-2"}. An
     * empty list yields an empty set.
     */
    public Set<String> generateMultipleGroupingField() {
        Set<String> redisKeySet = new HashSet<>();
        this.rfxLineItemIdList.forEach(
                itemId -> redisKeySet.add(this.rfxHeaderId + "-" + itemId));
        return redisKeySet;
    }

    /**
     * Plain string concatenation, so header 10 and item 5 give "10-5", and null ids appear as the
     * text "null".
     */
    public String getGroupingField() {
        return this.rfxHeaderId + "-" + this.rfxLineItemId;
    }

    /**
     * Requires rfxHeaderId to be set already, because it is the key used for the lookup. If the
     * header is not found, Assert.notNull throws IllegalArgumentException with
     * "header.not.presence" before any field is changed. The tenant argument always overwrites
     * this.tenantId. The rfxLineItemId argument is written into the list, not into the
     * rfxLineItemId field.
     */
    public void initQueryInfo(Long tenantId, Long rfxLineItemId, RfxHeaderRepository rfxHeaderRepository) {
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(this.rfxHeaderId);
        Assert.notNull(rfxHeader, "header.not.presence");
        this.auctionDirection = rfxHeader.getAuctionDirection();
        this.tenantId = tenantId;
        // A null item id leaves whatever list the constructor or setter provided. A non-null id
        // replaces that list with a new one-element list, so generateMultipleGroupingField then
        // returns exactly one key.
        if(null != rfxLineItemId) {
            this.rfxLineItemIdList = new ArrayList<>();
            this.rfxLineItemIdList.add(rfxLineItemId);
        }
    }
}

/*
 * Carries one supplier's ranking entry for an RFX line and builds the cache key and message topic
 * for an RFX's rank list. The init methods rewrite fields in place: initDateByOpenRule masks
 * identity or price by open rule, initChartPriceByOpenRule puts the rank in the price field for
 * hiding rules, and initListRank strips supplier data and, given a line item, derives the line
 * status from its quotation window. Class-level NON_NULL drops null fields from JSON, except those
 * marked with a plain JsonInclude.
 */
package org.torraro.srm.source.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.source.domain.entity.RfxLineItem;

/**
 * 排名 DTO
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuotationRankDTO implements Serializable {

    /**
     * One mask string serves for both the supplier name and the displayed price.
     */
    public static final String PRICE_SHIELD = "***";
    // 键与主题中的占位符
    public static final String RFX_HEADER_ID = "{rfxHeaderId}";
    /**
     * Placeholders are substituted with plain String.replace, so every occurrence in a template is
     * replaced.
     */
    public static final String SUPPLIER_TENANT_ID = "{supplierTenantId}";
    /**
     * Built once at class load as ssrc:quotation:{rfxHeaderId}:rank:list; getListRankKey(100)
     * yields ssrc:quotation:100:rank:list.
     */
    public static final String RANK_LIST_KEY = "ssrc:quotation:"+RFX_HEADER_ID+":rank:list";
    /**
     * getListRankTopic(7, 100) yields /topic/rank/list/7/100, giving one topic per supplier tenant
     * and RFX.
     */
    public static final String RANK_LIST_TOPIC = "/topic/rank/list/"+SUPPLIER_TENANT_ID+"/"+RFX_HEADER_ID;

    private Long quotationLineId;
    // 供应商租户
    private Long supplierTenantId;

    private Long rfxLineItemId;
    // 供应商公司名称
    private String supplierCompanyName;
    // 有效报价价格
    private BigDecimal validQuotationPrice;
    // 展现价格(可能屏蔽)
    private String gridQuotationPrice;
    // 排名
    @JsonInclude
    private Long rank;
    // 趋势标记
    private Integer trendFlag;
    // 报价时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotedDate;
    // 标记该供应商是否为当前登录供应商
    private Integer selfFlag;

    private Integer dateFlag;

    /**
     * A plain JsonInclude overrides the class-level NON_NULL, so quotationStartDate,
     * quotationEndDate, rank and now always appear in JSON, as null when unset, e.g. both dates
     * after initListRank without a line item.
     */
    @JsonInclude
    private Date quotationStartDate;

    @JsonInclude
    private Date quotationEndDate;
    // 行状态
    private String lineStatus;
    // 系统时间
    @JsonInclude
    private Date now;
    //延时显示排名标记
    private Integer deferFlag;

    private Long rfxHeaderId;
    // 版本号
    private Long objectVersionNumber;

    /**
     * A null rfxHeaderId throws NullPointerException from toString.
     */
    public static String getListRankKey(Long rfxHeaderId) {
        return RANK_LIST_KEY.replace(RFX_HEADER_ID, rfxHeaderId.toString());
    }

    /**
     * The two placeholders differ, so replacement order does not matter; either id being null
     * throws NullPointerException.
     */
    public static String getListRankTopic(Long supplierTenantId, Long rfxHeaderId) {
        return RANK_LIST_TOPIC.replace(SUPPLIER_TENANT_ID, supplierTenantId.toString())
                .replace(RFX_HEADER_ID, rfxHeaderId.toString());
    }

    /**
     * 根据开启规则脱敏敏感信息
     *
     * @param openRule 开启规则
     */
    public void initDateByOpenRule(String openRule) {
        // 屏蔽供应商名称和价格
        if ("HIDE_IDENTITY_HIDE_QUOTE".equals(openRule)) {
            // Clearing validQuotationPrice rather than masking it makes the numeric price vanish
            // from JSON under NON_NULL while the grid shows the mask. The rules are distinct
            // strings, so at most one branch runs; any other rule, null included, leaves the entry
            // untouched.
            gridQuotationPrice = PRICE_SHIELD;
            supplierCompanyName = PRICE_SHIELD;
            validQuotationPrice = null;
        }
        // 屏蔽供应商名称
        if ("HIDE_IDENTITY_OPEN_QUOTE".equals(openRule)) {
            supplierCompanyName = PRICE_SHIELD;
        }
        // 屏蔽报价
        if ("OPEN_IDENTITY_HIDE_QUOTE".equals(openRule)) {
            gridQuotationPrice = PRICE_SHIELD;
            validQuotationPrice = null;
        }
    }

    /**
     * 根据开启规则以排名替代图表中的报价
     *
     * @param openRule 开启规则
     */
    public void initChartPriceByOpenRule(String openRule) {
        // new BigDecimal(rank) unboxes rank, so a null rank throws NullPointerException; rank 2
        // gives a chart value of 2. Run after initDateByOpenRule with a hiding rule, this puts a
        // number back into the price that was just cleared.
        if ("OPEN_IDENTITY_HIDE_QUOTE".equals(openRule) || "HIDE_IDENTITY_HIDE_QUOTE".equals(openRule)) {
            validQuotationPrice = new BigDecimal(rank);
        }
    }

    /**
     * 初始化榜单排名,其他信息置空
     */
    public void initListRank() {
        // Keeps only rank, trendFlag, the line and header ids, lineStatus, now and
        // objectVersionNumber, and clears everything that identifies or prices a supplier as well
        // as the quotation window.
        supplierTenantId = null;
        supplierCompanyName = null;
        validQuotationPrice = null;
        gridQuotationPrice = null;
        quotedDate = null;
        selfFlag = null;
        dateFlag = null;
        quotationEndDate = null;
        quotationStartDate = null;
        // initLineStatus sets this back to YES when a line item is supplied.
        deferFlag = BaseConstants.Flag.NO;
    }

    /**
     * 行状态
     * 1.如果报价结束时间不为空 并且 报价结束时间小于等于系统时间 说明已结束
     * 2.如果报价开始时间不为空 并且 报价开始时间大于等于系统时间 说明未开始
     * 3.否则为报价中
     *
     * @param rfxLineItem
     */
    public void initLineStatus(RfxLineItem rfxLineItem) {
        // rfxLineItem must be non-null, or the next line throws NullPointerException.
        deferFlag = BaseConstants.Flag.YES;
        quotationStartDate = rfxLineItem.getQuotationStartDate();
        quotationEndDate = rfxLineItem.getQuotationEndDate();
        // The field now and the local now come from two separate clock reads and can differ
        // slightly; the status decision uses the local one.
        this.now = new Date();
        long now = System.currentTimeMillis();
        //结束
        if (quotationEndDate != null && now >= quotationEndDate.getTime()) {
            // The end bound is inclusive and tested first, so a window of 10:00 to 11:00 read at
            // exactly 11:00 is FINISHED, and a window whose end precedes its start also ends here.
            lineStatus = "FINISHED";
            return;
        }
        // The start bound is inclusive too: read at exactly 10:00 the line is NOT_START, at 10:30
        // it falls through to IN_QUOTATION; a null bound is skipped.
        if (quotationStartDate != null && quotationStartDate.getTime() >= now) {
            lineStatus = "NOT_START";
            return;
        }
        lineStatus = "IN_QUOTATION";
    }

    /**
     * 初始化
     *
     * @param rfxLineItem
     */
    public void initListRank(RfxLineItem rfxLineItem) {
        // Clears first and then derives the status, because initLineStatus sets deferFlag to YES
        // and refills the dates that initListRank() wipes; reversed, they would end up NO and
        // null. With a null line item the previous lineStatus and now are kept.
        this.initListRank();
        if (rfxLineItem != null) {
            initLineStatus(rfxLineItem);
        }
    }

    public Integer getDeferFlag() {
        return deferFlag;
    }

    public void setDeferFlag(Integer deferFlag) {
        this.deferFlag = deferFlag;
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    public void setQuotationStartDate(Date quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    public Integer getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(Integer dateFlag) {
        this.dateFlag = dateFlag;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public String getGridQuotationPrice() {
        return gridQuotationPrice;
    }

    public void setGridQuotationPrice(String gridQuotationPrice) {
        this.gridQuotationPrice = gridQuotationPrice;
    }

    public Integer getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(Integer selfFlag) {
        this.selfFlag = selfFlag;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public Integer getTrendFlag() {
        return trendFlag;
    }

    public void setTrendFlag(Integer trendFlag) {
        this.trendFlag = trendFlag;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    @Override
    public String toString() {
        // Prints supplierCompanyName and the prices as they currently stand, so it shows real
        // values unless a masking method ran first.
        return "QuotationRankDTO{" +
                "quotationLineId=" + quotationLineId +
                ", supplierTenantId=" + supplierTenantId +
                ", rfxLineItemId=" + rfxLineItemId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", validQuotationPrice=" + validQuotationPrice +
                ", gridQuotationPrice='" + gridQuotationPrice + '\'' +
                ", rank=" + rank +
                ", trendFlag=" + trendFlag +
                ", quotedDate=" + quotedDate +
                ", selfFlag=" + selfFlag +
                ", dateFlag=" + dateFlag +
                ", quotationStartDate=" + quotationStartDate +
                ", quotationEndDate=" + quotationEndDate +
                ", lineStatus='" + lineStatus + '\'' +
                ", now=" + now +
                ", deferFlag=" + deferFlag +
                ", rfxHeaderId=" + rfxHeaderId +
                ", objectVersionNumber=" + objectVersionNumber +
                '}';
    }

    /**
     * 刷新db对象ovn
     */
    public void refreshObjectVersionNumber() {
        // A null version stays null; otherwise it is unboxed, raised by one and reboxed, e.g. 3
        // becomes 4.
        if (null != this.objectVersionNumber) {
            this.objectVersionNumber++;
        }
    }
}

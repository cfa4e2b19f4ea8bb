/*
 * Forms the payload for a bid-ranking WebSocket topic: the current ranking list, the chart points
 * and, when a line item is given, the server's current time and that item's quotation deadline.
 * The constants define a colon-separated key pattern and a topic path. Their braced tokens equal
 * the placeholder constants, so replacing each token with a real id yields a concrete string. The
 * two-list constructor leaves both dates null; the three-argument one fills them only for a
 * non-null line item.
 */
package org.torraro.srm.source.api.dto;

import java.util.Date;
import java.util.List;

import org.torraro.srm.source.domain.entity.RfxLineItem;

/**
 * @Description 排名WS的TOPIC
 */

public class RankMessageDTO {
    /**
     * topic key
     */
    public static final String RANK_KEY = "ssrc:quotation:{rfxHeaderId}:rank:{rfxLineItemId}:{roundNumber}";
    /**
     * topic占位符
     */
    public static final String RFX_HEADER_ID = "{rfxHeaderId}";
    /**
     * Each token appears verbatim in TOPIC, and all but SUPPLIER_TENANT_ID also appear in
     * RANK_KEY. For example, replacing the supplier tenant, header, line item and round tokens
     * with 7, 100, 200 and 1 turns TOPIC into /topic/rank/7/100/200/1.
     */
    public static final String RFX_LINE_ITEM_ID = "{rfxLineItemId}";
    public static final String SUPPLIER_TENANT_ID = "{supplierTenantId}";
    public static final String ROUND_NUMBER = "{roundNumber}";
    /**
     * 竞价排名topic
     */
    public static final String TOPIC
            = "/topic/rank/" + SUPPLIER_TENANT_ID
            + "/" + RFX_HEADER_ID
            + "/" + RFX_LINE_ITEM_ID
            + "/" + ROUND_NUMBER;

    /**
     * 报价排名折线图返回DTO
     */
    private List<RankChartDTO> rankChartDTOS;
    /**
     * 报价排名返回DTO
     */
    private List<QuotationRankDTO> quotationRankDTOS;

    /**
     * 现在的服务器时间
     */
    private Date now;

    /**
     * 最晚报价时间
     */
    private Date quotationEndDate;

    private String topicParam;

    /**
     * 构造函数
     */
    public RankMessageDTO() {

    }

    /**
     * 构造函数
     *
     * @param quotationRankDTOS 报价排名返回DTO
     * @param rankChartDTOS     报价排名折线图返回DTO
     */
    public RankMessageDTO(List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS) {
        this.rankChartDTOS = rankChartDTOS;
        this.quotationRankDTOS = quotationRankDTOS;
    }

    /**
     * 构造函数
     * @param quotationRankDTOS 报价排名返回DTO
     * @param rankChartDTOS 报价排名折线图返回DTO
     * @param rfxLineItem rfxLineItem
     */
    public RankMessageDTO(List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS, RfxLineItem rfxLineItem) {
        this.rankChartDTOS = rankChartDTOS;
        this.quotationRankDTOS = quotationRankDTOS;
        // With a null line item both dates stay null, so the message carries no deadline.
        // Otherwise now is taken at construction, which places the server clock beside the
        // deadline read from the item.
        if (rfxLineItem!=null) {
            this.now = new Date();
            this.quotationEndDate = rfxLineItem.getQuotationEndDate();
        }
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    public List<RankChartDTO> getRankChartDTOS() {
        return rankChartDTOS;
    }

    public void setRankChartDTOS(List<RankChartDTO> rankChartDTOS) {
        this.rankChartDTOS = rankChartDTOS;
    }

    public List<QuotationRankDTO> getQuotationRankDTOS() {
        return quotationRankDTOS;
    }

    public void setQuotationRankDTOS(List<QuotationRankDTO> quotationRankDTOS) {
        this.quotationRankDTOS = quotationRankDTOS;
    }

    public String getTopicParam() {
        return topicParam;
    }

    public void setTopicParam(String topicParam) {
        this.topicParam = topicParam;
    }
}

/*
 * One point on a bid-ranking line chart: the price quoted for a given RFX line item and the time
 * it was quoted. It is filled through the no-argument constructor and setters, and any field left
 * unset stays null.
 */
package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description 排名报价折线图返回DTO
 */

public class RankChartDTO {

    /**
     * Identifies which line item's series this point belongs to.
     */
    private Long rfxLineItemId;
    private BigDecimal quotationPrice;
    private Date quotedDate;

    /**
     * 构造函数
     */
    public RankChartDTO() {

    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public BigDecimal getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(BigDecimal quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }
}

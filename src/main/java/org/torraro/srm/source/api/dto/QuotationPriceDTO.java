/*
 * Carries one quotation price result: the quotation header and line, the round it was quoted in,
 * the effective price and the quotation date. All fields are wrapper types and stay null until
 * set.
 */
package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.Date;

public class QuotationPriceDTO {
    private Long quotationHeaderId;
    private Long quotationLineId;
    private Long roundNumber;
    /**
     * Kept as BigDecimal so the price keeps its exact scale, e.g. 12.50 stays 12.50 rather than
     * becoming a binary double.
     */
    private BigDecimal validQuotationPrice;
    private Date quotationDate;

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

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public Date getQuotationDate() {
        return quotationDate;
    }

    public void setQuotationDate(Date quotationDate) {
        this.quotationDate = quotationDate;
    }

    @Override
    public String toString() {
        // Prints every field, the price via BigDecimal.toString and the date via Date.toString, so
        // the date text follows the default time zone.
        return "QuotationPriceDTO{" +
                "quotationHeaderId=" + quotationHeaderId +
                ", quotationLineId=" + quotationLineId +
                ", roundNumber=" + roundNumber +
                ", validQuotationPrice=" + validQuotationPrice +
                ", quotationDate=" + quotationDate +
                '}';
    }
}

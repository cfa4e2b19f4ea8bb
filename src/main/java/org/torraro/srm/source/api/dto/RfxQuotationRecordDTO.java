/*
 * Holds one entry of a quotation line's price history: who quoted, when, at which count, and the
 * price as both a number and display text.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 报价行的报价记录DTO：price为报价数值，quotationPrice为展示文本（0显示为已放弃）
 */
public class RfxQuotationRecordDTO {

    @ApiModelProperty(value = "报价记录ID")
    private Long recordId;
    @ApiModelProperty(value = "报价行ID")
    private Long quotationLineId;
    @ApiModelProperty(value = "报价次数")
    private Long quotationCount;
    /**
     * Numeric value. Nothing in this class derives price or quotationPrice from the other, so
     * whoever fills one has to fill the other.
     */
    @ApiModelProperty(value = "报价数值")
    private BigDecimal price;
    /**
     * Holds whatever text the setter receives. The class itself maps no number to text, zero
     * included.
     */
    @ApiModelProperty(value = "报价展示文本")
    private String quotationPrice;
    /**
     * The user id and the user name are separate fields with no link kept between them here.
     */
    @ApiModelProperty(value = "报价人")
    private Long quotedBy;
    @ApiModelProperty(value = "报价人名称")
    private String quotedByName;
    @ApiModelProperty(value = "报价时间")
    private Date quotedDate;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getQuotationCount() {
        return quotationCount;
    }

    public void setQuotationCount(Long quotationCount) {
        this.quotationCount = quotationCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getQuotationPrice() {
        return quotationPrice;
    }

    public void setQuotationPrice(String quotationPrice) {
        this.quotationPrice = quotationPrice;
    }

    public Long getQuotedBy() {
        return quotedBy;
    }

    public void setQuotedBy(Long quotedBy) {
        this.quotedBy = quotedBy;
    }

    public String getQuotedByName() {
        return quotedByName;
    }

    public void setQuotedByName(String quotedByName) {
        this.quotedByName = quotedByName;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }
}

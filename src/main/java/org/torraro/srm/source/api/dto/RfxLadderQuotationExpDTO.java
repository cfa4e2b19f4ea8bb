/*
 * Carries one ladder (tiered) quotation row for export. It ties a tenant, quotation line, sourcing
 * result and ladder record to a quantity range and its prices. It has no logic: values pass
 * through the accessors and print in toString. Quantities and prices are BigDecimal, so they keep
 * their exact value and scale.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 阶梯报价导出维度 DTO
 *
 */
public class RfxLadderQuotationExpDTO {

    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("报价行ID")
    private Long quotationLineId;
    @ApiModelProperty("寻源结果ID")
    private Long resultId;
    @ApiModelProperty("阶梯报价ID")
    private Long ladderQuotationId;
    /**
     * The annotation marks this lower bound as inclusive. Nothing here checks that it is below
     * ladderTo, or that ranges of different rows do not overlap.
     */
    @ApiModelProperty("阶梯报价数量从（含）")
    private BigDecimal ladderFrom;
    /**
     * The annotation does not say whether this upper bound is inclusive, and this class does not
     * enforce or adjust it.
     */
    @ApiModelProperty("阶梯报价数量至")
    private BigDecimal ladderTo;
    @ApiModelProperty("有效阶梯报价")
    private BigDecimal validLadderPrice;
    @ApiModelProperty("有效阶梯报价批量价格")
    private BigDecimal batchLadderPrice;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getLadderQuotationId() {
        return ladderQuotationId;
    }

    public void setLadderQuotationId(Long ladderQuotationId) {
        this.ladderQuotationId = ladderQuotationId;
    }

    public BigDecimal getLadderFrom() {
        return ladderFrom;
    }

    public void setLadderFrom(BigDecimal ladderFrom) {
        this.ladderFrom = ladderFrom;
    }

    public BigDecimal getLadderTo() {
        return ladderTo;
    }

    public void setLadderTo(BigDecimal ladderTo) {
        this.ladderTo = ladderTo;
    }

    public BigDecimal getValidLadderPrice() {
        return validLadderPrice;
    }

    public void setValidLadderPrice(BigDecimal validLadderPrice) {
        this.validLadderPrice = validLadderPrice;
    }

    public BigDecimal getBatchLadderPrice() {
        return batchLadderPrice;
    }

    public void setBatchLadderPrice(BigDecimal batchLadderPrice) {
        this.batchLadderPrice = batchLadderPrice;
    }

    /**
     * Numbers print through BigDecimal.toString, which can produce scientific notation for some
     * scales, so this output is for logs and not for exported values.
     */
    @Override
    public String toString() {
        return "RfxLadderQuotationExpDTO{" +
                "tenantId=" + tenantId +
                ", quotationLineId=" + quotationLineId +
                ", resultId=" + resultId +
                ", ladderQuotationId=" + ladderQuotationId +
                ", ladderFrom=" + ladderFrom +
                ", ladderTo=" + ladderTo +
                ", validLadderPrice=" + validLadderPrice +
                ", batchLadderPrice=" + batchLadderPrice +
                '}';
    }
}

/*
 * Holds one quantity-range price tier of a quotation line, stored in table
 * ssrc_rfx_ladder_quotation, with audit and version columns taken from AuditDomain. A tier is
 * first filled from an inquiry tier by initByRfxLadderQuotation, or seeded from a
 * SourceResultExpDTO, and is then priced through its current fields. Each price exists as a
 * current and valid pair. Code here changes the valid value only when updateValidLadderQuotation
 * or initSubmitLadderQuotationBargain copies the current value into it. Set the current price
 * before calling either method, because a null current value is copied as well.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.torraro.srm.source.api.dto.SourceResultExpDTO;

/**
 * 阶梯报价表
 */
@ApiModel("阶梯报价表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_ladder_quotation")
public class RfxLadderQuotation extends AuditDomain {
    /**
     * Property names as strings, each equal to the Java field it names, for code that must refer
     * to a property by name; renaming a field without changing its constant breaks that link.
     */
    public static final String FIELD_LADDER_QUOTATION_ID = "ladderQuotationId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_QUOTATION_LINE_ID = "quotationLineId";
    public static final String FIELD_RFX_LADDER_LINE_NUM = "rfxLadderLineNum";
    public static final String FIELD_LADDER_FROM = "ladderFrom";
    public static final String FIELD_LADDER_TO = "ladderTo";
    public static final String FIELD_CURRENT_LADDER_PRICE = "currentLadderPrice";
    public static final String FIELD_VALID_LADDER_PRICE = "validLadderPrice";
    public static final String FIELD_CURRENT_BARGAIN_PRICE = "currentBargainPrice";
    public static final String FIELD_VALID_BARGAIN_PRICE = "validBargainPrice";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long ladderQuotationId;
    @ApiModelProperty("所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty("报价单行ID")
    private Long quotationLineId;
    @ApiModelProperty("行号")
    private Long rfxLadderLineNum;
    /**
     * The lower bound is inclusive, per its description.
     */
    @ApiModelProperty("数量从（含）")
    private BigDecimal ladderFrom;
    @ApiModelProperty("数量至")
    private BigDecimal ladderTo;
    /**
     * The price as last entered; it is not published to validLadderPrice until
     * updateValidLadderQuotation runs.
     */
    @ApiModelProperty("当前阶梯报价")
    private BigDecimal currentLadderPrice;
    @ApiModelProperty("有效阶梯报价")
    private BigDecimal validLadderPrice;
    @ApiModelProperty("还价-单价")
    private BigDecimal currentBargainPrice;
    @ApiModelProperty("有效还价单价")
    private BigDecimal validBargainPrice;
    @ApiModelProperty("采购方备注说明")
    private String remark;

    public RfxLadderQuotation() {
    }

    /**
     * Copies only the tenant and uses the DTO's sourceId as the quotation line ID. Range, line
     * number, prices and remark stay null.
     */
    public RfxLadderQuotation(SourceResultExpDTO sourceResultExpDTO) {
        this.tenantId = sourceResultExpDTO.getTenantId();
        this.quotationLineId = sourceResultExpDTO.getSourceId();
    }

    public Long getLadderQuotationId() {
        return ladderQuotationId;
    }

    public void setLadderQuotationId(Long ladderQuotationId) {
        this.ladderQuotationId = ladderQuotationId;
    }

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

    public Long getRfxLadderLineNum() {
        return rfxLadderLineNum;
    }

    public void setRfxLadderLineNum(Long rfxLadderLineNum) {
        this.rfxLadderLineNum = rfxLadderLineNum;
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

    public BigDecimal getCurrentLadderPrice() {
        return currentLadderPrice;
    }

    public void setCurrentLadderPrice(BigDecimal currentLadderPrice) {
        this.currentLadderPrice = currentLadderPrice;
    }

    public BigDecimal getValidLadderPrice() {
        return validLadderPrice;
    }

    public void setValidLadderPrice(BigDecimal validLadderPrice) {
        this.validLadderPrice = validLadderPrice;
    }

    public BigDecimal getCurrentBargainPrice() {
        return currentBargainPrice;
    }

    public void setCurrentBargainPrice(BigDecimal currentBargainPrice) {
        this.currentBargainPrice = currentBargainPrice;
    }

    public BigDecimal getValidBargainPrice() {
        return validBargainPrice;
    }

    public void setValidBargainPrice(BigDecimal validBargainPrice) {
        this.validBargainPrice = validBargainPrice;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Copies the line number, both range bounds, the remark and the tenant from the inquiry tier,
     * and links the tier to the given quotation line. Price fields are not touched, so an existing
     * object keeps its old prices. A null rfxLadderInquiry throws NullPointerException.
     */
    public void initByRfxLadderQuotation(Long quotationLineId, RfxLadderInquiry rfxLadderInquiry) {
        this.quotationLineId = quotationLineId;
        this.rfxLadderLineNum = rfxLadderInquiry.getRfxLadderLineNum();
        this.ladderFrom = rfxLadderInquiry.getLadderFrom();
        this.ladderTo = rfxLadderInquiry.getLadderTo();
        this.remark = rfxLadderInquiry.getRemark();
        this.tenantId = rfxLadderInquiry.getTenantId();
    }

    /**
     * Publishes the entered tier price. Example: current 12.50 with valid null gives valid 12.50;
     * a null current clears valid.
     */
    public void updateValidLadderQuotation() {
        this.validLadderPrice = this.currentLadderPrice;
    }

    /**
     * Publishes the counter-offer price the same way, copying currentBargainPrice, null included,
     * into validBargainPrice.
     */
    public void initSubmitLadderQuotationBargain() {
        this.validBargainPrice = this.currentBargainPrice;
    }

    /**
     * Clears all four prices but keeps the ID, range, line number, remark and quotation line link,
     * so the tier row remains with no price.
     */
    public void initAbandonedLadderQuotation() {
        this.currentLadderPrice = null;
        this.validLadderPrice = null;
        this.currentBargainPrice = null;
        this.validBargainPrice = null;
    }
}

/*
 * Maps one submitted quotation of a line (the history of prices a supplier gave, with the buyer's
 * counter-offer on it) to ssrc_quotation_record.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;

/**
 * 询价单报价记录
 */
@ApiModel("询价单报价记录")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_record")
public class RfxQuotationRecord extends AuditDomain {

    /**
     * Property names of the key and of the line reference, held as strings; they must stay equal
     * to the field names below.
     */
    public static final String FIELD_RECORD_ID = "recordId";
    public static final String FIELD_QUOTATION_LINE_ID = "quotationLineId";

    /**
     * Left null by initValidQuoteInformation and filled in when the row is inserted.
     */
    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long recordId;
    private Long tenantId;
    /**
     * Records of the same line are told apart by quotationCount.
     */
    @ApiModelProperty("报价行ID")
    private Long quotationLineId;
    /**
     * The fields from quotationPrice to quotedDate are filled by initValidQuoteInformation from
     * the line's valid values, except priceBatchQuantity and quotedDate, which come from the
     * line's plain getters.
     */
    private BigDecimal quotationPrice;
    private BigDecimal quotationQuantity;
    private BigDecimal priceBatchQuantity;
    private String quotationRemark;
    private Date promisedDate;
    private String deliveryCycle;
    private Date expiryDateFrom;
    private Date expiryDateTo;
    private Long quotedBy;
    private Date quotedDate;
    /**
     * Copied from the line as it stands and never incremented in this class, so the line must
     * already carry the number of the quotation being recorded.
     */
    @ApiModelProperty("第几次报价")
    private Long quotationCount;
    /**
     * The bargain fields stay null until initBargainInfo copies the buyer's counter-offer from a
     * line.
     */
    private BigDecimal bargainPrice;
    private BigDecimal bargainQuantity;
    private String bargainRemark;
    private Long bargainBy;
    private Date bargainDate;

    /**
     * Not a column: it is neither stored nor loaded with the row and only holds what a caller sets
     * through setRank.
     */
    @Transient
    private Long rank;

    /**
     * 记录一次有效报价
     */
    public RfxQuotationRecord initValidQuoteInformation(RfxQuotationLine line, RfxQuotationLineRepository rfxQuotationLineRepository) {
        // Copies the line's tenant, id and valid quotation fields onto this record and returns
        // this, so a new record can be filled and passed on in one expression; the line must not
        // be null, and recordId and the bargain fields keep their values.
        this.tenantId = line.getTenantId();
        this.quotationLineId = line.getQuotationLineId();
        this.quotationPrice = line.getValidQuotationPrice();
        this.quotationQuantity = line.getValidQuotationQuantity();
        this.priceBatchQuantity = line.getPriceBatchQuantity();
        this.quotationRemark = line.getValidQuotationRemark();
        this.promisedDate = line.getValidPromisedDate();
        this.deliveryCycle = line.getValidDeliveryCycle();
        this.expiryDateFrom = line.getValidExpiryDateFrom();
        this.expiryDateTo = line.getValidExpiryDateTo();
        this.quotedBy = line.getValidQuotedBy();
        // A line without a quoted date is recorded as quoted at the moment of this call, so a
        // record filled here never has a null quotedDate.
        this.quotedDate = line.getQuotedDate() == null ? new Date() : line.getQuotedDate();
        this.quotationCount = line.getQuotationCount();
        return this;
    }

    /**
     * 把还价记到最近一次报价上
     */
    public void initBargainInfo(RfxQuotationLine line) {
        // A null line is ignored, and the record keeps whatever bargain values it had.
        if (line == null) {
            return;
        }
        // All five bargain fields are overwritten, with null wherever the line has no valid value,
        // while the quotation fields stay untouched.
        this.bargainPrice = line.getValidBargainPrice();
        this.bargainQuantity = line.getValidBargainQuantity();
        this.bargainRemark = line.getValidBargainRemark();
        this.bargainBy = line.getValidBargainBy();
        this.bargainDate = line.getValidBargainDate();
    }

    /**
     * Null on a record that has not been inserted yet.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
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

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public String getQuotationRemark() {
        return quotationRemark;
    }

    public void setQuotationRemark(String quotationRemark) {
        this.quotationRemark = quotationRemark;
    }

    public Date getPromisedDate() {
        return promisedDate;
    }

    public void setPromisedDate(Date promisedDate) {
        this.promisedDate = promisedDate;
    }

    public String getDeliveryCycle() {
        return deliveryCycle;
    }

    public void setDeliveryCycle(String deliveryCycle) {
        this.deliveryCycle = deliveryCycle;
    }

    public Date getExpiryDateFrom() {
        return expiryDateFrom;
    }

    public void setExpiryDateFrom(Date expiryDateFrom) {
        this.expiryDateFrom = expiryDateFrom;
    }

    public Date getExpiryDateTo() {
        return expiryDateTo;
    }

    public void setExpiryDateTo(Date expiryDateTo) {
        this.expiryDateTo = expiryDateTo;
    }

    public Long getQuotedBy() {
        return quotedBy;
    }

    public void setQuotedBy(Long quotedBy) {
        this.quotedBy = quotedBy;
    }

    /**
     * A date set here replaces the current time that initValidQuoteInformation uses when the line
     * has none.
     */
    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public void setQuotationCount(Long quotationCount) {
        this.quotationCount = quotationCount;
    }

    public BigDecimal getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(BigDecimal bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public BigDecimal getBargainQuantity() {
        return bargainQuantity;
    }

    public void setBargainQuantity(BigDecimal bargainQuantity) {
        this.bargainQuantity = bargainQuantity;
    }

    public String getBargainRemark() {
        return bargainRemark;
    }

    public void setBargainRemark(String bargainRemark) {
        this.bargainRemark = bargainRemark;
    }

    public Long getBargainBy() {
        return bargainBy;
    }

    public void setBargainBy(Long bargainBy) {
        this.bargainBy = bargainBy;
    }

    public Date getBargainDate() {
        return bargainDate;
    }

    public void setBargainDate(Date bargainDate) {
        this.bargainDate = bargainDate;
    }

    /**
     * Null until a caller sets it.
     */
    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    /**
     * Together with quotationLineId it picks one record out of a line's history.
     */
    public Long getQuotationCount() {
        return quotationCount;
    }
}

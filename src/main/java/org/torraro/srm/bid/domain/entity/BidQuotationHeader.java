/*
 * Defines the persisted record, mapped to ssrc_bid_quotation_header, of one supplier's bid (投标书)
 * against one bid header in one round. initByBidHeader fills a new instance in one pass. It copies
 * tenant, round and commercial terms such as payment, currency and exchange rate from the
 * BidHeader, and supplier identity from a BidLineSupplier. The caller supplies the quotation
 * number and starting status. The short constructors set only the bid, tenant, supplier and
 * optionally round keys. checkQuotationStatus is a guard that operations call to refuse to
 * continue unless the bid is in the QUOTED state.
 */
package org.torraro.srm.bid.domain.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.choerodon.core.exception.CommonException;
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

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("投标书头表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_quotation_header")
public class BidQuotationHeader extends AuditDomain {
    /**
     * Each constant equals the Java property name it refers to, not the column name, and must be
     * renamed together with its field.
     */
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
    public static final String FIELD_QUOTATION_NUM = "quotationNum";
    public static final String FIELD_ROUND_NUMBER = "roundNumber";
    public static final String FIELD_QUOTATION_STATUS = "quotationStatus";
    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
    public static final String FIELD_SUPPLIER_COMPANY_NAME = "supplierCompanyName";
    public static final String FIELD_ENTRY_METHOD = "entryMethod";
    public static final String FIELD_QUOTED_DATE = "quotedDate";
    public static final String FIELD_PAYMENT_TYPE_ID = "paymentTypeId";
    public static final String FIELD_PAYMENT_TERM = "paymentTerm";
    public static final String FIELD_CURRENCY_CODE = "currencyCode";
    public static final String FIELD_EXCHANGE_RATE_ID = "exchangeRateId";
    public static final String FIELD_EXCHANGE_RATE_TYPE = "exchangeRateType";
    public static final String FIELD_EXCHANGE_RATE_DATE = "exchangeRateDate";
    public static final String FIELD_EXCHANGE_RATE_PERIOD = "exchangeRatePeriod";
    public static final String FIELD_EXCHANGE_RATE = "exchangeRate";
    public static final String FIELD_QUOTATION_REMARK = "quotationRemark";
    public static final String FIELD_CURRENT_TECH_ATTACHMENT_UUID = "currentTechAttachmentUuid";
    public static final String FIELD_CURRENT_BUSINESS_ATTACHMENT_UUID = "currentBusinessAttachmentUuid";
    public static final String FIELD_VALID_TECH_ATTACHMENT_UUID = "validTechAttachmentUuid";
    public static final String FIELD_VALID_BUSINESS_ATTACHMENT_UUID = "validBusinessAttachmentUuid";

    //
    // 数据库字段
    // ------------------------------------------------------------------------------

    @ApiModelProperty("表主键")
    @Id
    @GeneratedValue
    private Long quotationHeaderId;
    /**
     * tenantId is the tenant of the bid header, copied from BidHeader in initByBidHeader, and is
     * distinct from supplierTenantId below, which comes from the supplier line.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "招标单头ID，ssrc_bid_header.bid_header_id", required = true)
    private Long bidHeaderId;
    /**
     * The BH+date+sequence format is not produced here; initByBidHeader stores whatever number the
     * caller passes in.
     */
    @ApiModelProperty(value = "投标书编号（BH+yyyyMMdd+6位流水号）", required = true)
    private String quotationNum;
    /**
     * Copied from the bid header's current round by initByBidHeader, or set by the four-argument
     * constructor, so each round of the same bid and supplier has its own header.
     */
    @ApiModelProperty(value = "轮次", required = true)
    private Long roundNumber;
    /**
     * Of the listed statuses, only QUOTED is checked in this class, by checkQuotationStatus;
     * initByBidHeader takes the starting status from the caller.
     */
    @ApiModelProperty(value = "投标书状态SSRC.BID_QUOTATION_STATUS(UNPARTICIPATED/尚未参与|PREQUAL/待资格预审|IN_PREQUAL/资格预审中|PRE_REFUSED/未入围|BIDDING/已入围|QUOTED/已投标|ABANDONED/放弃|FINISHED/结束)", required = true)
    private String quotationStatus;
    @ApiModelProperty(value = "供应商租户ID", required = true)
    private Long  supplierTenantId;
    @ApiModelProperty(value = "供应方企业ID", required = true)
    private Long  supplierCompanyId;
    @ApiModelProperty(value = "供应方企业名称", required = true)
    private String supplierCompanyName;
    @ApiModelProperty("录入方式，SSRC.RFX_QUOTATION.ENTRY_METHOD(OFFLINE/线下录入|ONLINE/线上录入)")
    private String entryMethod;
    /**
     * The same pattern is used for both JSON output and Spring request binding, so a value must
     * arrive with date, hours, minutes and seconds; exchangeRateDate below has neither annotation
     * and falls back to the default Date handling.
     */
    @ApiModelProperty("投标日期")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date quotedDate;
    @ApiModelProperty("付款方式ID")
    private Long paymentTypeId;
    @ApiModelProperty("付款条款")
    private String paymentTerm;
    @ApiModelProperty(value = "币种", required = true)
    private String currencyCode;
    /**
     * The Long is the id of an exchange-rate record, while the BigDecimal exchangeRate further
     * down holds the rate value itself; initByBidHeader copies both from the header.
     */
    @ApiModelProperty("汇率")
    private Long exchangeRateId;
    @ApiModelProperty("汇率类型")
    private String exchangeRateType;
    @ApiModelProperty("汇率日期")
    private Date exchangeRateDate;
    @ApiModelProperty("汇率期间")
    private String exchangeRatePeriod;
    @ApiModelProperty("汇率")
    private BigDecimal exchangeRate;
    @ApiModelProperty("备注")
    private String quotationRemark;
    /**
     * Two pairs, current and valid, each for technical and commercial attachments; initByBidHeader
     * sets none of the four, so they stay null until assigned separately.
     */
    @ApiModelProperty("当前技术附件UUID")
    private String currentTechAttachmentUuid;
    @ApiModelProperty("当前商务附件UUID")
    private String currentBusinessAttachmentUuid;
    @ApiModelProperty("有效技术附件UUID")
    private String validTechAttachmentUuid;
    @ApiModelProperty("有效商务附件UUID")
    private String validBusinessAttachmentUuid;

    //
    // getter/setter
    // ------------------------------------------------------------------------------

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }


    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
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

    public String getEntryMethod() {
        return entryMethod;
    }

    public void setEntryMethod(String entryMethod) {
        this.entryMethod = entryMethod;
    }

    public Long getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Long paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public void setPaymentTerm(String paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getExchangeRateId() {
        return exchangeRateId;
    }

    public void setExchangeRateId(Long exchangeRateId) {
        this.exchangeRateId = exchangeRateId;
    }

    public String getExchangeRateType() {
        return exchangeRateType;
    }

    public void setExchangeRateType(String exchangeRateType) {
        this.exchangeRateType = exchangeRateType;
    }

    public Date getExchangeRateDate() {
        return exchangeRateDate;
    }

    public void setExchangeRateDate(Date exchangeRateDate) {
        this.exchangeRateDate = exchangeRateDate;
    }

    public String getExchangeRatePeriod() {
        return exchangeRatePeriod;
    }

    public void setExchangeRatePeriod(String exchangeRatePeriod) {
        this.exchangeRatePeriod = exchangeRatePeriod;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getQuotationRemark() {
        return quotationRemark;
    }

    public void setQuotationRemark(String quotationRemark) {
        this.quotationRemark = quotationRemark;
    }

    public String getCurrentTechAttachmentUuid() {
        return currentTechAttachmentUuid;
    }

    public void setCurrentTechAttachmentUuid(String currentTechAttachmentUuid) {
        this.currentTechAttachmentUuid = currentTechAttachmentUuid;
    }

    public String getCurrentBusinessAttachmentUuid() {
        return currentBusinessAttachmentUuid;
    }

    public void setCurrentBusinessAttachmentUuid(String currentBusinessAttachmentUuid) {
        this.currentBusinessAttachmentUuid = currentBusinessAttachmentUuid;
    }

    public String getValidTechAttachmentUuid() {
        return validTechAttachmentUuid;
    }

    public void setValidTechAttachmentUuid(String validTechAttachmentUuid) {
        this.validTechAttachmentUuid = validTechAttachmentUuid;
    }

    public String getValidBusinessAttachmentUuid() {
        return validBusinessAttachmentUuid;
    }

    public void setValidBusinessAttachmentUuid(String validBusinessAttachmentUuid) {
        this.validBusinessAttachmentUuid = validBusinessAttachmentUuid;
    }


    /**
     * Declaring other constructors removes Java's implicit no-argument one, so this explicit one
     * is what reflective creation by the persistence and JSON layers relies on.
     */
    public BidQuotationHeader() {
    }

    /**
     * Sets only the bid, tenant and supplier company keys, leaving status, round and all terms
     * null.
     */
    public BidQuotationHeader(Long bidHeaderId, Long tenantId, Long supplierCompanyId) {
        this.bidHeaderId = bidHeaderId;
        this.tenantId = tenantId;
        this.supplierCompanyId = supplierCompanyId;
    }

    public BidQuotationHeader(Long bidHeaderId, Long tenantId, Long supplierCompanyId, Long roundNumber) {
        // Delegates to the three-key constructor first, so the three keys are set exactly as there
        // and only roundNumber is added.
        this(bidHeaderId, tenantId, supplierCompanyId);
        this.roundNumber = roundNumber;
    }

    /**
     * Overwrites the listed fields on every call. It leaves untouched quotationHeaderId,
     * entryMethod, quotedDate, quotationRemark and the attachment UUIDs. bidHeader and
     * bidLineSupplier must be non-null, because their getters are called without checks.
     */
    public void initByBidHeader(BidHeader bidHeader, BidLineSupplier bidLineSupplier, String quotationNum, String quotationStatus) {
        this.tenantId = bidHeader.getTenantId();
        this.bidHeaderId = bidHeader.getBidHeaderId();
        this.quotationNum = quotationNum;
        this.roundNumber = bidHeader.getRoundNumber();
        this.quotationStatus = quotationStatus;
        // Supplier tenant, company id and company name all come from the bid line supplier, not
        // from the header.
        this.supplierTenantId = bidLineSupplier.getSupplierTenantId();
        this.supplierCompanyId = bidLineSupplier.getSupplierCompanyId();
        this.supplierCompanyName = bidLineSupplier.getSupplierCompanyName();
        // The payment, currency and exchange-rate values are copied once, as they stand at call
        // time; a later change on the BidHeader does not reach this record unless initByBidHeader
        // is called again.
        this.paymentTypeId = bidHeader.getPaymentTypeId();
        this.paymentTerm = bidHeader.getPaymentTerm();
        this.currencyCode = bidHeader.getCurrencyCode();
        this.exchangeRateId = bidHeader.getExchangeRateId();
        this.exchangeRateDate = bidHeader.getExchangeRateDate();
        this.exchangeRateType = bidHeader.getExchangeRateType();
        this.exchangeRate = bidHeader.getExchangeRate();
        this.exchangeRatePeriod = bidHeader.getExchangeRatePeriod();
    }

    /**
     * Throws CommonException with code error.status_not_match_operate whenever the status is
     * anything but QUOTED; for example, BIDDING or ABANDONED throw, and QUOTED returns normally.
     */
    public void checkQuotationStatus() {
        // The literal comes first, so a null status is treated as a mismatch and throws rather
        // than raising a NullPointerException.
        if (!"QUOTED".equals(quotationStatus)) {
            throw new CommonException("error.status_not_match_operate");
        }
    }

}

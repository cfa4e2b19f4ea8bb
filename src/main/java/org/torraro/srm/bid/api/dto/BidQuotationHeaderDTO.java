/*
 * Holds one supplier's bid quotation header together with fields from the bid it answers, lookup
 * meanings, From/To bounds for date filters and a few computed values, and inherits audit columns
 * from AuditDomain. Fields marked with LovValue carry a lookup code and name a sibling field meant
 * to receive its displayed meaning, such as quotationStatus with quotationStatusMeaning. Three
 * methods derive state from fields that must already be set. initSupplierEntrance fills both
 * tenant ids. initPurchaseStatus turns feedbackStatus and quotationStatus into purchaseStatus and
 * may blank quotationNum. settingUrgencyFlag compares quotationEndDate with a cutoff one week
 * ahead. None of them checks its inputs for null, so populate those fields before calling.
 */
package org.torraro.srm.bid.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.infra.utils.DateUtil;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 投标书头表DTO
 *
 */
@ApiModel("投标书头表")
@VersionAudit
@ModifyAudit
public class BidQuotationHeaderDTO extends AuditDomain {


    @ApiModelProperty("表ID，主键，供其他表做外键")
    private Long quotationHeaderId;
    /**
     * Tenant of the record; initSupplierEntrance sets it from its argument rather than from the
     * logged-in user, so it and supplierTenantId can hold different tenants.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty(value = "招标单头ID，ssrc_bid_header.bid_header_id")
    private Long bidHeaderId;
    /**
     * initPurchaseStatus sets this to null whenever it reaches the quotationStatus switch with any
     * status other than QUOTED, so read it before that call if the number is still needed.
     */
    @ApiModelProperty(value = "投标书编号（BH+yyyyMMdd+6位流水号）")
    private String quotationNum;
    @ApiModelProperty(value = "轮次")
    private Long roundNumber;
    /**
     * Switched on in initPurchaseStatus whenever feedbackStatus is neither NEW nor ABANDONED; on
     * that path it must be non-null, because a switch on a null String throws
     * NullPointerException. Codes other than ABANDONED, UNPARTICIPATED and QUOTED all fall into
     * the default branch.
     */
    @ApiModelProperty(value = "投标书状态SSRC.BID_QUOTATION_STATUS(UNPARTICIPATED/尚未参与|PREQUAL/待资格预审|IN_PREQUAL/资格预审中|PRE_REFUSED/未入围|BIDDING/已入围|QUOTED/已投标|ABANDONED/放弃|FINISHED/结束)")
    @LovValue(value = "SSRC.BID_QUOTATION_STATUS", meaningField = "quotationStatusMeaning")
    private String quotationStatus;
    /**
     * Overwritten by initSupplierEntrance with the organization id of the current user, so any
     * value bound from the request is replaced there.
     */
    @ApiModelProperty(value = "供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty(value = "供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应方企业名称")
    private String supplierCompanyName;
    @ApiModelProperty(value = "录入方式，SSRC.RFX_QUOTATION.ENTRY_METHOD(OFFLINE/线下录入|ONLINE/线上录入)")
    private String entryMethod;
    /**
     * The same pattern on JsonFormat and DateTimeFormat keeps JSON output and request-parameter
     * binding in one text form down to the second.
     */
    @ApiModelProperty(value = "投标日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotedDate;
    @ApiModelProperty(value = "付款方式ID")
    private Long paymentTypeId;
    @ApiModelProperty(value = "付款条款")
    private String paymentTerm;
    @ApiModelProperty(value = "含税标识")
    private Integer taxIncludedFlag;
    @ApiModelProperty(value = "税率ID")
    private Long taxId;
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "币种")
    private String currencyCode;
    @ApiModelProperty(value = "汇率")
    private Long exchangeRateId;
    @ApiModelProperty(value = "汇率类型")
    private String exchangeRateType;
    /**
     * Carries no format annotations, unlike quotedDate, so both binding and JSON output use the
     * framework defaults for Date.
     */
    @ApiModelProperty(value = "汇率日期")
    private Date exchangeRateDate;
    @ApiModelProperty(value = "汇率期间")
    private String exchangeRatePeriod;
    @ApiModelProperty(value = "备注")
    private String quotationRemark;
    @ApiModelProperty(value = "当前技术附件UUID")
    private String currentTechAttachmentUuid;
    @ApiModelProperty(value = "当前商务附件UUID")
    private String currentBusinessAttachmentUuid;
    @ApiModelProperty(value = "有效技术附件UUID")
    private String validTechAttachmentUuid;
    @ApiModelProperty(value = "有效商务附件UUID")
    private String validBusinessAttachmentUuid;
    private String evalMethodName;
    private String remark;
    /**
     * Payment type code from SMDM.PAYMENT_TYPE; its looked-up meaning is meant for
     * typeNameMeaning.
     */
    @LovValue(value = "SMDM.PAYMENT_TYPE", meaningField = "typeNameMeaning")
    private String typeName;
    @ApiModelProperty("招标编号")
    private String bidNum;
    @ApiModelProperty("招标事项")
    private String bidTitle;
    @ApiModelProperty("招标公司")
    private Long companyId;
    private String companyName;
    @ApiModelProperty("招标类别")
    private String bidType;
    /**
     * Has no LovValue, unlike quotationStatus and purchaseStatus, so no meaning field is paired
     * with it.
     */
    private String bidStatus;
    @ApiModelProperty("资格预审标识")
    private Integer preQualificationFlag;
    /**
     * Has DateTimeFormat but no JsonFormat, so request binding uses the pattern while JSON output
     * falls back to the mapper's default date handling.
     */
    @ApiModelProperty("投标截止日期从")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationStartDate;
    /**
     * Read by settingUrgencyFlag, which passes it to Date.after; a null here makes that call throw
     * NullPointerException.
     */
    @ApiModelProperty("投标截止日期至")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationEndDate;
    /**
     * Same paired patterns as quotedDate, so it serializes and binds in the same form.
     */
    @ApiModelProperty("发布日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date releasedDate;
    @ApiModelProperty("寻源方式SSRC.SOURCE_METHOD(INVITE/邀请|OPEN/合作伙伴公开|ALL_OPEN/全平台公开)")
    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    /**
     * Slot named by the LovValue on sourceMethod; no method in this class assigns it.
     */
    private String sourceMethodMeaning;
    /**
     * Checked before quotationStatus in initPurchaseStatus: NEW and ABANDONED decide
     * purchaseStatus on their own and leave quotationNum untouched.
     */
    @ApiModelProperty("供应商反馈状态")
    private String feedbackStatus;
    private Integer versionNumber;

    /**
     * Slot named by the LovValue on quotationStatus for its displayed meaning.
     */
    private String quotationStatusMeaning;

    /**
     * 采购状态
     */
    @LovValue(value = "SSRC.PURCHASE_STATUS",meaningField = "purchaseStatusMeaning")
    private String purchaseStatus;
    /**
     * Slot for the meaning of purchaseStatus, whose code initPurchaseStatus sets to NEW,
     * UNPARTICIPATED, ABANDONED or QUOTED.
     */
    private String purchaseStatusMeaning;
    private String typeNameMeaning;
    /**
     * These From/To pairs bound ranges on quotation start date, quotation end date and quote date,
     * and are kept apart from the single quotationStartDate and quotationEndDate values.
     */
    private Date quotationStartDateFrom;
    private Date quotationStartDateTo ;
    private Date quotationEndDateFrom ;
    private Date quotationEndDateTo ;
    private Date quotationDateFrom ;
    private Date quotationDateTo ;
    private String paymentTypeName;
    /**
     * Integer, while roundNumber is Long, so the two need conversion before comparison.
     */
    private Integer bidRoundNumber;
    /**
     * settingUrgencyFlag only returns the computed flag and never assigns this field, so a caller
     * stores the result here itself.
     */
    @ApiModelProperty("投标截止日期小于一周1/是|0/否")
    private Integer urgencyFlag;
    @ApiModelProperty("供应商资格预审行附件")
    private String preLineAttachmentUuid;

    /**
     * Held as a String, while the other flags in this class are Integer.
     */
    private String quotationEndFlag;

    /**
     * 专家打分类型
     */
    private String expertScoreType;
    private String uniqueKey;
    /**
     * 第几次竞标
     */
    private Long quotationNumber;
    private Long userId;
    private Date nowDate;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }

    public Long getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(Long quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    public Integer getBidRoundNumber() {
        return bidRoundNumber;
    }

    public void setBidRoundNumber(Integer bidRoundNumber) {
        this.bidRoundNumber = bidRoundNumber;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getTypeNameMeaning() {
        return typeNameMeaning;
    }

    public void setTypeNameMeaning(String typeNameMeaning) {
        this.typeNameMeaning = typeNameMeaning;
    }

    public Date getNowDate() {
        return nowDate;
    }

    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }

    public String getPurchaseStatusMeaning() {
        return purchaseStatusMeaning;
    }

    public void setPurchaseStatusMeaning(String purchaseStatusMeaning) {
        this.purchaseStatusMeaning = purchaseStatusMeaning;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public String getEvalMethodName() {
        return evalMethodName;
    }

    public void setEvalMethodName(String evalMethodName) {
        this.evalMethodName = evalMethodName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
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

    public String getQuotationEndFlag() {
        return quotationEndFlag;
    }

    public void setQuotationEndFlag(String quotationEndFlag) {
        this.quotationEndFlag = quotationEndFlag;
    }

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

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public Long getTaxId() {
        return taxId;
    }

    public void setTaxId(Long taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public Integer getPreQualificationFlag() {
        return preQualificationFlag;
    }

    public void setPreQualificationFlag(Integer preQualificationFlag) {
        this.preQualificationFlag = preQualificationFlag;
    }

    public Date getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(Date releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public String getSourceMethodMeaning() {
        return sourceMethodMeaning;
    }

    public void setSourceMethodMeaning(String sourceMethodMeaning) {
        this.sourceMethodMeaning = sourceMethodMeaning;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public Integer getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getQuotationStatusMeaning() {
        return quotationStatusMeaning;
    }

    public void setQuotationStatusMeaning(String quotationStatusMeaning) {
        this.quotationStatusMeaning = quotationStatusMeaning;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getBidTitle() {
        return bidTitle;
    }

    public void setBidTitle(String bidTitle) {
        this.bidTitle = bidTitle;
    }

    public Date getQuotationStartDateFrom() {
        return quotationStartDateFrom;
    }

    public void setQuotationStartDateFrom(Date quotationStartDateFrom) {
        this.quotationStartDateFrom = quotationStartDateFrom;
    }

    public Date getQuotationStartDateTo() {
        return quotationStartDateTo;
    }

    public void setQuotationStartDateTo(Date quotationStartDateTo) {
        this.quotationStartDateTo = quotationStartDateTo;
    }

    public Date getQuotationEndDateFrom() {
        return quotationEndDateFrom;
    }

    public void setQuotationEndDateFrom(Date quotationEndDateFrom) {
        this.quotationEndDateFrom = quotationEndDateFrom;
    }

    public Date getQuotationEndDateTo() {
        return quotationEndDateTo;
    }

    public void setQuotationEndDateTo(Date quotationEndDateTo) {
        this.quotationEndDateTo = quotationEndDateTo;
    }

    public Date getQuotationDateFrom() {
        return quotationDateFrom;
    }

    public void setQuotationDateFrom(Date quotationDateFrom) {
        this.quotationDateFrom = quotationDateFrom;
    }

    public Date getQuotationDateTo() {
        return quotationDateTo;
    }

    public void setQuotationDateTo(Date quotationDateTo) {
        this.quotationDateTo = quotationDateTo;
    }

    public Integer getUrgencyFlag() {
        return urgencyFlag;
    }

    public void setUrgencyFlag(Integer urgencyFlag) {
        this.urgencyFlag = urgencyFlag;
    }

    public String getPreLineAttachmentUuid() {
        return preLineAttachmentUuid;
    }

    public void setPreLineAttachmentUuid(String preLineAttachmentUuid) {
        this.preLineAttachmentUuid = preLineAttachmentUuid;
    }

    /**
     * Takes the supplier tenant from the organization id in DetailsHelper's current user details
     * and the record tenant from the argument. The user details are dereferenced directly, so this
     * needs a request context with a logged-in user.
     */
    public void initSupplierEntrance(Long tenantId) {
        this.supplierTenantId = DetailsHelper.getUserDetails().getOrganizationId();
        this.tenantId = tenantId;
    }

    /**
     * Derives purchaseStatus in two stages, feedbackStatus first and quotationStatus second.
     * Example: feedbackStatus ABANDONED yields ABANDONED whatever quotationStatus holds;
     * feedbackStatus null with quotationStatus QUOTED yields QUOTED and keeps quotationNum;
     * feedbackStatus null with BIDDING yields NEW and clears quotationNum.
     */
    public void initPurchaseStatus(){
        if("NEW".equals(feedbackStatus)){
            purchaseStatus = "UNPARTICIPATED";
            return;
        }else if("ABANDONED".equals(feedbackStatus)){
            purchaseStatus = "ABANDONED";
            return;
        }
        // Only the QUOTED branch keeps quotationNum; every other branch sets it to null, so the
        // number survives only for QUOTED quotations.
        switch (quotationStatus){
            case "ABANDONED": this.purchaseStatus ="ABANDONED"; this.quotationNum = null;break;
            case "UNPARTICIPATED": this.quotationNum = null;this.purchaseStatus = "UNPARTICIPATED";break;
            case "QUOTED": this.purchaseStatus ="QUOTED";break;
            // Any other code, such as PREQUAL, IN_PREQUAL, PRE_REFUSED, BIDDING or FINISHED, maps
            // to NEW.
            default: this.quotationNum = null;this.purchaseStatus = "NEW";
        }
    }

    /**
     * 投标截止日期小于一周
     */
    public Integer settingUrgencyFlag(){
        // Builds a cutoff with DateUtil.addDay from the current time and 7, then returns YES when
        // the cutoff lies after quotationEndDate. Example in whole days: if the cutoff is day 8,
        // an end date on day 5 gives YES and one on day 10 gives NO. An end date already in the
        // past also gives YES.
        Date date = DateUtil.addDay(new Date(),7);
        // Date.after is strict, so an end date exactly equal to the cutoff yields NO.
        if(date.after(quotationEndDate)){
            return BaseConstants.Flag.YES;
        }
        return BaseConstants.Flag.NO;
    }

}

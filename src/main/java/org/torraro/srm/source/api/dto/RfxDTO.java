/*
 * Holds one RFx header row as the sourcing API passes it around: ids, tenant and supplier context,
 * the quotation window, flags about sealing, opening and qualification, and display text. Each
 * field marked @LovValue names a value set and the field that receives the meaning for its code.
 * Date fields with format annotations use the yyyy-MM-dd HH:mm:ss pattern both in JSON and in
 * request binding. generateRfxStatus is the only logic here. It turns a stored IN_QUOTATION status
 * into a finer status based on time. As a side effect it rewrites preQualificationFlag and
 * postQualificationFlag, so read those two fields only after calling it.
 */
package org.torraro.srm.source.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.choerodon.mybatis.domain.AuditDomain;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * RFx单据头状态.
 *
 */
public class RfxDTO extends AuditDomain {

    private String rfxNum;
    /**
     * Stored status code. generateRfxStatus refines it only when it is exactly IN_QUOTATION and
     * returns any other value unchanged.
     */
    @LovValue(value = "SSRC.RFX_STATUS", meaningField = "rfxStatusMeaning")
    private String rfxStatus;
    private String rfxTitle;
    // 供应商报名状态
    @LovValue(value = "SSRC.PRE_QUALIFICATION_LINE_STATUS", meaningField = "prequalLineStatusMeaning")
    private String prequalLineStatus;
    private Long templateId;
    @LovValue(value = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    private Long companyId;
    private String companyName;
    @LovValue(value = "SSRC.SOURCE_AUCTION_DIRECTION", meaningField = "auctionDirectionMeaning")
    private String auctionDirection;
    @LovValue(value = "SMDM.CURRENCY", meaningField = "currencyCodeMeaning")
    private String currencyCode;
    /**
     * generateRfxStatus compares this against the current time. A time strictly before it yields
     * NOT_START, and null skips that check.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationStartDate;
    /**
     * Once the current time is at or after this date (>=), generateRfxStatus picks one of the
     * post-quotation statuses. Null keeps the status at IN_QUOTATION unless an earlier check
     * applies.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationEndDate;
    @LovValue(value = "SSRC.RFA_OPEN_RULE", meaningField = "openRuleMeaning")
    private String openRule;
    @LovValue(value = "SSRC.RFA_AUCTION_RANKING", meaningField = "auctionRankingMeaning")
    private String auctionRanking;
    private Long roundNumber;
    private String techAttachmentUuid;
    private String businessAttachmentUuid;
    private Long releasedBy;
    private Long rfxHeaderId;
    private Long tenantId;
    private Long supplierCompanyId;
    private String supplierCompanyName;
    private Long supplierTenantId;
    private Long quotationHeaderId;
    // 反馈状态
    private String feedbackStatus;
    private String templateName;
    @LovValue(value = "SSRC.OPERATION", meaningField = "operation")
    private String operationMeaning;
    private String operation;
    private String realName;
    private Integer passwordFlag;
    private Long userId;

    private String sourceCategoryMeaning;
    private String currencyCodeMeaning;
    private String rfxStatusMeaning;
    private String sourceMethodMeaning;
    private String auctionDirectionMeaning;
    private String auctionRankingMeaning;
    private String openRuleMeaning;
    private String prequalLineStatusMeaning;
    /**
     * The four From/To dates below use the same pattern as the quotation dates. Apart from the
     * accessors and toString, no code in this class reads them.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationStartDateFrom;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationStartDateTo;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationEndDateFrom;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quotationEndDateTo;

    /**
     * generateRfxStatus searches this text for the substrings PRE and POST. A value containing
     * both sets both qualification flags to YES, and a blank or null value sets both to NO.
     */
    private String qualificationType;
    /**
     * Marks the end of the prequalification window in generateRfxStatus. Unlike the quotation
     * dates it has no format annotation, so it follows the serializer's default date handling.
     */
    private Date prequalEndDate;
    /**
     * generateRfxStatus checks this only for the value NO_APPROVED, and only once the
     * prequalification window is closed or has no end date.
     */
    private String prequalStatus;

    /**
     * These Integer flags are compared with BaseConstants.Flag.YES and NO through equals. A null
     * flag therefore matches neither value, so a null openedFlag never produces OPEN_BID_PENDING.
     */
    private Integer openerFlag;
    private Integer sealedQuotationFlag;
    private Integer openedFlag;
    private Integer pretrialFlag;
    /**
     * Both qualification flags are overwritten from qualificationType on every generateRfxStatus
     * call, so a value set directly does not survive that call.
     */
    private Integer preQualificationFlag;
    private Integer postQualificationFlag;
    /**
     * Nothing in this class reads this flag. generateRfxStatus works out whether quotation has
     * ended from quotationEndDate alone.
     */
    private Integer quotationEndFlag;
    // 专家打分类型
    private String expertScoreType;

    private String uniqueKey;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Integer getQuotationEndFlag() {
        return quotationEndFlag;
    }

    public void setQuotationEndFlag(Integer quotationEndFlag) {
        this.quotationEndFlag = quotationEndFlag;
    }

    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }

    public String getRfxNum() {
        return rfxNum;
    }

    public void setRfxNum(String rfxNum) {
        this.rfxNum = rfxNum;
    }

    public String getRfxStatus() {
        return rfxStatus;
    }

    public void setRfxStatus(String rfxStatus) {
        this.rfxStatus = rfxStatus;
    }

    public String getRfxTitle() {
        return rfxTitle;
    }

    public void setRfxTitle(String rfxTitle) {
        this.rfxTitle = rfxTitle;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public String getOpenRule() {
        return openRule;
    }

    public void setOpenRule(String openRule) {
        this.openRule = openRule;
    }

    public String getAuctionRanking() {
        return auctionRanking;
    }

    public void setAuctionRanking(String auctionRanking) {
        this.auctionRanking = auctionRanking;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getTechAttachmentUuid() {
        return techAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public String getBusinessAttachmentUuid() {
        return businessAttachmentUuid;
    }

    public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
        this.businessAttachmentUuid = businessAttachmentUuid;
    }

    public Long getReleasedBy() {
        return releasedBy;
    }

    public void setReleasedBy(Long releasedBy) {
        this.releasedBy = releasedBy;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationMeaning() {
        return operationMeaning;
    }

    public void setOperationMeaning(String operationMeaning) {
        this.operationMeaning = operationMeaning;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    public String getCurrencyCodeMeaning() {
        return currencyCodeMeaning;
    }

    public void setCurrencyCodeMeaning(String currencyCodeMeaning) {
        this.currencyCodeMeaning = currencyCodeMeaning;
    }

    public String getRfxStatusMeaning() {
        return rfxStatusMeaning;
    }

    public void setRfxStatusMeaning(String rfxStatusMeaning) {
        this.rfxStatusMeaning = rfxStatusMeaning;
    }

    public String getSourceMethodMeaning() {
        return sourceMethodMeaning;
    }

    public void setSourceMethodMeaning(String sourceMethodMeaning) {
        this.sourceMethodMeaning = sourceMethodMeaning;
    }

    public String getAuctionDirectionMeaning() {
        return auctionDirectionMeaning;
    }

    public void setAuctionDirectionMeaning(String auctionDirectionMeaning) {
        this.auctionDirectionMeaning = auctionDirectionMeaning;
    }

    public String getAuctionRankingMeaning() {
        return auctionRankingMeaning;
    }

    public void setAuctionRankingMeaning(String auctionRankingMeaning) {
        this.auctionRankingMeaning = auctionRankingMeaning;
    }

    public String getOpenRuleMeaning() {
        return openRuleMeaning;
    }

    public void setOpenRuleMeaning(String openRuleMeaning) {
        this.openRuleMeaning = openRuleMeaning;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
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

    public String getPrequalLineStatus() {
        return prequalLineStatus;
    }

    public void setPrequalLineStatus(String prequalLineStatus) {
        this.prequalLineStatus = prequalLineStatus;
    }

    public String getPrequalLineStatusMeaning() {
        return prequalLineStatusMeaning;
    }

    public void setPrequalLineStatusMeaning(String prequalLineStatusMeaning) {
        this.prequalLineStatusMeaning = prequalLineStatusMeaning;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }

    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
    }

    public String getPrequalStatus() {
        return prequalStatus;
    }

    public void setPrequalStatus(String prequalStatus) {
        this.prequalStatus = prequalStatus;
    }

    public Integer getOpenerFlag() {
        return openerFlag;
    }

    public void setOpenerFlag(Integer openerFlag) {
        this.openerFlag = openerFlag;
    }

    public Integer getSealedQuotationFlag() {
        return sealedQuotationFlag;
    }

    public void setSealedQuotationFlag(Integer sealedQuotationFlag) {
        this.sealedQuotationFlag = sealedQuotationFlag;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    public Integer getPretrialFlag() {
        return pretrialFlag;
    }

    public void setPretrialFlag(Integer pretrialFlag) {
        this.pretrialFlag = pretrialFlag;
    }

    /**
     * Returns whatever generateRfxStatus last derived from qualificationType, or the set value if
     * that method has not run yet.
     */
    public Integer getPreQualificationFlag() {
        return preQualificationFlag;
    }

    /**
     * Any value set here is replaced the next time generateRfxStatus runs.
     */
    public void setPreQualificationFlag(Integer preQualificationFlag) {
        this.preQualificationFlag = preQualificationFlag;
    }

    public Integer getPostQualificationFlag() {
        return postQualificationFlag;
    }

    public void setPostQualificationFlag(Integer postQualificationFlag) {
        this.postQualificationFlag = postQualificationFlag;
    }

    /**
     * Returns a status based on time and updates both qualification flags. When rfxStatus is
     * IN_QUOTATION, the checks run in this order: prequalification, quotation start, quotation
     * end. Example: qualificationType PRE, prequalEndDate in the past, prequalStatus not
     * NO_APPROVED, quotationEndDate in the past, opener and sealed YES, opened NO. This falls
     * through the prequalification branch and returns OPEN_BID_PENDING.
     */
    public String generateRfxStatus() {
        // Takes the current time once so that every comparison below uses the same instant.
        Date now = new Date();
        this.preQualificationFlag = StringUtils.isBlank(this.qualificationType) ? BaseConstants.Flag.NO
                : (this.qualificationType.contains("PRE") ? BaseConstants.Flag.YES : BaseConstants.Flag.NO);
        this.postQualificationFlag = StringUtils.isBlank(this.qualificationType) ? BaseConstants.Flag.NO
                : (this.qualificationType.contains("POST") ? BaseConstants.Flag.YES : BaseConstants.Flag.NO);
        // Every other stored status skips the time rules and comes back unchanged at the end.
        if ("IN_QUOTATION".equals(this.rfxStatus)){
            // 存在资格预审
            if (BaseConstants.Flag.YES.equals(this.preQualificationFlag)){
                // The prequalification window is still open, and this takes priority over any
                // quotation-date outcome.
                if (this.prequalEndDate != null && now.compareTo(this.prequalEndDate) < 0){
                    return "IN_PREQUAL";
                } else if ("NO_APPROVED".equals(this.prequalStatus)){
                    return "PENDING_PREQUAL";
                }
            }
            // The start check comes before the end check, so a start date in the future wins even
            // if the end date is already past.
            if (null != this.quotationStartDate && now.compareTo(this.quotationStartDate) < 0){
                return "NOT_START";
            } else if (null != this.quotationEndDate && now.compareTo(this.quotationEndDate) >= 0){
                // Needs all three flags exactly: opener YES, sealed YES, opened NO. A null in any
                // of them moves on to the next case.
                if (BaseConstants.Flag.YES.equals(this.openerFlag) && BaseConstants.Flag.YES.equals(this.sealedQuotationFlag) && BaseConstants.Flag.NO.equals(this.openedFlag)){
                    return "OPEN_BID_PENDING";
                } else if (BaseConstants.Flag.YES.equals(this.pretrialFlag)){
                    return "PRETRIAL_PENDING";
                } else if (BaseConstants.Flag.NO.equals(this.sealedQuotationFlag) && "ONLINE".equals(this.expertScoreType)){
                    return "SCORING";
                }
                // This is the default once quotation has ended and none of the flag cases above
                // match.
                return "CHECK_PENDING";
            } else {
                // Covers the time inside the window, and also a window where either date is null.
                return "IN_QUOTATION";
            }
        }
        return this.rfxStatus;
    }

    /**
     * Leaves out the qualification fields, all status-deciding flags, expertScoreType,
     * quotationEndFlag and uniqueKey. Dates print through Date.toString, not the JSON pattern.
     */
    @Override
    public String toString() {
        return "RfxDTO{" +
                "rfxNum='" + rfxNum + '\'' +
                ", rfxStatus='" + rfxStatus + '\'' +
                ", rfxTitle='" + rfxTitle + '\'' +
                ", prequalLineStatus='" + prequalLineStatus + '\'' +
                ", templateId=" + templateId +
                ", sourceCategory='" + sourceCategory + '\'' +
                ", sourceMethod='" + sourceMethod + '\'' +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", auctionDirection='" + auctionDirection + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", quotationStartDate=" + quotationStartDate +
                ", quotationEndDate=" + quotationEndDate +
                ", openRule='" + openRule + '\'' +
                ", auctionRanking='" + auctionRanking + '\'' +
                ", roundNumber=" + roundNumber +
                ", techAttachmentUuid='" + techAttachmentUuid + '\'' +
                ", businessAttachmentUuid='" + businessAttachmentUuid + '\'' +
                ", releasedBy=" + releasedBy +
                ", rfxHeaderId=" + rfxHeaderId +
                ", tenantId=" + tenantId +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", supplierTenantId=" + supplierTenantId +
                ", quotationHeaderId=" + quotationHeaderId +
                ", feedbackStatus='" + feedbackStatus + '\'' +
                ", templateName='" + templateName + '\'' +
                ", operationMeaning='" + operationMeaning + '\'' +
                ", operation='" + operation + '\'' +
                ", realName='" + realName + '\'' +
                ", passwordFlag=" + passwordFlag +
                ", userId=" + userId +
                ", sourceCategoryMeaning='" + sourceCategoryMeaning + '\'' +
                ", currencyCodeMeaning='" + currencyCodeMeaning + '\'' +
                ", rfxStatusMeaning='" + rfxStatusMeaning + '\'' +
                ", sourceMethodMeaning='" + sourceMethodMeaning + '\'' +
                ", auctionDirectionMeaning='" + auctionDirectionMeaning + '\'' +
                ", auctionRankingMeaning='" + auctionRankingMeaning + '\'' +
                ", openRuleMeaning='" + openRuleMeaning + '\'' +
                ", prequalLineStatusMeaning='" + prequalLineStatusMeaning + '\'' +
                ", quotationStartDateFrom=" + quotationStartDateFrom +
                ", quotationStartDateTo=" + quotationStartDateTo +
                ", quotationEndDateFrom=" + quotationEndDateFrom +
                ", quotationEndDateTo=" + quotationEndDateTo +
                '}';
    }
}

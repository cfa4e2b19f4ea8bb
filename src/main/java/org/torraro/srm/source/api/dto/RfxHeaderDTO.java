/*
 * Carries one inquiry header between layers. It holds the stored columns, display meanings for
 * coded fields, names taken from related records, prequalification data and per-user flags
 * computed here. After loading, callers run initializer methods that overwrite fields in place.
 * initSealedQuotationInfo sets openedFlag and passwordFlag from the open-password repository.
 * setHeaderProperties replaces rfxStatus with a time-derived status and then bases supervisorFlag
 * on that new status. initEvaluation asks the evaluation service about the current user for review
 * statuses only, and initCorePriceScale compares totalPrice with totalCost. Results depend on call
 * order, because generateRfxStatus reads openedFlag and initSupervisorInfo reads rfxStatus.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;

/**
 * 询价单头表
 *
 */

public class RfxHeaderDTO extends AuditDomain {

    /**
     * Pattern used by initCorePriceScale. DecimalFormat multiplies by 100 and prints two decimals
     * with a percent sign, so 0.25 becomes "25.00%".
     */
    private static final String DECIMAL_FORMAT_STYLE = "0.00%";

    /**
     * Bean Validation rejects a null id wherever this DTO is validated. The id also keys the
     * open-password lookups and the evaluation-leader query.
     */
    @NotNull
    private Long rfxHeaderId;

    private Long tenantId;

    private String rfxNum;

    /**
     * Holds the stored status as loaded until setHeaderProperties overwrites it with the result of
     * generateRfxStatus. initSupervisorInfo and initEvaluation read whatever it holds when they
     * are called.
     */
    @LovValue(value = "SSRC.RFX_STATUS", meaningField = "rfxStatusMeaning")
    private String rfxStatus;

    private String rfxTitle;

    private Long templateId;

    private String bidRuleType;

    @LovValue(value = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;

    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;

    private Long purOrganizationId;

    private Long companyId;

    private String companyName;

    @LovValue(value = "SSRC.SOURCE_AUCTION_DIRECTION", meaningField = "auctionDirectionMeaning")
    private String auctionDirection;

    private BigDecimal budgetAmount;

    private Integer taxIncludedFlag;

    private Long taxId;

    private BigDecimal taxRate;

    @LovValue(value = "SMDM.CURRENCY", meaningField = "currencyCodeMeaning")
    private String currencyCode;

    private Long currencyId;

    private Long unopenedNumber;

    private Long exchangeRateId;

    private String exchangeRateType;

    private Date exchangeRateDate;

    private String exchangeRatePeriod;

    private BigDecimal exchangeRate;

    private String rfxRemark;

    /**
     * Start of the quotation window as read by generateRfxStatus. Before this instant the derived
     * status is NOT_START, and an exactly equal time already counts as started because the check
     * is strictly less than.
     */
    private Date quotationStartDate;

    /**
     * Once the current time reaches or passes this instant, equality included, generateRfxStatus
     * leaves IN_QUOTATION and chooses among the post-quotation statuses. A null value means that
     * method never treats the window as closed.
     */
    private Date quotationEndDate;

    /**
     * Compared with BaseConstants.Flag.YES and NO by equals, so a null value matches neither. With
     * null, the password lookups are skipped, OPEN_BID_PENDING and SCORING cannot be produced, and
     * supervision stays allowed.
     */
    private Integer sealedQuotationFlag;

    private Integer quotationEndDateFlag;

    private Integer quantityChangeFlag;

    private Integer taxChangeFlag;

    private String backPretrialRemark;

    @LovValue(value = "SSRC.RFA_OPEN_RULE", meaningField = "openRuleMeaning")
    private String openRule;

    @LovValue(value = "SSRC.RFA_AUCTION_RANKING", meaningField = "auctionRankingMeaning")
    private String auctionRanking;

    @LovValue(value = "SSRC.SOURCE_TYPE", meaningField = "sourceTypeMeaning")
    private String sourceType;

    @LovValue(value = "SSRC.SOURCE_PRICE_CATEGORY", meaningField = "priceCategoryMeaning")
    private String priceCategory;

    private Long paymentTypeId;

    private Long paymentTermId;

    private Long roundNumber;

    private Long versionNumber;

    @LovValue(value = "SSRC.QUOTATION_ORDER_TYPE", meaningField = "quotationOrderTypeMeaning")
    private String quotationOrderType;

    private BigDecimal quotationRunningDuration;

    private BigDecimal quotationInterval;

    @LovValue(value = "SSRC.RFA_AUCTION_RULE", meaningField = "auctionRuleMeaning")
    private String auctionRule;

    private Integer autoDeferFlag;

    private BigDecimal autoDeferDuration;

    private Date releasedDate;

    private Long releasedBy;

    private Date terminatedDate;

    private Long terminatedBy;

    private String terminatedRemark;

    private Date approvedDate;

    private Long approvedBy;

    private String approvedRemark;

    private Date timeAdjustedDate;

    private Long timeAdjustedBy;

    private String timeAdjustedRemark;

    private Integer closedFlag;

    private Integer readFlag;

    private String sourceFrom;

    private String pretrailRemark;

    /**
     * Estimated total. Together with totalPrice it drives initCorePriceScale, and a zero value
     * makes that method format the raw excess amount instead of a ratio.
     */
    private BigDecimal totalCost;

    private String costRemark;

    private String techAttachmentUuid;

    private String businessAttachmentUuid;

    private Long openUserId;

    /**
     * Output of initSealedQuotationInfo: the current user's password flag for a sealed inquiry. It
     * is NO when the inquiry is unsealed or when no record or no flag exists.
     */
    private Integer passwordFlag;

    /**
     * Compared against totalCost in initCorePriceScale; when either value is null, the over-cost
     * flag becomes NO.
     */
    private BigDecimal totalPrice;

    /**
     * overCostPrice, overCostScale and overCostFlag are outputs of initCorePriceScale. The price
     * and scale are written only when totalPrice exceeds totalCost; otherwise they keep their
     * earlier values.
     */
    private BigDecimal overCostPrice;

    private String overCostScale;

    private Integer overCostFlag;

    /**
     * Controls the pretrial button. setPretrialPermission sets it from the caller's permission
     * check, but setHeaderProperties always sets it to YES, so whichever of the two runs last
     * decides the value.
     */
    private Integer isPretrailUserFlag;

    private String sourceCategoryMeaning;
    private String currencyCodeMeaning;
    private String priceCategoryMeaning;
    private String quotationOrderTypeMeaning;
    private String auctionRuleMeaning;
    private String rfxStatusMeaning;
    private String sourceMethodMeaning;
    private String auctionDirectionMeaning;
    private String auctionRankingMeaning;
    private String sourceTypeMeaning;
    private String openRuleMeaning;

    private String templateName;
    private String paymentTypeName;
    private String paymentTermName;

    private String quotationFeedBack;

    private String purOrganizationName;
    /**
     * Parsed by substring in generateRfxStatus. A value containing "PRE" sets
     * preQualificationFlag, one containing "POST" sets postQualificationFlag, and a value
     * containing both sets both.
     */
    private String qualificationType;
    /**
     * preQualificationFlag and postQualificationFlag are recomputed on every generateRfxStatus
     * call, so values set from outside are overwritten there.
     */
    private Integer preQualificationFlag;
    private Integer postQualificationFlag;
    /**
     * When YES and the quotation window has ended, the derived status is PRETRIAL_PENDING, unless
     * a sealed bid is still waiting to be opened by an opener.
     */
    private Integer pretrialFlag;
    private String pretrialStatus;
    private Long pretrialUserId;
    private Date postQualificationEndDate;
    /**
     * Derived by setHeaderProperties from expertScoreType: 0 only for exactly "NONE", and 1 for
     * any other value, null included.
     */
    private Integer expertScoreFlag;
    private Integer sourceAnnouncementFlag;
    /**
     * openerFlag and openedFlag, together with sealedQuotationFlag, decide OPEN_BID_PENDING.
     * openedFlag is written by initSealedQuotationInfo and otherwise keeps whatever value was
     * loaded.
     */
    private Integer openerFlag;
    private Integer openedFlag;
    /**
     * Read in two places. "NONE" clears expertScoreFlag, and "ONLINE" on an unsealed inquiry past
     * its end date yields SCORING.
     */
    private String expertScoreType;

    @LovValue(value = "SSRC.QUOTATION_TYPE", meaningField = "quotationTypeMeaning")
    private String quotationType;
    private String quotationTypeMeaning;

    private Integer attachmentFlag;
    private Long maxVendorQuantity;
    private Long minVendorNumber;
    /**
     * Set by setHeaderProperties through initSupervisorInfo, after the status has been derived.
     */
    private Integer supervisorFlag;
    /**
     * Not read by generateRfxStatus, which takes the current time from its own local variable of
     * the same name.
     */
    private Date now;
    private String validDateInputType;

    private Long prequalHeaderId;
    /**
     * While the current time is strictly before this date, an in-quotation inquiry with
     * prequalification reports IN_PREQUAL. A null value skips that check.
     */
    private Date prequalEndDate;
    private String prequalLocation;
    @LovValue(value = "SSRC.REVIEW_METHOD", meaningField = "reviewMethodMeaning")
    private String reviewMethod;
    private String reviewMethodMeaning;
    /**
     * Only "NO_APPROVED" matters to generateRfxStatus. It gives PENDING_PREQUAL once the
     * prequalification end date has passed or is null.
     */
    private String prequalStatus;
    private Long qualifiedLimit;
    private Integer fileFreeFlag;
    private BigDecimal prequalFileExpense;
    private String prequalRemark;
    private Integer enableScoreFlag;
    private String prequalAttachmentUuid;
    private Long prequalObjectVersionNumber;
    private Long prequalUserId;

    private String realName;

    /**
     * 当前用户是否为评审组长
     */
    private Integer evaluateLeaderFlag;

    /**
     * Line items held by reference. The getter and setter pass the same list without copying it.
     */
    private List<RfxLineItem> rfxLineItemList;


    public Integer getEvaluateLeaderFlag() {
        return evaluateLeaderFlag;
    }

    public void setEvaluateLeaderFlag(Integer evaluateLeaderFlag) {
        this.evaluateLeaderFlag = evaluateLeaderFlag;
    }

    public Long getUnopenedNumber() {
        return unopenedNumber;
    }

    public void setUnopenedNumber(Long unopenedNumber) {
        this.unopenedNumber = unopenedNumber;
    }

    public Integer getIsPretrailUserFlag() {
        return isPretrailUserFlag;
    }

    public void setIsPretrailUserFlag(Integer isPretrailUserFlag) {
        this.isPretrailUserFlag = isPretrailUserFlag;
    }

    public String getValidDateInputType() {
        return validDateInputType;
    }

    public void setValidDateInputType(String validDateInputType) {
        this.validDateInputType = validDateInputType;
    }


    public Integer getQuantityChangeFlag() {
        return quantityChangeFlag;
    }

    public void setQuantityChangeFlag(Integer quantityChangeFlag) {
        this.quantityChangeFlag = quantityChangeFlag;
    }

    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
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

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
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

    public Long getPurOrganizationId() {
        return purOrganizationId;
    }

    public void setPurOrganizationId(Long purOrganizationId) {
        this.purOrganizationId = purOrganizationId;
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

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public BigDecimal getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(BigDecimal budgetAmount) {
        this.budgetAmount = budgetAmount;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getRfxRemark() {
        return rfxRemark;
    }

    public void setRfxRemark(String rfxRemark) {
        this.rfxRemark = rfxRemark;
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

    public Integer getSealedQuotationFlag() {
        return sealedQuotationFlag;
    }

    public void setSealedQuotationFlag(Integer sealedQuotationFlag) {
        this.sealedQuotationFlag = sealedQuotationFlag;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public Long getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Long paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public Long getPaymentTermId() {
        return paymentTermId;
    }

    public void setPaymentTermId(Long paymentTermId) {
        this.paymentTermId = paymentTermId;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getQuotationOrderType() {
        return quotationOrderType;
    }

    public void setQuotationOrderType(String quotationOrderType) {
        this.quotationOrderType = quotationOrderType;
    }

    public BigDecimal getQuotationRunningDuration() {
        return quotationRunningDuration;
    }

    public void setQuotationRunningDuration(BigDecimal quotationRunningDuration) {
        this.quotationRunningDuration = quotationRunningDuration;
    }

    public BigDecimal getQuotationInterval() {
        return quotationInterval;
    }

    public void setQuotationInterval(BigDecimal quotationInterval) {
        this.quotationInterval = quotationInterval;
    }

    public String getAuctionRule() {
        return auctionRule;
    }

    public void setAuctionRule(String auctionRule) {
        this.auctionRule = auctionRule;
    }

    public Integer getAutoDeferFlag() {
        return autoDeferFlag;
    }

    public void setAutoDeferFlag(Integer autoDeferFlag) {
        this.autoDeferFlag = autoDeferFlag;
    }

    public BigDecimal getAutoDeferDuration() {
        return autoDeferDuration;
    }

    public void setAutoDeferDuration(BigDecimal autoDeferDuration) {
        this.autoDeferDuration = autoDeferDuration;
    }

    public Date getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(Date releasedDate) {
        this.releasedDate = releasedDate;
    }

    public Long getReleasedBy() {
        return releasedBy;
    }

    public void setReleasedBy(Long releasedBy) {
        this.releasedBy = releasedBy;
    }

    public Date getTerminatedDate() {
        return terminatedDate;
    }

    public void setTerminatedDate(Date terminatedDate) {
        this.terminatedDate = terminatedDate;
    }

    public Long getTerminatedBy() {
        return terminatedBy;
    }

    public void setTerminatedBy(Long terminatedBy) {
        this.terminatedBy = terminatedBy;
    }

    public String getTerminatedRemark() {
        return terminatedRemark;
    }

    public void setTerminatedRemark(String terminatedRemark) {
        this.terminatedRemark = terminatedRemark;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Long getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(Long approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getApprovedRemark() {
        return approvedRemark;
    }

    public void setApprovedRemark(String approvedRemark) {
        this.approvedRemark = approvedRemark;
    }

    public Date getTimeAdjustedDate() {
        return timeAdjustedDate;
    }

    public void setTimeAdjustedDate(Date timeAdjustedDate) {
        this.timeAdjustedDate = timeAdjustedDate;
    }

    public Long getTimeAdjustedBy() {
        return timeAdjustedBy;
    }

    public void setTimeAdjustedBy(Long timeAdjustedBy) {
        this.timeAdjustedBy = timeAdjustedBy;
    }

    public String getTimeAdjustedRemark() {
        return timeAdjustedRemark;
    }

    public void setTimeAdjustedRemark(String timeAdjustedRemark) {
        this.timeAdjustedRemark = timeAdjustedRemark;
    }

    public Integer getClosedFlag() {
        return closedFlag;
    }

    public void setClosedFlag(Integer closedFlag) {
        this.closedFlag = closedFlag;
    }


    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public String getCostRemark() {
        return costRemark;
    }

    public void setCostRemark(String costRemark) {
        this.costRemark = costRemark;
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

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public String getCurrencyCodeMeaning() {
        return currencyCodeMeaning;
    }

    public void setCurrencyCodeMeaning(String currencyCodeMeaning) {
        this.currencyCodeMeaning = currencyCodeMeaning;
    }

    public String getPriceCategoryMeaning() {
        return priceCategoryMeaning;
    }

    public void setPriceCategoryMeaning(String priceCategoryMeaning) {
        this.priceCategoryMeaning = priceCategoryMeaning;
    }

    public String getQuotationOrderTypeMeaning() {
        return quotationOrderTypeMeaning;
    }

    public void setQuotationOrderTypeMeaning(String quotationOrderTypeMeaning) {
        this.quotationOrderTypeMeaning = quotationOrderTypeMeaning;
    }

    public String getAuctionRuleMeaning() {
        return auctionRuleMeaning;
    }

    public void setAuctionRuleMeaning(String auctionRuleMeaning) {
        this.auctionRuleMeaning = auctionRuleMeaning;
    }

    public String getRfxStatusMeaning() {
        return rfxStatusMeaning;
    }

    public void setRfxStatusMeaning(String rfxStatusMeaning) {
        this.rfxStatusMeaning = rfxStatusMeaning;
    }

    public String getQuotationFeedBack() {
        return quotationFeedBack;
    }

    public void setQuotationFeedBack(String quotationFeedBack) {
        this.quotationFeedBack = quotationFeedBack;
    }

    public Integer getSourceAnnouncementFlag() {
        return sourceAnnouncementFlag;
    }

    public void setSourceAnnouncementFlag(Integer sourceAnnouncementFlag) {
        this.sourceAnnouncementFlag = sourceAnnouncementFlag;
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

    public String getSourceTypeMeaning() {
        return sourceTypeMeaning;
    }

    public void setSourceTypeMeaning(String sourceTypeMeaning) {
        this.sourceTypeMeaning = sourceTypeMeaning;
    }

    public String getOpenRuleMeaning() {
        return openRuleMeaning;
    }

    public void setOpenRuleMeaning(String openRuleMeaning) {
        this.openRuleMeaning = openRuleMeaning;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public Integer getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Integer attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public Date getPostQualificationEndDate() {
        return postQualificationEndDate;
    }

    public void setPostQualificationEndDate(Date postQualificationEndDate) {
        this.postQualificationEndDate = postQualificationEndDate;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getPaymentTermName() {
        return paymentTermName;
    }

    public void setPaymentTermName(String paymentTermName) {
        this.paymentTermName = paymentTermName;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }

    public Integer getOpenerFlag() {
        return openerFlag;
    }

    public void setOpenerFlag(Integer openerFlag) {
        this.openerFlag = openerFlag;
    }

    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }

    public Integer getPreQualificationFlag() {
        return preQualificationFlag;
    }

    public void setPreQualificationFlag(Integer preQualificationFlag) {
        this.preQualificationFlag = preQualificationFlag;
    }

    public Integer getPostQualificationFlag() {
        return postQualificationFlag;
    }

    public void setPostQualificationFlag(Integer postQualificationFlag) {
        this.postQualificationFlag = postQualificationFlag;
    }

    public Integer getExpertScoreFlag() {
        return expertScoreFlag;
    }

    public void setExpertScoreFlag(Integer expertScoreFlag) {
        this.expertScoreFlag = expertScoreFlag;
    }

    public Long getMaxVendorQuantity() {
        return maxVendorQuantity;
    }

    public void setMaxVendorQuantity(Long maxVendorQuantity) {
        this.maxVendorQuantity = maxVendorQuantity;
    }

    public Long getMinVendorNumber() {
        return minVendorNumber;
    }

    public void setMinVendorNumber(Long minVendorNumber) {
        this.minVendorNumber = minVendorNumber;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    public List<RfxLineItem> getRfxLineItemList() {
        return rfxLineItemList;
    }

    public void setRfxLineItemList(List<RfxLineItem> rfxLineItemList) {
        this.rfxLineItemList = rfxLineItemList;
    }

    public Long getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Long openUserId) {
        this.openUserId = openUserId;
    }

    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getOverCostPrice() {
        return overCostPrice;
    }

    public void setOverCostPrice(BigDecimal overCostPrice) {
        this.overCostPrice = overCostPrice;
    }

    public String getOverCostScale() {
        return overCostScale;
    }

    public void setOverCostScale(String overCostScale) {
        this.overCostScale = overCostScale;
    }

    public Integer getOverCostFlag() {
        return overCostFlag;
    }

    public void setOverCostFlag(Integer overCostFlag) {
        this.overCostFlag = overCostFlag;
    }

    public Integer getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public Integer getQuotationEndDateFlag() {
        return quotationEndDateFlag;
    }

    public void setQuotationEndDateFlag(Integer quotationEndDateFlag) {
        this.quotationEndDateFlag = quotationEndDateFlag;
    }

    public Integer getSupervisorFlag() {
        return supervisorFlag;
    }

    public void setSupervisorFlag(Integer supervisorFlag) {
        this.supervisorFlag = supervisorFlag;
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
    }

    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
    }

    public String getPrequalLocation() {
        return prequalLocation;
    }

    public void setPrequalLocation(String prequalLocation) {
        this.prequalLocation = prequalLocation;
    }

    public String getReviewMethod() {
        return reviewMethod;
    }

    public void setReviewMethod(String reviewMethod) {
        this.reviewMethod = reviewMethod;
    }

    public Long getQualifiedLimit() {
        return qualifiedLimit;
    }

    public void setQualifiedLimit(Long qualifiedLimit) {
        this.qualifiedLimit = qualifiedLimit;
    }

    public Integer getFileFreeFlag() {
        return fileFreeFlag;
    }

    public void setFileFreeFlag(Integer fileFreeFlag) {
        this.fileFreeFlag = fileFreeFlag;
    }

    public BigDecimal getPrequalFileExpense() {
        return prequalFileExpense;
    }

    public void setPrequalFileExpense(BigDecimal prequalFileExpense) {
        this.prequalFileExpense = prequalFileExpense;
    }

    public String getPrequalRemark() {
        return prequalRemark;
    }

    public void setPrequalRemark(String prequalRemark) {
        this.prequalRemark = prequalRemark;
    }

    public Integer getEnableScoreFlag() {
        return enableScoreFlag;
    }

    public void setEnableScoreFlag(Integer enableScoreFlag) {
        this.enableScoreFlag = enableScoreFlag;
    }

    public String getPrequalAttachmentUuid() {
        return prequalAttachmentUuid;
    }

    public void setPrequalAttachmentUuid(String prequalAttachmentUuid) {
        this.prequalAttachmentUuid = prequalAttachmentUuid;
    }

    public String getPrequalStatus() {
        return prequalStatus;
    }

    public void setPrequalStatus(String prequalStatus) {
        this.prequalStatus = prequalStatus;
    }

    public Long getPrequalUserId() {
        return prequalUserId;
    }

    public void setPrequalUserId(Long prequalUserId) {
        this.prequalUserId = prequalUserId;
    }

    public Integer getPretrialFlag() {
        return pretrialFlag;
    }

    public void setPretrialFlag(Integer pretrialFlag) {
        this.pretrialFlag = pretrialFlag;
    }

    public String getPretrialStatus() {
        return pretrialStatus;
    }

    public void setPretrialStatus(String pretrialStatus) {
        this.pretrialStatus = pretrialStatus;
    }

    public String getPretrailRemark() {
        return pretrailRemark;
    }

    public void setPretrailRemark(String pretrailRemark) {
        this.pretrailRemark = pretrailRemark;
    }

    public Long getPretrialUserId() {
        return pretrialUserId;
    }

    public void setPretrialUserId(Long pretrialUserId) {
        this.pretrialUserId = pretrialUserId;
    }

    public Long getPrequalObjectVersionNumber() {
        return prequalObjectVersionNumber;
    }

    public void setPrequalObjectVersionNumber(Long prequalObjectVersionNumber) {
        this.prequalObjectVersionNumber = prequalObjectVersionNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReviewMethodMeaning() {
        return reviewMethodMeaning;
    }

    public void setReviewMethodMeaning(String reviewMethodMeaning) {
        this.reviewMethodMeaning = reviewMethodMeaning;
    }

    public String getQuotationType() {
        return quotationType;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    public String getQuotationTypeMeaning() {
        return quotationTypeMeaning;
    }

    public void setQuotationTypeMeaning(String quotationTypeMeaning) {
        this.quotationTypeMeaning = quotationTypeMeaning;
    }

    public String getBackPretrialRemark() {
        return backPretrialRemark;
    }

    public void setBackPretrialRemark(String backPretrialRemark) {
        this.backPretrialRemark = backPretrialRemark;
    }

    /**
     * Derives the over-cost fields from totalCost and totalPrice. Example: a cost of 200 and a
     * price of 250 give overCostPrice 50, a ratio of 50/200 = 0.2500 and overCostScale "25.00%". A
     * price equal to or below the cost, or a missing value, only sets overCostFlag to NO.
     */
    public void initCorePriceScale() {
        if (null != this.totalCost && null != this.totalPrice) {
            if (this.totalPrice.compareTo(this.totalCost) > 0) {
                this.overCostFlag = BaseConstants.Flag.YES;
                this.overCostPrice = this.totalPrice.subtract(this.totalCost);
                // 超出比例：（总价 - 预估总价）/ 预估总价
                double result = this.overCostPrice.doubleValue();
                // Dividing only for a non-zero cost avoids an ArithmeticException. With a zero
                // cost, result stays the raw excess set just above, so an excess of 30 prints as
                // "3000.00%".
                if (this.totalCost.compareTo(new BigDecimal(0)) != 0) {
                    // Keeps four decimals rounded toward positive infinity before formatting, so a
                    // ratio of 1/3 becomes 0.3334 and prints as "33.34%".
                    result = this.overCostPrice.divide(this.totalCost, 4, BigDecimal.ROUND_CEILING).doubleValue();
                }
                // Created on each call. DecimalFormat keeps internal state, so one instance shared
                // across threads would need guarding.
                DecimalFormat df = new DecimalFormat(DECIMAL_FORMAT_STYLE);
                this.overCostScale = df.format(result);
            } else {
                this.overCostFlag = BaseConstants.Flag.NO;
            }
        } else {
            // A missing cost or price counts as not over cost, and overCostPrice and overCostScale
            // are left untouched.
            this.overCostFlag = BaseConstants.Flag.NO;
        }

    }

    /**
     * Sets isPretrailUserFlag from the caller's permission check, starting from NO. A null
     * argument throws NullPointerException when it is unboxed in the if.
     */
    public void setPretrialPermission(Boolean userHasPermission) {
        // 判断是否展示预审按钮
        this.isPretrailUserFlag = BaseConstants.Flag.NO;
        if (userHasPermission) {
            this.isPretrailUserFlag = BaseConstants.Flag.YES;
        }
    }

    /**
     * Applies the derived fields in a fixed order. The status is generated first because
     * initSupervisorInfo reads the new rfxStatus. For example, a sealed in-quotation inquiry whose
     * start is still ahead becomes NOT_START and then gets supervisorFlag NO.
     */
    public void setHeaderProperties() {
        // 生成询价单状态
        this.rfxStatus = generateRfxStatus();
        // Uses the literals 0 and 1 rather than Flag constants. Because equals is case-sensitive,
        // "none" in lower case still gives 1.
        this.expertScoreFlag = (null != this.expertScoreType && "NONE".equals(expertScoreType)) ? 0 : 1;
        this.supervisorFlag = initSupervisorInfo();
        // Always YES here, overwriting any value set earlier by setPretrialPermission.
        this.isPretrailUserFlag = BaseConstants.Flag.YES;
    }

    /**
     * openedFlag starts at YES and passwordFlag at NO; only a sealed inquiry queries the
     * repository. The lookup uses the logged-in user's id, so user details must be available when
     * the inquiry is sealed.
     */
    public void initSealedQuotationInfo(SourceOpenPasswordRepository sourceOpenPasswordRepository) {
        this.openedFlag = BaseConstants.Flag.YES;
        // 判断开标密码标志位
        this.passwordFlag = BaseConstants.Flag.NO;
        if (BaseConstants.Flag.YES.equals(this.sealedQuotationFlag)) {
            // Reads the record built from this header id and the current user's id. A missing
            // record, or a record with a null flag, gives passwordFlag NO.
            SourceOpenPassword sourceOpenPassword = sourceOpenPasswordRepository.selectOne(new SourceOpenPassword(this.rfxHeaderId, DetailsHelper.getUserDetails().getUserId()));
            this.passwordFlag = sourceOpenPassword != null && sourceOpenPassword.getPasswordFlag() != null ? sourceOpenPassword.getPasswordFlag() : BaseConstants.Flag.NO;
            // Counts password rows for the header across all users. Any remaining row, for example
            // 2 rows, means openedFlag NO, and zero rows means YES.
            int count = sourceOpenPasswordRepository.selectCount(new SourceOpenPassword(this.rfxHeaderId));
            this.openedFlag = count > 0 ?BaseConstants.Flag.NO : BaseConstants.Flag.YES;
        }
    }

    /**
     * 查看报价单监督权限
     */
    public Integer initSupervisorInfo() {
        // Returns NO only for a sealed inquiry whose status is one of the four listed values. For
        // example, sealed with IN_QUOTATION gives NO, while sealed with CHECK_PENDING or unsealed
        // with NOT_START gives YES. It reads rfxStatus at call time, so calling it before
        // generateRfxStatus uses the stored status.
        if (BaseConstants.Flag.YES.equals(this.sealedQuotationFlag) && ("OPEN_BID_PENDING".equals(this.rfxStatus) || "NOT_START".equals(this.rfxStatus) || "IN_QUOTATION".equals(this.rfxStatus) || "NEW".equals(this.rfxStatus))) {
            // 密封未开标前不允许监督权限
            return BaseConstants.Flag.NO;
        }
        return BaseConstants.Flag.YES;
    }

    /**
     * 查看询价单状态
     */
    public String generateRfxStatus() {
        // Takes one timestamp for every comparison in this call. It shadows the field now, which
        // this method never consults.
        Date now = new Date();
        // Both qualification flags are recomputed before any branch, even when the status is
        // returned unchanged. The literal 1 is later compared with BaseConstants.Flag.YES by
        // equals, so the match works only if both are the same Integer value.
        this.preQualificationFlag = StringUtils.isNotBlank(this.qualificationType) && this.qualificationType.contains("PRE") ? 1 : 0;
        this.postQualificationFlag = StringUtils.isNotBlank(this.qualificationType) && this.qualificationType.contains("POST") ? 1 : 0;
        // Only a stored IN_QUOTATION status is refined by time; every other status, null included,
        // is returned as stored.
        if ("IN_QUOTATION".equals(this.rfxStatus)) {
            if (BaseConstants.Flag.YES.equals(this.preQualificationFlag)) {
                // Example: with prequalification on and prequalEndDate tomorrow, the result is
                // IN_PREQUAL whatever the quotation dates are, because this check comes first.
                if (this.prequalEndDate != null && now.compareTo(this.prequalEndDate) < 0) {
                    return "IN_PREQUAL";
                }

                // Reached when the prequalification end date is null or already past. Any
                // prequalStatus other than NO_APPROVED falls through to the quotation-window
                // checks.
                if ("NO_APPROVED".equals(this.prequalStatus)) {
                    return "PENDING_PREQUAL";
                }
            }

            // Before the quotation start the status is NOT_START, and the end date is not looked
            // at.
            if (null != this.quotationStartDate && now.compareTo(this.quotationStartDate) < 0) {
                return "NOT_START";
            }
            if (null != this.quotationEndDate && now.compareTo(this.quotationEndDate) >= 0) {
                // Checked first among the post-end statuses. An opener on a sealed inquiry with
                // openedFlag NO sees OPEN_BID_PENDING even when pretrialFlag is YES.
                if (BaseConstants.Flag.YES.equals(this.openerFlag) && BaseConstants.Flag.YES.equals(this.sealedQuotationFlag) && BaseConstants.Flag.NO.equals(this.openedFlag)) {
                    return "OPEN_BID_PENDING";
                }
                // Pretrial is checked before scoring, so an inquiry with pretrialFlag YES never
                // gets SCORING from this method.
                if (BaseConstants.Flag.YES.equals(this.pretrialFlag)) {
                    return "PRETRIAL_PENDING";
                }
                // A sealed inquiry never reaches SCORING here. Sealed inquiries, and those with
                // another score type, fall back to CHECK_PENDING.
                if (BaseConstants.Flag.NO.equals(this.sealedQuotationFlag) && "ONLINE".equals(this.expertScoreType)) {
                    return "SCORING";
                }
                return "CHECK_PENDING";
            }
            // Reached inside the window, or when there is no end date and the start has passed or
            // is null.
            return "IN_QUOTATION";
        }

        return this.rfxStatus;
    }

    @Override
    public String toString() {
        // Lists every non-static field by reflection, including inherited AuditDomain fields, and
        // prints the line item list through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Only the three review statuses trigger the service call, with document type "RFX". For any
     * other status, evaluateLeaderFlag keeps its previous value, null if it was never set. A
     * SCORING status derived by setHeaderProperties is seen here only if that call ran first.
     */
    public void initEvaluation(IEvaluateDomainService evaluateDomainService) {
        if ("RFX_EVALUATION_PENDING".equals(rfxStatus) || "SCORING".equals(rfxStatus) || "PRE_EVALUATION_PENDING".equals(rfxStatus)) {
            // 查询当前用户是否为评审组长
            this.evaluateLeaderFlag = evaluateDomainService.selectCurrentUserIsEvaluateLeader(rfxHeaderId, "RFX");
        }
    }

}

/*
 * Holds the settings of a sourcing template as a flat, mutable data holder. It covers identity and
 * version fields, many Integer switches, and coded options such as status, category, method,
 * stage, bid rules and auction rules. Most coded String fields carry a @LovValue annotation naming
 * a value-set code and a companion meaning field, and each companion is a separate String with its
 * own getter and setter. Nothing here computes or checks values: every getter returns exactly what
 * the matching setter last stored, or null if none was set.
 */
package org.torraro.srm.share.api.dto;

import java.math.BigDecimal;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * <p>
 * 寻源模版
 * </p>
 *
 */
public class SourceTemplateDTO {

    /**
     * All identifiers are boxed Long, so each can be null independently of the others.
     */
    private Long templateId;
    private Long tenantId;
    private String templateNum;
    private String templateName;
    /**
     * The annotation names the value-set code and, through meaningField, the String field paired
     * with templateStatus. meaningField refers to that field only by a string name, so renaming
     * templateStatusMeaning without editing the annotation breaks the pairing.
     */
    @LovValue(value= "SSRC.SOURCE_TEMPLATE_STATUS", meaningField = "templateStatusMeaning")
    private String templateStatus;
    /**
     * Plain-text companion of templateStatus; nothing in this class derives it from the code, so
     * it stays null until a setter fills it.
     */
    private String templateStatusMeaning;

    /**
     * versionNumber is separate from objectVersionNumber further down; each is stored and returned
     * independently, and neither setter touches the other field.
     */
    private Long versionNumber;
    /**
     * Unlike the other flags, latestFlag is a String, so comparisons against it must use string
     * values rather than Integer ones.
     */
    private String latestFlag;
    @LovValue(value= "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    private String sourceCategoryMeaning;
    /**
     * sourceAnnouncementFlag, bidAnnouncementFlag and pretrialFlag are boxed Integers, so each may
     * be null; unboxing a null one into an int throws NullPointerException.
     */
    private Integer sourceAnnouncementFlag;
    private Integer bidAnnouncementFlag;
    private Integer pretrialFlag;
    private String releaseApproveType;
    private String resultApproveType;
    @LovValue(value= "SSRC.BID_RULE_TYPE", meaningField = "bidRuleTypeMeaning")
    private String bidRuleType;
    private String bidRuleTypeMeaning;
    @LovValue(value= "SSRC.SOURCE_QUALIFICATION_TYPE", meaningField = "qualificationTypeMeaning")
    private String qualificationType;
    private String qualificationTypeMeaning;
    @LovValue(value= "SSRC.EXPERT_SCORE_TYPE", meaningField = "expertScoreTypeMeaning")
    private String expertScoreType;
    private String expertScoreTypeMeaning;
    @LovValue(value= "SSRC.OPEN_BID_ORDER", meaningField = "openBidOrderMeaning")
    private String openBidOrder;
    private String openBidOrderMeaning;
    @LovValue(value= "SSRC.SUBJECT_MATTER_RULE", meaningField = "subjectMatterRuleMeaning")
    private String subjectMatterRule;
    private String subjectMatterRuleMeaning;
    private Integer quotationEndDateFlag;
    private Integer directCrossRoundFlag;
    private Integer openerFlag;

    /**
     * validDateInputType pairs with validDateInputTypeMeaning just below, following the same
     * code-plus-meaning pattern as the fields above.
     */
    @LovValue(value= "SSRC.VALID_DATE_INPUT_TYPE", meaningField = "validDateInputTypeMeaning")
    private String validDateInputType;
    private String validDateInputTypeMeaning;

    /**
     * These accessors sit before the sourceStage and sourceStageMeaning fields they use, which are
     * declared further down. Java resolves fields anywhere in the class body, so this order has no
     * effect.
     */
    public String getSourceStageMeaning() {
        return sourceStageMeaning;
    }

    public void setSourceStageMeaning(String sourceStageMeaning) {
        this.sourceStageMeaning = sourceStageMeaning;
    }

    public String getSourceStage() {
        return sourceStage;
    }

    public void setSourceStage(String sourceStage) {
        this.sourceStage = sourceStage;
    }

    private Integer continuousQuotationFlag;
    private Integer taxChangeFlag;
    private Integer autoDeferFlag;
    private Integer quantityChangeFlag;

    /**
     * maxDeferCount is an Integer count, while autoDeferPeriod and autoDeferDuration below are
     * BigDecimal. The class holds these side by side and applies no limit or relation among them.
     */
    private Integer maxDeferCount;

    @LovValue(value= "SSRC.AUTO_DEFER_TYPE", meaningField = "autoDeferTypeMeaning")
    private String autoDeferType;
    private String autoDeferTypeMeaning;

    @LovValue(value= "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    @LovValue(value= "SSRC.SOURCE_STAGE", meaningField = "sourceStageMeaning")
    private String sourceStage;
    private String sourceStageMeaning;
    @LovValue(value= "SSRC.SOURCE_PRICE_CATEGORY", meaningField = "priceCategoryMeaning")
    private String priceCategory;
    private String priceCategoryMeaning;
    /**
     * sourceTypeMeaning, named in this annotation, is declared further down with the other meaning
     * fields; only the name has to match, not the position.
     */
    @LovValue(value= "SSRC.SOURCE_TYPE", meaningField = "sourceTypeMeaning")
    private String sourceType;
    /**
     * 版本号
     */
    private Long objectVersionNumber;

    /**
     * BigDecimal keeps decimal values exact, so a value such as 0.1 is stored without the binary
     * rounding a double would add.
     */
    private BigDecimal autoDeferPeriod;
    private BigDecimal autoDeferDuration;
    /**
     * maxVendorQuantity and minVendorNumber are independent Long fields. This class does not check
     * that the minimum stays at or below the maximum, so any such rule must be kept by the code
     * that fills them.
     */
    private Long maxVendorQuantity;
    private Long minVendorNumber;
    @LovValue(value= "SSRC.SOURCE_AUCTION_DIRECTION", meaningField = "auctionDirectionMeaning")
    private String auctionDirection;
    /**
     * The three RFA rule fields each name their meaning field explicitly; auctionRuleMeaning,
     * openRuleMeaning and auctionRankingMeaning are declared a few lines below.
     */
    @LovValue(value= "SSRC.RFA_AUCTION_RULE", meaningField = "auctionRuleMeaning")
    private String auctionRule;
    @LovValue(value= "SSRC.RFA_OPEN_RULE", meaningField = "openRuleMeaning")
    private String openRule;
    @LovValue(value= "SSRC.RFA_AUCTION_RANKING", meaningField = "auctionRankingMeaning")
    private String auctionRanking;
    /**
     * quotationType is a plain String with no annotation and no paired meaning field.
     */
    private String quotationType;
    /**
     * The meaning fields gathered here are display companions for codes declared above; each is
     * read and written only through its own getter and setter.
     */
    private String auctionRuleMeaning;
    private String sourceMethodMeaning;
    private String auctionDirectionMeaning;
    private String auctionRankingMeaning;
    private String sourceTypeMeaning;
    private String openRuleMeaning;

    public String getTemplateStatusMeaning() {
        return templateStatusMeaning;
    }

    public void setTemplateStatusMeaning(String templateStatusMeaning) {
        this.templateStatusMeaning = templateStatusMeaning;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    public String getAuctionRuleMeaning() {
        return auctionRuleMeaning;
    }

    public void setAuctionRuleMeaning(String auctionRuleMeaning) {
        this.auctionRuleMeaning = auctionRuleMeaning;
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

    public String getQuotationType() {
        return quotationType;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(String templateNum) {
        this.templateNum = templateNum;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getLatestFlag() {
        return latestFlag;
    }

    public void setLatestFlag(String latestFlag) {
        this.latestFlag = latestFlag;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    /**
     * Setting a new code does not clear or update sourceCategoryMeaning, so the code and its
     * meaning can disagree until the meaning is set again; the same holds for every code and
     * meaning pair here.
     */
    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public Integer getSourceAnnouncementFlag() {
        return sourceAnnouncementFlag;
    }

    public void setSourceAnnouncementFlag(Integer sourceAnnouncementFlag) {
        this.sourceAnnouncementFlag = sourceAnnouncementFlag;
    }

    public Integer getBidAnnouncementFlag() {
        return bidAnnouncementFlag;
    }

    public void setBidAnnouncementFlag(Integer bidAnnouncementFlag) {
        this.bidAnnouncementFlag = bidAnnouncementFlag;
    }

    public Integer getPretrialFlag() {
        return pretrialFlag;
    }

    public void setPretrialFlag(Integer pretrialFlag) {
        this.pretrialFlag = pretrialFlag;
    }

    public String getReleaseApproveType() {
        return releaseApproveType;
    }

    public void setReleaseApproveType(String releaseApproveType) {
        this.releaseApproveType = releaseApproveType;
    }

    public String getResultApproveType() {
        return resultApproveType;
    }

    public void setResultApproveType(String resultApproveType) {
        this.resultApproveType = resultApproveType;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }

    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }

    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Integer getQuotationEndDateFlag() {
        return quotationEndDateFlag;
    }

    public void setQuotationEndDateFlag(Integer quotationEndDateFlag) {
        this.quotationEndDateFlag = quotationEndDateFlag;
    }

    public Integer getDirectCrossRoundFlag() {
        return directCrossRoundFlag;
    }

    public void setDirectCrossRoundFlag(Integer directCrossRoundFlag) {
        this.directCrossRoundFlag = directCrossRoundFlag;
    }

    public Integer getOpenerFlag() {
        return openerFlag;
    }

    public void setOpenerFlag(Integer openerFlag) {
        this.openerFlag = openerFlag;
    }

    public String getValidDateInputType() {
        return validDateInputType;
    }

    public void setValidDateInputType(String validDateInputType) {
        this.validDateInputType = validDateInputType;
    }

    public Integer getContinuousQuotationFlag() {
        return continuousQuotationFlag;
    }

    public void setContinuousQuotationFlag(Integer continuousQuotationFlag) {
        this.continuousQuotationFlag = continuousQuotationFlag;
    }

    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
    }

    public Integer getAutoDeferFlag() {
        return autoDeferFlag;
    }

    public void setAutoDeferFlag(Integer autoDeferFlag) {
        this.autoDeferFlag = autoDeferFlag;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Returns the value last set, or null; nothing in this class increments it.
     */
    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    /**
     * Returns the stored BigDecimal reference; BigDecimal is immutable, so sharing it cannot
     * change the value held here.
     */
    public BigDecimal getAutoDeferPeriod() {
        return autoDeferPeriod;
    }

    public void setAutoDeferPeriod(BigDecimal autoDeferPeriod) {
        this.autoDeferPeriod = autoDeferPeriod;
    }

    public BigDecimal getAutoDeferDuration() {
        return autoDeferDuration;
    }

    public void setAutoDeferDuration(BigDecimal autoDeferDuration) {
        this.autoDeferDuration = autoDeferDuration;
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

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public String getAuctionRule() {
        return auctionRule;
    }

    public void setAuctionRule(String auctionRule) {
        this.auctionRule = auctionRule;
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

    public String getAutoDeferType() {
        return autoDeferType;
    }

    public void setAutoDeferType(String autoDeferType) {
        this.autoDeferType = autoDeferType;
    }

    public String getAutoDeferTypeMeaning() {
        return autoDeferTypeMeaning;
    }

    public void setAutoDeferTypeMeaning(String autoDeferTypeMeaning) {
        this.autoDeferTypeMeaning = autoDeferTypeMeaning;
    }

    /**
     * The remaining meaning getters and setters work the same way as the codes: they store and
     * return the exact String given, including null, with no lookup of any kind.
     */
    public String getBidRuleTypeMeaning() {
        return bidRuleTypeMeaning;
    }

    public void setBidRuleTypeMeaning(String bidRuleTypeMeaning) {
        this.bidRuleTypeMeaning = bidRuleTypeMeaning;
    }

    public String getQualificationTypeMeaning() {
        return qualificationTypeMeaning;
    }

    public void setQualificationTypeMeaning(String qualificationTypeMeaning) {
        this.qualificationTypeMeaning = qualificationTypeMeaning;
    }

    public String getExpertScoreTypeMeaning() {
        return expertScoreTypeMeaning;
    }

    public void setExpertScoreTypeMeaning(String expertScoreTypeMeaning) {
        this.expertScoreTypeMeaning = expertScoreTypeMeaning;
    }

    public String getOpenBidOrderMeaning() {
        return openBidOrderMeaning;
    }

    public void setOpenBidOrderMeaning(String openBidOrderMeaning) {
        this.openBidOrderMeaning = openBidOrderMeaning;
    }

    public String getSubjectMatterRuleMeaning() {
        return subjectMatterRuleMeaning;
    }

    public void setSubjectMatterRuleMeaning(String subjectMatterRuleMeaning) {
        this.subjectMatterRuleMeaning = subjectMatterRuleMeaning;
    }

    public String getValidDateInputTypeMeaning() {
        return validDateInputTypeMeaning;
    }

    public void setValidDateInputTypeMeaning(String validDateInputTypeMeaning) {
        this.validDateInputTypeMeaning = validDateInputTypeMeaning;
    }

    public String getPriceCategoryMeaning() {
        return priceCategoryMeaning;
    }

    public void setPriceCategoryMeaning(String priceCategoryMeaning) {
        this.priceCategoryMeaning = priceCategoryMeaning;
    }

    public Integer getQuantityChangeFlag() {
        return quantityChangeFlag;
    }

    public void setQuantityChangeFlag(Integer quantityChangeFlag) {
        this.quantityChangeFlag = quantityChangeFlag;
    }

    /**
     * Returns null when never set; callers comparing it with a number must check for null first,
     * since unboxing a null Integer throws NullPointerException.
     */
    public Integer getMaxDeferCount() {
        return maxDeferCount;
    }

    public void setMaxDeferCount(Integer maxDeferCount) {
        this.maxDeferCount = maxDeferCount;
    }
}

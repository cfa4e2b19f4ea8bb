/*
 * Holds the parameters that describe one sourcing document and, optionally, one quotation against
 * it, so they can travel between services as a single mutable object. Scalar fields carry
 * identifiers, numbers, statuses and flags, and five reference fields can carry whole bid, RFX,
 * quotation and template entities alongside them. There is no logic: every field is independent,
 * and nothing checks that the IDs match the attached entities. The two-argument constructor fills
 * only the header ID and sourceFrom; the no-argument one leaves every field null. The toString
 * method prints all of it by reflection.
 */
package org.torraro.srm.share.domain.vo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;

public class SourceParamVO {

    /**
     * The status of the source header, held as a plain string; the class never checks the value
     * against any allowed set.
     */
    private String sourceStatus;
    private String openBidOrder;
    private String sourceFrom;
    private String currentTeam;
    /**
     * Boxed, so null means "not set", which is distinct from a sequence number of zero.
     */
    private Integer currentSequenceNum;
    /**
     * The template ID; it may be set without the sourceTemplate entity, or alongside it, and the
     * class never compares the two.
     */
    private Long sourceTemplateId;
    /**
     * The header ID shared by both kinds of source document; it is set by the two-argument
     * constructor or by the setter.
     */
    private Long sourceHeaderId;
    private String sourceHeaderNum;
    private Long companyId;
    private String companyName;
    /**
     * The buyer-side tenant; the supplier-side tenant is kept separately in supplierTenantId.
     */
    private Long tenantId;
    private String subjectMatterRule;
    private String bidRuleType;
    /**
     * Both leader flags are boxed Integers, so a caller must check for null before unboxing, or a
     * NullPointerException follows.
     */
    private Integer teamLeaderFlag;
    private Integer evaluateLeaderFlag;
    /**
     * The quotation fields describe the supplier's response document and stay null when only the
     * source header is described.
     */
    private Long quotationHeaderId;
    private String quotationHeaderNum;
    private String quotationStatus;
    private Long supplierTenantId;
    private Long supplierCompanyId;
    private String supplierCompanyName;

    /**
     * These entity fields are optional and carry the loaded objects, so a receiver can use them
     * without looking them up again. The object stores whatever reference it is given, and a
     * change made through one holder shows through the other.
     */
    private BidHeader bidHeaderParam;
    private SourceTemplate sourceTemplate;
    private RfxHeader rfxHeaderParam;
    private BidQuotationHeader bidQuotationHeaderParam;
    private RfxQuotationHeader rfxQuotationHeaderParam;

    public String getSourceHeaderNum() {
        return sourceHeaderNum;
    }

    public void setSourceHeaderNum(String sourceHeaderNum) {
        this.sourceHeaderNum = sourceHeaderNum;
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

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getQuotationHeaderNum() {
        return quotationHeaderNum;
    }

    public void setQuotationHeaderNum(String quotationHeaderNum) {
        this.quotationHeaderNum = quotationHeaderNum;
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

    public SourceTemplate getSourceTemplate() {
        return sourceTemplate;
    }

    public void setSourceTemplate(SourceTemplate sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public BidHeader getBidHeaderParam() {
        return bidHeaderParam;
    }

    public void setBidHeaderParam(BidHeader bidHeaderParam) {
        this.bidHeaderParam = bidHeaderParam;
    }

    public RfxHeader getRfxHeaderParam() {
        return rfxHeaderParam;
    }

    public void setRfxHeaderParam(RfxHeader rfxHeaderParam) {
        this.rfxHeaderParam = rfxHeaderParam;
    }

    public BidQuotationHeader getBidQuotationHeaderParam() {
        return bidQuotationHeaderParam;
    }

    public void setBidQuotationHeaderParam(BidQuotationHeader bidQuotationHeaderParam) {
        this.bidQuotationHeaderParam = bidQuotationHeaderParam;
    }

    public RfxQuotationHeader getRfxQuotationHeaderParam() {
        return rfxQuotationHeaderParam;
    }

    public void setRfxQuotationHeaderParam(RfxQuotationHeader rfxQuotationHeaderParam) {
        this.rfxQuotationHeaderParam = rfxQuotationHeaderParam;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public Integer getTeamLeaderFlag() {
        return teamLeaderFlag;
    }

    public void setTeamLeaderFlag(Integer teamLeaderFlag) {
        this.teamLeaderFlag = teamLeaderFlag;
    }

    public Integer getEvaluateLeaderFlag() {
        return evaluateLeaderFlag;
    }

    public void setEvaluateLeaderFlag(Integer evaluateLeaderFlag) {
        this.evaluateLeaderFlag = evaluateLeaderFlag;
    }

    /**
     * Fills only the header ID and its origin, the minimum a caller needs to identify the
     * document; every other field stays null until its setter is called.
     */
    public SourceParamVO(Long sourceHeaderId, String sourceFrom) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getCurrentTeam() {
        return currentTeam;
    }

    public void setCurrentTeam(String currentTeam) {
        this.currentTeam = currentTeam;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * Leaves every field null, which also lets frameworks create the object before filling it
     * through the setters.
     */
    public SourceParamVO() {
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceTemplateId() {
        return sourceTemplateId;
    }

    public void setSourceTemplateId(Long sourceTemplateId) {
        this.sourceTemplateId = sourceTemplateId;
    }

    public String getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(String sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    /**
     * The reflection-based output lists every field, including the nested entities through their
     * own toString, so it can be long.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}

/*
 * Carries one supplier's data on a bid: its quotation total and score, attachment identifiers,
 * supplier company and contact details, bid section, and the suggestion, allotment, candidate and
 * rank values. It holds no logic. Each getter returns its field unchanged and each setter
 * overwrites it, so every field starts null and stays null until it is set. The Swagger
 * annotations describe the fields for the API model, and the JPA annotations mark
 * bidLineSupplierId as a generated primary key.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * 投标供应商 DTO
 *
 */

public class BidLineSupplierDTO {
    /**
     * String form of the sumScore field's name. Nothing ties the two together at compile time, so
     * renaming the field means updating this constant by hand.
     */
    public static final String FIELD_SUM_SCORE = "sumScore";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidLineSupplierId;

    /**
     * BigDecimal keeps the total exact. Compare amounts with compareTo rather than equals, because
     * equals also checks scale: 10.0 and 10.00 are not equal under equals.
     */
    @ApiModelProperty(value = "报价总价")
    private BigDecimal sumPrice;

    @ApiModelProperty(value = "投标头id")
    private Long quotationHeaderId;

    /**
     * The same BigDecimal comparison rule applies here; FIELD_SUM_SCORE spells out this field's
     * name.
     */
    @ApiModelProperty(value = "总分")
    private BigDecimal sumScore;

    /**
     * Kept as plain strings; the class neither checks the format nor requires the two attachment
     * identifiers to be set together.
     */
    @ApiModelProperty(value = "有效商务附件UUID")
    private String validBusinessAttachmentUuid;

    @ApiModelProperty(value = "有效技术附件UUID")
    private String validTechAttachmentUuid;

    @ApiModelProperty(value = "供应方企业名称")
    private String supplierCompanyName;

    @ApiModelProperty(value = "供应方企业编码")
    private String supplierCompanyNum;

    @ApiModelProperty(value = "联系人姓名")
    private String contactName;

    @ApiModelProperty(value = "联系人邮箱")
    private String contactMail;

    @ApiModelProperty(value = "供应商联系人ID")
    private Long supplierContactId;

    @ApiModelProperty(value = "联系人手机号")
    private String contactMobilephone;

    /**
     * Declared as Integer, while most other identifiers here are Long, so a value coming from a
     * Long id needs an explicit conversion before it can be stored. It also has no Swagger
     * description.
     */
    private Integer quotationLineId;

    @ApiModelProperty(value = "招标头id")
    private Long bidHeaderId;

    @ApiModelProperty(value = "租户id")
    private Long tenantId;

    @ApiModelProperty(value = "供应商租户ID")
    private Long supplierTenantId;

    @ApiModelProperty(value = "供应方企业ID")
    private Long supplierCompanyId;

    /**
     * Carried so that an update can send back the version it read. This class never increments or
     * checks the value itself.
     */
    @ApiModelProperty(value = "乐观锁版本号")
    private Long objectVersionNumber;

    @ApiModelProperty(value = "标段编码")
    private String sectionNum;

    @ApiModelProperty(value = "标段名称")
    private String sectionName;

    /**
     * An Integer flag that can be null, so unboxing it to int without a null check throws
     * NullPointerException.
     */
    @ApiModelProperty(value = "是否建议选用")
    private Integer suggestedFlag;

    /**
     * No range is enforced here; any scale or bounds on the ratio come from whoever sets it.
     */
    @ApiModelProperty(value = "中标比例")
    private BigDecimal allottedRatio;

    @ApiModelProperty(value = "物料行id")
    private Long bidLineItemId;

    /**
     * Integer like quotationLineId, not Long like bidHeaderId or bidLineItemId.
     */
    @ApiModelProperty(value = "专家评分汇总主键")
    private Integer evaluateSummaryId;

    @ApiModelProperty(value = "业务实体id")
    private Long ouId;

    @ApiModelProperty(value = "标的规则")
    private String subjectMatterRule;
    /**
     * These four fields have no Swagger annotation, so they appear in the API model without a
     * description. The two flags are Integers that may be null.
     */
    private Integer sectionFlag;
    private Integer candidateFlag;
    private String candidateSuggestion;
    /**
     * Integer rank; this class does not derive it from sumScore, so it keeps whatever value a
     * caller set.
     */
    private Integer scoreRank;

    /**
     * Leaves every field null, for code that fills the object through its setters.
     */
    public BidLineSupplierDTO() {}

    /**
     * Sets only tenantId and bidHeaderId, in that order, and leaves everything else null. Both
     * parameters are Long, so swapped arguments still compile; BidMemberDTO's constructors take
     * the header id first.
     */
    public BidLineSupplierDTO(Long tenantId, Long bidHeaderId) {
        this.tenantId = tenantId;
        this.bidHeaderId = bidHeaderId;
    }

    public Integer getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(Integer scoreRank) {
        this.scoreRank = scoreRank;
    }

    public String getCandidateSuggestion() {
        return candidateSuggestion;
    }

    public void setCandidateSuggestion(String candidateSuggestion) {
        this.candidateSuggestion = candidateSuggestion;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public Integer getCandidateFlag() {
        return candidateFlag;
    }

    public void setCandidateFlag(Integer candidateFlag) {
        this.candidateFlag = candidateFlag;
    }

    public Long getBidLineSupplierId() {
        return bidLineSupplierId;
    }

    public void setBidLineSupplierId(Long bidLineSupplierId) {
        this.bidLineSupplierId = bidLineSupplierId;
    }

    public BigDecimal getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(BigDecimal sumPrice) {
        this.sumPrice = sumPrice;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so sharing it with the caller cannot
     * change this object's score.
     */
    public BigDecimal getSumScore() {
        return sumScore;
    }

    public void setSumScore(BigDecimal sumScore) {
        this.sumScore = sumScore;
    }

    public String getValidBusinessAttachmentUuid() {
        return validBusinessAttachmentUuid;
    }

    public void setValidBusinessAttachmentUuid(String validBusinessAttachmentUuid) {
        this.validBusinessAttachmentUuid = validBusinessAttachmentUuid;
    }

    public String getValidTechAttachmentUuid() {
        return validTechAttachmentUuid;
    }

    public void setValidTechAttachmentUuid(String validTechAttachmentUuid) {
        this.validTechAttachmentUuid = validTechAttachmentUuid;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public Long getSupplierContactId() {
        return supplierContactId;
    }

    public void setSupplierContactId(Long supplierContactId) {
        this.supplierContactId = supplierContactId;
    }

    public String getContactMobilephone() {
        return contactMobilephone;
    }

    public void setContactMobilephone(String contactMobilephone) {
        this.contactMobilephone = contactMobilephone;
    }

    public String getSupplierCompanyNum() {
        return supplierCompanyNum;
    }

    public void setSupplierCompanyNum(String supplierCompanyNum) {
        this.supplierCompanyNum = supplierCompanyNum;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public Integer getSuggestedFlag() {
        return suggestedFlag;
    }

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
    }

    public BigDecimal getAllottedRatio() {
        return allottedRatio;
    }

    public void setAllottedRatio(BigDecimal allottedRatio) {
        this.allottedRatio = allottedRatio;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Integer getEvaluateSummaryId() {
        return evaluateSummaryId;
    }

    public void setEvaluateSummaryId(Integer evaluateSummaryId) {
        this.evaluateSummaryId = evaluateSummaryId;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    /**
     * Uses Integer throughout, matching the field's type rather than the Long used by the other
     * ids.
     */
    public Integer getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Integer quotationLineId) {
        this.quotationLineId = quotationLineId;
    }
}

/*
 * Holds an extended view of a bid header: its identity, the buyer organization and company, the
 * sourcing template and evaluation method, the bid timetable, fees, currency and exchange rate,
 * payment terms, round and version, attachment UUIDs, prequalification settings and project
 * details. Most id fields are paired with a separate name field for display text. The two coded
 * fields, reviewMethod and sourceStage, each have a Meaning companion named by their @LovValue
 * annotation. The class has only getters and setters, so it applies no defaults, ranges or
 * cross-field checks, and a null just means the value was not supplied.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class BidHeaderExpansionDTO {
    /**
     * Primary key of the header, which other tables refer to as a foreign key. It is the same id
     * that BidActionDTO and BidItemSupAssignDTO carry as bidHeaderId.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    private Long bidHeaderId;
    /**
     * Tenant that owns the header, matching hpfm_tenant.tenant_id. It is held as a plain Long with
     * no check that it agrees with the other ids.
     */
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty(value = "招标编号")
    private String bidNum;
    @ApiModelProperty(value = "招标事项")
    private String bidTitle;
    @ApiModelProperty(value = "寻源模板ID")
    private Long templateId;
    @ApiModelProperty(value = "评标方法ID")
    private Long methodId;
    @ApiModelProperty(value = "招标类别")
    private String bidType;
    /**
     * The buyer purchasing organization's id and name are separate fields with separate setters,
     * so setting one never updates the other.
     */
    @ApiModelProperty(value = "采购方采购组织ID")
    private Long purOrganizationId;
    @ApiModelProperty(value = "采购方采购组织名称")
    private String purOrganizationName;
    @ApiModelProperty(value = "采购方企业ID")
    private Long companyId;
    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;
    /**
     * Maximum number of winning bids, held as a Long. No bound or sign is enforced here.
     */
    @ApiModelProperty(value = "最大中标数")
    private Long maxBidNumber;
    @ApiModelProperty(value = "开标时间")
    private Date bidOpenDate;
    @ApiModelProperty(value = "项目地点")
    private String bidLocation;
    /**
     * Fee for the bid documents, held as a BigDecimal so the amount keeps its exact decimal scale
     * instead of being rounded to a binary double.
     */
    @ApiModelProperty(value = "招标文件费")
    private BigDecimal bidFileExpense;
    @ApiModelProperty(value = "币种")
    private String currencyCode;
    /**
     * Exchange rate paired with currencyCode. Both are stored as given, and nothing here converts
     * amounts with them.
     */
    @ApiModelProperty(value = "汇率")
    private BigDecimal exchangeRate;
    /**
     * Start and end of the quotation window. Nothing here checks that the start precedes the end
     * or that either precedes bidOpenDate.
     */
    @ApiModelProperty(value = "投标开始时间")
    private Date quotationStartDate;
    @ApiModelProperty(value = "投标截止时间")
    private Date quotationEndDate;
    @ApiModelProperty(value = "付款方式ID")
    private Long paymentTypeId;
    @ApiModelProperty(value = "付款方式")
    private String paymentTypeName;
    /**
     * The payment term is carried as a String value, unlike the Long paymentTypeId, so it is
     * passed and compared as text.
     */
    @ApiModelProperty(value = "付款条款ID")
    private String paymentTerm;
    /**
     * Round and version counters of the header, both Long. This class never increments them.
     */
    @ApiModelProperty(value = "轮次")
    private Long roundNumber;
    @ApiModelProperty(value = "版本")
    private Long versionNumber;
    /**
     * Attachment fields hold UUID strings rather than files: one for the bid documents and one for
     * the pre-award documents. The bean carries only these keys, not any file content.
     */
    @ApiModelProperty(value = "招标附件UUID")
    private String techAttachmentUuid;
    @ApiModelProperty(value = "预定标附件UUID")
    private String preAttachmentUuid;
    /**
     * Prequalification settings start here: deadline, review method, qualified limit, fee, remark
     * and attachment UUID. They sit alongside preQualificationFlag, but the class does not clear
     * or require any of them based on that flag.
     */
    @ApiModelProperty(value = "预审申请截止时间")
    private Date prequalEndDate;
    /**
     * Review method is a code from SSRC.REVIEW_METHOD, whose listed values are QUALIFIED and
     * LIMITED_QUANTITY. The annotation's value attribute names the value set and names
     * reviewMethodMeaning as the field for its display text.
     */
    @ApiModelProperty(value = "审查方式SSRC.REVIEW_METHOD(QUALIFIED/合格制 | LIMITED_QUANTITY/有限数量制)")
    @LovValue(value = "SSRC.REVIEW_METHOD",meaningField = "reviewMethodMeaning")
    private String reviewMethod;
    /**
     * Upper limit of qualified suppliers. As a plain Long it is not tied to reviewMethod here, so
     * it can be set whichever review method is chosen.
     */
    @ApiModelProperty(value = "合格上限")
    private Long qualifiedLimit;
    @ApiModelProperty(value = "预审文件费")
    private BigDecimal prequalFileExpense;
    @ApiModelProperty(value = "预审备注")
    private String prequalRemark;
    @ApiModelProperty(value = "预审附件")
    private String prequalAttachmentUuid;

    /**
     * Display text for reviewMethod, named as the meaning field by the annotation above. It has
     * its own setter and is not derived anywhere in this class.
     */
    private String reviewMethodMeaning;

    @ApiModelProperty(value = "项目编号")
    private String projectNum;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目地址")
    private String projectAddress;

    /**
     * Evaluation method name, held as text next to methodId. The two are set independently.
     */
    @ApiModelProperty(value = "评标方法")
    private String evalMethodName;

    /**
     * Sourcing stage code from SSRC.SOURCE_STAGE. Unlike reviewMethod, its annotation gives the
     * code through the lovCode attribute, with sourceStageMeaning as the meaning field.
     */
    @ApiModelProperty(value = "招标阶段")
    @LovValue(lovCode = "SSRC.SOURCE_STAGE",meaningField = "sourceStageMeaning")
    private String sourceStage;

    private String sourceStageMeaning;

    /**
     * Whether prequalification applies, as an Integer flag. Null, 0 and 1 can all be stored, and
     * this class interprets none of them.
     */
    @ApiModelProperty(value = "是否资格预审")
    private Integer preQualificationFlag;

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

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getBidTitle() {
        return bidTitle;
    }

    public void setBidTitle(String bidTitle) {
        this.bidTitle = bidTitle;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getMethodId() {
        return methodId;
    }

    public void setMethodId(Long methodId) {
        this.methodId = methodId;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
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

    public Long getMaxBidNumber() {
        return maxBidNumber;
    }

    public void setMaxBidNumber(Long maxBidNumber) {
        this.maxBidNumber = maxBidNumber;
    }

    public Date getBidOpenDate() {
        return bidOpenDate;
    }

    public void setBidOpenDate(Date bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    public String getBidLocation() {
        return bidLocation;
    }

    public void setBidLocation(String bidLocation) {
        this.bidLocation = bidLocation;
    }

    public BigDecimal getBidFileExpense() {
        return bidFileExpense;
    }

    public void setBidFileExpense(BigDecimal bidFileExpense) {
        this.bidFileExpense = bidFileExpense;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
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

    public String getTechAttachmentUuid() {
        return techAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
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

    public String getPrequalAttachmentUuid() {
        return prequalAttachmentUuid;
    }

    public void setPrequalAttachmentUuid(String prequalAttachmentUuid) {
        this.prequalAttachmentUuid = prequalAttachmentUuid;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getEvalMethodName() {
        return evalMethodName;
    }

    public void setEvalMethodName(String evalMethodName) {
        this.evalMethodName = evalMethodName;
    }

    public String getSourceStage() {
        return sourceStage;
    }

    public void setSourceStage(String sourceStage) {
        this.sourceStage = sourceStage;
    }

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getPreAttachmentUuid() {
        return preAttachmentUuid;
    }

    public void setPreAttachmentUuid(String preAttachmentUuid) {
        this.preAttachmentUuid = preAttachmentUuid;
    }

    public Integer getPreQualificationFlag() {
        return preQualificationFlag;
    }

    public void setPreQualificationFlag(Integer preQualificationFlag) {
        this.preQualificationFlag = preQualificationFlag;
    }

    public String getReviewMethodMeaning() {
        return reviewMethodMeaning;
    }

    public void setReviewMethodMeaning(String reviewMethodMeaning) {
        this.reviewMethodMeaning = reviewMethodMeaning;
    }

    public String getSourceStageMeaning() {
        return sourceStageMeaning;
    }

    public void setSourceStageMeaning(String sourceStageMeaning) {
        this.sourceStageMeaning = sourceStageMeaning;
    }
}

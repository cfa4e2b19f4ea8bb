/*
 * Carries one prequalification header along with fields of the sourcing document it belongs to,
 * such as its title, number, status, company and quotation window, plus creation-date bounds.
 * Every field is a private field with a plain getter and setter, with no checks, defaults or
 * derived values, so any field may be null. Five coded fields carry a LovValue annotation that
 * names a lookup code and a companion meaning field held beside it as an ordinary string. The
 * audit fields come from the parent AuditDomain.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * <p>
 * description : 资格预审头
 * </p>
 */

public class PrequalHeaderDTO extends AuditDomain {

    /**
     * The primary key of the header; the property text says other tables use it as a foreign key.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    private Long prequalHeaderId;
    @ApiModelProperty(value = "租户ID")
    private Long tenantId;
    /**
     * Links this header to its sourcing document, whose title, number and status appear among the
     * fields below.
     */
    @ApiModelProperty(value = "询价单头ID")
    private Long rfxHeaderId;
    /**
     * A java.util.Date, so it holds both date and time; the class keeps no link between it and the
     * quotation dates.
     */
    @ApiModelProperty(value = "预审申请截止时间")
    private Date prequalEndDate;
    @ApiModelProperty(value = "申请提交地点")
    private String prequalLocation;
    /**
     * The description lists two codes, QUALIFIED and LIMITED_QUANTITY. The meaningField string
     * must match the name of the reviewMethodMeaning field, so renaming either one means updating
     * the annotation too.
     */
    @ApiModelProperty(value = "审查方式SSRC.REVIEW_METHOD(QUALIFIED/合格制 | LIMITED_QUANTITY/有限数量制)")
    @LovValue(value = "SSRC.REVIEW_METHOD", meaningField = "reviewMethodMeaning")
    private String reviewMethod;
    /**
     * Stored as a Long without bounds; nothing here relates it to reviewMethod, so it is kept even
     * when the method is not the limited-quantity one.
     */
    @ApiModelProperty(value = "合格上限")
    private Long qualifiedLimit;
    /**
     * An Integer flag that may be null; the class gives no fixed meaning to its values, and it
     * does not check whether the fee field below agrees with it.
     */
    @ApiModelProperty(value = "预审文件免费标志")
    private Integer fileFreeFlag;
    /**
     * A BigDecimal, so the amount keeps exact decimal scale; the value may be null and is never
     * validated here.
     */
    @ApiModelProperty(value = "预审文件费")
    private BigDecimal prequalFileExpense;
    @ApiModelProperty(value = "预审备注")
    private String prequalRemark;
    @ApiModelProperty(value = "启用评分标识")
    private Integer enableScoreFlag;
    /**
     * Holds an attachment UUID as a plain string; the class neither creates nor checks it.
     */
    @ApiModelProperty(value = "附件UUID")
    private String prequalAttachmentUuid;
    /**
     * The description lists NO_APPROVED and APPLOVED as codes. The meaningField string refers to
     * prequalStatusMeaning by name and must stay in step with that field.
     */
    @ApiModelProperty(value = "资格预审头状态SSRC.PRE_QUALIFICATION_STATUS(NO_APPROVED/未审批| APPLOVED/已审批)")
    @LovValue(value = "SSRC.PRE_QUALIFICATION_STATUS", meaningField = "prequalStatusMeaning")
    private String prequalStatus;
    /**
     * The reviewer's user ID; prequalUserName further down carries a display name, and the class
     * does not keep the two consistent.
     */
    @ApiModelProperty(value = "审查员")
    private Long prequalUserId;
    @ApiModelProperty(value = "审批意见")
    private String approvedRemark;
    /**
     * The only header field with neither an ApiModelProperty nor a LovValue annotation, so it has
     * no description and no lookup meaning.
     */
    private String prequalCategory;
    @ApiModelProperty(value = "审批时间")
    private Date approvedDate;

    /**
     * A meaning field named by the LovValue on reviewMethod; it is a plain string and nothing in
     * this class computes it from the code.
     */
    private String reviewMethodMeaning; //审查方式

    private String prequalStatusMeaning; //资格预审状态

    private String sourceCategoryMeaning; //寻源类别

    private String sourceMethodMeaning; //寻源方式

    private String auctionDirectionMeaning;//竞价方向

    /**
     * The meaning field that the LovValue on rfxStatus names. It is declared above the annotated
     * field, but the link goes by name, not by order.
     */
    private String rfxStatusMeaning; //询价单的状态
    /**
     * Uses the SSRC.RFX_STATUS lookup; unlike the other annotations, there is no space after the
     * comma, which has no effect on how it is read.
     */
    @ApiModelProperty(value = "状态,询价单的状态")
    @LovValue(value = "SSRC.RFX_STATUS",meaningField = "rfxStatusMeaning")
    private String rfxStatus;

    /**
     * Its description says the sourcing item is the title of the sourcing document.
     */
    @ApiModelProperty(value = "寻源事项，就是寻源单标题")
    private String rfxTitle;

    /**
     * Its meaning goes into sourceCategoryMeaning, which is named by the annotation string.
     */
    @ApiModelProperty(value = "寻源类别")
    @LovValue(value = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;

    /**
     * Its meaning goes into sourceMethodMeaning, which is named by the annotation string.
     */
    @ApiModelProperty(value = "寻源方式")
    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    @ApiModelProperty(value = "询价单号")
    private String rfxNum;
    @ApiModelProperty(value = "模板名称")
    private String templateName;
    @ApiModelProperty(value = "公司id")
    private Long companyId;
    @ApiModelProperty(value = "公司名称")
    private String companyName;
    @ApiModelProperty(value = "采购组织名称")
    private String purOrganizationName;
    /**
     * Its meaning goes into auctionDirectionMeaning; of the five annotated fields, it is declared
     * furthest from its meaning field.
     */
    @ApiModelProperty(value = "竞价方向")
    @LovValue(value = "SSRC.SOURCE_AUCTION_DIRECTION", meaningField = "auctionDirectionMeaning")
    private String auctionDirection;
    /**
     * The lower bound of a creation-date range. It sits beside creationDateTo, and the class does
     * not check that it comes first.
     */
    @ApiModelProperty(value = "创建日期从")
    private Date creationDateFrom;
    /**
     * The upper bound of the range begun by creationDateFrom; whether the bound is inclusive is
     * decided by whatever uses it, not here.
     */
    @ApiModelProperty(value = "创建日期至")
    private Date creationDateTo;
    @ApiModelProperty(value = "审批员名")
    private String prequalUserName;
    @ApiModelProperty(value = "报价截止时间")
    private Date quotationEndDate;
    @ApiModelProperty(value = "报价开始时间")
    private Date quotationStartDate;
    /**
     * An Integer flag with no fixed values in this class; it may be null.
     */
    @ApiModelProperty(value = "操作flag")
    private Integer prequalFlag;
    /**
     * Its property description reads as creation date, while the field name and accessors use
     * releasedDate; code should go by the accessor names.
     */
    @ApiModelProperty(value = "创建日期")
    private Date releasedDate;
    /**
     * The round number of the sourcing document, stored as a nullable Integer.
     */
    @ApiModelProperty(value = "轮次")
    private Integer roundNumber;

    public String getPrequalCategory() {
        return prequalCategory;
    }

    public void setPrequalCategory(String prequalCategory) {
        this.prequalCategory = prequalCategory;
    }

    public String getRfxStatusMeaning() {
        return rfxStatusMeaning;
    }

    public void setRfxStatusMeaning(String rfxStatusMeaning) {
        this.rfxStatusMeaning = rfxStatusMeaning;
    }

    public Date getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(Date releasedDate) {
        this.releasedDate = releasedDate;
    }

    public Date getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(Date quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
    }

    /**
     * The accessors are not in field order; for example, setQuotationStartDate appears several
     * methods below this getter, so search by name when editing.
     */
    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    public Integer getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Integer roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getPrequalStatusMeaning() {
        return prequalStatusMeaning;
    }

    public void setPrequalStatusMeaning(String prequalStatusMeaning) {
        this.prequalStatusMeaning = prequalStatusMeaning;
    }

    public void setQuotationStartDate(Date quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public Integer getPrequalFlag() {
        return prequalFlag;
    }

    public void setPrequalFlag(Integer prequalFlag) {
        this.prequalFlag = prequalFlag;
    }

    public String getRfxStatus() {
        return rfxStatus;
    }

    public void setRfxStatus(String rfxStatus) {
        this.rfxStatus = rfxStatus;
    }

    public String getReviewMethodMeaning() {
        return reviewMethodMeaning;
    }

    public void setReviewMethodMeaning(String reviewMethodMeaning) {
        this.reviewMethodMeaning = reviewMethodMeaning;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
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

    public String getRfxTitle() {
        return rfxTitle;
    }

    public void setRfxTitle(String rfxTitle) {
        this.rfxTitle = rfxTitle;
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

    public String getRfxNum() {
        return rfxNum;
    }

    public void setRfxNum(String rfxNum) {
        this.rfxNum = rfxNum;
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

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public Date getCreationDateFrom() {
        return creationDateFrom;
    }

    public void setCreationDateFrom(Date creationDateFrom) {
        this.creationDateFrom = creationDateFrom;
    }

    public Date getCreationDateTo() {
        return creationDateTo;
    }

    public void setCreationDateTo(Date creationDateTo) {
        this.creationDateTo = creationDateTo;
    }

    public String getPrequalUserName() {
        return prequalUserName;
    }

    public void setPrequalUserName(String prequalUserName) {
        this.prequalUserName = prequalUserName;
    }

    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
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

    /**
     * Returns the raw code only; the readable text is read through getReviewMethodMeaning.
     */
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

    /**
     * Returns the held BigDecimal reference; BigDecimal is immutable, so callers cannot change the
     * stored amount through it.
     */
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

    public Long getPrequalUserId() {
        return prequalUserId;
    }

    public void setPrequalUserId(Long prequalUserId) {
        this.prequalUserId = prequalUserId;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    /**
     * Returns the raw status code; its meaning is kept separately in prequalStatusMeaning.
     */
    public String getPrequalStatus() {
        return prequalStatus;
    }

    public void setPrequalStatus(String prequalStatus) {
        this.prequalStatus = prequalStatus;
    }

    public String getApprovedRemark() {
        return approvedRemark;
    }

    public void setApprovedRemark(String approvedRemark) {
        this.approvedRemark = approvedRemark;
    }
}

/*
 * Holds one bid document header row of ssrc_bid_header, plus transient working and display fields,
 * and carries the rules that move it through its early states. A new header is filled from a
 * source template by initBidHeaderBySourceTemplate and validated on each save by
 * checkBeforeSaveBidHeader. On release it is gated by checkBeforeReleaseBid and then stamped by
 * initBidHeaderInfoBeforeRelease. Later steps use checkBidStatus, checkQuotationDate and the
 * version and round checks to reject stale or out-of-window actions, and initAgainInquiryStataus
 * opens a new round. Every check reports failure by throwing, either a CommonException or the
 * IllegalArgumentException raised by Spring's Assert, with an error code as the message.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.domain.vo.BidFullHeader;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.share.infra.utils.DateUtil;
import org.springframework.util.Assert;

/**
 * 招标书头表 实体类
 */
@ApiModel("招标书头表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_header")
public class BidHeader extends AuditDomain {

    /**
     * Property-name constants, one per persisted field. Each string equals the Java field name
     * declared below, so renaming a field means changing its constant as well.
     */
    public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_NUM = "bidNum";
    public static final String FIELD_BID_STATUS = "bidStatus";
    public static final String FIELD_BID_TITLE = "bidTitle";
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_METHOD_ID = "methodId";
    public static final String FIELD_SOURCE_METHOD = "sourceMethod";
    public static final String FIELD_BID_TYPE_ID = "bidTypeId";
    public static final String FIELD_BID_TYPE = "bidType";
    public static final String FIELD_PUR_ORGANIZATION_ID = "purOrganizationId";
    public static final String FIELD_COMPANY_ID = "companyId";
    public static final String FIELD_COMPANY_NAME = "companyName";
    public static final String FIELD_QUOTATION_TYPE = "quotationType";
    public static final String FIELD_MAX_BID_NUMBER = "maxBidNumber";
    public static final String FIELD_SUBJECT_MATTER_RULE = "subjectMatterRule";
    public static final String FIELD_BID_OPEN_DATE = "bidOpenDate";
    public static final String FIELD_BID_PLAN_ID = "bidPlanId";
    public static final String FIELD_BID_LOCATION = "bidLocation";
    public static final String FIELD_FILE_FREE_FLAG = "fileFreeFlag";
    public static final String FIELD_BID_FILE_EXPENSE = "bidFileExpense";
    public static final String FIELD_BID_BOND = "bidBond";
    public static final String FIELD_BID_OPEN_LOCATION = "bidOpenLocation";
    public static final String FIELD_TAX_INCLUDED_FLAG = "taxIncludedFlag";
    public static final String FIELD_CURRENCY_ID = "currencyId";
    public static final String FIELD_CURRENCY_CODE = "currencyCode";
    public static final String FIELD_EXCHANGE_RATE_ID = "exchangeRateId";
    public static final String FIELD_EXCHANGE_RATE_TYPE = "exchangeRateType";
    public static final String FIELD_EXCHANGE_RATE_DATE = "exchangeRateDate";
    public static final String FIELD_EXCHANGE_RATE_PERIOD = "exchangeRatePeriod";
    public static final String FIELD_EXCHANGE_RATE = "exchangeRate";
    public static final String FIELD_QUOTATION_START_DATE = "quotationStartDate";
    public static final String FIELD_QUOTATION_END_DATE = "quotationEndDate";
    public static final String FIELD_CURRENT_SEQUENCE_NUM = "currentSequenceNum";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_PRICE_CATEGORY = "priceCategory";
    public static final String FIELD_PAYMENT_TERM = "paymentTerm";
    public static final String FIELD_ROUND_NUMBER = "roundNumber";
    public static final String FIELD_VERSION_NUMBER = "versionNumber";
    public static final String FIELD_RELEASED_DATE = "releasedDate";
    public static final String FIELD_RELEASED_BY = "releasedBy";
    public static final String FIELD_APPROVED_DATE = "approvedDate";
    public static final String FIELD_APPROVAL_RESULT_FLAG = "approvalResultFlag";
    public static final String FIELD_APPROVED_BY = "approvedBy";
    public static final String FIELD_APPROVED_REMARK = "approvedRemark";
    public static final String FIELD_FINISHED_FLAG = "finishedFlag";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_OPENED_FLAG = "openedFlag";
    public static final String FIELD_TOTAL_COST = "totalCost";
    public static final String FIELD_COST_REMARK = "costRemark";
    public static final String FIELD_TECH_ATTACHMENT_UUID = "techAttachmentUuid";
    public static final String FIELD_PRE_ATTACHMENT_UUID = "preAttachmentUuid";
    public static final String FIELD_PROJECT_ID = "projectId";
    public static final String FIELD_PAYMENT_TYPE_ID = "paymentTypeId";
    public static final String FIELD_HAND_DOWN_DATE = "handDownDate";
    public static final String FIELD_PUR_NAME = "purName";
    public static final String FIELD_PUR_EMAIL = "purEmail";
    public static final String FIELD_PUR_PHONE = "purPhone";
    public static final String FIELD_BID_ACCEPTED_DATE = "bidAcceptedDate";

    //
    // 数据库字段
    // ------------------------------------------------------------------------------


    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidHeaderId;
    /**
     * The release check does not read this field; it takes the tenant for the file lookup as a
     * separate argument.
     */
    @ApiModelProperty("所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty("招标编号")
    private String bidNum;
    /**
     * This class sets only some of these values. initBidHeaderBySourceTemplate sets NEW. Release
     * is allowed only from NEW or RELEASE_REJECTED and moves the bid to RELEASE_APPROVING or
     * IN_BIDDING. initAgainInquiryStataus sets ROUNDED, and checkBidStatus accepts only
     * IN_BIDDING.
     */
    @ApiModelProperty(value = "招标书状态SSRC.BID_STATUS(NEW/新建|RELEASE_APPROVING/发布审批中|RELEASE_REJECTED/发布审批拒绝"
            + "|NOT_START/未开始|IN_PREQUAL/资格预审中|PREQUAL_CUTOFF/资格预审截止|IN_BIDDING/投标中|OPEN_BID_PENDING/待开标|"
            + "SCORING/评分中|BID_EVALUATION_PENDING/待评标|CONFIRMED_PENDING/待中标结果确认|CHECK_REJECTED/核价审批拒绝|"
            + "FINISHED/完成|CLOSED/关闭|ROUNDED/再次询价|IN_POSTQUAL/资格后审中|POSTQUAL_CUTOFF/资格后审截止)")
    private String bidStatus;
    @ApiModelProperty("招标事项")
    private String bidTitle;
    @ApiModelProperty("寻源模板ID")
    private Long templateId;
    @ApiModelProperty("评标方法ID")
    private Long methodId;
    /**
     * The LovValue annotation names sourceMethodMeaning as the field that receives the display
     * text for this code. INVITE is the value that turns on the supplier-count check at release
     * and forbids the LINE quotation type on save.
     */
    @ApiModelProperty(value = "寻源方式SSRC.SOURCE_METHOD(INVITE/邀请|OPEN/合作伙伴公开|ALL_OPEN/全平台公开)")
    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    @ApiModelProperty("招标类别ID")
    private Long bidTypeId;
    @ApiModelProperty("招标类别")
    private String bidType;
    @ApiModelProperty("采购方采购组织ID")
    private Long purOrganizationId;
    @ApiModelProperty("采购方企业ID")
    private Long companyId;
    @ApiModelProperty("采购方企业名称")
    private String companyName;
    /**
     * checkSourceMethod rejects LINE here whenever sourceMethod is INVITE.
     */
    @ApiModelProperty("报价方式SSRC.QUOTATION_TYPE")
    private String quotationType;
    @ApiModelProperty("最大中标数")
    private Long maxBidNumber;
    /**
     * Required on save; blank or whitespace-only text is rejected just like null.
     */
    @ApiModelProperty("标的规则SSRC.SUBJECT_MATTER_RULE(PACK/分标段包|NONE/不区分)")
    private String subjectMatterRule;
    /**
     * Required on save, and checkBidDate demands that it compare strictly after quotationEndDate.
     */
    @ApiModelProperty("开标时间")
    private Date bidOpenDate;
    @ApiModelProperty("寻源计划ID")
    private Long bidPlanId;
    @ApiModelProperty("项目Id , ssrc_project.project_id")
    private Long projectId;
    @ApiModelProperty("项目地点")
    private String bidLocation;
    /**
     * Input values are not kept: checkFileFree overwrites this flag from bidFileExpense every time
     * checkBeforeSaveBidHeader runs.
     */
    @ApiModelProperty("招标文件免费标识")
    private Integer fileFreeFlag;
    /**
     * Required on save. A value of zero or below marks the file as free.
     */
    @ApiModelProperty("招标文件费")
    private BigDecimal bidFileExpense;
    @ApiModelProperty("招标保证金")
    private BigDecimal bidBond;
    @ApiModelProperty("开标地点")
    private String bidOpenLocation;
    @ApiModelProperty("含税标识")
    private Integer taxIncludedFlag;
    @ApiModelProperty("币种ID")
    private Long currencyId;
    @ApiModelProperty("币种")
    private String currencyCode;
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
    /**
     * Opens the quotation window. On save it may not compare as earlier than the current time, and
     * checkQuotationStartDate rejects actions made before it.
     */
    @ApiModelProperty("投标开始时间")
    private Date quotationStartDate;
    /**
     * Closes the quotation window. checkQuotationEndDate rejects actions after it, and on save the
     * start date may not compare as later than this date.
     */
    @ApiModelProperty("投标截止时间")
    private Date quotationEndDate;
    /**
     * Starts at BaseConstants.Flag.YES when the header is initialised from a template.
     */
    @ApiModelProperty("当前专家评分组别")
    private Integer currentSequenceNum;
    @ApiModelProperty("寻源类型SSRC.SOURCE_TYPE(NORMAL/常规|OEM/OEM|PROJECT/项目|OUTSOURCE/外协|CONSIGN/寄售)")
    private String sourceType;
    @ApiModelProperty("价格类型SSRC.SOURCE_PRICE_CATEGORY(STANDARD/标准|SAMPLE/样品)")
    private String priceCategory;
    @ApiModelProperty("付款条款")
    private String paymentTerm;
    /**
     * initAgainInquiryStataus increments this round number and checkRoundNumber matches it
     * exactly. Both need it non-null, because a null is unboxed or dereferenced and throws
     * NullPointerException.
     */
    @ApiModelProperty("轮次")
    private Long roundNumber;
    /**
     * Incremented together with roundNumber on re-inquiry, and compared exactly by
     * checkVersionNumber. The same non-null requirement applies.
     */
    @ApiModelProperty("版本")
    private Long versionNumber;
    /**
     * Stamped with releasedBy on every release attempt, whatever approve type is passed.
     */
    @ApiModelProperty("发布日期")
    private Date releasedDate;
    @ApiModelProperty("发布人")
    private Long releasedBy;
    @ApiModelProperty("审批日期")
    private Date approvedDate;
    /**
     * Defaults to BaseConstants.Flag.NO on save when missing. A SELF-approved release sets it to
     * YES.
     */
    @ApiModelProperty("审批结果")
    private Integer approvalResultFlag;
    @ApiModelProperty("审批人")
    private Long approvedBy;
    @ApiModelProperty("审批备注")
    private String approvedRemark;
    @ApiModelProperty("结束标志")
    private Integer finishedFlag;
    @ApiModelProperty("单据来源SSRC.DOC_SOURCE(MANUAL/手工创建|DEMAND_POOL/需求池|COPY/复制)")
    private String sourceFrom;
    @ApiModelProperty("已开标标识")
    private Integer openedFlag;
    @ApiModelProperty("总成本")
    private BigDecimal totalCost;
    @ApiModelProperty("成本备注")
    private String costRemark;
    /**
     * Must be non-null at release, and the file service must confirm it under the ssrc-bid-header
     * name. The release check reads it from the header inside BidFullHeader.
     */
    @ApiModelProperty("招标附件UUID")
    private String techAttachmentUuid;
    @ApiModelProperty("预定标附件UUID")
    private String preAttachmentUuid;
    @ApiModelProperty(value = "付款方式Id")
    private Long paymentTypeId;
    private Date handDownDate;
    private String purName;
    private String purPhone;
    private String purEmail;
    @ApiModelProperty("定标日期")
    private Date bidAcceptedDate;

    /**
     * The transient fields from here on have no table column. They carry supplier context, display
     * names, line items and template-derived flags alongside the persisted header.
     */
    @ApiModelProperty(value = "供应商租户id")
    @Transient
    private Long supplierTenantId;

    @Transient
    private Long supplierCompanyId;

    @Transient
    private String userName;

    @Transient
    private String purOrganizationName;

    @Transient
    private String appendRemark;

    @Transient
    private String openBidOrder;

    @Transient
    private String sourceMethodMeaning;

    @Transient
    private Date preQualendDate;

    /**
     * The release check does not read this list; it takes line items from BidFullHeader instead.
     */
    @Transient
    private List<BidLineItem> bidLineItemList;

    @Transient
    private String expertScoreType;
    /**
     * 有无资格预审：0 无、 1 有
     */
    @Transient
    private Integer preQualificationFlag;

    public BidHeader() {
    }

    /**
     * Builds a header that carries only its key, with every other field left null.
     */
    public BidHeader(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    /**
     * Key plus pre-attachment UUID. The three-argument constructor chains here and then adds the
     * status.
     */
    public BidHeader(Long bidHeaderId, String preAttachmentUuid) {
        this.bidHeaderId = bidHeaderId;
        this.preAttachmentUuid = preAttachmentUuid;
    }

    public BidHeader(Long bidHeaderId, String preAttachmentUuid, String bidStatus) {
        this(bidHeaderId, preAttachmentUuid);
        this.bidStatus = bidStatus;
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

    public Date getHandDownDate() {
        return handDownDate;
    }

    public void setHandDownDate(Date handDownDate) {
        this.handDownDate = handDownDate;
    }

    public String getSourceMethodMeaning() {
        return sourceMethodMeaning;
    }

    public void setSourceMethodMeaning(String sourceMethodMeaning) {
        this.sourceMethodMeaning = sourceMethodMeaning;
    }

    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }

    public Date getPreQualendDate() {
        return preQualendDate;
    }

    public void setPreQualendDate(Date preQualendDate) {
        this.preQualendDate = preQualendDate;
    }

    public String getPurName() {
        return purName;
    }

    public void setPurName(String purName) {
        this.purName = purName;
    }

    public String getPurPhone() {
        return purPhone;
    }

    public void setPurPhone(String purPhone) {
        this.purPhone = purPhone;
    }

    public String getPurEmail() {
        return purEmail;
    }

    public void setPurEmail(String purEmail) {
        this.purEmail = purEmail;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPaymentTypeId(Long paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public Long getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
    //
    // getter/setter
    // ------------------------------------------------------------------------------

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

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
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

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public Long getBidTypeId() {
        return bidTypeId;
    }

    public void setBidTypeId(Long bidTypeId) {
        this.bidTypeId = bidTypeId;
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

    public String getQuotationType() {
        return quotationType;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    public Long getMaxBidNumber() {
        return maxBidNumber;
    }

    public void setMaxBidNumber(Long maxBidNumber) {
        this.maxBidNumber = maxBidNumber;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Date getBidOpenDate() {
        return bidOpenDate;
    }

    public void setBidOpenDate(Date bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    public Long getBidPlanId() {
        return bidPlanId;
    }

    public void setBidPlanId(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
    }

    public String getBidLocation() {
        return bidLocation;
    }

    public void setBidLocation(String bidLocation) {
        this.bidLocation = bidLocation;
    }

    public Integer getFileFreeFlag() {
        return fileFreeFlag;
    }

    public void setFileFreeFlag(Integer fileFreeFlag) {
        this.fileFreeFlag = fileFreeFlag;
    }

    public BigDecimal getBidFileExpense() {
        return bidFileExpense;
    }

    public void setBidFileExpense(BigDecimal bidFileExpense) {
        this.bidFileExpense = bidFileExpense;
    }

    public BigDecimal getBidBond() {
        return bidBond;
    }

    public void setBidBond(BigDecimal bidBond) {
        this.bidBond = bidBond;
    }

    public String getBidOpenLocation() {
        return bidOpenLocation;
    }

    public void setBidOpenLocation(String bidOpenLocation) {
        this.bidOpenLocation = bidOpenLocation;
    }

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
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

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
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

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    public Integer getApprovalResultFlag() {
        return approvalResultFlag;
    }

    public void setApprovalResultFlag(Integer approvalResult) {
        this.approvalResultFlag = approvalResult;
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

    public Integer getFinishedFlag() {
        return finishedFlag;
    }

    public void setFinishedFlag(Integer finishedFlag) {
        this.finishedFlag = finishedFlag;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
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

    public String getPreAttachmentUuid() {
        return preAttachmentUuid;
    }

    public void setPreAttachmentUuid(String preAttachmentUuid) {
        this.preAttachmentUuid = preAttachmentUuid;
    }

    /**
     * 新建单据
     */
    public interface CreateHeader {

    }

    /**
     * 校验发布前提
     */
    public void checkBeforeReleaseBid(BidFullHeader bidFullHeader, SourceTemplate sourceTemplate,
                                      HfleRemoteService hfleRemoteService, Long tenantId) {
        // 只存在新建和发布审批未通过情况可以发布
        Assert.isTrue("NEW".equals(this.bidStatus) || "RELEASE_REJECTED".equals(this.bidStatus), "error.release_status");
        // 本单至少存在一行
        Assert.isTrue(CollectionUtils.isNotEmpty(bidFullHeader.getBidLineItems()), "error.bid_items_not_exist");

        // 招标书内容不能为空
        BidHeader bidHeader = bidFullHeader.getBidHeader();
        // The status assertion above reads this object's bidStatus, while the attachment and line
        // checks read the header held inside bidFullHeader. Both must therefore describe the same
        // bid for the checks to agree. Assert failures surface as IllegalArgumentException, not
        // CommonException.
        Assert.notNull(bidHeader.getTechAttachmentUuid(), "error.bid_file_can_not_be_null");

        // 判断招标文件是否存在
        List<String> techAttachmentUuids = Collections.singletonList(bidHeader.getTechAttachmentUuid());
        // The result is read as one Boolean per UUID. A null or empty map, or any FALSE entry,
        // counts as a missing file. Example: {u1=false} throws and {u1=true} passes.
        Map<String, Boolean> techCheckResult = hfleRemoteService.checkUuids(tenantId, "ssrc-bid-header", techAttachmentUuids);
        if (techCheckResult == null || techCheckResult.isEmpty() || techCheckResult.values().contains(Boolean.FALSE)) {
            // This uses the same error code as the null-UUID assertion, so a missing UUID and an
            // unconfirmed file look the same to the caller.
            throw new CommonException("error.bid_file_can_not_be_null");
        }

        // 寻源类型需要进行资格预审, 则需要判断是否有预审附件
        if ("PRE".equals(sourceTemplate.getQualificationType()) || "PRE_POST".equals(sourceTemplate.getQualificationType())) {
            // Runs only for qualification type PRE or PRE_POST, and other types, null included,
            // skip it. In those two cases getPrequalHeader must be non-null, and its UUID is
            // verified in the same way under ssrc-rfx-prequal.
            Assert.notNull(bidFullHeader.getPrequalHeader().getPrequalAttachmentUuid(), "error.pre_bid_file_can_not_be_null");
            List<String> prequalAttachmentUuids = Collections.singletonList(bidFullHeader.getPrequalHeader().getPrequalAttachmentUuid());
            Map<String, Boolean> checkUuids = hfleRemoteService.checkUuids(tenantId, "ssrc-rfx-prequal", prequalAttachmentUuids);
            if (checkUuids == null || checkUuids.isEmpty() || checkUuids.values().contains(Boolean.FALSE)) {
                throw new CommonException("error.pre_bid_file_can_not_be_null");
            }
        }

        // 当前招标单与招标物料一致
        if (!bidHeader.getBidHeaderId().equals(bidFullHeader.getBidLineItems().get(0).getBidHeaderId())) {
            // Only the first line item's bidHeaderId is compared with the header key; a mismatch
            // means the items belong to another bid. The earlier assertion already proved the list
            // non-empty, so get(0) cannot go out of range.
            throw new CommonException("error.bid_items_not_exist");
        }

        // 邀请方式需校验寻源供应商数量
        checkSuppliersNumbers(bidFullHeader, sourceTemplate);
    }

    /**
     * Applies only when sourceMethod is INVITE; other methods skip the count checks entirely.
     * Every BidLineSuppliers entry is counted, duplicates included, and the count is compared with
     * the template's bounds, each bound ignored when null. Example: with min 3 and max 5, two
     * suppliers throw the least-numbers error with argument 3, and six throw the most-numbers
     * error with argument 5.
     */
    private void checkSuppliersNumbers(BidFullHeader bidFullHeader, SourceTemplate sourceTemplate) {
        if ("INVITE".equals(this.sourceMethod)) {
            Assert.isTrue(CollectionUtils.isNotEmpty(bidFullHeader.getBidLineSuppliers()), "error.bid_suppliers_not_exist");
            int suppliersNumbers = bidFullHeader.getBidLineSuppliers().size();
            Long minVendorNumber = sourceTemplate.getMinVendorNumber();
            Long maxVendorNumber = sourceTemplate.getMaxVendorQuantity();
            // The int count is widened to compare against the Long bound, so a minimum of 0 or a
            // null bound never fails.
            if (minVendorNumber != null && suppliersNumbers < minVendorNumber) {
                throw new CommonException("error.bid_suppliers_least_numbers", minVendorNumber);
            }
            if (maxVendorNumber != null && suppliersNumbers > maxVendorNumber) {
                throw new CommonException("error.bid_suppliers_most_numbers", maxVendorNumber);
            }
        }
    }

    /**
     * 招标发布初始化招标信息
     */
    public void initBidHeaderInfoBeforeRelease(String resultApproveType) {
        // 初始化单据信息
        Date now = new Date();
        // Reads the current user from DetailsHelper, so this method needs an authenticated request
        // context.
        Long currentUserId = DetailsHelper.getUserDetails().getUserId();
        // Release date and user are stamped for every approve type. A value matching neither
        // branch below still stamps them but leaves bidStatus unchanged.
        this.releasedDate = now;
        this.releasedBy = currentUserId;
        // WFL and EXTERNAL both wait for approval. The approval fields are left as they were.
        if ("WFL".equals(resultApproveType) || "EXTERNAL".equals(resultApproveType)) {
            this.bidStatus = "RELEASE_APPROVING";
        }
        // SELF skips the approval step: the bid goes straight to IN_BIDDING, and the approval
        // fields reuse the release time and user.
        if ("SELF".equals(resultApproveType)) {
            this.bidStatus = "IN_BIDDING";
            this.approvalResultFlag = BaseConstants.Flag.YES;
            this.approvedDate = now;
            this.approvedBy = currentUserId;
        }

    }

    /**
     * Examples: an expense of null, 0 or -5 gives YES, and 0.01 gives NO. compareTo ignores scale,
     * so 0.00 also counts as zero.
     */
    private void checkFileFree() {
        if (Objects.isNull(this.bidFileExpense) || this.bidFileExpense.compareTo(new BigDecimal(0)) <= 0) {
            this.fileFreeFlag = BaseConstants.Flag.YES;
        } else {
            this.fileFreeFlag = BaseConstants.Flag.NO;
        }
    }

    /**
     * 保存招标单之前检查必传字段
     */
    public void checkBeforeSaveBidHeader() {
        // 招标单必传字段
        checkMustParams();

        // 检验招标日期是否合理
        checkBidDate();

        // 校验寻源方式
        checkSourceMethod();

        // 检查免费状态
        checkFileFree();

        // 初始化招标单数据
        if (null == this.approvalResultFlag) {
            // The step order matters. checkMustParams runs first, so checkBidDate only ever sees
            // non-null dates, and checkFileFree sees a non-null expense. An approval result
            // already present is kept; only a missing one defaults to NO.
            this.approvalResultFlag = BaseConstants.Flag.NO;
        }
    }

    /**
     * 重新询价初始化状态
     */
    public void initAgainInquiryStataus() {
        // 修改版本
        this.versionNumber += 1;
        // 修改招标单状态
        this.setBidStatus("ROUNDED");
        // 修改招标单轮次
        this.roundNumber += 1;
    }

    /**
     * 根据寻源模板初始化招标单
     *
     * @param sourceTemplate 寻源模板
     */
    public void initBidHeaderBySourceTemplate(SourceTemplate sourceTemplate) {
        // 初始化部分字段
        this.priceCategory = sourceTemplate.getPriceCategory();
        // Copies price category and source type from the template and sets the fixed starting
        // values of a manually created bid. Running this on an existing header resets its status
        // to NEW.
        this.sourceType = sourceTemplate.getSourceType();
        this.sourceFrom = "MANUAL";
        this.bidStatus = "NEW";
        this.currentSequenceNum = BaseConstants.Flag.YES;
        // preQualificationFlag is transient, so this value lives only on the in-memory object.
        this.preQualificationFlag = calPreQualificationFlag(sourceTemplate);
    }

    /**
     * Any qualification type other than NONE, including null, yields 1. Example: PRE or PRE_POST
     * gives 1, and NONE gives 0.
     */
    private Integer calPreQualificationFlag(SourceTemplate sourceTemplate) {
        return ("NONE".equals(sourceTemplate.getQualificationType())) ? 0:1;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    /**
     * Checks that the caller saw the current version. Long.equals compares values, so an equal
     * number in another Long instance passes. A null field throws NullPointerException, while a
     * null argument fails with the version error.
     */
    public void checkVersionNumber(Long versionNumber) {
        if (!this.versionNumber.equals(versionNumber)) {
            throw new CommonException("error.version_or_rotation");
        }
    }

    /**
     * Shares its error code with the version check, so the code alone does not tell the caller
     * which of the two numbers mismatched. The same null rules apply.
     */
    public void checkRoundNumber(Long roundNumber) {
        if (!this.roundNumber.equals(roundNumber)) {
            throw new CommonException("error.version_or_rotation");
        }
    }

    /**
     * Only IN_BIDDING passes, and a null status fails like any other value.
     */
    public void checkBidStatus() {
        if (!"IN_BIDDING".equals(this.bidStatus)) {
            throw new CommonException("error.current_status_can_not_bid");
        }
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getAppendRemark() {
        return appendRemark;
    }

    /**
     * new Date() is read at each call, so the same header can pass now and fail later once the
     * deadline has gone by. A null end date never fails.
     */
    private void checkQuotationEndDate() {
        // 当前时间在报价截止时间之后, 则到期
        if (this.quotationEndDate != null && (new Date()).after(this.quotationEndDate)) {
            throw new CommonException("error.end_date_is_before_current_time");
        }
    }

    /**
     * The mirror of the end check: acting before the start fails, and a null start date never
     * fails.
     */
    private void checkQuotationStartDate() {
        if (this.quotationStartDate != null && (new Date()).before(this.quotationStartDate)) {
            throw new CommonException("error.start_date_is_after_current_time");
        }
    }

    /**
     * Passes only when the current time lies inside the window, both bounds included, because
     * after and before are strict. Example: start 10:00, end 12:00. At 12:00 it passes; at 12:01
     * it throws the end error. At 09:59 it throws the start error, because the end check passes
     * first.
     */
    public void checkQuotationDate() {
        checkQuotationEndDate();
        checkQuotationStartDate();
    }

    /**
     * Fields are checked in this order and the first missing one throws, so the caller sees one
     * error at a time. Text fields fail on whitespace-only values as well as null.
     */
    private void checkMustParams() {
        if (StringUtils.isBlank(this.bidTitle)) {
            throw new CommonException("error.bid_title_can_not_be_null");
        }
        if (StringUtils.isBlank(this.subjectMatterRule)) {
            throw new CommonException("error.subject_matter_rule_can_not_be_null");
        }
        if (Objects.isNull(this.quotationStartDate)) {
            throw new CommonException("error.quotation_start_date_can_not_be_null");
        }
        if (Objects.isNull(this.quotationEndDate)) {
            throw new CommonException("error.quotation_end_date_can_not_be_null");
        }
        if (Objects.isNull(this.bidOpenDate)) {
            throw new CommonException("error.bid_open_date_can_not_be_null");
        }
        if (Objects.isNull(this.bidFileExpense)) {
            throw new CommonException("error.bid_file_expense_can_not_be_null");
        }
        if (Objects.isNull(this.bidBond)) {
            throw new CommonException("error.bid_bond_can_not_be_null");
        }
        if (StringUtils.isBlank(this.bidOpenLocation)) {
            throw new CommonException("error.bid_open_place_can_not_be_null");
        }
    }

    private void checkBidDate() {
        // Each test keys on an exact return value of DateUtil.compareDate: -1 for start against
        // now, and 1 for start against end. The current time is read on every save, so saving
        // again can be refused if the start date now compares as earlier than the current time.
        if (DateUtil.compareDate(this.quotationStartDate, new Date()) == -1) {
            throw new CommonException("error.quotation_start_date_must_greater_than_now");
        }
        if (DateUtil.compareDate(this.quotationStartDate, this.quotationEndDate) == 1) {
            throw new CommonException("error.quotation_end_date_must_greater_than_quotation_start_date");
        }
        // Unlike the two tests above, this one rejects every result except 1, 0 included. The open
        // date must therefore compare strictly after the quotation end date.
        if (DateUtil.compareDate(this.bidOpenDate, this.quotationEndDate) != 1) {
            throw new CommonException("error.bid_open_date_must_greater_than_quotation_end_date");
        }
    }

    private void checkSourceMethod(){
        // Only the pairing of INVITE with LINE is refused. Every other combination passes,
        // including a null sourceMethod or quotationType.
        if ("INVITE".equals(this.sourceMethod) && "LINE".equals(this.quotationType)) {
            throw new CommonException("error.line_not_permitted");
        }
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }

    public List<BidLineItem> getBidLineItemList() {
        return bidLineItemList;
    }

    public void setBidLineItemList(List<BidLineItem> bidLineItemList) {
        this.bidLineItemList = bidLineItemList;
    }

    public Date getBidAcceptedDate() {
        return bidAcceptedDate;
    }

    public void setBidAcceptedDate(Date bidAcceptedDate) {
        this.bidAcceptedDate = bidAcceptedDate;
    }
}

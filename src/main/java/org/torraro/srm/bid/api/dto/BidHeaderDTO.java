/*
 * Carries one bid header between layers, flattened with its pre-qualification record, notice,
 * project and plan line, display meanings, and flags about the current user's role. Nearly every
 * member is a plain accessor; the behaviour sits in the last methods. setBidHeaderState replaces a
 * stored IN_BIDDING status with one derived from the current time and the stored dates, and may
 * set openBidFlag or isTenderFlag on the way. initOpenInfo and initEvaluation then branch on
 * bidStatus to ask domain services about the current user, so callers wanting the derived status
 * honoured must call setBidHeaderState first.
 */
package org.torraro.srm.bid.api.dto;

import io.choerodon.core.oauth.DetailsHelper;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.domain.service.IBidMemberDomainService;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;

/**
 * 招标头DTO
 */
public class BidHeaderDTO {
    /**
     * Primary key of the header; initEvaluation passes it, with the literal category BID, to the
     * evaluation service to decide the current user's leader flags, so it should be filled before
     * that call for the lookup to refer to this bid.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    private Long bidHeaderId;
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty(value = "招标编号")
    private String bidNum;
    /**
     * Stored status code and the one field every method at the end of this class branches on.
     * Besides the codes listed in the annotation, setBidHeaderState can write PENDING_PREQUAL, and
     * the code also tests for CHECK_PENDING and PRE_EVALUATION_PENDING. setBidHeaderState
     * overwrites this value in place, so afterwards the object no longer shows the loaded code.
     */
    @ApiModelProperty(value = "招标书状态SSRC.BID_STATUS(NEW/新建|RELEASE_APPROVING/发布审批中|RELEASE_REJECTED/发布审批拒绝|NOT_START/未开始|IN_PREQUAL/资格预审中|PREQUAL_CUTOFF/资格预审截止|IN_BIDDING/投标中|OPEN_BID_PENDING/待开标|SCORING/评分中|BID_EVALUATION_PENDING/待评标|CONFIRMED_PENDING/待中标结果确认|CHECK_REJECTED/核价审批拒绝|FINISHED/完成|CLOSED/关闭|ROUNDED/再次询价|IN_POSTQUAL/资格后审中|POSTQUAL_CUTOFF/资格后审截止)")
    @LovValue(value = "SSRC.BID_STATUS", meaningField = "bidStatusMeaning")
    private String bidStatus;
    /**
     * Display text paired with bidStatus through the annotation's meaningField. Nothing in this
     * class refreshes it, so if setBidHeaderState changes bidStatus after this text was filled, it
     * still describes the earlier code unless it is filled again.
     */
    private String bidStatusMeaning;

    @ApiModelProperty(value = "招标事项")
    private String bidTitle;
    @ApiModelProperty(value = "寻源模板ID")
    private Long templateId;
    @ApiModelProperty(value = "评标方法ID")
    private Long methodId;
    /**
     * Invitation or public sourcing code; its readable text goes to sourceMethodMeaning, which,
     * like every other Meaning field, is left out of toString.
     */
    @ApiModelProperty(value = "寻源方式SSRC.SOURCE_METHOD(INVITE/邀请|OPEN/合作伙伴公开|ALL_OPEN/全平台公开)")
    @LovValue(value = "SSRC.SOURCE_METHOD", meaningField = "sourceMethodMeaning")
    private String sourceMethod;
    private String sourceMethodMeaning;
    @ApiModelProperty(value = "招标类别ID")
    private Long bidTypeId;
    @ApiModelProperty(value = "招标类别")
    private String bidType;
    @ApiModelProperty(value = "采购方采购组织ID")
    private Long purOrganizationId;
    @ApiModelProperty(value = "采购方采购组织名称")
    private String purOrganizationName;
    @ApiModelProperty(value = "采购方企业ID")
    private Long companyId;
    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;
    @ApiModelProperty(value = "报价方式SSRC.QUOTATION_TYPE")
    @LovValue(value = "SSRC.QUOTATION_TYPE", meaningField = "quotationTypeMeaning")
    private String quotationType;
    private String quotationTypeMeaning;
    @ApiModelProperty(value = "最大中标数")
    private Long maxBidNumber;
    @ApiModelProperty(value = "标的规则SSRC.SUBJECT_MATTER_RULE(PACK/分标段包|NONE/不区分)")
    @LovValue(value = "SSRC.SUBJECT_MATTER_RULE", meaningField = "subjectMatterRuleMeaning")
    private String subjectMatterRule;
    private String subjectMatterRuleMeaning;
    /**
     * Opening time. resultStatus reads it only once the quotation end has been reached, and sets
     * openBidFlag when the current time is strictly later; an equal time or a null date leaves the
     * flag untouched.
     */
    @ApiModelProperty(value = "开标时间")
    private Date bidOpenDate;
    @ApiModelProperty(value = "寻源计划ID")
    private Long bidPlanId;
    @ApiModelProperty(value = "项目Id , ssrc_project.project_id")
    private Long projectId;
    @ApiModelProperty(value = "项目地点")
    private String bidLocation;
    @ApiModelProperty(value = "招标文件免费标识")
    private Integer fileFreeFlag;
    @ApiModelProperty(value = "招标文件费")
    private BigDecimal bidFileExpense;
    @ApiModelProperty(value = "招标保证金")
    private BigDecimal bidBond;
    @ApiModelProperty(value = "开标地点")
    private String bidOpenLocation;
    @ApiModelProperty(value = "含税标识")
    private Integer taxIncludedFlag;
    @ApiModelProperty(value = "币种ID")
    private Long currencyId;
    @ApiModelProperty(value = "币种")
    private String currencyCode;
    /**
     * Although it shares its label with exchangeRate, this is a Long identifier; the numeric rate
     * itself is the BigDecimal held in exchangeRate.
     */
    @ApiModelProperty(value = "汇率")
    private Long exchangeRateId;
    @ApiModelProperty(value = "汇率类型")
    private String exchangeRateType;
    @ApiModelProperty(value = "汇率日期")
    private Date exchangeRateDate;
    @ApiModelProperty(value = "汇率期间")
    private String exchangeRatePeriod;
    @ApiModelProperty(value = "汇率")
    private BigDecimal exchangeRate;
    /**
     * Start of the bidding window. While the current time is strictly before it, resultStatus
     * reports NOT_START; a null value skips that check entirely.
     */
    @ApiModelProperty(value = "投标开始时间")
    private Date quotationStartDate;
    /**
     * End of the bidding window. From this instant on, the exact instant included, resultStatus
     * reports OPEN_BID_PENDING; a null value means the window never ends as far as that method is
     * concerned.
     */
    @ApiModelProperty(value = "投标截止时间")
    private Date quotationEndDate;
    @ApiModelProperty(value = "当前专家评分组别")
    private Integer currentSequenceNum;
    @ApiModelProperty(value = "寻源类型SSRC.SOURCE_TYPE(NORMAL/常规|OEM/OEM|PROJECT/项目|OUTSOURCE/外协|CONSIGN/寄售)")
    @LovValue(value = "SSRC.SOURCE_TYPE", meaningField = "sourceTypeMeaning")
    private String sourceType;
    private String sourceTypeMeaning;
    @ApiModelProperty(value = "价格类型SSRC.SOURCE_PRICE_CATEGORY(STANDARD/标准|SAMPLE/样品)")
    @LovValue(value = "SSRC.SOURCE_PRICE_CATEGORY", meaningField = "priceCategoryMeaning")
    private String priceCategory;
    private String priceCategoryMeaning;
    @ApiModelProperty(value = "付款方式ID")
    private Long paymentTypeId;

    /**
     * Readable name for paymentTypeId, carried without a swagger description and not written into
     * toString.
     */
    private String paymentTypeName;

    @ApiModelProperty(value = "付款条款")
    private String paymentTerm;
    @ApiModelProperty(value = "发布日期")
    private Date releasedDate;
    @ApiModelProperty(value = "发布人")
    private Long releasedBy;
    @ApiModelProperty(value = "审批日期")
    private Date approvedDate;
    @ApiModelProperty(value = "审批结果")
    private Integer approvalResultFlag;
    @ApiModelProperty(value = "审批人")
    private Long approvedBy;
    @ApiModelProperty(value = "审批备注")
    private String approvedRemark;
    @ApiModelProperty(value = "结束标志")
    private Integer finishedFlag;
    @ApiModelProperty(value = "单据来源SSRC.DOC_SOURCE(MANUAL/手工创建|DEMAND_POOL/需求池|COPY/复制)")
    @LovValue(value = "SSRC.DOC_SOURCE", meaningField = "sourceFromMeaning")
    private String sourceFrom;
    private String sourceFromMeaning;
    @ApiModelProperty(value = "已开标标识")
    private Integer openedFlag;
    @ApiModelProperty(value = "总成本")
    private BigDecimal totalCost;
    @ApiModelProperty(value = "成本备注")
    private String costRemark;
    @ApiModelProperty(value = "招标附件UUID")
    private String techAttachmentUuid;
    @ApiModelProperty(value = "预定标附件UUID")
    private String preAttachmentUuid;
    @ApiModelProperty(value = "招标模板名称")
    private String templateName;

    @ApiModelProperty(value = "是否启用开标人")
    private Integer openerFlag;

    @ApiModelProperty(value = "是否设置报价截止时间")
    private Integer quotationEndDateFlag;

    @ApiModelProperty(value = "是否发布寻源公告")
    private Integer sourceAnnouncementFlag;

    /**
     * Expert scoring and qualification review codes are plain strings with the listed choices but
     * no LOV annotation, so no meaning text is paired with them, and resultStatus relies on
     * preQualificationFlag rather than qualificationType.
     */
    @ApiModelProperty(value = "专家评分方式(NONE/无需专家评分|ONLINE/线上专家评分|OFFLINE/线下专家评分)")
    private String expertScoreType;

    @ApiModelProperty(value = "资格审查方式(NONE/无需资格审查|PRE/资格预审|POST/资格后审|PRE_POST/预审并后审)")
    private String qualificationType;

    /**
     * The hidden = true attribute only removes this field from the swagger model description; the
     * field itself is carried like any other.
     */
    @ApiModelProperty(value = "最多邀请供应商数量" ,hidden = true)
    private Long maxVendorQuantity;

    private Long minVendorNumber;

    @ApiModelProperty(value = "是否允许供应商修改可供数量")
    private Integer quantityChangeFlag;

    @ApiModelProperty(value = "是否允许供应商修改税率")
    private Integer taxChangeFlag;

    @ApiModelProperty(value = "是否有询价初审")
    private Integer pretrialFlag;

    @ApiModelProperty(value = "报价有效期填写方式(REQUIRED/必输|NOT_REQUIRED/非必输|READONLY/只读)")
    private String validDateInputType;

    /**
     * Identifier of the pre-qualification record whose end date, location, limit, review method,
     * status, approval details and version number follow, flattened into this header.
     */
    private Long prequalHeaderId;

    /**
     * Pre-qualification deadline. When preQualificationFlag is YES and the current time is
     * strictly before it, resultStatus returns IN_PREQUAL before any quotation date is looked at.
     */
    @ApiModelProperty(value = "预审申请截止时间")
    private Date prequalEndDate;

    @ApiModelProperty(value = "申请提交地点")
    private String prequalLocation;

    /**
     * Upper bound on qualified suppliers, going with reviewMethod below, which picks between the
     * qualified system and the limited-quantity system; nothing in this class compares any count
     * against it.
     */
    @ApiModelProperty(value = "合格上限")
    private Long qualifiedLimit;

    @ApiModelProperty(value = "审查方式SSRC.REVIEW_METHOD(QUALIFIED/合格制 | LIMITED_QUANTITY/有限数量制)")
    @LovValue(value = "SSRC.REVIEW_METHOD", meaningField = "reviewMethodMeaning")
    private String reviewMethod;
    /**
     * Stage code translated through SSRC.SOURCE_STAGE into sourceStageMeaning; unlike its
     * neighbours it carries no swagger description.
     */
    @LovValue(value = "SSRC.SOURCE_STAGE", meaningField = "sourceStageMeaning")
    private String sourceStage;

    private String sourceStageMeaning;
    private String reviewMethodMeaning;

    @ApiModelProperty(value = "预审文件免费标志")
    private Integer prequalFileFreeFlag;

    @ApiModelProperty(value = "预审文件费")
    private BigDecimal prequalFileExpense;

    @ApiModelProperty(value = "审查员")
    private String tenderName;

    /**
     * User id checked by resultStatus: only when bidStatus is CHECK_PENDING is it compared with
     * the logged-in user's id, and a match sets isTenderFlag.
     */
    private Long tenderId;

    /**
     * Set to YES by resultStatus when the current user matches tenderId on a CHECK_PENDING header.
     * It is never set back, so it stays null unless that match happens or a caller fills it.
     */
    private Integer isTenderFlag;

    /**
     * Round and version counters are kept apart from objectVersionNumber below and from the notice
     * and pre-qualification version numbers; no method in this class reads or changes any of them.
     */
    @ApiModelProperty(value = "轮次")
    private Long roundNumber;

    @ApiModelProperty(value = "版本")
    private Long versionNumber;

    private Long objectVersionNumber;

    /**
     * Only the YES constant turns on the pre-qualification checks in resultStatus; null or any
     * other value skips straight to the quotation dates. The comparison is called on the constant,
     * so a null here cannot throw.
     */
    @ApiModelProperty(value = "是否有资格预审")
    private Integer preQualificationFlag;

    @ApiModelProperty(value = "是否有资格后审")
    private Integer postQualificationFlag;

    @ApiModelProperty(value = "项目编码")
    private String projectNum;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "招标计划行名称")
    private String bidPlanLineName;

    /**
     * openBidOrder and bidRuleType are carried as given; no method here reads them and toString
     * does not print them.
     */
    private String openBidOrder;
    private String bidRuleType;

    /**
     * Written to YES by resultStatus once the opening time has passed on a header whose bidding
     * has ended. It is never cleared here, so a value loaded from elsewhere survives when that
     * condition does not hold.
     */
    @ApiModelProperty(value = "开标标识")
    private Integer openBidFlag;

    /**
     * isOpenerFlag and openPasswordFlag are plain carriers; this class assigns them only through
     * their setters, while initOpenInfo hands the whole object to the member service.
     */
    private Integer isOpenerFlag;

    private Integer openPasswordFlag;

    /**
     * Distinct from quotationEndDateFlag above; resultStatus reads neither and decides the end of
     * bidding on quotationEndDate alone.
     */
    private Integer quotationEndFlag;

    /**
     * Notice record flattened into the header, with its own version number and status kept
     * separate from the bid's own.
     */
    private Long noticeId;
    private String noticeNum;
    private String noticeAttachmentUuid;
    private String remark;

    /**
     * Purchaser contact details carried alongside the notice fields; toString does not print them.
     */
    private String purName;
    private String purPhone;
    private String purEmail;
    private Long noticeObjectVersionNumber;

    @LovValue(value = "SSRC.NOTICE_STATUS", meaningField = "noticeStatusMeaning")
    private String noticeStatus;
    private String noticeStatusMeaning;

    @ApiModelProperty(value = "预审备注")
    private String prequalRemark;
    @ApiModelProperty(value = "启用评分标识")
    private Integer enableScoreFlag;
    @ApiModelProperty(value = "预审附件UUID")
    private String prequalAttachmentUuid;
    /**
     * Only NO_APPROVED is tested: with pre-qualification on and its deadline passed or missing,
     * that value makes resultStatus return PENDING_PREQUAL, while any other value lets the
     * quotation checks run.
     */
    @ApiModelProperty(value = "资格预审头状态SSRC.PRE_QUALIFICATION_STATUS(NO_APPROVED/未审批| APPLOVED/已审批)")
    private String prequalStatus;
    @ApiModelProperty(value = "预审审批时间")
    private Date prequalApprovedDate;
    @ApiModelProperty(value = "预审审批意见")
    private String prequalApprovedRemark;
    private Long prequalObjectVersionNumber;
    @ApiModelProperty(value = "审查员")
    private Long prequalUserId;
    @ApiModelProperty(value = "创建时间")
    private Date creationDate;
    /**
     * Category of the pre-qualification record. initEvaluation does not read it and always passes
     * the literal BID to the evaluation service.
     */
    @ApiModelProperty(value = "资格预审类型BID/RFX")
    private String prequalCategory;
    /**
     * Leader flags filled by initEvaluation from the evaluation service; each stays null unless
     * bidStatus matches the branch that assigns it.
     */
    private Integer teamLeaderFlag;
    private Integer evaluateLeaderFlag;

    public Integer getQuotationEndFlag() {
        return quotationEndFlag;
    }

    public void setQuotationEndFlag(Integer quotationEndFlag) {
        this.quotationEndFlag = quotationEndFlag;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getNoticeStatusMeaning() {
        return noticeStatusMeaning;
    }

    public void setNoticeStatusMeaning(String noticeStatusMeaning) {
        this.noticeStatusMeaning = noticeStatusMeaning;
    }

    public Long getNoticeObjectVersionNumber() {
        return noticeObjectVersionNumber;
    }

    public void setNoticeObjectVersionNumber(Long noticeObjectVersionNumber) {
        this.noticeObjectVersionNumber = noticeObjectVersionNumber;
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

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }

    public String getNoticeAttachmentUuid() {
        return noticeAttachmentUuid;
    }

    public void setNoticeAttachmentUuid(String noticeAttachmentUuid) {
        this.noticeAttachmentUuid = noticeAttachmentUuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTenderId() {
        return tenderId;
    }

    public void setTenderId(Long tenderId) {
        this.tenderId = tenderId;
    }

    /**
     * Returns null unless setBidHeaderState matched the current user on a CHECK_PENDING header or
     * the setter was used.
     */
    public Integer getIsTenderFlag() {
        return isTenderFlag;
    }

    public void setIsTenderFlag(Integer isTenderFlag) {
        this.isTenderFlag = isTenderFlag;
    }

    public Integer getIsOpenerFlag() {
        return isOpenerFlag;
    }

    public void setIsOpenerFlag(Integer isOpenerFlag) {
        this.isOpenerFlag = isOpenerFlag;
    }

    public Integer getOpenPasswordFlag() {
        return openPasswordFlag;
    }

    public void setOpenPasswordFlag(Integer openPasswordFlag) {
        this.openPasswordFlag = openPasswordFlag;
    }

    /**
     * Reflects any YES written by setBidHeaderState, so read it only after that call to see the
     * derived value.
     */
    public Integer getOpenBidFlag() {
        return openBidFlag;
    }

    public void setOpenBidFlag(Integer openBidFlag) {
        this.openBidFlag = openBidFlag;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }

    public String getBidPlanLineName() {
        return bidPlanLineName;
    }

    public void setBidPlanLineName(String bidPlanLineName) {
        this.bidPlanLineName = bidPlanLineName;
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

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getSourceStage() {
        return sourceStage;
    }

    public void setSourceStage(String sourceStage) {
        this.sourceStage = sourceStage;
    }

    public String getSourceStageMeaning() {
        return sourceStageMeaning;
    }

    public void setSourceStageMeaning(String sourceStageMeaning) {
        this.sourceStageMeaning = sourceStageMeaning;
    }

    public String getBidStatusMeaning() {
        return bidStatusMeaning;
    }

    public void setBidStatusMeaning(String bidStatusMeaning) {
        this.bidStatusMeaning = bidStatusMeaning;
    }

    public String getSourceMethodMeaning() {
        return sourceMethodMeaning;
    }

    public void setSourceMethodMeaning(String sourceMethodMeaning) {
        this.sourceMethodMeaning = sourceMethodMeaning;
    }

    public String getQuotationTypeMeaning() {
        return quotationTypeMeaning;
    }

    public void setQuotationTypeMeaning(String quotationTypeMeaning) {
        this.quotationTypeMeaning = quotationTypeMeaning;
    }

    public String getSubjectMatterRuleMeaning() {
        return subjectMatterRuleMeaning;
    }

    public void setSubjectMatterRuleMeaning(String subjectMatterRuleMeaning) {
        this.subjectMatterRuleMeaning = subjectMatterRuleMeaning;
    }

    public String getSourceTypeMeaning() {
        return sourceTypeMeaning;
    }

    public void setSourceTypeMeaning(String sourceTypeMeaning) {
        this.sourceTypeMeaning = sourceTypeMeaning;
    }

    public String getPriceCategoryMeaning() {
        return priceCategoryMeaning;
    }

    public void setPriceCategoryMeaning(String priceCategoryMeaning) {
        this.priceCategoryMeaning = priceCategoryMeaning;
    }

    public String getSourceFromMeaning() {
        return sourceFromMeaning;
    }

    public void setSourceFromMeaning(String sourceFromMeaning) {
        this.sourceFromMeaning = sourceFromMeaning;
    }

    public String getReviewMethodMeaning() {
        return reviewMethodMeaning;
    }

    public void setReviewMethodMeaning(String reviewMethodMeaning) {
        this.reviewMethodMeaning = reviewMethodMeaning;
    }

    public Integer getPreQualificationFlag() {
        return preQualificationFlag;
    }

    /**
     * Needs to be set before setBidHeaderState runs for the pre-qualification checks to take part
     * in the derived status.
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

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    /**
     * Builds a one-line dump by plain concatenation, so null fields print as null and dates use
     * Date.toString. It covers the stored codes but not the Meaning texts, notice fields or
     * per-user flags, so a log of it cannot show whether setBidHeaderState set openBidFlag or
     * isTenderFlag.
     */
    @Override
    public String toString() {
        return "BidHeaderDTO{" +
                "bidHeaderId=" + bidHeaderId +
                ", tenantId=" + tenantId +
                ", bidStatus='" + bidStatus + '\'' +
                ", bidTitle='" + bidTitle + '\'' +
                ", templateId=" + templateId +
                ", methodId=" + methodId +
                ", sourceMethod='" + sourceMethod + '\'' +
                ", bidTypeId=" + bidTypeId +
                ", bidType='" + bidType + '\'' +
                ", purOrganizationId=" + purOrganizationId +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", quotationType='" + quotationType + '\'' +
                ", maxBidNumber=" + maxBidNumber +
                ", subjectMatterRule='" + subjectMatterRule + '\'' +
                ", bidOpenDate=" + bidOpenDate +
                ", bidPlanId=" + bidPlanId +
                ", projectId=" + projectId +
                ", bidLocation='" + bidLocation + '\'' +
                ", fileFreeFlag=" + fileFreeFlag +
                ", bidFileExpense=" + bidFileExpense +
                ", bidBond=" + bidBond +
                ", bidOpenLocation='" + bidOpenLocation + '\'' +
                ", taxIncludedFlag=" + taxIncludedFlag +
                ", currencyId=" + currencyId +
                ", currencyCode='" + currencyCode + '\'' +
                ", exchangeRateId=" + exchangeRateId +
                ", exchangeRateType='" + exchangeRateType + '\'' +
                ", exchangeRateDate=" + exchangeRateDate +
                ", exchangeRatePeriod='" + exchangeRatePeriod + '\'' +
                ", exchangeRate=" + exchangeRate +
                ", quotationStartDate=" + quotationStartDate +
                ", quotationEndDate=" + quotationEndDate +
                ", currentSequenceNum=" + currentSequenceNum +
                ", sourceType='" + sourceType + '\'' +
                ", priceCategory='" + priceCategory + '\'' +
                ", paymentTypeId=" + paymentTypeId +
                ", paymentTerm='" + paymentTerm + '\'' +
                ", releasedDate=" + releasedDate +
                ", releasedBy=" + releasedBy +
                ", approvedDate=" + approvedDate +
                ", approvalResultFlag=" + approvalResultFlag +
                ", approvedBy=" + approvedBy +
                ", approvedRemark='" + approvedRemark + '\'' +
                ", finishedFlag=" + finishedFlag +
                ", sourceFrom='" + sourceFrom + '\'' +
                ", openedFlag=" + openedFlag +
                ", totalCost=" + totalCost +
                ", costRemark='" + costRemark + '\'' +
                ", techAttachmentUuid='" + techAttachmentUuid + '\'' +
                ", businessAttachmentUuid='" + preAttachmentUuid + '\'' +
                ", templateName='" + templateName + '\'' +
                ", openerFlag=" + openerFlag +
                ", quotationEndDateFlag=" + quotationEndDateFlag +
                ", sourceAnnouncementFlag=" + sourceAnnouncementFlag +
                ", expertScoreType='" + expertScoreType + '\'' +
                ", qualificationType='" + qualificationType + '\'' +
                ", maxVendorQuantity=" + maxVendorQuantity +
                ", minVendorNumber=" + minVendorNumber +
                ", quantityChangeFlag=" + quantityChangeFlag +
                ", taxChangeFlag=" + taxChangeFlag +
                ", pretrialFlag=" + pretrialFlag +
                ", validDateInputType='" + validDateInputType + '\'' +
                ", prequalHeaderId=" + prequalHeaderId +
                ", prequalEndDate=" + prequalEndDate +
                ", prequalLocation='" + prequalLocation + '\'' +
                ", qualifiedLimit=" + qualifiedLimit +
                ", reviewMethod='" + reviewMethod + '\'' +
                ", prequalFileFreeFlag=" + prequalFileFreeFlag +
                ", prequalFileExpense=" + prequalFileExpense +
                ", prequalRemark='" + prequalRemark + '\'' +
                ", enableScoreFlag=" + enableScoreFlag +
                ", prequalAttachmentUuid='" + prequalAttachmentUuid + '\'' +
                ", prequalStatus='" + prequalStatus + '\'' +
                ", prequalApprovedDate=" + prequalApprovedDate +
                ", prequalApprovedRemark='" + prequalApprovedRemark + '\'' +
                ", prequalObjectVersionNumber=" + prequalObjectVersionNumber +
                ", prequalUserId=" + prequalUserId +
                '}';
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getOpenerFlag() {
        return openerFlag;
    }

    public void setOpenerFlag(Integer openerFlag) {
        this.openerFlag = openerFlag;
    }

    public Integer getQuotationEndDateFlag() {
        return quotationEndDateFlag;
    }

    public void setQuotationEndDateFlag(Integer quotationEndDateFlag) {
        this.quotationEndDateFlag = quotationEndDateFlag;
    }

    public Integer getSourceAnnouncementFlag() {
        return sourceAnnouncementFlag;
    }

    public void setSourceAnnouncementFlag(Integer sourceAnnouncementFlag) {
        this.sourceAnnouncementFlag = sourceAnnouncementFlag;
    }

    public String getExpertScoreType() {
        return expertScoreType;
    }

    public void setExpertScoreType(String expertScoreType) {
        this.expertScoreType = expertScoreType;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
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

    public Integer getPretrialFlag() {
        return pretrialFlag;
    }

    public void setPretrialFlag(Integer pretrialFlag) {
        this.pretrialFlag = pretrialFlag;
    }

    public String getValidDateInputType() {
        return validDateInputType;
    }

    public void setValidDateInputType(String validDateInputType) {
        this.validDateInputType = validDateInputType;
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

    public Long getQualifiedLimit() {
        return qualifiedLimit;
    }

    public void setQualifiedLimit(Long qualifiedLimit) {
        this.qualifiedLimit = qualifiedLimit;
    }

    public String getReviewMethod() {
        return reviewMethod;
    }

    public void setReviewMethod(String reviewMethod) {
        this.reviewMethod = reviewMethod;
    }

    public Integer getPrequalFileFreeFlag() {
        return prequalFileFreeFlag;
    }

    public void setPrequalFileFreeFlag(Integer prequalFileFreeFlag) {
        this.prequalFileFreeFlag = prequalFileFreeFlag;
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

    /**
     * resultStatus compares with equals against the exact code NO_APPROVED, so any other spelling
     * or case counts as not pending.
     */
    public void setPrequalStatus(String prequalStatus) {
        this.prequalStatus = prequalStatus;
    }

    public Date getPrequalApprovedDate() {
        return prequalApprovedDate;
    }

    public void setPrequalApprovedDate(Date prequalApprovedDate) {
        this.prequalApprovedDate = prequalApprovedDate;
    }

    public String getPrequalApprovedRemark() {
        return prequalApprovedRemark;
    }

    public void setPrequalApprovedRemark(String prequalApprovedRemark) {
        this.prequalApprovedRemark = prequalApprovedRemark;
    }

    public Long getPrequalObjectVersionNumber() {
        return prequalObjectVersionNumber;
    }

    public void setPrequalObjectVersionNumber(Long prequalObjectVersionNumber) {
        this.prequalObjectVersionNumber = prequalObjectVersionNumber;
    }

    public Long getPrequalUserId() {
        return prequalUserId;
    }

    public void setPrequalUserId(Long prequalUserId) {
        this.prequalUserId = prequalUserId;
    }

    public String getPrequalCategory() {
        return prequalCategory;
    }

    public void setPrequalCategory(String prequalCategory) {
        this.prequalCategory = prequalCategory;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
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

    /**
     * Before setBidHeaderState this is the loaded code; afterwards, for a header that was
     * IN_BIDDING, it is the status derived from the clock.
     */
    public String getBidStatus() {
        return bidStatus;
    }

    /**
     * Setting IN_BIDDING again re-arms setBidHeaderState, which leaves every other code as it is.
     */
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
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

    /**
     * Changing the quotation dates after setBidHeaderState has run does not refresh bidStatus; a
     * later recomputation only happens while the status is still IN_BIDDING.
     */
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

    public void setApprovalResultFlag(Integer approvalResultFlag) {
        this.approvalResultFlag = approvalResultFlag;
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

    /**
     * openedFlag is a stored value separate from openBidFlag; setBidHeaderState only ever changes
     * the latter.
     */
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
     * 校验招标书所处流程状态
     */
    public void setBidHeaderState() {
        // Delegates to resultStatus and stores the answer in bidStatus. Because only IN_BIDDING is
        // recomputed, a second call after the status became NOT_START, IN_PREQUAL, PENDING_PREQUAL
        // or OPEN_BID_PENDING returns that code unchanged. Example: IN_BIDDING with
        // quotationStartDate tomorrow becomes NOT_START, and a later call keeps NOT_START even
        // once tomorrow arrives.
        this.bidStatus = resultStatus();
    }

    /**
     * Null until initEvaluation runs on a BID_EVALUATION_PENDING or SCORING header, or the setter
     * is used.
     */
    public Integer getTeamLeaderFlag() {
        return teamLeaderFlag;
    }

    public void setTeamLeaderFlag(Integer teamLeaderFlag) {
        this.teamLeaderFlag = teamLeaderFlag;
    }

    /**
     * Null until initEvaluation runs on a PRE_EVALUATION_PENDING header, or the setter is used.
     */
    public Integer getEvaluateLeaderFlag() {
        return evaluateLeaderFlag;
    }

    public void setEvaluateLeaderFlag(Integer evaluateLeaderFlag) {
        this.evaluateLeaderFlag = evaluateLeaderFlag;
    }

    /**
     * Computes the status to display; it does not assign bidStatus itself but may set openBidFlag
     * or isTenderFlag. Checks run in a fixed order: pre-qualification window, pre-qualification
     * approval, quotation start, quotation end, so an earlier match hides later ones. Example with
     * pre-qualification off, start 09:00 and end 17:00: at 08:00 it gives NOT_START, at 12:00
     * IN_BIDDING, at 17:00 or later OPEN_BID_PENDING. Any stored code other than IN_BIDDING comes
     * back as is.
     */
    private String resultStatus() {
        // Taken once so every comparison below uses the same instant; reading the clock per check
        // could let a deadline pass between two tests and give an inconsistent answer.
        Date now = new Date();
        // 只校验寻源书状态为投标中时
        if ("IN_BIDDING".equals(this.bidStatus)) {
            // 有预审 , 按预审截止时间进行校验
            if (BaseConstants.Flag.YES.equals(this.preQualificationFlag)) {
                // 预审截止时间不为空 , 并判断为预审中
                if (this.prequalEndDate != null && now.compareTo(this.prequalEndDate) < 0) {
                    // Example: prequalEndDate 10:00 and now 09:30 gives IN_PREQUAL; at exactly
                    // 10:00 compareTo returns zero, so this is skipped and the approval check
                    // runs.
                    return "IN_PREQUAL";
                }
                // 预审审批状态为未审批
                if ("NO_APPROVED".equals(this.prequalStatus)) {
                    // Reached when the deadline has passed or is null. Any prequalStatus other
                    // than NO_APPROVED, null included, falls through to the quotation dates, so an
                    // approved pre-qualification then behaves as if there were none.
                    return "PENDING_PREQUAL";
                }
            }
            // Strictly before the start means bidding has not opened; at the start instant
            // compareTo returns zero and the header counts as in bidding.
            if (null != this.quotationStartDate && now.compareTo(this.quotationStartDate) < 0) {
                return "NOT_START";
            }
            // At or after the quotation end bidding is over whatever the opening time; the >=
            // makes the exact end instant count as ended.
            if (null != this.quotationEndDate && now.compareTo(this.quotationEndDate) >= 0) {
                // 超过开标时间将开标标识置为是
                if (null != this.bidOpenDate && now.compareTo(this.bidOpenDate) > 0) {
                    // Only a time strictly later than bidOpenDate sets the flag; a null opening
                    // date or an earlier time leaves openBidFlag as it was, while the returned
                    // status is OPEN_BID_PENDING either way.
                    this.openBidFlag = BaseConstants.Flag.YES;
                }
                return "OPEN_BID_PENDING";
            }
            // Inside the window, or with neither start nor end date set, the header stays
            // IN_BIDDING.
            return "IN_BIDDING";
        } else if ("CHECK_PENDING".equals(this.bidStatus) && DetailsHelper.getUserDetails().getUserId().equals(this.tenderId)) {
            // The user lookup runs only for CHECK_PENDING because && short-circuits, so no other
            // status calls DetailsHelper. The status is left unchanged here; only isTenderFlag is
            // marked.
            this.isTenderFlag = BaseConstants.Flag.YES;
        }
        // Every path that has not returned earlier keeps the loaded code, CHECK_PENDING included
        // after the tender check.
        return this.bidStatus;
    }

    /**
     * Only an OPEN_BID_PENDING header gets the password set-up from the member service; any other
     * status returns without a call. Running setBidHeaderState first matters, since an IN_BIDDING
     * header past its quotation end becomes OPEN_BID_PENDING only through it.
     */
    public void initOpenInfo(IBidMemberDomainService bidMemberDomainService) {
        // 是否需要输入密码
        if ("OPEN_BID_PENDING".equals(this.bidStatus)) {
            // The service receives this object itself rather than an id, so it sees the status
            // just derived and every other current field.
            bidMemberDomainService.initPasswordFlag(this);
        }
    }

    /**
     * Asks the evaluation service, with this bid's id and the literal category BID, whether the
     * current user leads the group for the status at hand. The branches are exclusive by status,
     * so at most one leader flag is assigned per call and the other keeps its earlier value.
     * setBidHeaderState never produces these statuses, so its order relative to this call does not
     * change which branch runs.
     */
    public void initEvaluation(IEvaluateDomainService evaluateDomainService) {
        // Both BID_EVALUATION_PENDING and SCORING need the team-leader answer, which is stored in
        // teamLeaderFlag.
        if ("BID_EVALUATION_PENDING".equals(this.bidStatus) || "SCORING".equals(this.bidStatus)) {
            // 是否是组长
            this.teamLeaderFlag = evaluateDomainService.selectCurrentUserIsTeamLeader(this.bidHeaderId, "BID");
        }
        // PRE_EVALUATION_PENDING asks the separate evaluation-leader question and stores that
        // answer in its own field.
        if("PRE_EVALUATION_PENDING".equals(this.bidStatus)){
            // 是否是评分组长
            this.evaluateLeaderFlag = evaluateDomainService.selectCurrentUserIsEvaluateLeader(this.bidHeaderId, "BID");
        }
    }
}

/*
 * Maps one inquiry (RFQ) or auction (RFA) header to ssrc_rfx_header and holds the checks and
 * state changes of its life: draft save, release, approval, pause/resume/close, time adjustment,
 * pretrial, price check and a new round. The @Transient fields carry request or query values
 * (the quoting supplier, the abandon remark, the pretrial deliver user, the prequalification end
 * date and the status before a pause) that are never stored in the header row.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.CheckPriceHeaderDTO;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.domain.vo.RfxFullHeader;

/**
 * 询价单头表
 */
@ApiModel("询价单头")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_header")
public class RfxHeader extends AuditDomain {

    /**
     * Property names passed to updateOptional. adjustDate and initQuotationEndDateByItem use the
     * date and adjustment names to limit which columns they write, so renaming one of those fields
     * means changing its constant as well.
     */
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_RFX_STATUS = "rfxStatus";
    public static final String FIELD_QUOTATION_START_DATE = "quotationStartDate";
    public static final String FIELD_QUOTATION_END_DATE = "quotationEndDate";
    public static final String FIELD_TIME_ADJUSTED_DATE = "timeAdjustedDate";
    public static final String FIELD_TIME_ADJUSTED_BY = "timeAdjustedBy";
    public static final String FIELD_TIME_ADJUSTED_REMARK = "timeAdjustedRemark";

    /**
     * 供应商参与/放弃校验组
     */
    public interface Quotation {
    }

    /**
     * 供应商放弃校验组
     */
    public interface Abandon {
    }

    /**
     * Generated on insert. Validation with the Quotation group requires it, together with the
     * transient supplierCompanyId.
     */
    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    @NotNull(groups = Quotation.class)
    private Long rfxHeaderId;
    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("询价单号")
    private String rfxNum;
    /**
     * Plain string. The checks and transitions in this class compare and assign literal codes:
     * NEW, ROUNDED, RELEASE_REJECTED, RELEASE_APPROVING, IN_QUOTATION, PAUSED, CLOSED, FINISHED,
     * OPENED, PRETRIAL_PENDING, CHECK_PENDING and CHECK_REJECTED all occur here.
     */
    @ApiModelProperty("询价单状态")
    private String rfxStatus;
    @ApiModelProperty("询价单标题")
    private String rfxTitle;
    @ApiModelProperty("寻源模板ID")
    private Long templateId;
    private String bidRuleType;
    /**
     * RFA turns on the checks in validAuctionRule and makes a start date mandatory in
     * validQuotationTime. RFQ is the only case where the template's end-date flag can demand an
     * end date.
     */
    @ApiModelProperty("寻源类别 RFQ/RFA")
    private String sourceCategory;
    /**
     * INVITE is the only method that allows offline quotation, and the only one for which
     * beforeReleaseCheck counts suppliers.
     */
    @ApiModelProperty("寻源方式 INVITE/OPEN/ALL_OPEN")
    private String sourceMethod;
    private Long purOrganizationId;
    private Long companyId;
    private String companyName;
    @ApiModelProperty("竞价方向 FORWARD/REVERSE")
    private String auctionDirection;
    private BigDecimal budgetAmount;
    private Integer taxIncludedFlag;
    private Long taxId;
    private BigDecimal taxRate;
    private String currencyCode;
    private Long currencyId;
    private Long exchangeRateId;
    private String exchangeRateType;
    private Date exchangeRateDate;
    private String exchangeRatePeriod;
    private BigDecimal exchangeRate;
    private String rfxRemark;
    /**
     * Where both dates exist, the end must be strictly after the start in validQuotationTime,
     * beforeReleaseCheck and adjustDate, so equal dates fail.
     */
    private Date quotationStartDate;
    private Date quotationEndDate;
    /**
     * Compared with BaseConstants.Flag.YES. When set, validateOpener demands an opener and
     * sealedQuotationCheck blocks bargaining until the status is OPENED.
     */
    private Integer sealedQuotationFlag;
    private String openRule;
    private String auctionRanking;
    private String sourceType;
    private String priceCategory;
    private Long paymentTypeId;
    private Long paymentTermId;
    /**
     * validationVersion compares round and version with the request, and initAgainInquiryStataus
     * raises both. initAuctionRule starts a header without them at 1.
     */
    private Long roundNumber;
    private Long versionNumber;
    /**
     * PARALLEL is the only value that lets an auction go without quotationInterval.
     */
    private String quotationOrderType;
    @ApiModelProperty("竞价时长(分钟)")
    private BigDecimal quotationRunningDuration;
    @ApiModelProperty("竞价间隔(分钟)")
    private BigDecimal quotationInterval;
    private String auctionRule;
    private Integer autoDeferFlag;
    @ApiModelProperty("自动延时时长(分钟)")
    private BigDecimal autoDeferDuration;
    private Date releasedDate;
    private Long releasedBy;
    private Date terminatedDate;
    private Long terminatedBy;
    private String terminatedRemark;
    private Date approvedDate;
    private Long approvedBy;
    private String approvedRemark;
    /**
     * Adjustment stamp. initAdjustDate fills it on the request object, and adjustDate writes it to
     * the stored row through the FIELD_TIME_ADJUSTED_* names.
     */
    private Date timeAdjustedDate;
    private Long timeAdjustedBy;
    private String timeAdjustedRemark;
    /**
     * Set to YES by initClose, together with the CLOSED status.
     */
    private Integer closedFlag;
    private String sourceFrom;
    @ApiModelProperty("初审备注")
    private String pretrailRemark;
    @ApiModelProperty("退回初审备注")
    private String backPretrialRemark;
    @ApiModelProperty("初审状态 NO_TRIAL/SUBMITED")
    private String pretrialStatus;
    @ApiModelProperty("初审人")
    private Long pretrialUserId;
    /**
     * Filled by initTotalCoast or from a price check request. Nothing in this class refreshes it
     * when lines change.
     */
    private BigDecimal totalCost;
    private String costRemark;
    private String techAttachmentUuid;
    private String businessAttachmentUuid;
    private String preAttachmentUuid;
    /**
     * validQuotationType checks OFFLINE against sourceMethod.
     */
    @ApiModelProperty("报价方式 ONLINE/OFFLINE")
    private String quotationType;
    @ApiModelProperty("当前评分序号")
    private Integer currentSequenceNum;
    @ApiModelProperty("寻源下放时间")
    private Date handDownDate;

    /**
     * Required in the Quotation group alongside rfxHeaderId.
     */
    @Transient
    @NotNull(groups = Quotation.class)
    private Long supplierCompanyId;
    /**
     * Checked only when the Abandon group is validated. The Quotation group does not check it, so
     * participating needs no remark.
     */
    @Transient
    @NotBlank(groups = Abandon.class)
    private String abandonRemark;
    @Transient
    private Long deliverUserId;
    @Transient
    private Date prequalEndDate;
    /**
     * The status before a pause, read from the last normal action by selectStatusByIds.
     */
    @Transient
    private String processStatus;
    @Transient
    private String expertScoreType;
    /**
     * Derived by initPreQualificationFlag from the template's qualification type.
     */
    @Transient
    private Integer preQualificationFlag;

    /**
     * Every field starts null; initAuctionRule supplies the defaults a new header needs.
     */
    public RfxHeader() {
    }

    /**
     * Key-only header: tenant and id, with every other field null.
     */
    public RfxHeader(Long tenantId, Long rfxHeaderId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Holds only the id, cost total, cost remark and object version taken from the price check
     * request. checkPriceHeaderDTO must be non-null.
     */
    public RfxHeader(CheckPriceHeaderDTO checkPriceHeaderDTO) {
        this.rfxHeaderId = checkPriceHeaderDTO.getRfxHeaderId();
        this.totalCost = checkPriceHeaderDTO.getTotalCost();
        this.costRemark = checkPriceHeaderDTO.getCostRemark();
        this.setObjectVersionNumber(checkPriceHeaderDTO.getObjectVersionNumber());
    }

    /**
     * Supplier quoting is allowed only while the computed status is IN_QUOTATION.
     */
    public static void verifyRFXStatus(String rfxStatus) {
        // Takes the status as an argument instead of reading rfxStatus. A null argument fails as
        // well, because equals on the literal returns false.
        if (!"IN_QUOTATION".equals(rfxStatus)) {
            throw new CommonException("inquiry.sheet.is.quoted.only.in.quotation");
        }
    }

    /**
     * A supplier may participate or abandon only on a released inquiry (stored IN_QUOTATION).
     */
    public void validationStatus() {
        // Reads the stored field, unlike verifyRFXStatus. A null status fails.
        if (!"IN_QUOTATION".equals(this.rfxStatus)) {
            throw new CommonException("error.current_status_quotation");
        }
    }

    /**
     * The supplier acts on the round and version it saw; a null value in the request is not
     * compared.
     */
    public void validationVersion(RfxHeader rfxHeaderParam) {
        // Example: stored round 2, version 3. A request with round 2 and a null version passes,
        // round 1 fails, and version 4 with a null round fails. Long.equals compares values, so
        // large boxed numbers compare correctly. rfxHeaderParam must be non-null.
        if ((rfxHeaderParam.getRoundNumber() != null && !rfxHeaderParam.getRoundNumber().equals(this.roundNumber))
                || (rfxHeaderParam.getVersionNumber() != null && !rfxHeaderParam.getVersionNumber().equals(this.versionNumber))) {
            throw new CommonException("error.version_or_rotation");
        }
    }

    /**
     * Price check is submitted only while the inquiry waits for it (or was rejected before).
     */
    public void validationCheckPriceStatus() {
        // Any other status, null included, is rejected with the same message key.
        if (!"CHECK_PENDING".equals(this.rfxStatus) && !"CHECK_REJECTED".equals(this.rfxStatus)) {
            throw new CommonException("error.check_price_rfx_status");
        }
    }

    /**
     * Fails once the quotation end date has passed; a null end date never fails.
     */
    public void validationQuotationEndDate() {
        // Compared with the current time at the moment of the call. An end date equal to now still
        // passes, because after is strict.
        if (this.quotationEndDate != null && new Date().after(this.quotationEndDate)) {
            throw new CommonException("error.quotation_end");
        }
    }

    /**
     * Only CLOSED and FINISHED are refused. Every other status, including PAUSED and null, may be
     * closed.
     */
    public void validClose() {
        if ("CLOSED".equals(this.rfxStatus) || "FINISHED".equals(this.rfxStatus)) {
            throw new CommonException("error.operate_status");
        }
    }

    /**
     * Only PAUSED passes. Which status to return to is not decided here.
     */
    public void validResume() {
        if (!"PAUSED".equals(this.rfxStatus)) {
            throw new CommonException("error.operate_status");
        }
    }

    /**
     * An auction needs a direction and a running duration, and an interval unless all lines run
     * in parallel.
     */
    public void validAuctionRule() {
        // Any other category, null included, returns at once with no check.
        if (!"RFA".equals(this.sourceCategory)) {
            return;
        }
        if (StringUtils.isBlank(this.auctionDirection)) {
            throw new CommonException("auction.direction.error");
        }
        // A zero duration passes; only null is rejected, and the same holds for the interval
        // below.
        if (this.quotationRunningDuration == null) {
            throw new CommonException("error.quotation_running_duration_is_null");
        }
        // Any order type other than PARALLEL, null included, needs an interval.
        if (!"PARALLEL".equals(this.quotationOrderType) && this.quotationInterval == null) {
            throw new CommonException("error.quotation_interval_is_null");
        }
    }

    /**
     * Offline quotation entry is only possible for invited suppliers.
     */
    public void validQuotationType() {
        // Online or unset quotation types pass whatever the method. OFFLINE with any method other
        // than INVITE, null included, fails.
        if ("OFFLINE".equals(this.quotationType) && !"INVITE".equals(this.sourceMethod)) {
            throw new CommonException("error.offline_source_method");
        }
    }

    /**
     * Four checks run in order. An auction needs a start date. An RFQ needs an end date only when
     * the template's end-date flag is YES, and a null template skips this check. In NEW, ROUNDED
     * or RELEASE_REJECTED the start may not lie before now. When both dates are set, the end must
     * be strictly after the start. In other statuses a start in the past is accepted.
     */
    public void validQuotationTime(SourceTemplate sourceTemplate) {
        Date now = new Date();
        if (this.quotationStartDate == null && "RFA".equals(this.sourceCategory)) {
            throw new CommonException("error.quotation_start_time_not_found");
        }
        if (this.quotationEndDate == null && "RFQ".equals(this.sourceCategory)
                && sourceTemplate != null && BaseConstants.Flag.YES.equals(sourceTemplate.getQuotationEndDateFlag())) {
            throw new CommonException("error.quotation_end_time_not_found");
        }
        if (this.quotationStartDate != null && this.quotationStartDate.before(now)
                && ("NEW".equals(this.rfxStatus) || "ROUNDED".equals(this.rfxStatus) || "RELEASE_REJECTED".equals(this.rfxStatus))) {
            throw new CommonException("error.start_time_earlier_then_current_time");
        }
        if (this.quotationStartDate != null && this.quotationEndDate != null && !this.quotationEndDate.after(this.quotationStartDate)) {
            throw new CommonException("error.end_time_earlier_then_start_time");
        }
    }

    /**
     * A sealed inquiry whose template asks for openers must name at least one opener.
     */
    public void validateOpener(SourceTemplate sourceTemplate, SourceOpenPasswordRepository sourceOpenPasswordRepository) {
        // Any of a null template, a header with no id, an unsealed inquiry or a template without
        // the opener flag skips the check before any query runs.
        if (sourceTemplate == null || this.rfxHeaderId == null
                || !BaseConstants.Flag.YES.equals(this.sealedQuotationFlag)
                || !BaseConstants.Flag.YES.equals(sourceTemplate.getOpenerFlag())) {
            return;
        }
        // Counts the opener rows stored for this header with source header type RFX. Once the
        // early return is passed, the repository must be non-null.
        int count = sourceOpenPasswordRepository.selectCountByCondition(Condition.builder(SourceOpenPassword.class)
                .andWhere(Sqls.custom().andEqualTo(SourceOpenPassword.FIELD_SOURCE_HEADER_ID, this.rfxHeaderId)
                        .andEqualTo(SourceOpenPassword.FIELD_SOURCE_HEADER_TYPE, "RFX")).build());
        if (count == 0) {
            throw new CommonException("error.opener_not_null");
        }
    }

    /**
     * 发布前校验
     */
    public void beforeReleaseCheck(RfxFullHeader rfxFullHeader, SourceTemplate sourceTemplate) {
        // Only NEW, RELEASE_REJECTED and ROUNDED pass, the same three statuses for which
        // validQuotationTime forbids a past start. rfxFullHeader must be non-null.
        if (!"NEW".equals(this.rfxStatus) && !"RELEASE_REJECTED".equals(this.rfxStatus) && !"ROUNDED".equals(this.rfxStatus)) {
            throw new CommonException("quotation.release_status.error");
        }
        if (CollectionUtils.isEmpty(rfxFullHeader.getRfxLineItemList())) {
            throw new CommonException("quotation.item_line_least_one.error");
        }
        // Unlike validQuotationTime, this requires a start date whatever the category.
        if (this.quotationStartDate == null) {
            throw new CommonException("quotation.quotation_start_date_empty.error");
        }
        // The end date stays optional. When present, it must be strictly after both the start and
        // the current time.
        if (this.quotationEndDate != null) {
            if (!this.quotationEndDate.after(this.quotationStartDate)) {
                throw new CommonException("quotation.end_later_start.error");
            }
            if (!this.quotationEndDate.after(new Date())) {
                throw new CommonException("quotation.end_later_now.error");
            }
        }
        // Example: template minimum 3, maximum 5. Two suppliers fail on the minimum, six fail on
        // the maximum, and three to five pass. With no minimum set, zero suppliers still fail, and
        // a null list counts as zero. sourceTemplate is read only in this branch, so non-INVITE
        // headers pass even with a null template.
        if ("INVITE".equals(this.sourceMethod)) {
            int suppliers = CollectionUtils.size(rfxFullHeader.getRfxLineSupplierList());
            if (suppliers == 0 || (sourceTemplate.getMinVendorNumber() != null && suppliers < sourceTemplate.getMinVendorNumber())) {
                throw new CommonException("quotation.min_vendor_number.error", sourceTemplate.getMinVendorNumber());
            }
            if (sourceTemplate.getMaxVendorQuantity() != null && suppliers > sourceTemplate.getMaxVendorQuantity()) {
                throw new CommonException("quotation.max_vendor_number.error", sourceTemplate.getMaxVendorQuantity());
            }
        }
    }

    /**
     * 发布初始化：WFL/EXTERNAL wait for approval, SELF goes straight to quotation.
     */
    public void initRfxReleaseInfo(String resultApproveType) {
        // Release date and user are always stamped, with the user read through DetailsHelper. The
        // status changes only for WFL, EXTERNAL or SELF; any other type, null included, leaves
        // rfxStatus as it was. SELF also stamps the approval with the same instant and user.
        Date now = new Date();
        Long userId = DetailsHelper.getUserDetails().getUserId();
        this.releasedDate = now;
        this.releasedBy = userId;
        if ("WFL".equals(resultApproveType) || "EXTERNAL".equals(resultApproveType)) {
            this.rfxStatus = "RELEASE_APPROVING";
        }
        if ("SELF".equals(resultApproveType)) {
            this.rfxStatus = "IN_QUOTATION";
            this.approvedDate = now;
            this.approvedBy = userId;
        }
    }

    /**
     * Total cost = sum of cost price times quantity over the lines that carry both.
     */
    public void initTotalCoast(List<RfxLineItem> rfxLineItemList) {
        // A null or empty list leaves totalCost unchanged.
        if (CollectionUtils.isEmpty(rfxLineItemList)) {
            return;
        }
        BigDecimal total = null;
        for (RfxLineItem item : rfxLineItemList) {
            if (item.getCostPrice() != null && item.getRfxQuantity() != null) {
                total = (total == null ? BigDecimal.ZERO : total).add(item.getCostPrice().multiply(item.getRfxQuantity()));
            }
        }
        if (total != null) {
            this.totalCost = total;
        }
    }

    /**
     * Stamps status, closed flag, terminating user, time and remark together. There is no status
     * check here; validClose does that.
     */
    public void initClose(String remark) {
        this.rfxStatus = "CLOSED";
        this.closedFlag = BaseConstants.Flag.YES;
        this.terminatedBy = DetailsHelper.getUserDetails().getUserId();
        this.terminatedDate = new Date();
        this.terminatedRemark = remark;
    }

    /**
     * Stamps time and user on this request object. adjustDate then copies them to the stored
     * header, so this must run first or adjustDate copies nulls.
     */
    public void initAdjustDate() {
        this.timeAdjustedDate = new Date();
        this.timeAdjustedBy = DetailsHelper.getUserDetails().getUserId();
    }

    /**
     * Copies the new window (this object) onto the stored header and writes the dates and the
     * adjustment stamp.
     */
    public void adjustDate(RfxHeaderRepository rfxHeaderRepository, RfxHeader realRfxHeader) {
        // A null date in the request keeps the stored one. Example: a stored window from day 1 to
        // day 5 and a request with end day 8 and no start give start day 1 and end day 8, provided
        // day 8 is later than now.
        Date start = this.quotationStartDate == null ? realRfxHeader.getQuotationStartDate() : this.quotationStartDate;
        Date end = this.quotationEndDate == null ? realRfxHeader.getQuotationEndDate() : this.quotationEndDate;
        // Both checks run before anything is written, so a failure leaves the stored header
        // unchanged.
        if (end != null && !end.after(new Date())) {
            throw new CommonException("quotation.end_later_now.error");
        }
        if (start != null && end != null && !end.after(start)) {
            throw new CommonException("error.end_time_earlier_then_start_time");
        }
        // Copies the window and the adjustment stamp onto realRfxHeader, then writes only those
        // five columns.
        realRfxHeader.setQuotationStartDate(start);
        realRfxHeader.setQuotationEndDate(end);
        realRfxHeader.setTimeAdjustedDate(this.timeAdjustedDate);
        realRfxHeader.setTimeAdjustedBy(this.timeAdjustedBy);
        realRfxHeader.setTimeAdjustedRemark(this.timeAdjustedRemark);
        rfxHeaderRepository.updateOptional(realRfxHeader, FIELD_QUOTATION_START_DATE, FIELD_QUOTATION_END_DATE,
                FIELD_TIME_ADJUSTED_DATE, FIELD_TIME_ADJUSTED_BY, FIELD_TIME_ADJUSTED_REMARK);
        // Afterwards this object mirrors the written dates and takes realRfxHeader's object
        // version number as it stands after updateOptional.
        this.quotationStartDate = start;
        this.quotationEndDate = end;
        this.setObjectVersionNumber(realRfxHeader.getObjectVersionNumber());
    }

    /**
     * The header closes with its last line: the latest line end date becomes the header end date.
     */
    public void initQuotationEndDateByItem(RfxHeaderRepository rfxHeaderRepository, List<RfxLineItem> rfxLineItems) {
        // Takes the latest non-null line end date. A null list, an empty list or lines without end
        // dates give null and leave the header untouched. The row is written only when the value
        // changes, and only its end date column.
        Date last = rfxLineItems == null ? null : rfxLineItems.stream().map(RfxLineItem::getQuotationEndDate)
                .filter(Objects::nonNull).max(Date::compareTo).orElse(null);
        if (last != null && !last.equals(this.quotationEndDate)) {
            this.quotationEndDate = last;
            rfxHeaderRepository.updateOptional(this, FIELD_QUOTATION_END_DATE);
        }
    }

    /**
     * 再次询价：新一轮、新版本，回到可编辑状态
     */
    public void initAgainInquiryStataus() {
        // Round and version each rise by one, or start at 1 when null. For example, round 2
        // version 3 becomes round 3 version 4. The quotation dates are kept, and because the
        // status is now ROUNDED, validQuotationTime and beforeReleaseCheck apply to them again.
        this.versionNumber = this.versionNumber == null ? 1L : this.versionNumber + 1;
        this.rfxStatus = "ROUNDED";
        this.roundNumber = this.roundNumber == null ? 1L : this.roundNumber + 1;
    }

    /**
     * A new header takes its auction settings from the template where it has none of its own and
     * starts as NEW in round 1.
     */
    public void initAuctionRule(SourceTemplate sourceTemplate) {
        // defaultIfBlank treats null, empty and whitespace-only values as missing and takes the
        // template's value. The two auto-defer settings are replaced only when null.
        // sourceTemplate must be non-null.
        this.sourceCategory = StringUtils.defaultIfBlank(this.sourceCategory, sourceTemplate.getSourceCategory());
        this.sourceMethod = StringUtils.defaultIfBlank(this.sourceMethod, sourceTemplate.getSourceMethod());
        this.auctionDirection = StringUtils.defaultIfBlank(this.auctionDirection, sourceTemplate.getAuctionDirection());
        this.auctionRule = StringUtils.defaultIfBlank(this.auctionRule, sourceTemplate.getAuctionRule());
        this.openRule = StringUtils.defaultIfBlank(this.openRule, sourceTemplate.getOpenRule());
        this.auctionRanking = StringUtils.defaultIfBlank(this.auctionRanking, sourceTemplate.getAuctionRanking());
        this.priceCategory = StringUtils.defaultIfBlank(this.priceCategory, sourceTemplate.getPriceCategory());
        this.sourceType = StringUtils.defaultIfBlank(this.sourceType, sourceTemplate.getSourceType());
        this.quotationType = StringUtils.defaultIfBlank(this.quotationType, sourceTemplate.getQuotationType());
        this.quotationOrderType = StringUtils.defaultIfBlank(this.quotationOrderType, sourceTemplate.getQuotationOrderType());
        this.bidRuleType = StringUtils.defaultIfBlank(this.bidRuleType, sourceTemplate.getBidRuleType());
        if (this.autoDeferFlag == null) {
            this.autoDeferFlag = sourceTemplate.getAutoDeferFlag();
        }
        if (this.autoDeferDuration == null) {
            this.autoDeferDuration = sourceTemplate.getAutoDeferDuration();
        }
        // Existing status, round, version and source are kept; missing ones become NEW, 1, 1 and
        // MANUAL.
        this.rfxStatus = StringUtils.defaultIfBlank(this.rfxStatus, "NEW");
        this.roundNumber = this.roundNumber == null ? 1L : this.roundNumber;
        this.versionNumber = this.versionNumber == null ? 1L : this.versionNumber;
        this.sourceFrom = StringUtils.defaultIfBlank(this.sourceFrom, "MANUAL");
    }

    /**
     * 加载有效排名规则：询价单自身的竞价规则（单据、轮次、方向、公开规则、排名、延时、报价顺序）塞入模板，供排名推送使用
     */
    public void initRankRule(SourceTemplate sourceTemplate) {
        // Changes the template passed in, not this header. Id, round and order type are always
        // copied, even when null. Direction, open rule, ranking and defer flag overwrite the
        // template only when this header has a value. autoDeferDuration is not copied.
        if (sourceTemplate == null) {
            return;
        }
        sourceTemplate.setRfxHeaderId(this.rfxHeaderId);
        sourceTemplate.setRoundNumber(this.roundNumber);
        sourceTemplate.setQuotationOrderType(this.quotationOrderType);
        if (StringUtils.isNotBlank(this.auctionDirection)) {
            sourceTemplate.setAuctionDirection(this.auctionDirection);
        }
        if (StringUtils.isNotBlank(this.openRule)) {
            sourceTemplate.setOpenRule(this.openRule);
        }
        if (StringUtils.isNotBlank(this.auctionRanking)) {
            sourceTemplate.setAuctionRanking(this.auctionRanking);
        }
        if (this.autoDeferFlag != null) {
            sourceTemplate.setAutoDeferFlag(this.autoDeferFlag);
        }
    }

    /**
     * Substring test: any qualification type whose text contains PRE anywhere sets YES, and a
     * blank or null type gives NO. sourceTemplate must be non-null.
     */
    public void initPreQualificationFlag(SourceTemplate sourceTemplate) {
        String type = sourceTemplate.getQualificationType();
        this.preQualificationFlag = StringUtils.isNotBlank(type) && type.contains("PRE") ? BaseConstants.Flag.YES : BaseConstants.Flag.NO;
    }

    /**
     * With pretrial on, the creator is the first pretrial user.
     */
    public void initPretrialUser(SourceTemplate sourceTemplate) {
        // Only a YES pretrial flag does anything. An existing pretrial user is kept, while the
        // status is reset to NO_TRIAL in either case. With the flag off, both fields stay as they
        // were.
        if (BaseConstants.Flag.YES.equals(sourceTemplate.getPretrialFlag())) {
            if (this.pretrialUserId == null) {
                this.pretrialUserId = DetailsHelper.getUserDetails().getUserId();
            }
            this.pretrialStatus = "NO_TRIAL";
        }
    }

    /**
     * 需求池创建询价单：头信息取自模板和第一条申请行
     */
    public void preRfxHeader(SourceTemplate sourceTemplate, PrLineVO prLineVO, Long organizationId) {
        // Sets only tenant, template, company, currency, title and source, with the title taken
        // from the template name. Both sourceTemplate and prLineVO must be non-null.
        // initAuctionRule fills sourceFrom only when blank, so DEMAND_POOL results whichever of
        // the two runs first.
        this.tenantId = organizationId;
        this.templateId = sourceTemplate.getTemplateId();
        this.companyId = prLineVO.getCompanyId();
        this.companyName = prLineVO.getCompanyName();
        this.currencyCode = prLineVO.getCurrencyCode();
        this.rfxTitle = sourceTemplate.getTemplateName();
        this.sourceFrom = "DEMAND_POOL";
    }

    /**
     * 初审提交：初审完成，进入待核价
     */
    public void pretrialSubmit() {
        // Neither pretrial method checks the current status or the pretrial user; each sets its
        // pair of codes unconditionally.
        this.pretrialStatus = "SUBMITED";
        this.rfxStatus = "CHECK_PENDING";
    }

    /**
     * 退回初审
     */
    public void pretrialBack() {
        this.pretrialStatus = "NO_TRIAL";
        this.rfxStatus = "PRETRIAL_PENDING";
    }

    /**
     * A sealed inquiry may be bargained only after it has been opened.
     */
    public void sealedQuotationCheck() {
        // An unsealed inquiry passes whatever its status, and a null flag counts as unsealed.
        if (BaseConstants.Flag.YES.equals(this.sealedQuotationFlag) && !"OPENED".equals(this.rfxStatus)) {
            throw new CommonException("quotation.sealed_quotation.error");
        }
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

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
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

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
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

    public Integer getSealedQuotationFlag() {
        return sealedQuotationFlag;
    }

    public void setSealedQuotationFlag(Integer sealedQuotationFlag) {
        this.sealedQuotationFlag = sealedQuotationFlag;
    }

    public void setOpenRule(String openRule) {
        this.openRule = openRule;
    }

    public void setAuctionRanking(String auctionRanking) {
        this.auctionRanking = auctionRanking;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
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

    public void setAuctionRule(String auctionRule) {
        this.auctionRule = auctionRule;
    }

    public void setAutoDeferFlag(Integer autoDeferFlag) {
        this.autoDeferFlag = autoDeferFlag;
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

    public Long getTimeAdjustedBy() {
        return timeAdjustedBy;
    }

    public String getTimeAdjustedRemark() {
        return timeAdjustedRemark;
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

    public String getPretrailRemark() {
        return pretrailRemark;
    }

    public void setPretrailRemark(String pretrailRemark) {
        this.pretrailRemark = pretrailRemark;
    }

    public String getBackPretrialRemark() {
        return backPretrialRemark;
    }

    public void setBackPretrialRemark(String backPretrialRemark) {
        this.backPretrialRemark = backPretrialRemark;
    }

    public String getPretrialStatus() {
        return pretrialStatus;
    }

    public void setPretrialStatus(String pretrialStatus) {
        this.pretrialStatus = pretrialStatus;
    }

    public Long getPretrialUserId() {
        return pretrialUserId;
    }

    public void setPretrialUserId(Long pretrialUserId) {
        this.pretrialUserId = pretrialUserId;
    }

    /**
     * Overwrites the total directly. initTotalCoast also sets it, but only when some line carries
     * both a cost price and a quantity.
     */
    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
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

    public String getPreAttachmentUuid() {
        return preAttachmentUuid;
    }

    public void setPreAttachmentUuid(String preAttachmentUuid) {
        this.preAttachmentUuid = preAttachmentUuid;
    }

    public void setQuotationType(String quotationType) {
        this.quotationType = quotationType;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    public Date getHandDownDate() {
        return handDownDate;
    }

    public void setHandDownDate(Date handDownDate) {
        this.handDownDate = handDownDate;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getAbandonRemark() {
        return abandonRemark;
    }

    public void setAbandonRemark(String abandonRemark) {
        this.abandonRemark = abandonRemark;
    }

    public Long getDeliverUserId() {
        return deliverUserId;
    }

    public void setDeliverUserId(Long deliverUserId) {
        this.deliverUserId = deliverUserId;
    }

    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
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

    /**
     * From here on come getters, and a few setters, for fields whose counterparts appear earlier.
     * Every instance field of the class has both a getter and a setter.
     */
    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    /**
     * Plain assignment with no window check. The window rules run only in validQuotationTime,
     * beforeReleaseCheck and adjustDate.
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

    public String getOpenRule() {
        return openRule;
    }

    public String getAuctionRanking() {
        return auctionRanking;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public String getQuotationOrderType() {
        return quotationOrderType;
    }

    public String getAuctionRule() {
        return auctionRule;
    }

    public Integer getAutoDeferFlag() {
        return autoDeferFlag;
    }

    public BigDecimal getAutoDeferDuration() {
        return autoDeferDuration;
    }

    /**
     * adjustDate calls this on the stored header; initAdjustDate fills the same field on the
     * request object.
     */
    public void setTimeAdjustedDate(Date timeAdjustedDate) {
        this.timeAdjustedDate = timeAdjustedDate;
    }

    public void setTimeAdjustedBy(Long timeAdjustedBy) {
        this.timeAdjustedBy = timeAdjustedBy;
    }

    public void setTimeAdjustedRemark(String timeAdjustedRemark) {
        this.timeAdjustedRemark = timeAdjustedRemark;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public String getCostRemark() {
        return costRemark;
    }

    /**
     * Returns the raw code, which is null until it is set or defaulted from the template by
     * initAuctionRule.
     */
    public String getQuotationType() {
        return quotationType;
    }
}

/*
 * Maps one supplier quotation line (one RFX material line within one supplier's quotation) to
 * ssrc_quotation_line. "current" fields hold what the supplier is entering, "valid" fields the
 * last submitted quotation, and the bargain fields the buyer's counter-offer. The @Transient
 * fields are filled by the joined queries (line item, header, template) and are never stored.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.springframework.util.Assert;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.export.annotation.ExcelColumn;
import org.torraro.export.annotation.ExcelSheet;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.utils.DateUtil;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineImportDTO;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.infra.util.CalculatedAmountUtil;
import org.torraro.srm.source.infra.util.DateTimeRenderer;

/**
 * 询价单报价行
 */
@ApiModel("询价单报价行")
@ExcelSheet(zh = "报价数据导出", en = "RfxQuotationLine Export")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_line")
public class RfxQuotationLine extends AuditDomain {

    /**
     * Each constant holds the exact name of the field it is named after, so it stays correct only
     * while that field keeps its name.
     */
    public static final String FIELD_QUOTATION_LINE_ID = "quotationLineId";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";

    /**
     * 核价校验组
     */
    public interface Check {
    }

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    @NotNull(groups = Check.class)
    private Long quotationLineId;
    @ApiModelProperty("报价单头ID")
    private Long quotationHeaderId;
    /**
     * Set from organizationId, from the line item's tenant, or from the tenantId argument of the
     * bargain check, depending on the path.
     */
    private Long tenantId;
    @ApiModelProperty("询价单物料行ID")
    @NotNull(groups = Check.class)
    private Long rfxLineItemId;
    private Long roundNumber;
    @ApiModelProperty("报价行状态 NEW/SUBMITTED/BARGAINED/TAKEN_BACK/ABANDONED")
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "quotationLineStatusMeaning")
    private String quotationLineStatus;
    /**
     * When this equals BaseConstants.Flag.YES, calculationOfQuotationAmount treats
     * currentQuotationPrice as tax-included and splits it into net price and tax.
     */
    @LovValue(lovCode = "HPFM.FLAG", meaningField = "taxIncludedFlagMeaning")
    private Integer taxIncludedFlag;
    private Long taxId;
    /**
     * A percentage, divided by 100 in the amount calculation: 13 means 13%.
     */
    @ExcelColumn(zh = "税率", en = "taxRate", order = 9)
    private BigDecimal taxRate;
    private Date quotedDate;
    /**
     * Starts at 1 for new lines. The import only replaces it when the file supplies a value.
     */
    @ExcelColumn(zh = "价格批量", en = "priceBatchQuantity", order = 10)
    private BigDecimal priceBatchQuantity;

    /**
     * The valid* group holds the last submitted quotation. updateValidQuotation copies it from
     * current*, initValid clears it, and initAbandonedParam clears only the price.
     */
    @ExcelColumn(zh = "有效报价", en = "validQuotationPrice", order = 6)
    private BigDecimal validQuotationPrice;
    private BigDecimal validQuotationQuantity;
    private Long validQuotedBy;
    private Date validPromisedDate;
    private String validDeliveryCycle;
    private String validQuotationRemark;
    private Date validExpiryDateFrom;
    private Date validExpiryDateTo;

    /**
     * The current* group is the supplier's working entry. It is filled by generateQuotationLine or
     * dataImportChange and is checked before updateValidQuotation promotes it.
     */
    @ExcelColumn(zh = "单价", en = "currentQuotationPrice", order = 5)
    private BigDecimal currentQuotationPrice;
    @ExcelColumn(zh = "可供数量", en = "currentQuotationQuantity", order = 11)
    private BigDecimal currentQuotationQuantity;
    private Long currentQuotedBy;
    @ExcelColumn(zh = "承诺交货期", en = "currentPromisedDate", order = 14, renderers = DateTimeRenderer.class)
    private Date currentPromisedDate;
    @ExcelColumn(zh = "供货周期", en = "currentDeliveryCycle", order = 15)
    private String currentDeliveryCycle;
    @ExcelColumn(zh = "报价说明", en = "currentQuotationRemark", order = 16)
    private String currentQuotationRemark;
    @ExcelColumn(zh = "报价有效期从", en = "currentExpiryDateFrom", order = 12, renderers = DateTimeRenderer.class)
    private Date currentExpiryDateFrom;
    @ExcelColumn(zh = "报价有效期至", en = "currentExpiryDateTo", order = 13, renderers = DateTimeRenderer.class)
    private Date currentExpiryDateTo;
    /**
     * currentAttachmentUuid is the attachment being entered. attachmentUuid receives it on submit
     * through updateValidQuotation.
     */
    private String currentAttachmentUuid;
    private String attachmentUuid;
    private BigDecimal minPurchaseQuantity;
    private BigDecimal minPackageQuantity;

    /**
     * These amounts are written only by calculationOfQuotationAmount. taxPrice and taxAmount are
     * set only on the tax-included path and otherwise keep whatever value they held before.
     */
    private BigDecimal netPrice;
    private BigDecimal taxPrice;
    private BigDecimal netAmount;
    private BigDecimal taxAmount;
    private BigDecimal totalAmount;

    /**
     * The buyer's counter-offer follows the same current/valid split.
     * initCurrentBargainInfoAndCheckBargainPrice checks the current* bargain fields, and
     * initSubmitBargainInfo copies them to valid* with a date.
     */
    @ApiModelProperty("还价")
    private Long currentBargainBy;
    private BigDecimal currentBargainPrice;
    private BigDecimal currentBargainQuantity;
    private String currentBargainRemark;
    private Long validBargainBy;
    private BigDecimal validBargainPrice;
    private BigDecimal validBargainQuantity;
    private String validBargainRemark;
    private Date validBargainDate;

    /**
     * New lines start at NO, both online and offline. No method here sets it to YES.
     */
    @ApiModelProperty("核价")
    private Integer suggestedFlag;
    private Long suggestedBy;
    private String suggestedRemark;
    private BigDecimal allottedQuantity;

    /**
     * Starts at NO for new lines. initAbandonedParam does not change it, so verifyQuotationLine
     * blocks the line only once this flag is YES, set elsewhere.
     */
    private Integer abandonedFlag;
    private Date abandonedDate;
    private String abandonedRemark;
    /**
     * Starts at 0 online and stays null for new offline lines. updateValidQuotation counts null as
     * 0 before adding 1.
     */
    @ApiModelProperty("报价次数")
    private Long quotationCount;
    /**
     * Not computed in this class; rank and trendFlag are only carried and exported.
     */
    @ExcelColumn(zh = "排名", en = "Rank", order = 4)
    private Long rank;
    private Integer trendFlag;

    @Transient
    private Long rfxHeaderId;
    @Transient
    private Long templateId;
    @Transient
    @ExcelColumn(zh = "行号", en = "rfxLineItemNum", order = 1)
    private Long rfxLineItemNum;
    @Transient
    @ExcelColumn(zh = "物品编码", en = "Item Code", order = 2)
    private String itemCode;
    @Transient
    @ExcelColumn(zh = "物品描述", en = "Item Name", order = 3)
    private String itemName;
    @Transient
    private BigDecimal rfxQuantity;
    @Transient
    private String uomName;
    @Transient
    private String companyName;
    @Transient
    private String quotationHeaderStatus;
    @Transient
    private String sourceCategory;
    @Transient
    private String auctionDirection;
    @Transient
    private String selectionStrategy;
    @Transient
    private Integer ladderInquiryFlag;
    @Transient
    private Integer quotationDetailFlag;
    @Transient
    private Integer taxChangeFlag;
    /**
     * Used by verifyQuotationPrice as the minimum price step between auction bids. A null value is
     * treated as 0, which turns the step check off.
     */
    @Transient
    private BigDecimal quotationRange;
    /**
     * verifyQuotationLimitedPrice does not read these two fields; it loads the limits from
     * RfxItemSupAssignRepository instead.
     */
    @Transient
    private BigDecimal maxLimitPrice;
    @Transient
    private BigDecimal minLimitPrice;
    @Transient
    private BigDecimal costPrice;
    @Transient
    private Date quotationStartDate;
    @Transient
    private Date quotationEndDate;
    /**
     * initLineStatus compares now against this header-level end date. quotationEndDate is not
     * consulted there.
     */
    @Transient
    private Date rfxHeaderQuotationEndDate;
    @Transient
    private Long itemObjectVersionNumber;
    @Transient
    private String isFlag;
    @Transient
    private Date currentDateTime;
    @Transient
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "lineStatusMeaning")
    private String lineStatus;
    @Transient
    private String lineStatusMeaning;
    @Transient
    @ExcelColumn(zh = "报价状态", en = "quotationLineStatus", order = 7)
    private String quotationLineStatusMeaning;
    @Transient
    @ExcelColumn(zh = "是否含税", en = "taxIncludedFlag", order = 8)
    private String taxIncludedFlagMeaning;

    public RfxQuotationLine() {
    }

    /**
     * 线下录入：由录入行生成报价行（新行或按id更新的行）
     */
    public static RfxQuotationLine generateQuotationLine(RfxQuotationLineDTO dto, Long organizationId, Long quotationHeaderId, Long roundNumber) {
        // Copying the id and version lets an existing row be updated under its own version.
        // Defaults are set only when the id is null, so a line with an id keeps status, flags and
        // price batch null in this object. quotationCount is not set here, unlike
        // initByRfxLineItem.
        RfxQuotationLine line = new RfxQuotationLine();
        line.setQuotationLineId(dto.getQuotationLineId());
        line.setObjectVersionNumber(dto.getObjectVersionNumber());
        line.setTenantId(organizationId);
        line.setQuotationHeaderId(quotationHeaderId);
        line.setRfxLineItemId(dto.getRfxLineItemId());
        line.setRoundNumber(roundNumber);
        line.setCurrentQuotationPrice(dto.getCurrentQuotationPrice());
        line.setCurrentQuotationQuantity(dto.getCurrentQuotationQuantity());
        line.setCurrentQuotationRemark(dto.getCurrentQuotationRemark());
        line.setCurrentPromisedDate(dto.getCurrentPromisedDate());
        line.setCurrentDeliveryCycle(dto.getCurrentDeliveryCycle());
        line.setCurrentExpiryDateFrom(dto.getCurrentExpiryDateFrom());
        line.setCurrentExpiryDateTo(dto.getCurrentExpiryDateTo());
        line.setMinPurchaseQuantity(dto.getMinPurchaseQuantity());
        line.setMinPackageQuantity(dto.getMinPackageQuantity());
        line.setTaxIncludedFlag(dto.getTaxIncludedFlag());
        line.setTaxId(dto.getTaxId());
        line.setTaxRate(dto.getTaxRate());
        // The quoter always becomes the logged-in user, whatever the DTO carries.
        line.setCurrentQuotedBy(DetailsHelper.getUserDetails().getUserId());
        if (dto.getQuotationLineId() == null) {
            line.setQuotationLineStatus("NEW");
            line.setAbandonedFlag(BaseConstants.Flag.NO);
            line.setSuggestedFlag(BaseConstants.Flag.NO);
            line.setPriceBatchQuantity(BigDecimal.ONE);
        }
        return line;
    }

    /**
     * Only the two keys are set and every other field stays null. This suits a lookup keyed on
     * header plus line item.
     */
    public static RfxQuotationLine createRfxQuotationLineByQuotationHeaderIdAndRfxLineItemId(Long quotationHeaderId, Long rfxLineItemId) {
        RfxQuotationLine line = new RfxQuotationLine();
        line.setQuotationHeaderId(quotationHeaderId);
        line.setRfxLineItemId(rfxLineItemId);
        return line;
    }

    /**
     * 导出前整理：行状态取报价行状态，供值集翻译
     */
    public static Page<RfxQuotationLine> preData(Page<RfxQuotationLine> rfxQuotationLines) {
        // Changes the page in place and returns the same page. A lineStatus that is already set,
        // for example by initLineStatus, is kept.
        rfxQuotationLines.forEach(line -> {
            if (line.getLineStatus() == null) {
                line.setLineStatus(line.getQuotationLineStatus());
            }
        });
        return rfxQuotationLines;
    }

    /**
     * 初始化报价行：新建状态，价格批量 1，未建议、未放弃
     */
    public void initByRfxLineItem(Long quotationHeaderId, Long roundNumber, RfxLineItem rfxLineItem) {
        // Tax settings and the ladder flag are copied from the material line so the quotation
        // starts from the buyer's terms. The current* and valid* fields stay null until the
        // supplier quotes.
        this.quotationHeaderId = quotationHeaderId;
        this.tenantId = rfxLineItem.getTenantId();
        this.quotationLineStatus = "NEW";
        this.rfxLineItemId = rfxLineItem.getRfxLineItemId();
        this.roundNumber = roundNumber;
        this.taxIncludedFlag = rfxLineItem.getTaxIncludedFlag();
        this.taxId = rfxLineItem.getTaxId();
        this.taxRate = rfxLineItem.getTaxRate();
        this.priceBatchQuantity = BigDecimal.ONE;
        this.suggestedFlag = BaseConstants.Flag.NO;
        this.abandonedFlag = BaseConstants.Flag.NO;
        this.quotationCount = 0L;
        this.ladderInquiryFlag = rfxLineItem.getLadderInquiryFlag();
    }

    /**
     * 导入的报价数据写入当前报价
     */
    public void dataImportChange(RfxQuotationLineImportDTO dto) {
        // The date strings in the import must follow this pattern. A new formatter is built on
        // every call, so the instance is never shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every field below is overwritten, null included, so an empty cell in the file clears the
        // existing value. priceBatchQuantity is the one exception, guarded below.
        this.currentQuotationPrice = dto.getCurrentQuotationPrice();
        this.currentQuotationQuantity = dto.getCurrentQuotationQuantity();
        this.currentExpiryDateFrom = DateUtil.str2Date(dto.getCurrentExpiryDateFrom(), format);
        this.currentExpiryDateTo = DateUtil.str2Date(dto.getCurrentExpiryDateTo(), format);
        this.currentPromisedDate = DateUtil.str2Date(dto.getCurrentPromisedDate(), format);
        this.currentDeliveryCycle = dto.getCurrentDeliveryCycle();
        this.currentQuotationRemark = dto.getCurrentQuotationRemark();
        this.minPurchaseQuantity = dto.getMinPurchaseQuantity();
        this.minPackageQuantity = dto.getMinPackageQuantity();
        if (dto.getPriceBatchQuantity() != null) {
            this.priceBatchQuantity = dto.getPriceBatchQuantity();
        }
        this.currentQuotedBy = DetailsHelper.getUserDetails().getUserId();
    }

    /**
     * 计算金额：含税价拆出不含税价，总额 = 单价 × 数量
     */
    public void calculationOfQuotationAmount() {
        // Quantity and price must be present and not negative. Zero passes here, although
        // checkRfxQuotationLine rejects a zero price.
        Assert.notNull(this.currentQuotationQuantity, "current_quotation_quantity.null");
        if (this.currentQuotationQuantity.compareTo(BigDecimal.ZERO) < 0) {
            throw new CommonException("error.current_quotation_quantity_negative");
        }
        Assert.notNull(this.currentQuotationPrice, "current_quotation_price.null");
        if (this.currentQuotationPrice.compareTo(BigDecimal.ZERO) < 0) {
            throw new CommonException("error.current_quotation_price_negative");
        }
        // Example with tax included: price 113, rate 13, quantity 10. If calculatedNetPrice
        // returns 100, then taxAmount = 100×10×0.13 = 130, netAmount = 1000 and totalAmount =
        // 113×10 = 1130.
        if (BaseConstants.Flag.YES.equals(this.taxIncludedFlag)) {
            Assert.notNull(this.taxRate, "tax.rate.not.found");
            this.taxPrice = this.currentQuotationPrice;
            this.netPrice = CalculatedAmountUtil.calculatedNetPrice(this.taxPrice, this.taxRate);
            // Dividing by 100 always gives a terminating decimal, so BigDecimal.divide without a
            // scale cannot throw here.
            this.taxAmount = this.netPrice.multiply(this.currentQuotationQuantity).multiply(this.taxRate.divide(new BigDecimal(100)));
        } else {
            // Without tax, net price equals the quoted price, so netAmount equals totalAmount.
            // taxPrice and taxAmount are left as they were.
            this.netPrice = this.currentQuotationPrice;
        }
        // The total always uses the price as entered, which is tax-included when the flag is YES.
        this.totalAmount = this.currentQuotationPrice.multiply(this.currentQuotationQuantity);
        this.netAmount = this.netPrice.multiply(this.currentQuotationQuantity);
    }

    /**
     * 提交前检查：报价必填，数量、最小采购量、最小包装量须大于零
     */
    public void checkRfxQuotationLine(RfxQuotationLineRepository rfxQuotationLineRepository, SourceTemplate sourceTemplate) {
        // Price is required and must be strictly positive. Quantity, minimum purchase and minimum
        // package may be null but must be above zero when given. The repository argument is not
        // read.
        if (this.currentQuotationPrice == null) {
            throw new CommonException("current.quotation.price.not.found");
        }
        if (this.currentQuotationPrice.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.price_must_greater_than_zero");
        }
        if (this.currentQuotationQuantity != null && this.currentQuotationQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.current_quotation_quantity_must_greater_than_zero");
        }
        if (this.minPurchaseQuantity != null && this.minPurchaseQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.min_purchase_quantity_must_greater_than_zero");
        }
        if (this.minPackageQuantity != null && this.minPackageQuantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.min_package_quantity_must_greater_than_zero");
        }
        // Both expiry dates are required only when the template's valid-date input type is
        // REQUIRED. A null template skips this check.
        if (sourceTemplate != null && "REQUIRED".equals(sourceTemplate.getValidDateInputType())
                && (this.currentExpiryDateFrom == null || this.currentExpiryDateTo == null)) {
            throw new CommonException("error.date_can_not_be_null");
        }
        // The comparison is strict, so a range that starts and ends at the same instant passes.
        if (this.currentExpiryDateFrom != null && this.currentExpiryDateTo != null
                && this.currentExpiryDateFrom.after(this.currentExpiryDateTo)) {
            throw new CommonException("rfx.item.valid.date.error");
        }
    }

    /**
     * 保存前检查：放弃的行不能再报价
     */
    public void verifyQuotationLine() {
        // Both conditions must hold: a line with the flag YES but another status, or with status
        // ABANDONED but the flag not YES, passes.
        if (BaseConstants.Flag.YES.equals(this.abandonedFlag) && "ABANDONED".equals(this.quotationLineStatus)) {
            throw new CommonException("abandoned.quote.banks.are.not.allowed.to.submit");
        }
    }

    /**
     * 已报价的行只有模板允许连续报价时才能再报
     */
    public void verifyQuotationLineStatus(Integer continuousQuotationFlag) {
        // Only SUBMITTED lines are blocked. NEW, BARGAINED and TAKEN_BACK lines pass, and a null
        // flag counts as not allowed.
        if ("SUBMITTED".equals(this.quotationLineStatus) && !BaseConstants.Flag.YES.equals(continuousQuotationFlag)) {
            throw new CommonException("continuous.quotation.of.material.line.in.quoted.state");
        }
    }

    /**
     * 限价校验：取供应商分配上的限价
     */
    public void verifyQuotationLimitedPrice(RfxHeader rfxHeader, RfxItemSupAssignRepository rfxItemSupAssignRepository) {
        // With no price, or no limit row for this line item and line, the check is skipped. Both
        // bounds are inclusive: a price equal to the maximum passes. The rfxHeader argument is not
        // read.
        if (this.currentQuotationPrice == null) {
            return;
        }
        RfxItemSupAssign limit = rfxItemSupAssignRepository.selectMonetaryLimitation(this.rfxLineItemId, this.quotationLineId);
        if (limit == null) {
            return;
        }
        if (limit.getMaxLimitPrice() != null && this.currentQuotationPrice.compareTo(limit.getMaxLimitPrice()) > 0) {
            throw new CommonException("current.quotation.can.not.be.higher.than.the.maximum.price.limit");
        }
        if (limit.getMinLimitPrice() != null && this.currentQuotationPrice.compareTo(limit.getMinLimitPrice()) < 0) {
            throw new CommonException("the.current.offer.cannot.go.below.the.minimum");
        }
    }

    /**
     * 报价校验：限价；竞价时与上一次报价比较（正向不得低于，反向不得高于，且变动须达到报价幅度）
     */
    public void verifyQuotationPrice(RfxHeader rfxHeader, SourceTemplate sourceTemplate,
                                     RfxQuotationLineRepository rfxQuotationLineRepository,
                                     RfxItemSupAssignRepository rfxItemSupAssignRepository) {
        // The limit check runs for every source category; only RFA goes on to compare against the
        // previous bid. From that point a non-null currentQuotationPrice is required.
        this.verifyQuotationLimitedPrice(rfxHeader, rfxItemSupAssignRepository);
        if (!"RFA".equals(rfxHeader.getSourceCategory())) {
            return;
        }
        RfxQuotationLine previous = rfxQuotationLineRepository.getPreviousQuotation(rfxHeader, this, sourceTemplate);
        if (previous == null || previous.getValidQuotationPrice() == null) {
            return;
        }
        BigDecimal before = previous.getValidQuotationPrice();
        // A null or non-positive range disables the step check, leaving only the direction check.
        BigDecimal range = this.quotationRange == null ? BigDecimal.ZERO : this.quotationRange;
        // Forward example with previous price 100 and range 5: 99 fails the first check, 104 fails
        // the step check, and 105 passes.
        if ("FORWARD".equals(rfxHeader.getAuctionDirection())) {
            if (this.currentQuotationPrice.compareTo(before) < 0) {
                throw new CommonException("current.quotation.not.less.previous.quotation");
            }
            if (range.signum() > 0 && this.currentQuotationPrice.compareTo(before.add(range)) < 0) {
                throw new CommonException("the.current.quotation.cannot.be.less.than.the.quotation.range.the.previous.quotation");
            }
        }
        // Reverse example with previous price 100 and range 5: 101 fails, 96 fails the step check,
        // and 95 passes. An auction direction other than FORWARD or REVERSE passes unchecked.
        if ("REVERSE".equals(rfxHeader.getAuctionDirection())) {
            if (this.currentQuotationPrice.compareTo(before) > 0) {
                throw new CommonException("the.current.offer.cannot.be.greater.than.the.previous.offer");
            }
            if (range.signum() > 0 && this.currentQuotationPrice.compareTo(before.subtract(range)) > 0) {
                throw new CommonException("the.current.offer.cannot.be.greater.than.the.quoted.range.add.the.previous.offer");
            }
        }
    }

    /**
     * 当前报价成为有效报价
     */
    public void updateValidQuotation() {
        // Promotes the checked working entry and stamps the current time. Bargain fields,
        // abandonedFlag and the derived amounts are not touched.
        this.validQuotationPrice = this.currentQuotationPrice;
        this.validQuotationQuantity = this.currentQuotationQuantity;
        this.validQuotedBy = this.currentQuotedBy;
        this.validPromisedDate = this.currentPromisedDate;
        this.validDeliveryCycle = this.currentDeliveryCycle;
        this.validQuotationRemark = this.currentQuotationRemark;
        this.validExpiryDateFrom = this.currentExpiryDateFrom;
        this.validExpiryDateTo = this.currentExpiryDateTo;
        this.attachmentUuid = this.currentAttachmentUuid;
        this.quotedDate = new Date();
        this.quotationLineStatus = "SUBMITTED";
        // Counting: null becomes 1 and 0 becomes 1, so each submit adds exactly one.
        this.quotationCount = this.quotationCount == null ? 1L : this.quotationCount + 1;
    }

    /**
     * 线下报价提交：同上，报价人取当前用户
     */
    public void updateValidOffLineQuotation() {
        // Keeps a quoter already set, for example by generateQuotationLine, and only falls back to
        // the current user when it is missing.
        if (this.currentQuotedBy == null) {
            this.currentQuotedBy = DetailsHelper.getUserDetails().getUserId();
        }
        this.updateValidQuotation();
    }

    /**
     * Only the status, the date and the two price fields change. Quantity and the other valid*
     * fields stay, and abandonedFlag is left as is.
     */
    public void initAbandonedParam() {
        this.quotationLineStatus = "ABANDONED";
        this.abandonedDate = new Date();
        this.validQuotationPrice = null;
        this.currentQuotationPrice = null;
    }

    /**
     * 供应商视角的行状态：报价截止后未报价的行显示为已结束
     */
    public void initLineStatus() {
        // The start-date test wins over the end-date test. After the header end date every line
        // shows FINISHED, whatever its stored status. At exactly the start instant the line is no
        // longer NOT_START. With both dates null, the stored status shows.
        Date now = new Date();
        if (this.quotationStartDate != null && now.before(this.quotationStartDate)) {
            this.lineStatus = "NOT_START";
        } else if (this.rfxHeaderQuotationEndDate != null && now.after(this.rfxHeaderQuotationEndDate)) {
            this.lineStatus = "FINISHED";
        } else {
            this.lineStatus = this.quotationLineStatus;
        }
    }

    /**
     * 收回报价：清空有效报价
     */
    public void initValid() {
        // attachmentUuid, quotedDate, quotationLineStatus and quotationCount are kept, so the
        // caller must set any status change itself.
        this.validQuotationPrice = null;
        this.validQuotationQuantity = null;
        this.validQuotedBy = null;
        this.validPromisedDate = null;
        this.validDeliveryCycle = null;
        this.validQuotationRemark = null;
        this.validExpiryDateFrom = null;
        this.validExpiryDateTo = null;
    }

    /**
     * 还价：记录还价人，还价须大于零，价格和说明至少一项
     */
    public void initCurrentBargainInfoAndCheckBargainPrice(Long tenantId) {
        // The tenant and bargainer are assigned before the checks, so the object is changed even
        // when a check throws. Only null counts as a missing remark; an empty string passes. Price
        // 0 is rejected, and quantity is not checked.
        this.tenantId = tenantId;
        this.currentBargainBy = DetailsHelper.getUserDetails().getUserId();
        if (this.currentBargainPrice == null && this.currentBargainRemark == null) {
            throw new CommonException("error.bargain_remark_price_not_null");
        }
        if (this.currentBargainPrice != null && this.currentBargainPrice.compareTo(BigDecimal.ZERO) <= 0) {
            throw new CommonException("error.current_bargain_price_less_zero");
        }
    }

    /**
     * 提交还价：当前还价成为有效还价，行状态为已还价
     */
    public void initSubmitBargainInfo() {
        // Copies without checking anything, so initCurrentBargainInfoAndCheckBargainPrice must run
        // first for the bargain rules to apply. A null bargain price becomes a null valid price.
        this.validBargainBy = this.currentBargainBy;
        this.validBargainPrice = this.currentBargainPrice;
        this.validBargainQuantity = this.currentBargainQuantity;
        this.validBargainRemark = this.currentBargainRemark;
        this.validBargainDate = new Date();
        this.quotationLineStatus = "BARGAINED";
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public BigDecimal getValidQuotationQuantity() {
        return validQuotationQuantity;
    }

    public void setValidQuotationQuantity(BigDecimal validQuotationQuantity) {
        this.validQuotationQuantity = validQuotationQuantity;
    }

    public Long getValidQuotedBy() {
        return validQuotedBy;
    }

    public void setValidQuotedBy(Long validQuotedBy) {
        this.validQuotedBy = validQuotedBy;
    }

    public Date getValidPromisedDate() {
        return validPromisedDate;
    }

    public void setValidPromisedDate(Date validPromisedDate) {
        this.validPromisedDate = validPromisedDate;
    }

    public String getValidDeliveryCycle() {
        return validDeliveryCycle;
    }

    public void setValidDeliveryCycle(String validDeliveryCycle) {
        this.validDeliveryCycle = validDeliveryCycle;
    }

    public String getValidQuotationRemark() {
        return validQuotationRemark;
    }

    public void setValidQuotationRemark(String validQuotationRemark) {
        this.validQuotationRemark = validQuotationRemark;
    }

    public Date getValidExpiryDateFrom() {
        return validExpiryDateFrom;
    }

    public void setValidExpiryDateFrom(Date validExpiryDateFrom) {
        this.validExpiryDateFrom = validExpiryDateFrom;
    }

    public Date getValidExpiryDateTo() {
        return validExpiryDateTo;
    }

    public void setValidExpiryDateTo(Date validExpiryDateTo) {
        this.validExpiryDateTo = validExpiryDateTo;
    }

    public Long getCurrentQuotedBy() {
        return currentQuotedBy;
    }

    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getCurrentBargainBy() {
        return currentBargainBy;
    }

    public void setCurrentBargainBy(Long currentBargainBy) {
        this.currentBargainBy = currentBargainBy;
    }

    public BigDecimal getCurrentBargainPrice() {
        return currentBargainPrice;
    }

    public void setCurrentBargainPrice(BigDecimal currentBargainPrice) {
        this.currentBargainPrice = currentBargainPrice;
    }

    public BigDecimal getCurrentBargainQuantity() {
        return currentBargainQuantity;
    }

    public void setCurrentBargainQuantity(BigDecimal currentBargainQuantity) {
        this.currentBargainQuantity = currentBargainQuantity;
    }

    public String getCurrentBargainRemark() {
        return currentBargainRemark;
    }

    public void setCurrentBargainRemark(String currentBargainRemark) {
        this.currentBargainRemark = currentBargainRemark;
    }

    public Long getValidBargainBy() {
        return validBargainBy;
    }

    public void setValidBargainBy(Long validBargainBy) {
        this.validBargainBy = validBargainBy;
    }

    public BigDecimal getValidBargainPrice() {
        return validBargainPrice;
    }

    public void setValidBargainPrice(BigDecimal validBargainPrice) {
        this.validBargainPrice = validBargainPrice;
    }

    public BigDecimal getValidBargainQuantity() {
        return validBargainQuantity;
    }

    public void setValidBargainQuantity(BigDecimal validBargainQuantity) {
        this.validBargainQuantity = validBargainQuantity;
    }

    public String getValidBargainRemark() {
        return validBargainRemark;
    }

    public void setValidBargainRemark(String validBargainRemark) {
        this.validBargainRemark = validBargainRemark;
    }

    public Date getValidBargainDate() {
        return validBargainDate;
    }

    public void setValidBargainDate(Date validBargainDate) {
        this.validBargainDate = validBargainDate;
    }

    public Integer getSuggestedFlag() {
        return suggestedFlag;
    }

    public Long getSuggestedBy() {
        return suggestedBy;
    }

    public void setSuggestedBy(Long suggestedBy) {
        this.suggestedBy = suggestedBy;
    }

    public String getSuggestedRemark() {
        return suggestedRemark;
    }

    public void setSuggestedRemark(String suggestedRemark) {
        this.suggestedRemark = suggestedRemark;
    }

    public BigDecimal getAllottedQuantity() {
        return allottedQuantity;
    }

    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public Date getAbandonedDate() {
        return abandonedDate;
    }

    public void setAbandonedDate(Date abandonedDate) {
        this.abandonedDate = abandonedDate;
    }

    public String getAbandonedRemark() {
        return abandonedRemark;
    }

    public void setAbandonedRemark(String abandonedRemark) {
        this.abandonedRemark = abandonedRemark;
    }

    /**
     * Null for new offline lines until the first submit.
     */
    public Long getQuotationCount() {
        return quotationCount;
    }

    public void setQuotationCount(Long quotationCount) {
        this.quotationCount = quotationCount;
    }

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public Integer getTrendFlag() {
        return trendFlag;
    }

    public void setTrendFlag(Integer trendFlag) {
        this.trendFlag = trendFlag;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getRfxQuantity() {
        return rfxQuantity;
    }

    public void setRfxQuantity(BigDecimal rfxQuantity) {
        this.rfxQuantity = rfxQuantity;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getQuotationHeaderStatus() {
        return quotationHeaderStatus;
    }

    public void setQuotationHeaderStatus(String quotationHeaderStatus) {
        this.quotationHeaderStatus = quotationHeaderStatus;
    }

    /**
     * verifyQuotationPrice reads the source category and auction direction from the RfxHeader, not
     * from these transient copies.
     */
    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setAuctionDirection(String auctionDirection) {
        this.auctionDirection = auctionDirection;
    }

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public void setLadderInquiryFlag(Integer ladderInquiryFlag) {
        this.ladderInquiryFlag = ladderInquiryFlag;
    }

    public Integer getQuotationDetailFlag() {
        return quotationDetailFlag;
    }

    public void setQuotationDetailFlag(Integer quotationDetailFlag) {
        this.quotationDetailFlag = quotationDetailFlag;
    }

    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
    }

    /**
     * A value set here is what verifyQuotationPrice uses as the bid step.
     */
    public BigDecimal getQuotationRange() {
        return quotationRange;
    }

    public void setQuotationRange(BigDecimal quotationRange) {
        this.quotationRange = quotationRange;
    }

    /**
     * Setting these limits does not affect verifyQuotationLimitedPrice, which loads its own.
     */
    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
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

    public Date getRfxHeaderQuotationEndDate() {
        return rfxHeaderQuotationEndDate;
    }

    public void setRfxHeaderQuotationEndDate(Date rfxHeaderQuotationEndDate) {
        this.rfxHeaderQuotationEndDate = rfxHeaderQuotationEndDate;
    }

    public Long getItemObjectVersionNumber() {
        return itemObjectVersionNumber;
    }

    public void setItemObjectVersionNumber(Long itemObjectVersionNumber) {
        this.itemObjectVersionNumber = itemObjectVersionNumber;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public Date getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(Date currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public String getQuotationLineStatusMeaning() {
        return quotationLineStatusMeaning;
    }

    public void setQuotationLineStatusMeaning(String quotationLineStatusMeaning) {
        this.quotationLineStatusMeaning = quotationLineStatusMeaning;
    }

    public String getTaxIncludedFlagMeaning() {
        return taxIncludedFlagMeaning;
    }

    public void setTaxIncludedFlagMeaning(String taxIncludedFlagMeaning) {
        this.taxIncludedFlagMeaning = taxIncludedFlagMeaning;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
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

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    public void setCurrentQuotedBy(Long currentQuotedBy) {
        this.currentQuotedBy = currentQuotedBy;
    }

    public Date getCurrentPromisedDate() {
        return currentPromisedDate;
    }

    public void setCurrentPromisedDate(Date currentPromisedDate) {
        this.currentPromisedDate = currentPromisedDate;
    }

    public String getCurrentDeliveryCycle() {
        return currentDeliveryCycle;
    }

    public void setCurrentDeliveryCycle(String currentDeliveryCycle) {
        this.currentDeliveryCycle = currentDeliveryCycle;
    }

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    public Date getCurrentExpiryDateFrom() {
        return currentExpiryDateFrom;
    }

    public void setCurrentExpiryDateFrom(Date currentExpiryDateFrom) {
        this.currentExpiryDateFrom = currentExpiryDateFrom;
    }

    public Date getCurrentExpiryDateTo() {
        return currentExpiryDateTo;
    }

    public void setCurrentExpiryDateTo(Date currentExpiryDateTo) {
        this.currentExpiryDateTo = currentExpiryDateTo;
    }

    public BigDecimal getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public void setMinPurchaseQuantity(BigDecimal minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public BigDecimal getMinPackageQuantity() {
        return minPackageQuantity;
    }

    public void setMinPackageQuantity(BigDecimal minPackageQuantity) {
        this.minPackageQuantity = minPackageQuantity;
    }

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public String getAuctionDirection() {
        return auctionDirection;
    }

    /**
     * Filled by initByRfxLineItem from the material line, or by a query through the setter.
     */
    public Integer getLadderInquiryFlag() {
        return ladderInquiryFlag;
    }

    /**
     * Returns only what a query or setter placed here. These are not the limits enforced on save.
     */
    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    /**
     * Set by initLineStatus or preData, and read back by preData to avoid overwriting a derived
     * status.
     */
    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public String getLineStatusMeaning() {
        return lineStatusMeaning;
    }

    public void setLineStatusMeaning(String lineStatusMeaning) {
        this.lineStatusMeaning = lineStatusMeaning;
    }
}

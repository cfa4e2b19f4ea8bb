/*
 * Holds one supplier's quotation line for a single bid line item and round, with two parallel sets
 * of values: "current" values being entered and "valid" values that count as submitted.
 * initByBidLineItem seeds a new line in NEW status from its bid line item.
 * calculationOfQuotationAmount derives net and tax prices and amounts from the current price and
 * quantity. initData promotes non-null current values to valid ones and marks the line SUBMITTED.
 * initRecord snapshots the valid values into a BidQuotationRecord, so it reflects the latest
 * submission only if it runs after initData. reSetData clears the current values, and the
 * suggestion fields are set or cleared by their own methods.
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
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.infra.annotation.FieldReset;
import org.torraro.srm.source.infra.util.CalculatedAmountUtil;
import org.springframework.util.Assert;

/**
 * 投标书行表
 *
 */
@ApiModel("投标书行表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_quotation_line")
public class BidQuotationLine extends AuditDomain {

    /**
     * Property-name strings that spell the Java field names below exactly; if a field is renamed,
     * its constant must change with it, because a mismatch only shows up where the string is used.
     */
    public static final String FIELD_QUOTATION_LINE_ID = "quotationLineId";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_QUOTATION_LINE_STATUS = "quotationLineStatus";
    public static final String FIELD_SECTION_NUM = "sectionNum";
    public static final String FIELD_SECTION_NAME = "sectionName";
    public static final String FIELD_PARENT_SECTION_ID = "parentSectionId";
    public static final String FIELD_SECTION_FLAG = "sectionFlag";
    public static final String FIELD_SECTION_AMOUNT = "sectionAmount";
    public static final String FIELD_SECTION_AMOUNT_FLAG = "sectionAmountFlag";
    public static final String FIELD_BID_LINE_ITEM_ID = "bidLineItemId";
    public static final String FIELD_ROUND_NUMBER = "roundNumber";
    public static final String FIELD_TAX_INCLUDED_FLAG = "taxIncludedFlag";
    public static final String FIELD_TAX_ID = "taxId";
    public static final String FIELD_TAX_RATE = "taxRate";
    public static final String FIELD_QUOTED_DATE = "quotedDate";
    public static final String FIELD_PRICE_BATCH_QUANTITY = "priceBatchQuantity";
    public static final String FIELD_VALID_PROMISED_DATE = "validPromisedDate";
    public static final String FIELD_VALID_DELIVERY_CYCLE = "validDeliveryCycle";
    public static final String FIELD_VALID_QUOTED_BY = "validQuotedBy";
    public static final String FIELD_VALID_QUOTATION_QUANTITY = "validQuotationQuantity";
    public static final String FIELD_VALID_QUOTATION_PRICE = "validQuotationPrice";
    public static final String FIELD_VALID_QUOTATION_REMARK = "validQuotationRemark";
    public static final String FIELD_VALID_ATTACHMENT_UUID = "validAttachmentUuid";
    public static final String FIELD_CURRENT_PROMISED_DATE = "currentPromisedDate";
    public static final String FIELD_CURRENT_DELIVERY_CYCLE = "currentDeliveryCycle";
    public static final String FIELD_CURRENT_QUOTED_BY = "currentQuotedBy";
    public static final String FIELD_CURRENT_QUOTATION_QUANTITY = "currentQuotationQuantity";
    public static final String FIELD_CURRENT_QUOTATION_PRICE = "currentQuotationPrice";
    public static final String FIELD_CURRENT_QUOTATION_REMARK = "currentQuotationRemark";
    public static final String FIELD_CURRENT_ATTACHMENT_UUID = "currentAttachmentUuid";
    public static final String FIELD_NET_PRICE = "netPrice";
    public static final String FIELD_TAX_PRICE = "taxPrice";
    public static final String FIELD_NET_AMOUNT = "netAmount";
    public static final String FIELD_TAX_AMOUNT = "taxAmount";
    public static final String FIELD_TOTAL_AMOUNT = "totalAmount";
    public static final String FIELD_SUGGESTED_FLAG = "suggestedFlag";
    public static final String FIELD_SUGGESTED_BY = "suggestedBy";
    public static final String FIELD_ABANDONED_FLAG = "abandonedFlag";
    public static final String FIELD_SUGGESTED_REMARK = "suggestedRemark";
    public static final String FIELD_ALLOTTED_QUANTITY = "allottedQuantity";
    public static final String FIELD_ALLOTTED_RATIO = "allottedRatio";
    //
    // 业务方法(按public protected private顺序排列)
    // ------------------------------------------------------------------------------

    public BidQuotationLine(Long tenantId, Long quotationHeaderId, Long parentSectionId) {
        // The third argument is stored in bidLineItemId, not parentSectionId, so parentSectionId
        // stays null after this constructor; status, round and flags are left null as well.
        this.tenantId = tenantId;
        this.quotationHeaderId = quotationHeaderId;
        this.bidLineItemId = parentSectionId;
    }

    /**
     * Leaves every field null, including the Integer flags, so a line built this way has no status
     * or tax data until initByBidLineItem or the setters fill it.
     */
    public BidQuotationLine() {
    }


    /**
     * Builds a line that carries only the line id and the suggestion/allocation result from the
     * DTO; tenant, header and all quotation values stay null.
     */
    public BidQuotationLine(BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO) {
        this.suggestedFlag = bidQuotationHeaderDetailDTO.getSuggestedFlag();
        this.suggestedBy = bidQuotationHeaderDetailDTO.getSuggestedBy();
        this.allottedQuantity = bidQuotationHeaderDetailDTO.getAllottedQuantity();
        this.quotationLineId = bidQuotationHeaderDetailDTO.getQuotationLineId();
        // The ratio is a percentage: allottedQuantity / bidQuantity is rounded to 4 decimals with
        // HALF_EVEN, then multiplied by 100. For example, 30 / 120 = 0.2500, which gives 25.0000,
        // and 1 / 3 = 0.3333, which gives 33.3300. With a zero bid quantity the divide throws
        // ArithmeticException; with a null allotted quantity no ratio is set.
        if(bidQuotationHeaderDetailDTO.getAllottedQuantity() != null) {
            this.allottedRatio = bidQuotationHeaderDetailDTO.getAllottedQuantity().divide(bidQuotationHeaderDetailDTO.getBidQuantity(), 4, BigDecimal.ROUND_HALF_EVEN).multiply(BigDecimal.valueOf(100));
        }
    }

    /**
     * Sets only the header and the parent section id; tenant, bidLineItemId and every flag stay
     * null.
     */
    public BidQuotationLine(Long quotationHeaderId, Long parentSectionId){
        this.quotationHeaderId = quotationHeaderId;
        this.parentSectionId = parentSectionId;
    }

    //
    // 数据库字段_隐性字段
    // ------------------------------------------------------------------------------

    @ApiModelProperty("表主键")
    @Id
    @GeneratedValue
    private Long quotationLineId;
    /**
     * Links the line to its quotation header; initByBidLineItem sets it from its headerId
     * argument.
     */
    @ApiModelProperty(value = "投标单头ID", required = true)
    private Long quotationHeaderId;
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;
    /**
     * Moves from "NEW" (set by initByBidLineItem) to "SUBMITTED" (set by initData); no method here
     * assigns "ABANDONED".
     */
    @ApiModelProperty(value = "报价单行状态SSRC.BID_QUOTATION_LINE_STATUS(NEW/新建|SUBMITTED/已报价|ABANDONED/放弃)", required = true)
    private String quotationLineStatus;
    @ApiModelProperty("标段/包编号")
    private String sectionNum;
    @ApiModelProperty("标段/包名称")
    private String sectionName;
    /**
     * Copied from the bid line item's parentSectionId in initByBidLineItem.
     */
    @ApiModelProperty("标段/包行ID（父物料行id）")
    private Long parentSectionId;
    /**
     * Copied from the bid line item on initialisation; the methods here do not read it.
     */
    @ApiModelProperty(value = "标段/包标识", required = true)
    private Integer sectionFlag;
    @ApiModelProperty("标段总金额")
    @FieldReset(module = "rowAbandon")
    private BigDecimal sectionAmount;
    /**
     * Marked for reset to "0" under the rowAbandon module; reSetData sets it to 0 directly, and
     * initByBidLineItem sets it to BaseConstants.Flag.NO.
     */
    @FieldReset(module = "rowAbandon",value = "0")
    @ApiModelProperty(value = "标段总金额修改标志", required = true)
    private Integer sectionAmountFlag;
    /**
     * Identifies the bid line item this quotation answers; the three-argument constructor also
     * writes its last argument here.
     */
    @ApiModelProperty(value = "招标单物料行ID", required = true)
    private Long bidLineItemId;
    /**
     * Round of bidding this line belongs to, passed in to initByBidLineItem rather than taken from
     * the bid line item.
     */
    @ApiModelProperty(value = "轮次", required = true)
    private Long roundNumber;
    /**
     * When equal to BaseConstants.Flag.YES, calculationOfQuotationAmount treats the entered price
     * as tax-inclusive; any other value, including null, takes the net-price branch.
     */
    @ApiModelProperty(value = "含税标识", required = true)
    private Integer taxIncludedFlag;
    @ApiModelProperty("税率ID")
    private Long taxId;
    /**
     * Percentage value: calculationOfQuotationAmount divides it by 100, so 13 means a 13% rate. It
     * is required only when taxIncludedFlag is YES.
     */
    @ApiModelProperty("税率")
    private BigDecimal taxRate;
    /**
     * Overwritten with the current time both by initByBidLineItem and by initData, and copied into
     * the record by initRecord.
     */
    @ApiModelProperty("投标时间")
    @FieldReset(module = "rowAbandon")
    private Date quotedDate;
    /**
     * Initialised to 1 by initByBidLineItem and copied unchanged into each BidQuotationRecord.
     */
    @ApiModelProperty("价格批量")
    private BigDecimal priceBatchQuantity;
    /**
     * The valid* fields hold the last submitted values. initData overwrites them only with
     * non-null current values, and initRecord reads them; reSetData leaves them untouched.
     */
    @ApiModelProperty("有效承诺交货日期")
    @FieldReset(module = "rowAbandon")
    private Date validPromisedDate;
    @ApiModelProperty("有效供货周期")
    @FieldReset(module = "rowAbandon")
    private String validDeliveryCycle;
    /**
     * initData copies currentQuotedBy into this field, and initRecord writes it as the quoter.
     */
    @ApiModelProperty("有效投标人")
    @FieldReset(module = "rowAbandon")
    private Long validQuotedBy;
    @ApiModelProperty("有效投标数量")
    @FieldReset(module = "rowAbandon")
    private BigDecimal validQuotationQuantity;
    @ApiModelProperty("有效投标价格")
    @FieldReset(module = "rowAbandon")
    private BigDecimal validQuotationPrice;
    @ApiModelProperty("有效投标理由")
    @FieldReset(module = "rowAbandon")
    private String validQuotationRemark;
    @ApiModelProperty("有效附件UUID")
    @FieldReset(module = "rowAbandon")
    private String validAttachmentUuid;
    /**
     * The current* fields hold values being entered for this round. calculationOfQuotationAmount
     * reads the quantity and price, and reSetData nulls all of them.
     */
    @ApiModelProperty("当前承诺交货日期")
    @FieldReset(module = "rowAbandon")
    private Date currentPromisedDate;
    @ApiModelProperty("当前供货周期")
    @FieldReset(module = "rowAbandon")
    private String currentDeliveryCycle;
    @ApiModelProperty("当前投标人")
    @FieldReset(module = "rowAbandon")
    private Long currentQuotedBy;
    @ApiModelProperty("当前投标数量")
    @FieldReset(module = "rowAbandon")
    private BigDecimal currentQuotationQuantity;
    @ApiModelProperty("当前投标单价")
    @FieldReset(module = "rowAbandon")
    private BigDecimal currentQuotationPrice;
    @ApiModelProperty("当前投标理由")
    @FieldReset(module = "rowAbandon")
    private String currentQuotationRemark;
    @ApiModelProperty("当前附件UUID")
    @FieldReset(module = "rowAbandon")
    private String currentAttachmentUuid;
    /**
     * The price and amount fields from here to totalAmount are outputs of
     * calculationOfQuotationAmount. Values it does not write in a given branch keep whatever they
     * held before.
     */
    @ApiModelProperty("不含税单价")
    @FieldReset(module = "rowAbandon")
    private BigDecimal netPrice;
    @ApiModelProperty("含税单价")
    @FieldReset(module = "rowAbandon")
    private BigDecimal taxPrice;
    @ApiModelProperty("不含税金额")
    @FieldReset(module = "rowAbandon")
    private BigDecimal netAmount;
    @ApiModelProperty("税额")
    @FieldReset(module = "rowAbandon")
    private BigDecimal taxAmount;
    @ApiModelProperty("含税金额")
    @FieldReset(module = "rowAbandon")
    private BigDecimal totalAmount;
    /**
     * Set to 1 with the current user as suggestedBy by setBidQuotationHeaderFullDTO;
     * initBidQuotationLine sets it back to 0, and initByBidLineItem starts it at
     * BaseConstants.Flag.NO.
     */
    @ApiModelProperty(value = "建议选用标志", required = true)
    private Integer suggestedFlag;
    @ApiModelProperty("建议人")
    private Long suggestedBy;
    @ApiModelProperty(value = "放弃标识", required = true)
    private Integer abandonedFlag;
    @ApiModelProperty("建议选用理由")
    private String suggestedRemark;
    /**
     * Quantity awarded to this line; the DTO constructor turns it into allottedRatio.
     */
    @ApiModelProperty("分配数量")
    private BigDecimal allottedQuantity;
    /**
     * Percentage, either computed by the DTO constructor as allotted quantity over bid quantity
     * times 100, or taken as given from BidQuotationHeaderFullDTO.
     */
    @ApiModelProperty("中标比例")
    private BigDecimal allottedRatio;


    //
    // 非数据库字段
    // ------------------------------------------------------------------------------

    @Transient
    private Integer taxChangeFlag;
    @Transient
    private Long quotationLineParentId;
    @Transient
    private BigDecimal bidLineItemTaxRate;
    @Transient
    private Integer ouId;


    //
    // getter/setter
    // ------------------------------------------------------------------------------

    public void calculationOfQuotationAmount() {
        // 计算金额
        Assert.notNull(this.currentQuotationQuantity, "current_quotation_quantity.null");
        // The quantity must be non-null and not negative; zero passes and yields zero amounts.
        if (this.currentQuotationQuantity.compareTo(new BigDecimal(0)) < 0) {
            throw new CommonException("error.current_quotation_quantity_negative");
        }
        // The same rule holds for the price: null fails the assertion, a negative value throws
        // CommonException, and zero is accepted.
        Assert.notNull(this.currentQuotationPrice, "current_quotation_price.null");
        if (this.currentQuotationPrice.compareTo(new BigDecimal(0)) < 0) {
            throw new CommonException("error.current_quotation_price_negative");
        }

        // Tax-inclusive branch: the entered price becomes taxPrice, netPrice comes from
        // CalculatedAmountUtil, and taxAmount = netPrice × quantity × rate/100. For instance, if
        // the util returns netPrice 100 for price 113 at rate 13, then quantity 2 gives taxAmount
        // 200 × 0.13 = 26.
        if (BaseConstants.Flag.YES.equals(this.taxIncludedFlag)) {
            Assert.notNull(taxRate, "tax.rate.not.found");
            // Dividing by 100 always yields a finite decimal, so this exact BigDecimal.divide
            // without a scale never throws for non-terminating expansion.
            BigDecimal taxRateValue = this.taxRate.divide(new BigDecimal(100));
            this.taxPrice = currentQuotationPrice;
            this.netPrice = CalculatedAmountUtil.calculatedNetPrice(this.taxPrice, this.taxRate);
            this.taxAmount = this.netPrice.multiply(currentQuotationQuantity).multiply(taxRateValue);
        } else {
            // Tax-exclusive branch: the entered price is the net price, and taxPrice and taxAmount
            // are not recomputed, so they keep any earlier values.
            this.netPrice = currentQuotationPrice;
        }
        // totalAmount is always current price × quantity. In the tax-exclusive branch it therefore
        // equals netAmount; for example, price 50 and quantity 4 give 200 for both.
        this.totalAmount = this.currentQuotationPrice.multiply(currentQuotationQuantity);
        // Uses netPrice from whichever branch ran, so in the tax-inclusive case it is the quantity
        // times the price after tax has been taken out.
        this.netAmount = this.netPrice.multiply(currentQuotationQuantity);
    }

    public Integer getOuId() {
        return ouId;
    }

    public void setOuId(Integer ouId) {
        this.ouId = ouId;
    }


    public Long getQuotationLineParentId() {
        return quotationLineParentId;
    }

    public void setQuotationLineParentId(Long quotationLineParentId) {
        this.quotationLineParentId = quotationLineParentId;
    }


    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
    }

    /**
     * @return 表主键
     */
    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    /**
     * @return 投标书单头ID
     */
    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * @return 所属租户ID，hpfm_tenant.tenant_id
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 投标行状态SSRC.BID_QUOTATION_LINE_STATUS
     */
    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    /**
     * @return 标段/包编号
     */
    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    /**
     * @return 标段/包名称
     */
    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * @return 标段/包行ID（父物料行id）
     */
    public Long getParentSectionId() {
        return parentSectionId;
    }

    public void setParentSectionId(Long parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    /**
     * @return 标段/包标识
     */
    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    /**
     * @return 标段总金额
     */
    public BigDecimal getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(BigDecimal sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    /**
     * @return 标段总金额修改标志
     */
    public Integer getSectionAmountFlag() {
        return sectionAmountFlag;
    }

    public void setSectionAmountFlag(Integer sectionAmountFlag) {
        this.sectionAmountFlag = sectionAmountFlag;
    }

    /**
     * @return 招标单物料行ID
     */
    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    /**
     * @return 轮次
     */
    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    /**
     * @return 含税标识
     */
    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    /**
     * A YES value here makes calculationOfQuotationAmount require a non-null taxRate.
     */
    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    /**
     * @return 税率ID
     */
    public Long getTaxId() {
        return taxId;
    }

    public void setTaxId(Long taxId) {
        this.taxId = taxId;
    }

    /**
     * @return 税率
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Expects a percentage, not a fraction; 0.13 would be treated as 0.13%.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * @return 投标时间
     */
    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    /**
     * @return 价格批量
     */
    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    /**
     * @return 有效承诺交货日期
     */
    public Date getValidPromisedDate() {
        return validPromisedDate;
    }

    public void setValidPromisedDate(Date validPromisedDate) {
        this.validPromisedDate = validPromisedDate;
    }

    /**
     * @return 有效供货周期
     */
    public String getValidDeliveryCycle() {
        return validDeliveryCycle;
    }

    public void setValidDeliveryCycle(String validDeliveryCycle) {
        this.validDeliveryCycle = validDeliveryCycle;
    }

    /**
     * @return 有效投标人
     */
    public Long getValidQuotedBy() {
        return validQuotedBy;
    }

    public void setValidQuotedBy(Long validQuotedBy) {
        this.validQuotedBy = validQuotedBy;
    }

    /**
     * @return 投标数量
     */
    public BigDecimal getValidQuotationQuantity() {
        return validQuotationQuantity;
    }

    public void setValidQuotationQuantity(BigDecimal validQuotationQuantity) {
        this.validQuotationQuantity = validQuotationQuantity;
    }

    /**
     * @return 投标单价
     */
    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    /**
     * @return 投标理由
     */
    public String getValidQuotationRemark() {
        return validQuotationRemark;
    }

    public void setValidQuotationRemark(String validQuotationRemark) {
        this.validQuotationRemark = validQuotationRemark;
    }

    /**
     * @return 有效附件UUID
     */
    public String getValidAttachmentUuid() {
        return validAttachmentUuid;
    }

    public void setValidAttachmentUuid(String validAttachmentUuid) {
        this.validAttachmentUuid = validAttachmentUuid;
    }

    /**
     * @return 当前承诺交货日期
     */
    public Date getCurrentPromisedDate() {
        return currentPromisedDate;
    }

    public void setCurrentPromisedDate(Date currentPromisedDate) {
        this.currentPromisedDate = currentPromisedDate;
    }

    /**
     * @return 当前供货周期
     */
    public String getCurrentDeliveryCycle() {
        return currentDeliveryCycle;
    }

    public void setCurrentDeliveryCycle(String currentDeliveryCycle) {
        this.currentDeliveryCycle = currentDeliveryCycle;
    }

    /**
     * @return 当前投标人
     */
    public Long getCurrentQuotedBy() {
        return currentQuotedBy;
    }

    public void setCurrentQuotedBy(Long currentQuotedBy) {
        this.currentQuotedBy = currentQuotedBy;
    }

    /**
     * @return 当前投标数量
     */
    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    /**
     * Must be set to a non-null, non-negative value before calculationOfQuotationAmount, which
     * fails otherwise.
     */
    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    /**
     * @return 当前投标单价
     */
    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    /**
     * This price is tax-inclusive or net depending on taxIncludedFlag when amounts are calculated.
     */
    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    /**
     * @return 当前投标理由
     */
    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    /**
     * @return 当前附件UUID
     */
    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    /**
     * @return 不含税单价
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * @return 含税单价
     */
    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    /**
     * @return 不含税金额
     */
    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * @return 税额
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * @return 含税金额
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return 建议选用标志
     */
    public Integer getSuggestedFlag() {
        return suggestedFlag;
    }

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
    }

    /**
     * @return 建议人
     */
    public Long getSuggestedBy() {
        return suggestedBy;
    }

    public void setSuggestedBy(Long suggestedBy) {
        this.suggestedBy = suggestedBy;
    }

    /**
     * @return 放弃标识
     */
    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
    }

    /**
     * @return 建议选用理由
     */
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


    public BigDecimal getBidLineItemTaxRate() {
        return bidLineItemTaxRate;
    }

    public void setBidLineItemTaxRate(BigDecimal bidLineItemTaxRate) {
        this.bidLineItemTaxRate = bidLineItemTaxRate;
    }

    public BigDecimal getAllottedRatio() {
        return allottedRatio;
    }

    /**
     * Stores the value as given; callers supply a percentage to match the DTO constructor's scale.
     */
    public void setAllottedRatio(BigDecimal allottedRatio) {
        this.allottedRatio = allottedRatio;
    }

    /**
     * Promotes the current quotation to the valid one field by field, copying only non-null
     * current values, so a field left null this time keeps its previously submitted value. It then
     * stamps quotedDate with the current time and sets status "SUBMITTED". currentQuotedBy is not
     * copied. Call this before initRecord, which reads the valid fields.
     */
    public void initData() {
        if (null != this.currentQuotationPrice) {
            this.validQuotationPrice = this.currentQuotationPrice;
        }
        if (null != this.currentQuotationQuantity) {
            this.validQuotationQuantity = this.currentQuotationQuantity;
        }
        if (null != this.currentDeliveryCycle) {
            this.validDeliveryCycle = this.currentDeliveryCycle;
        }
        if (null != this.currentPromisedDate) {
            this.validPromisedDate = this.currentPromisedDate;
        }
        if (null != this.currentQuotationRemark) {
            this.validQuotationRemark = this.currentQuotationRemark;
        }
        if (null != this.currentAttachmentUuid) {
            this.validAttachmentUuid = this.currentAttachmentUuid;
        }
        if (null != this.currentQuotedBy) {
            this.validQuotedBy = this.currentQuotedBy;
        }
        // The submission time and status are set even when every current field was null, so a line
        // can become SUBMITTED with no new values.
        this.setQuotedDate(new Date());
        this.setQuotationLineStatus("SUBMITTED");

    }

    /**
     * Clears the entered values and the section total, and sets the section amount flag to 0.
     * Valid values, computed prices and amounts, and status are kept, so the last submission stays
     * readable. Calling calculationOfQuotationAmount right after this fails its null assertion on
     * the quantity.
     */
    public void reSetData() {
        this.setSectionAmount(null);
        this.setSectionAmountFlag(0);
        this.setCurrentAttachmentUuid(null);
        this.setCurrentQuotationRemark(null);
        this.setCurrentPromisedDate(null);
        this.setCurrentDeliveryCycle(null);
        this.setCurrentQuotationQuantity(null);
        this.setCurrentQuotedBy(null);
        this.setCurrentQuotationPrice(null);
    }
    /**
     * Builds a new, unsaved BidQuotationRecord from the valid values, quotedDate and
     * priceBatchQuantity. Current values and computed amounts are not included, so calling this
     * before initData snapshots the previous submission rather than the one just entered.
     */
    public BidQuotationRecord initRecord() {
        BidQuotationRecord bidQuotationRecord = new BidQuotationRecord();
        bidQuotationRecord.setTenantId(this.tenantId);
        bidQuotationRecord.setQuotationLineId(this.quotationLineId);
        bidQuotationRecord.setQuotationQuantity(this.validQuotationQuantity);
        bidQuotationRecord.setQuotationPrice(this.validQuotationPrice);
        bidQuotationRecord.setQuotationRemark(this.validQuotationRemark);
        bidQuotationRecord.setQuotedDate(this.quotedDate);
        bidQuotationRecord.setQuotedBy(this.validQuotedBy);
        bidQuotationRecord.setPriceBatchQuantity(this.priceBatchQuantity);
        bidQuotationRecord.setPromisedDate(this.validPromisedDate);
        bidQuotationRecord.setDeliveryCycle(this.validDeliveryCycle);
        return bidQuotationRecord;
    }

    /**
     * Seeds a fresh line for the given header and round from the bid line item. It copies tenant,
     * tax settings and section data, sets status NEW and quotedDate to now, priceBatchQuantity to
     * 1, and the suggested, section-amount and abandoned flags to NO. Quotation values stay
     * untouched, so this should run on a new line before any amounts are entered.
     */
    public void initByBidLineItem(Long headerId, Long roundNumber, BidLineItem bidLineItem) {
        this.setQuotationHeaderId(headerId);
        this.setTenantId(bidLineItem.getTenantId());
        this.setQuotationLineStatus("NEW");
        this.setBidLineItemId(bidLineItem.getBidLineItemId());
        this.setRoundNumber(roundNumber);
        this.setTaxIncludedFlag(bidLineItem.getTaxIncludedFlag());
        this.setTaxId(bidLineItem.getTaxId());
        this.setTaxRate(bidLineItem.getTaxRate());
        this.setQuotedDate(new Date());
        this.setSuggestedFlag(BaseConstants.Flag.NO);
        this.setPriceBatchQuantity(BigDecimal.ONE);
        this.setSectionFlag(bidLineItem.getSectionFlag());
        this.setSectionAmountFlag(BaseConstants.Flag.NO);
        this.setAbandonedFlag(BaseConstants.Flag.NO);
        this.setParentSectionId(bidLineItem.getParentSectionId());
        this.setSectionNum(bidLineItem.getSectionNum());
        this.setSectionName(bidLineItem.getSectionName());

    }

    /**
     * Despite its name this stores no DTO: it marks the line as suggested (flag 1), records the
     * current request's user id as suggestedBy, and copies only the allotted ratio from the DTO.
     */
    public void setBidQuotationHeaderFullDTO(BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO) {
        this.suggestedFlag = 1;
        // suggestedBy depends on user details being available from DetailsHelper for the current
        // request.
        this.suggestedBy = DetailsHelper.getUserDetails().getUserId();
        this.allottedRatio = bidQuotationHeaderFullDTO.getAllottedRatio();
    }

    /**
     * Undoes a suggestion: the ratio, suggester and allotted quantity become null, while the flag
     * is set to 0 rather than null so it still holds a definite value.
     */
    public void initBidQuotationLine() {
        this.allottedRatio = null;
        this.suggestedBy = null;
        this.allottedQuantity  = null;
        this.suggestedFlag = 0;
    }
}

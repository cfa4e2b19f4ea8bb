/*
 * Maps one material line of an RFX to the ssrc_rfx_line_item table and holds the logic that
 * automatically extends a line's quotation deadline when a quote arrives near its end.
 * autoDeferRule is the entry point: it checks the template's defer period, tests whether the
 * current time falls in the window just before quotationEndDate, and asks the repository whether a
 * delay should fire. triggerDelay then branches on the header's quotation order type. STAGGER and
 * PARALLEL extend only this line through rfxItemDefer, while SEQUENCE also shifts the windows of
 * the following lines in a chain. The @Transient fields carry computed or request-scoped values
 * that are never stored in the table.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.validator.constraints.Length;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.common.query.Where;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.CheckPriceDTO;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * (RfxLineItem)实体类
 *
 */
@ApiModel("询价单物料行")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_line_item")
public class RfxLineItem extends AuditDomain {

    /**
     * Used only to log the case where the repository declines to trigger a delay.
     */
    private static final Logger logger = LoggerFactory.getLogger(RfxLineItem.class);

    /**
     * Java property names, not column names; rfxItemDefer passes FIELD_QUOTATION_END_DATE and
     * FIELD_DEFER_COUNT to updateOptional so that only those two columns are written.
     */
    public static final String FIELD_RFX_LINE_ITEM_ID = "rfxLineItemId";
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_OU_ID = "ouId";
    public static final String FIELD_INV_ORGANIZATION_ID = "invOrganizationId";
    public static final String FIELD_ITEM_ID = "itemId";
    public static final String FIELD_ITEM_CODE = "itemCode";
    public static final String FIELD_ITEM_NAME = "itemName";
    public static final String FIELD_ITEM_CATEGORY_ID = "itemCategoryId";
    public static final String FIELD_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String FIELD_ITEM_REMARK = "itemRemark";
    public static final String FIELD_FREIGHT_INCLUDED_FLAG = "freightIncludedFlag";
    public static final String FIELD_RFX_QUANTITY = "rfxQuantity";
    public static final String FIELD_UOM_ID = "uomId";
    public static final String FIELD_TAX_INCLUDED_FLAG = "taxIncludedFlag";
    public static final String FIELD_TAX_ID = "taxId";
    public static final String FIELD_TAX_RATE = "taxRate";
    public static final String FIELD_QUOTATION_RANGE = "quotationRange";
    public static final String FIELD_MAX_LIMIT_PRICE = "maxLimitPrice";
    public static final String FIELD_MIN_LIMIT_PRICE = "minLimitPrice";
    public static final String FIELD_LIMIT_PRICE = "limitPrice";
    public static final String FIELD_SAMPLE_REQUESTED_FLAG = "sampleRequestedFlag";
    public static final String FIELD_DEMAND_DATE = "demandDate";
    public static final String FIELD_ROUND_FLAG = "roundFlag";
    public static final String FIELD_CURRENT_ROUND_NUMBER = "currentRoundNumber";
    public static final String FIELD_COST_PRICE = "costPrice";
    public static final String FIELD_FINISHED_FLAG = "finishedFlag";
    public static final String FIELD_QUOTATION_START_DATE = "quotationStartDate";
    public static final String FIELD_QUOTATION_END_DATE = "quotationEndDate";
    public static final String FIELD_LADDER_INQUIRY_FLAG = "ladderInquiryFlag";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";
    public static final String FIELD_RFX_LINE_ITEM_NUM = "rfxLineItemNum";
    public static final String FIELD_SELECTION_STRATEGY = "selectionStrategy";
    public static final String FIELD_DEFER_COUNT = "deferCount";

    /**
     * Generated primary key; the batch update in rfxItemSequenceDefer matches rows by this value,
     * so shifted lines must carry it.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    @Where
    private Long rfxLineItemId;

    @ApiModelProperty(value = "询价单头ID")
    @Where
    private Long rfxHeaderId;

    @ApiModelProperty(value = "行号")
    private Long rfxLineItemNum;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;

    @ApiModelProperty(value = "业务实体ID")
    private Long ouId;

    @ApiModelProperty(value = "库存组织ID")
    private Long invOrganizationId;

    @ApiModelProperty(value = "物料ID")
    private Long itemId;

    @ApiModelProperty(value = "物料代码")
    private String itemCode;

    /**
     * This length check applies only when validation runs with the Update group declared at the
     * bottom of the class, whereas the deliveryAddress check below applies to the default group.
     */
    @ApiModelProperty(value = "物料描述")
    @Length(max = 100,groups = Update.class)
    private String itemName;

    @ApiModelProperty(value = "物品类别")
    private Long itemCategoryId;

    @ApiModelProperty(value = "收货地址")
    @Length(max = 120)
    private String deliveryAddress;

    @ApiModelProperty(value = "运费标志")
    private Integer freightIncludedFlag;

    @ApiModelProperty(value = "物品说明")
    private String itemRemark;

    @ApiModelProperty(value = "数量")
    private BigDecimal rfxQuantity;

    @ApiModelProperty(value = "单位")
    private Long uomId;

    @ApiModelProperty(value = "含税标识")
    private Integer taxIncludedFlag;

    @ApiModelProperty(value = "税率ID")
    private Long taxId;

    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "报价幅度")
    private BigDecimal quotationRange;

    @ApiModelProperty(value = "最高限价")
    private BigDecimal maxLimitPrice;

    @ApiModelProperty(value = "最低限价")
    private BigDecimal minLimitPrice;

    @ApiModelProperty(value = "需要样品")
    private Integer sampleRequestedFlag;

    @ApiModelProperty(value = "需求日期", example = "2017-12-27 00:00:00")
    private Date demandDate;

    @ApiModelProperty(value = "多轮报价标志")
    private Integer roundFlag;

    @ApiModelProperty(value = "所处轮次")
    private Long currentRoundNumber;

    @ApiModelProperty(value = "成本单价")
    private BigDecimal costPrice;

    @ApiModelProperty(value = "结束标志")
    private Integer finishedFlag;

    @ApiModelProperty(value = "报价开始时间", example = "2017-12-27 00:00:00")
    private Date quotationStartDate;

    @ApiModelProperty(value = "报价截止时间", example = "2017-12-28 00:00:00")
    private Date quotationEndDate;

    @ApiModelProperty(value = "阶梯报价标志")
    private Integer ladderInquiryFlag;

    @ApiModelProperty(value = "附件UUID")
    private String attachmentUuid;

    @ApiModelProperty(value = "询价单选择策略SSRC.RFX_ SELECTION_STRATEGY(RECOMMENDATION/推荐供应商|" +
            " RELEASE/释放采购申请| CANCEL/不释放采购申请)")
    private String selectionStrategy;

    /**
     * rfxItemDefer unboxes this value to add one, so it must be non-null before a deferral or a
     * NullPointerException is thrown; for example, 2 becomes 3 and is written back.
     */
    @ApiModelProperty(value = "延时次数")
    private Integer deferCount;

    private Long prHeaderId;
    private Long prLineId;
    private Long prLineNum;
    private String prNum;

    /**
     * Set to BaseConstants.Flag.YES in memory on every line whose window was changed by a
     * deferral. It is not persisted, because updateOptional names only the end-date and count
     * fields.
     */
    @Transient
    private Integer isDefer;

    /**
     * Not a column; a computed line quotation amount carried along with the entity.
     */
    @ApiModelProperty("行报价金额")
    @Transient
    private BigDecimal validQuotationPrice;

    @Transient
    private List<BigDecimal> quotationQuantities;

    @Transient
    private Integer inviteFlag;

    @Transient
    private Long supplierTenantId;

    @Transient
    private String sourceMethod;

    /**
     * Quotation details attached in memory to this line; never mapped to the table.
     */
    @Transient
    private List<QuotationDetail> quotationDetails;

    public RfxLineItem() {
    }
    /**
     * Copies only the id, the object version number and selectionStrategy, so an update built from
     * this object changes little beyond the strategy and carries the version the caller last read.
     */
    public RfxLineItem(CheckPriceDTO checkPriceDTO){
        this.setObjectVersionNumber(checkPriceDTO.getObjectVersionNumber());
        this.rfxLineItemId=checkPriceDTO.getRfxLineItemId();
        this.selectionStrategy=checkPriceDTO.getSelectionStrategy();
    }

    /**
     * Builds a probe populated with only tenant and header ids, leaving every other field null.
     */
    public RfxLineItem(Long tenantId, Long rfxHeaderId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Same as above, but also sets the line number, so a lookup can target a single line within a
     * header.
     */
    public RfxLineItem(Long rfxHeaderId, Long rfxLineItemNum, Long tenantId) {
        this.rfxHeaderId = rfxHeaderId;
        this.rfxLineItemNum = rfxLineItemNum;
        this.tenantId = tenantId;
    }

    public List<QuotationDetail> getQuotationDetails() {
        return quotationDetails;
    }

    public void setQuotationDetails(List<QuotationDetail> quotationDetails) {
        this.quotationDetails = quotationDetails;
    }

    public Long getPrHeaderId() {
        return prHeaderId;
    }

    public void setPrHeaderId(Long prHeaderId) {
        this.prHeaderId = prHeaderId;
    }

    public Long getPrLineId() {
        return prLineId;
    }

    public void setPrLineId(Long prLineId) {
        this.prLineId = prLineId;
    }

    public Long getPrLineNum() {
        return prLineNum;
    }

    public void setPrLineNum(Long prLineNum) {
        this.prLineNum = prLineNum;
    }

    public String getPrNum() {
        return prNum;
    }

    public void setPrNum(String prNum) {
        this.prNum = prNum;
    }

    public Integer getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(Integer inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public List<BigDecimal> getQuotationQuantities() {
        return quotationQuantities;
    }

    public void setQuotationQuantities(List<BigDecimal> quotationQuantities) {
        this.quotationQuantities = quotationQuantities;
    }

    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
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

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public Long getInvOrganizationId() {
        return invOrganizationId;
    }

    public void setInvOrganizationId(Long invOrganizationId) {
        this.invOrganizationId = invOrganizationId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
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

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }


    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public BigDecimal getRfxQuantity() {
        return rfxQuantity;
    }

    public void setRfxQuantity(BigDecimal rfxQuantity) {
        this.rfxQuantity = rfxQuantity;
    }

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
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

    public BigDecimal getQuotationRange() {
        return quotationRange;
    }

    public void setQuotationRange(BigDecimal quotationRange) {
        this.quotationRange = quotationRange;
    }

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    public Integer getSampleRequestedFlag() {
        return sampleRequestedFlag;
    }

    public void setSampleRequestedFlag(Integer sampleRequestedFlag) {
        this.sampleRequestedFlag = sampleRequestedFlag;
    }

    public Date getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(Date demandDate) {
        this.demandDate = demandDate;
    }

    public Integer getRoundFlag() {
        return roundFlag;
    }

    public void setRoundFlag(Integer roundFlag) {
        this.roundFlag = roundFlag;
    }

    public Long getCurrentRoundNumber() {
        return currentRoundNumber;
    }

    public void setCurrentRoundNumber(Long currentRoundNumber) {
        this.currentRoundNumber = currentRoundNumber;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public Integer getFinishedFlag() {
        return finishedFlag;
    }

    public void setFinishedFlag(Integer finishedFlag) {
        this.finishedFlag = finishedFlag;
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

    public Integer getLadderInquiryFlag() {
        return ladderInquiryFlag;
    }

    public void setLadderInquiryFlag(Integer ladderInquiryFlag) {
        this.ladderInquiryFlag = ladderInquiryFlag;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public Integer getFreightIncludedFlag() {
        return freightIncludedFlag;
    }

    public void setFreightIncludedFlag(Integer freightIncludedFlag) {
        this.freightIncludedFlag = freightIncludedFlag;
    }

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public Integer getDeferCount() {
        return deferCount;
    }

    public void setDeferCount(Integer deferCount) {
        this.deferCount = deferCount;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public String getSourceMethod() {
        return sourceMethod;
    }

    public void setSourceMethod(String sourceMethod) {
        this.sourceMethod = sourceMethod;
    }

    public Integer getIsDefer() {
        return isDefer;
    }

    public void setIsDefer(Integer isDefer) {
        this.isDefer = isDefer;
    }

    /**
     * 判断是否需要延时
     * 1.开启自动延时开关  2.距离当前时间不足自动延时时长
     *
     * @param sourceTemplate
     * @param rfxHeader
     * @param rfxLineItemRepository
     * @param rfxQuotationLine
     * @return
     */
    public List autoDeferRule(SourceTemplate sourceTemplate, RfxHeader rfxHeader, RfxLineItemRepository rfxLineItemRepository, RfxQuotationLine rfxQuotationLine) {
        // The header's current round is copied onto the quotation line before the repository
        // check, so whetherToTriggerDelay evaluates the quote against the active round.
        rfxQuotationLine.setRoundNumber(rfxHeader.getRoundNumber());
        // The period is in minutes and is converted to milliseconds below; for example, 5 with an
        // end of 10:00 gives a trigger window of 09:55 to 10:00.
        BigDecimal autoDeferPeriod = sourceTemplate.getAutoDeferPeriod();
        Date quotationEndDate = getQuotationEndDate();
        // A null, zero or negative defer period is treated as a configuration error and throws
        // auto.defer.period.error rather than silently skipping the deferral.
        if (null != autoDeferPeriod && autoDeferPeriod.compareTo(BigDecimal.ZERO) > 0) {
            // quotationEndDate must be non-null here. longValue truncates any fractional
            // milliseconds, so a period of 0.5 becomes exactly 30000 ms.
            Date deferPeriodDate = new Date(quotationEndDate.getTime() - autoDeferPeriod.multiply(new BigDecimal(60 * 1000)).longValue());
            // Both bounds are inclusive. Outside the window nothing is written and an empty list
            // is returned, so callers can treat an empty result as "no change".
            if (new Date().compareTo(deferPeriodDate) >= 0 && new Date().compareTo(quotationEndDate) <= 0) {
                // Nothing has been modified yet, so a false result returns immediately without
                // touching the database.
                boolean whetherToTriggerDelay = rfxLineItemRepository.whetherToTriggerDelay(this, rfxQuotationLine, rfxHeader, sourceTemplate);
                if (!whetherToTriggerDelay) {
                    logger.info("==========Failure to trigger delay == ==================");
                    return Collections.emptyList();
                }
                // triggerDelay has already written the new end date and defer count on this
                // object, so updateMaxQuotationEndDate sees the extended deadline.
                List<RfxLineItem> rfxLineItems = triggerDelay(rfxLineItemRepository, rfxHeader, sourceTemplate);
                //记录截止时间为最大值
                rfxLineItemRepository.updateMaxQuotationEndDate(this);
                // Holds every line whose window changed, starting with this one; callers get an
                // empty list only when no deferral happened.
                return rfxLineItems;
            } else {
                return Collections.emptyList();
            }
        } else {
            throw new CommonException("auto.defer.period.error");
        }
    }

    /**
     * 触发延时
     *
     * @param rfxLineItemRepository
     * @param rfxHeader
     * @param sourceTemplate
     * @return
     */
    public List<RfxLineItem> triggerDelay(RfxLineItemRepository rfxLineItemRepository, RfxHeader rfxHeader, SourceTemplate sourceTemplate) {
        // A null order type makes the String switch throw a NullPointerException, and any
        // unrecognised value throws quotation.order.type.error.
        String quotationOrderType = rfxHeader.getQuotationOrderType();
        List<RfxLineItem> rfxLineItems = new ArrayList<>();
        switch (quotationOrderType) {
            // STAGGER and PARALLEL behave identically: only this line is extended, and it is
            // returned alone.
            case "STAGGER":
                rfxItemDefer(rfxLineItemRepository, sourceTemplate, rfxHeader);
                rfxLineItems.add(this);
                break;
            case "PARALLEL":
                rfxItemDefer(rfxLineItemRepository, sourceTemplate, rfxHeader);
                rfxLineItems.add(this);

                break;
            // SEQUENCE extends this line and then re-chains the later lines behind it; the
            // returned list contains them all.
            case "SEQUENCE":
                rfxLineItems.addAll(rfxItemSequenceDefer(rfxLineItemRepository, sourceTemplate, rfxHeader));
                break;
            default:
                throw new CommonException("quotation.order.type.error");
        }
        return rfxLineItems;
    }

    /**
     * 序列报价，包含延时逻辑、更新报价时间区间逻辑
     *
     * @param rfxLineItemRepository
     * @param sourceTemplate
     * @param rfxHeader
     * @return
     */
    public List<RfxLineItem> rfxItemSequenceDefer(RfxLineItemRepository rfxLineItemRepository, SourceTemplate sourceTemplate, RfxHeader rfxHeader) {
        RfxLineItem rfxLineItem = new RfxLineItem();
        List<RfxLineItem> rfxLineItems=new ArrayList<>();
        rfxLineItem.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        // The interval between consecutive lines, converted from minutes to milliseconds; the
        // header must supply a non-null value.
        long quotationInterval = rfxHeader.getQuotationInterval().multiply(new BigDecimal(60 * 1000L)).longValue();
        // Extending this line first matters, because its new quotationEndDate becomes the base for
        // the first shifted line's start.
        rfxItemDefer(rfxLineItemRepository, sourceTemplate, rfxHeader);
        //查询引发序列物料行顺延的物料
        List<RfxLineItem> rfxLineItemList = rfxLineItemRepository.selectSequenceRfxLineItem(this);

        // The running time of each shifted line, converted from minutes to milliseconds; every
        // shifted line gets the same length.
        long quotationRunningDuration = rfxHeader.getQuotationRunningDuration().multiply(new BigDecimal(60 * 1000L)).longValue();

        // 第一个物料行序列延时加入集合
        rfxLineItems.add(this);
        // With no following lines, only this line's own update has happened and the batch update
        // is skipped.
        if (CollectionUtils.isEmpty(rfxLineItemList)) {
            return rfxLineItems;
        }
        //触发延时的物料行后续的需要延时的行，更新对应的报价区间
        for(int i=0;i<rfxLineItemList.size();i++){
            RfxLineItem rfxLineItemParam =rfxLineItemList.get(i);
            //第一行的 开始时间为（第一个物料触发延时的物料截止时间+顺延间隔），结束时间为（开始时间+运行时长）
            if(i<=0&&rfxLineItemParam!=null){
                rfxLineItemParam.setQuotationStartDate(new Date(this.getQuotationEndDate().getTime()+quotationInterval));
                // get(i) is the same object as rfxLineItemParam, so this end is computed from the
                // start that was just set.
                rfxLineItemParam.setQuotationEndDate(new Date(rfxLineItemList.get(i).quotationStartDate.getTime()+quotationRunningDuration));
                rfxLineItemParam.setIsDefer(BaseConstants.Flag.YES);
            }
            //后续的开始时间为上一个截止时间+顺延间隔，结束时间=开始时间+运行时长
            if(i>=1&&rfxLineItemParam!=null){
                // The previous element's end was rewritten in the previous iteration, so each
                // shift cascades along the whole sequence.
                rfxLineItemParam.setQuotationStartDate(new Date(rfxLineItemList.get(i-1).quotationEndDate.getTime()+quotationInterval));
                rfxLineItemParam.setQuotationEndDate(new Date(rfxLineItemList.get(i).quotationStartDate.getTime()+quotationRunningDuration));
                rfxLineItemParam.setIsDefer(BaseConstants.Flag.YES);
            }
            rfxLineItems.add(rfxLineItemParam);
        }

        // The shifted lines are persisted in one call by primary key. Under the selective
        // convention, null fields are skipped, so only the populated values change.
        rfxLineItemRepository.batchUpdateByPrimaryKeySelective(rfxLineItemList);
        return  rfxLineItems;

    }

    /**
     * 物料行延时逻辑
     *
     * @param rfxLineItemRepository
     * @param sourceTemplate
     * @param rfxHeader
     */
    public void rfxItemDefer(RfxLineItemRepository rfxLineItemRepository, SourceTemplate sourceTemplate, RfxHeader rfxHeader) {
        // The new end is now plus autoDeferDuration minutes, not the old end plus the duration.
        // For example, a quote at 09:58 with a duration of 3 gives 10:01.
        setQuotationEndDate(new Date(new Date().getTime() + rfxHeader.getAutoDeferDuration().multiply(new BigDecimal(60 * 1000L)).longValue()));
        // 延时次数加一
        Integer deferCount = getDeferCount();
        // The increment is applied to a local unboxed copy and then stored back; a null count
        // throws here.
        setDeferCount(deferCount += 1);
        this.isDefer = BaseConstants.Flag.YES;
        // Only the end date and defer count columns are written, so other fields on this object
        // are ignored.
        rfxLineItemRepository.updateOptional(this, FIELD_QUOTATION_END_DATE, FIELD_DEFER_COUNT);
    }

    /**
     * Validation group marker; itemName's length check runs only when this group is requested.
     */
    public interface Update {
    }
}

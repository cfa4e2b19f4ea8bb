/*
 * One RFX material line for display and import. It carries the stored columns of RfxLineItem
 * (converted to and from it by property name), the names and codes of the master data the line
 * points to, and for the line-item import the codes and Y/N flags of a spreadsheet row, which
 * checkData validates and preData turns into the entity's Integer flags.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;

/**
 * 询价单物料行
 */
public class RfxLineItemDTO extends AuditDomain {

    /**
     * YES and NO are compared with equals, so import flags must match exactly: "y", "yes" or "Y "
     * with a trailing space fail checkData, and toFlag turns them into NO.
     */
    private static final String YES = "Y";
    private static final String NO = "N";

    /**
     * checkData does not read rfxLineItemId, rfxHeaderId or tenantId, so a row can pass with all
     * three null.
     */
    private Long rfxLineItemId;
    private Long rfxHeaderId;
    private Long rfxLineItemNum;
    private Long tenantId;
    private Long ouId;
    private Long invOrganizationId;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long itemCategoryId;
    private String deliveryAddress;
    /**
     * freightIncludedFlag, taxIncludedFlag, sampleRequestedFlag and ladderInquiryFlag are the
     * Integer forms that preData overwrites from the Y/N text columns, so in an import any value
     * set on them earlier is lost.
     */
    private Integer freightIncludedFlag;
    private String itemRemark;
    /**
     * rfxQuantity is required in import and must be above zero, unlike the limit and cost prices,
     * which may be absent.
     */
    private BigDecimal rfxQuantity;
    private Long uomId;
    private Integer taxIncludedFlag;
    private Long taxId;
    /**
     * taxRate and taxId are neither checked nor filled here; checkData only tests the tax code
     * against the tax flag.
     */
    private BigDecimal taxRate;
    /**
     * checkData allows null and zero for quotationRange and rejects only negative values.
     */
    private BigDecimal quotationRange;
    /**
     * maxLimitPrice and minLimitPrice are both optional; when present each must be zero or more,
     * and the minimum may equal the maximum but not exceed it.
     */
    private BigDecimal maxLimitPrice;
    private BigDecimal minLimitPrice;
    private Integer sampleRequestedFlag;
    /**
     * Nothing in this class parses demandDateString into demandDate: preData converts only the
     * four flags, and checkData does not look at the date text.
     */
    private Date demandDate;
    /**
     * roundFlag, currentRoundNumber and finishedFlag are plain stored values that neither
     * checkData nor preData touches.
     */
    private Integer roundFlag;
    private Long currentRoundNumber;
    /**
     * costPrice is optional and must not be negative; of the two limits, only minLimitPrice is
     * compared with it.
     */
    private BigDecimal costPrice;
    private Integer finishedFlag;
    private Date quotationStartDate;
    private Date quotationEndDate;
    private Integer ladderInquiryFlag;
    private String attachmentUuid;
    /**
     * The annotation ties this code to the SSRC.RFX_SELECTION_STRATEGY value list and names
     * selectionStrategyMeaning as its meaning field; checkData does not test the code.
     */
    @LovValue(lovCode = "SSRC.RFX_SELECTION_STRATEGY", meaningField = "selectionStrategyMeaning")
    private String selectionStrategy;
    private String selectionStrategyMeaning;
    private Integer deferCount;
    private Long prHeaderId;
    private Long prLineId;
    private Long prLineNum;
    private String prNum;

    /**
     * The code and name fields below carry master data by code rather than by id. checkData
     * requires ouCode and uomCode, ties taxCode to the tax flag, and does not check
     * invOrganizationCode, itemCategoryCode or itemCode.
     */
    private String ouCode;
    private String ouName;
    private String invOrganizationCode;
    private String invOrganizationName;
    private String itemCategoryCode;
    private String itemCategoryName;
    private String uomCode;
    private String uomName;
    private String taxCode;
    /**
     * 导入：需求日期 yyyy-MM-dd
     */
    private String demandDateString;
    /**
     * 导入：含税/含运费/需要样品/阶梯报价 Y|N
     */
    private String isTaxIncludedFlag;
    /**
     * Optional in import: blank passes checkData and preData turns it into NO, whereas
     * isTaxIncludedFlag must be exactly Y or N.
     */
    private String isFreightIncludedFlag;
    private String isSampleRequestedFlag;
    private String isLadderInquiryFlag;

    /**
     * 导入行校验，第一个错误抛出
     */
    public void checkData() {
        // Null is tested before the sign so that the comparison below never unboxes a null Long; a
        // missing number and a non-positive one report different codes.
        if (this.rfxLineItemNum == null) {
            throw new CommonException("rfx_line_item_num.error");
        }
        // Zero fails as well, so line numbers must start at 1.
        if (this.rfxLineItemNum <= 0) {
            throw new CommonException("rfx_line_item_num.negative");
        }
        // isBlank counts null, empty and whitespace-only text alike as missing, so a name made
        // only of spaces fails.
        if (StringUtils.isBlank(this.itemName)) {
            throw new CommonException("item_name.error");
        }
        // Only the codes are required here; this class does not turn ouCode and uomCode into ouId
        // and uomId.
        if (StringUtils.isBlank(this.ouCode)) {
            throw new CommonException("ou_code.error");
        }
        if (StringUtils.isBlank(this.uomCode)) {
            // uomCode is required just like ouCode, and a uomName alone does not satisfy the
            // check.
            throw new CommonException("uom_code.error");
        }
        // Same order as for the line number: null is tested first, so signum below is never called
        // on null.
        if (this.rfxQuantity == null) {
            throw new CommonException("rfx_quantity.error");
        }
        // signum compares by value regardless of scale, so 0 and 0.000 both fail while 0.5 passes.
        if (this.rfxQuantity.signum() <= 0) {
            throw new CommonException("rfx_quantity.negative");
        }
        // Unlike the other three flag columns, this one is mandatory: null, blank or any text
        // other than exact Y or N fails, because neither equals matches.
        if (!YES.equals(this.isTaxIncludedFlag) && !NO.equals(this.isTaxIncludedFlag)) {
            throw new CommonException("tax_included_flag.error");
        }
        // With the flag known to be Y or N, Y needs a non-blank tax code and N forbids one; for
        // example, N with any non-blank taxCode fails with tax_code.no_null, while N with a blank
        // taxCode passes.
        if (YES.equals(this.isTaxIncludedFlag) && StringUtils.isBlank(this.taxCode)) {
            throw new CommonException("tax_code.null");
        }
        if (NO.equals(this.isTaxIncludedFlag) && StringUtils.isNotBlank(this.taxCode)) {
            throw new CommonException("tax_code.no_null");
        }
        // The remaining three flags go through checkFlag, which lets blank through and leaves the
        // default to preData.
        checkFlag(this.isFreightIncludedFlag, "freight_included_flag.error");
        checkFlag(this.isSampleRequestedFlag, "sample_requested_flag.error");
        checkFlag(this.isLadderInquiryFlag, "ladder_inquiry_flag.error");
        // Each limit is checked on its own before the pair is compared, so a negative limit
        // reports its own code even when the pair is also out of order.
        if (this.maxLimitPrice != null && this.maxLimitPrice.signum() < 0) {
            throw new CommonException("max_limit_price.negative");
        }
        if (this.minLimitPrice != null && this.minLimitPrice.signum() < 0) {
            throw new CommonException("min_limit_price.negative");
        }
        // compareTo > 0 rejects only a minimum strictly above the maximum: min 5 with max 5
        // passes, while min 6 with max 5 fails; if either is null, the pair check is skipped.
        if (this.minLimitPrice != null && this.maxLimitPrice != null && this.minLimitPrice.compareTo(this.maxLimitPrice) > 0) {
            throw new CommonException("min_price_more_than_max");
        }
        if (this.costPrice != null && this.costPrice.signum() < 0) {
            throw new CommonException("cost_price.negative");
        }
        // The minimum limit may not exceed the cost price: min 12 with cost 10 fails, while min 10
        // with cost 10 passes; a null on either side skips the check.
        if (this.minLimitPrice != null && this.costPrice != null && this.minLimitPrice.compareTo(this.costPrice) > 0) {
            throw new CommonException("min_price_more_than_cost");
        }
        // Checked last, so a row with both a bad price and a negative range reports only the price
        // error.
        if (this.quotationRange != null && this.quotationRange.signum() < 0) {
            throw new CommonException("quotation_range.negative");
        }
    }

    /**
     * An optional Y/N column: blank passes, any other text fails.
     */
    private static void checkFlag(String flag, String errorCode) {
        // isNotBlank lets null, empty and whitespace-only text through; anything else must equal Y
        // or N exactly, so "y" fails.
        if (StringUtils.isNotBlank(flag) && !YES.equals(flag) && !NO.equals(flag)) {
            throw new CommonException(errorCode);
        }
    }

    /**
     * 导入数据整理：Y/N 转为 1/0，空为否
     */
    public void preData() {
        // preData validates nothing and maps every text except exact Y to NO, so checkData has to
        // run first for bad flags to be reported; all four Integer flags are overwritten on each
        // call.
        this.taxIncludedFlag = toFlag(this.isTaxIncludedFlag);
        this.freightIncludedFlag = toFlag(this.isFreightIncludedFlag);
        this.sampleRequestedFlag = toFlag(this.isSampleRequestedFlag);
        this.ladderInquiryFlag = toFlag(this.isLadderInquiryFlag);
    }

    /**
     * Only the exact string Y yields BaseConstants.Flag.YES; null, blank, N and any other text
     * yield Flag.NO, which is why blank optional flags end up as no.
     */
    private static Integer toFlag(String flag) {
        return YES.equals(flag) ? BaseConstants.Flag.YES : BaseConstants.Flag.NO;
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

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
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

    public Integer getFreightIncludedFlag() {
        return freightIncludedFlag;
    }

    public void setFreightIncludedFlag(Integer freightIncludedFlag) {
        this.freightIncludedFlag = freightIncludedFlag;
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

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public String getSelectionStrategyMeaning() {
        return selectionStrategyMeaning;
    }

    public void setSelectionStrategyMeaning(String selectionStrategyMeaning) {
        this.selectionStrategyMeaning = selectionStrategyMeaning;
    }

    public Integer getDeferCount() {
        return deferCount;
    }

    public void setDeferCount(Integer deferCount) {
        this.deferCount = deferCount;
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

    public String getOuCode() {
        return ouCode;
    }

    public void setOuCode(String ouCode) {
        this.ouCode = ouCode;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    public String getInvOrganizationCode() {
        return invOrganizationCode;
    }

    public void setInvOrganizationCode(String invOrganizationCode) {
        this.invOrganizationCode = invOrganizationCode;
    }

    public String getInvOrganizationName() {
        return invOrganizationName;
    }

    public void setInvOrganizationName(String invOrganizationName) {
        this.invOrganizationName = invOrganizationName;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getDemandDateString() {
        return demandDateString;
    }

    public void setDemandDateString(String demandDateString) {
        this.demandDateString = demandDateString;
    }

    public String getIsTaxIncludedFlag() {
        return isTaxIncludedFlag;
    }

    public void setIsTaxIncludedFlag(String isTaxIncludedFlag) {
        this.isTaxIncludedFlag = isTaxIncludedFlag;
    }

    public String getIsFreightIncludedFlag() {
        return isFreightIncludedFlag;
    }

    public void setIsFreightIncludedFlag(String isFreightIncludedFlag) {
        this.isFreightIncludedFlag = isFreightIncludedFlag;
    }

    public String getIsSampleRequestedFlag() {
        return isSampleRequestedFlag;
    }

    public void setIsSampleRequestedFlag(String isSampleRequestedFlag) {
        this.isSampleRequestedFlag = isSampleRequestedFlag;
    }

    public String getIsLadderInquiryFlag() {
        return isLadderInquiryFlag;
    }

    public void setIsLadderInquiryFlag(String isLadderInquiryFlag) {
        this.isLadderInquiryFlag = isLadderInquiryFlag;
    }
}

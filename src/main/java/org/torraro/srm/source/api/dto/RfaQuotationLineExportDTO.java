/*
 * Describes one quotation line of an auction export as a flat bean whose annotated fields drive a
 * spreadsheet sheet. Fields carrying @ExcelColumn become columns with Chinese and English labels.
 * Coded fields carrying @LovValue are not exported themselves: their codes are translated through
 * a value list into a paired meaning field, and that meaning field is what the sheet shows.
 * Date-like columns go through DateTimeRenderer. The getters and setters only read and write
 * fields, so every value must be set by whatever fills the bean before export.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.export.annotation.ExcelColumn;
import org.torraro.export.annotation.ExcelSheet;
import org.torraro.srm.source.infra.util.DateTimeRenderer;

@ExcelSheet(zh = "竞价数据导出", en = "RfaQuotationLine Export")
public class RfaQuotationLineExportDTO extends AuditDomain {


    @ExcelColumn(zh = "行号", en = "rfxLineItemNum")
    private Long rfxLineItemNum;

    @ExcelColumn(zh = "物品编码", en = "Item Code")
    private String itemCode;

    @ExcelColumn(zh = "物品描述", en = "Item Name")
    private String itemName;

    /**
     * Rank is only stored here; nothing in this class computes or checks it, so it stays null
     * unless the caller sets it.
     */
    @ExcelColumn(zh = "排名", en = "Rank")
    private Long rank;

    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "quotationLineStatusMeaning")
    private String quotationLineStatus;

    /**
     * Uses the same value list as quotationLineStatus, so both status columns are translated with
     * one set of codes, and a given code yields the same meaning in either column.
     */
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "lineStatusMeaning")
    private String lineStatus;

    /**
     * Exported in place of lineStatus; it holds either the lookup result or whatever was passed to
     * setLineStatusMeaning.
     */
    @ExcelColumn(zh = "行状态", en = "lineStatus")
    private String lineStatusMeaning;

    @ExcelColumn(zh = "报价状态", en = "quotationLineStatus")
    private String quotationLineStatusMeaning;

    @ExcelColumn(zh = "报价幅度", en = "quotationRange")
    private BigDecimal quotationRange;

    @ExcelColumn(zh = "最低限价", en = "minLimitPrice")
    private BigDecimal minLimitPrice;

    @ExcelColumn(zh = "最高限价", en = "maxLimitPrice")
    private BigDecimal maxLimitPrice;

    @ExcelColumn(zh = "单价", en = "currentQuotationPrice")
    private BigDecimal currentQuotationPrice;

    @ExcelColumn(zh = "有效报价", en = "validQuotationPrice")
    private BigDecimal validQuotationPrice;



    /**
     * Unlike the Date columns further down, this start time is held as a String, so
     * DateTimeRenderer receives the text exactly as it was set rather than a Date value.
     */
    @ExcelColumn(zh = "开始时间", en = "quotationStartDate", renderers = DateTimeRenderer.class)
    private String quotationStartDate;

    /**
     * Kept as a String like quotationStartDate; changing either field to Date changes the type the
     * renderer is given.
     */
    @ExcelColumn(zh = "结束时间", en = "quotationEndDate", renderers = DateTimeRenderer.class)
    private String quotationEndDate;

    /**
     * Integer flag, not exported. A value such as 1 is looked up in the HPFM.FLAG list, and its
     * meaning goes to taxIncludedFlagMeaning, which is the column users see.
     */
    @LovValue(lovCode = "HPFM.FLAG", meaningField = "taxIncludedFlagMeaning")
    private Integer taxIncludedFlag;

    @ExcelColumn(zh = "是否含税", en = "taxIncludedFlag")
    private String taxIncludedFlagMeaning;

    @ExcelColumn(zh = "税率", en = "taxRate")
    private BigDecimal taxRate;

    @ExcelColumn(zh = "需求数量", en = "rfxQuantity")
    private BigDecimal rfxQuantity;

    @ExcelColumn(zh = "可供数量", en = "CurrentQuotation Quantity")
    private BigDecimal currentQuotationQuantity;

    @ExcelColumn(zh = "最小采购量", en = "minPurchaseQuantity")
    private BigDecimal minPurchaseQuantity;

    @ExcelColumn(zh = "最小包装量", en = "minPackageQuantity")
    private BigDecimal minPackageQuantity;

    @ExcelColumn(zh = "单位", en = "Uom Name")
    private String uomName;

    /**
     * This date and the three expiry and promise dates below are real Date values, passed to the
     * same renderer as the String start and end times.
     */
    @ExcelColumn(zh = "需求日期", en = "Demand Date", renderers = DateTimeRenderer.class)
    private Date demandDate;

    @ExcelColumn(zh = "报价有效期从", en = "currentExpiryDateFrom", renderers = DateTimeRenderer.class)
    private Date currentExpiryDateFrom;

    @ExcelColumn(zh = "报价有效期至", en = "currentExpiryDateTo", renderers = DateTimeRenderer.class)
    private Date currentExpiryDateTo;

    @ExcelColumn(zh = "承诺交货期", en = "currentPromisedDate", renderers = DateTimeRenderer.class)
    private Date currentPromisedDate;

    @ExcelColumn(zh = "供货周期", en = "currentDeliveryCycle")
    private String currentDeliveryCycle;

    @ExcelColumn(zh = "报价说明", en = "currentQuotationRemark")
    private String currentQuotationRemark;

    /**
     * The Swagger description documents this field only for the API. The spreadsheet instead shows
     * freightIncludedFlagMeaning, which is filled from HPFM.FLAG.
     */
    @ApiModelProperty(value = "是否含运费")
    @LovValue(lovCode = "HPFM.FLAG", meaningField = "freightIncludedFlagMeaning")
    private Integer freightIncludedFlag;

    @ExcelColumn(zh = "是否含运费", en = "freightIncludedFlag")
    private String freightIncludedFlagMeaning;

    /**
     * Follows the same pattern as the other flags: the Integer is translated through HPFM.FLAG
     * into sampleRequestedFlagMeaning, and only that meaning is exported.
     */
    @ApiModelProperty(value = "需要样品")
    @LovValue(lovCode = "HPFM.FLAG", meaningField = "sampleRequestedFlagMeaning")
    private Integer sampleRequestedFlag;

    @ExcelColumn(zh = "需要样品", en = "sampleRequestedFlag")
    private String sampleRequestedFlagMeaning;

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

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    /**
     * Returns the untranslated code, which the export sheet never shows directly.
     */
    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public String getQuotationLineStatusMeaning() {
        return quotationLineStatusMeaning;
    }

    public void setQuotationLineStatusMeaning(String quotationLineStatusMeaning) {
        this.quotationLineStatusMeaning = quotationLineStatusMeaning;
    }

    public BigDecimal getQuotationRange() {
        return quotationRange;
    }

    public void setQuotationRange(BigDecimal quotationRange) {
        this.quotationRange = quotationRange;
    }

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public Integer getFreightIncludedFlag() {
        return freightIncludedFlag;
    }

    public void setFreightIncludedFlag(Integer freightIncludedFlag) {
        this.freightIncludedFlag = freightIncludedFlag;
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

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public String getLineStatusMeaning() {
        return lineStatusMeaning;
    }

    public void setLineStatusMeaning(String lineStatusMeaning) {
        this.lineStatusMeaning = lineStatusMeaning;
    }

    /**
     * The end date accessors work on the String field, so callers pass and receive text, not a
     * Date.
     */
    public String getQuotationEndDate() {
        return quotationEndDate;
    }

    public void setQuotationEndDate(String quotationEndDate) {
        this.quotationEndDate = quotationEndDate;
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

    public BigDecimal getRfxQuantity() {
        return rfxQuantity;
    }

    public void setRfxQuantity(BigDecimal rfxQuantity) {
        this.rfxQuantity = rfxQuantity;
    }

    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    /**
     * Same String typing as the end date; callers converting from a Date must produce the text
     * themselves before calling this setter.
     */
    public String getQuotationStartDate() {
        return quotationStartDate;
    }

    public void setQuotationStartDate(String quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public String getFreightIncludedFlagMeaning() {
        return freightIncludedFlagMeaning;
    }

    public void setFreightIncludedFlagMeaning(String freightIncludedFlagMeaning) {
        this.freightIncludedFlagMeaning = freightIncludedFlagMeaning;
    }

    public String getSampleRequestedFlagMeaning() {
        return sampleRequestedFlagMeaning;
    }

    public void setSampleRequestedFlagMeaning(String sampleRequestedFlagMeaning) {
        this.sampleRequestedFlagMeaning = sampleRequestedFlagMeaning;
    }

    public String getTaxIncludedFlagMeaning() {
        return taxIncludedFlagMeaning;
    }

    /**
     * Assigns the exported tax column text directly, independent of taxIncludedFlag; nothing in
     * this class keeps the two in step.
     */
    public void setTaxIncludedFlagMeaning(String taxIncludedFlagMeaning) {
        this.taxIncludedFlagMeaning = taxIncludedFlagMeaning;
    }
}

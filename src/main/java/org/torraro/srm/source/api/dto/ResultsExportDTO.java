package org.torraro.srm.source.api.dto;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.export.annotation.ExcelColumn;
import org.torraro.export.annotation.ExcelSheet;
import org.torraro.srm.source.infra.util.DateTimeRenderer;

/**
 * @Description 寻源结果导出DTO
 *
 */
@ExcelSheet(zh = "寻源结果导出",en = "Source-Result Export")
public class ResultsExportDTO {

    /**
     * Holds the raw sync status code. It has no ExcelColumn, so it gets no column of its own. The
     * LovValue annotation names syncStatusMeaning as the field that receives the text looked up
     * for this code in the SSRC.SOURCE_RESULT_SYNC_STATUS value set.
     */
    @LovValue(value = "SSRC.SOURCE_RESULT_SYNC_STATUS",meaningField = "syncStatusMeaning")
    private String syncStatus;
    /**
     * Exported column for the looked-up sync status text. It stays null until the lookup fills it
     * or setSyncStatusMeaning is called.
     */
    @ExcelColumn(zh = "导入状态",en = "Sync Status")
    private String syncStatusMeaning;
    @ExcelColumn(zh = "采购信息记录编号",en = "ERP Number")
    private String erpNumber;
    @ExcelColumn(zh = "反馈信息",en = "Response Message")
    private String syncResponseMsg;
    /**
     * Kept as a String, so the column shows the text exactly as supplied. No pattern or renderer
     * applies to it, unlike the numeric and date columns below.
     */
    @ExcelColumn(zh = "计划交货时间（天）",en = "Planned Delivery Date")
    private String plannedDeliveryDate;
    @ExcelColumn(zh = "采购组",en = "Purchase Agent Name")
    private String purchaseAgentName;
    @ExcelColumn(zh = "采购组织编码",en = "Pur-Organization Code")
    private String purOrganizationCode;
    @ExcelColumn(zh = "采购组织名称",en = "Pur-Organization Name")
    private String purOrganizationName;
    @ExcelColumn(zh = "业务实体",en = "Operation Unit")
    private String ouName;
    @ExcelColumn(zh = "库存组织",en = "Inv-Organization Name")
    private String invOrganizationName;
    @ExcelColumn(zh = "供应商",en = "Supplier Name")
    private String supplierName;
    @ExcelColumn(zh = "来源外部系统",en = "External System Code")
    private String externalSystemCode;
    /**
     * Raw info type code with no column of its own. The value looked up in the SSRC.INFO_TYPE
     * value set goes to infoTypeMeaning, which is the exported field.
     */
    @LovValue(value = "SSRC.INFO_TYPE",meaningField = "infoTypeMeaning")
    private String infoType;
    @ExcelColumn(zh = "信息类别",en = "Info Type")
    private String infoTypeMeaning;
    @ExcelColumn(zh = "物品分类",en = "Item-Category")
    private String categoryName;
    @ExcelColumn(zh = "物品编码",en = "Item Code")
    private String itemCode;
    @ExcelColumn(zh = "物品描述",en = "Item Name")
    private String itemName;
    /**
     * The pattern "#,##0.0" groups thousands and shows one decimal place, so a unit price of
     * 1234.56 appears as 1,234.6. The BigDecimal held here keeps its full scale; only the
     * displayed cell is shortened.
     */
    @ExcelColumn(zh = "单价",en = "Unit Price", pattern = "#,##0.0")
    private BigDecimal unitPrice;
    /**
     * Uses the same one-decimal pattern as unitPrice, so a batch quantity of 10 is shown as 10.0
     * rather than as a whole number.
     */
    @ExcelColumn(zh = "价格批量",en = "Price Batch Quantity", pattern = "#,##0.0")
    private BigDecimal priceBatchQuantity;
    /**
     * Same pattern again, so a batch price of 5000 appears as 5,000.0 with a thousands separator.
     */
    @ExcelColumn(zh = "批量价格",en = "Batch Quantity Price", pattern = "#,##0.0")
    private BigDecimal batchQuantityPrice;
    @ExcelColumn(zh = "税码",en = "Tax Code")
    private String taxCode;
    /**
     * With the one-decimal pattern, a tax rate stored as 13 shows as 13.0, while one stored as
     * 0.06 shows as 0.1. The cell therefore drops any digits past the first decimal.
     */
    @ExcelColumn(zh = "税率",en = "Tax Rate", pattern = "#,##0.0")
    private BigDecimal taxRate;
    @ExcelColumn(zh = "币种",en = "Currency Code")
    private String currencyCode;
    /**
     * The exchange rate is also cut to one decimal in the cell, so 7.1234 shows as 7.1 even though
     * the field keeps all four digits.
     */
    @ExcelColumn(zh = "汇率",en = "Exchange Rate", pattern = "#,##0.0")
    private BigDecimal rate;
    /**
     * Both quotation validity dates are written through DateTimeRenderer instead of the default
     * date handling. From and To are set independently, and nothing in this class checks that From
     * comes before To.
     */
    @ExcelColumn(zh = "报价有效期从",en = "Quotation Expiry Date From" ,renderers = DateTimeRenderer.class)
    private Date quotationExpiryDateFrom;
    @ExcelColumn(zh = "报价有效期至",en = "Quotation Expiry Date To" ,renderers = DateTimeRenderer.class)
    private Date quotationExpiryDateTo;
    /**
     * Raw source type code, exported only through sourceTypeMeaning after lookup in the
     * SSRC.SOURCE_TYPE value set.
     */
    @LovValue(value = "SSRC.SOURCE_TYPE",meaningField = "sourceTypeMeaning")
    private String sourceType;
    @ExcelColumn(zh = "寻源类型",en = "Source Type")
    private String sourceTypeMeaning;
    /**
     * Raw price category code. The lookup in SSRC.SOURCE_PRICE_CATEGORY fills
     * priceCategoryMeaning, which is the field that carries the column.
     */
    @LovValue(value = "SSRC.SOURCE_PRICE_CATEGORY",meaningField = "priceCategoryMeaning")
    private String priceCategory;
    @ExcelColumn(zh = "价格类型",en = "Price Category")
    private String priceCategoryMeaning;
    @ExcelColumn(zh = "寻源单号",en = "Rfx Num")
    private String sourceNum;
    /**
     * Line number kept as a String, so the export writes it as text without a number pattern.
     */
    @ExcelColumn(zh = "行号",en = "Item Num")
    private String itemNum;
    @ExcelColumn(zh = "物品说明",en = "Item Remark")
    private String itemRemark;
    /**
     * Minimum package quantity with the one-decimal pattern, so 2.5 shows as 2.5 and 100 as 100.0.
     */
    @ExcelColumn(zh = "最小包装量",en = "Min Package Quantity", pattern = "#,##0.0")
    private BigDecimal minPackageQuantity;
    @ExcelColumn(zh = "创建人",en = "Rfx Created By")
    private String rfxCreated;
    /**
     * The finish date goes through the same DateTimeRenderer as the quotation validity dates, so
     * all three date columns share one format.
     */
    @ExcelColumn(zh = "完成时间",en = "Finish Date",renderers = DateTimeRenderer.class)
    private Date finishDate;
    /**
     * Raw source category code with no column. The SSRC.SOURCE_CATEGORY lookup writes its text
     * into sourceCategoryMeaning.
     */
    @LovValue(value = "SSRC.SOURCE_CATEGORY",meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    @ExcelColumn(zh = "寻源类别",en = "Source Category")
    private String sourceCategoryMeaning;

    public String getSyncStatus() {
        return syncStatus;
    }

    /**
     * Stores only the code. syncStatusMeaning is a separate field and is left as it was, so
     * changing the code after lookup leaves the old meaning in place until it is set again.
     */
    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSyncStatusMeaning() {
        return syncStatusMeaning;
    }

    public void setSyncStatusMeaning(String syncStatusMeaning) {
        this.syncStatusMeaning = syncStatusMeaning;
    }

    public String getErpNumber() {
        return erpNumber;
    }

    public void setErpNumber(String erpNumber) {
        this.erpNumber = erpNumber;
    }

    public String getSyncResponseMsg() {
        return syncResponseMsg;
    }

    public void setSyncResponseMsg(String syncResponseMsg) {
        this.syncResponseMsg = syncResponseMsg;
    }

    public String getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(String plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

    public String getPurchaseAgentName() {
        return purchaseAgentName;
    }

    public void setPurchaseAgentName(String purchaseAgentName) {
        this.purchaseAgentName = purchaseAgentName;
    }

    public String getPurOrganizationCode() {
        return purOrganizationCode;
    }

    public void setPurOrganizationCode(String purOrganizationCode) {
        this.purOrganizationCode = purOrganizationCode;
    }

    public String getPurOrganizationName() {
        return purOrganizationName;
    }

    public void setPurOrganizationName(String purOrganizationName) {
        this.purOrganizationName = purOrganizationName;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    public String getInvOrganizationName() {
        return invOrganizationName;
    }

    public void setInvOrganizationName(String invOrganizationName) {
        this.invOrganizationName = invOrganizationName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getExternalSystemCode() {
        return externalSystemCode;
    }

    public void setExternalSystemCode(String externalSystemCode) {
        this.externalSystemCode = externalSystemCode;
    }

    public String getInfoType() {
        return infoType;
    }

    /**
     * Like the other coded fields, this replaces only the code. infoTypeMeaning keeps whatever
     * text it already held.
     */
    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoTypeMeaning() {
        return infoTypeMeaning;
    }

    public void setInfoTypeMeaning(String infoTypeMeaning) {
        this.infoTypeMeaning = infoTypeMeaning;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    /**
     * Returns the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot alter this
     * DTO's price through the returned reference.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    public BigDecimal getBatchQuantityPrice() {
        return batchQuantityPrice;
    }

    public void setBatchQuantityPrice(BigDecimal batchQuantityPrice) {
        this.batchQuantityPrice = batchQuantityPrice;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * Returns the stored Date object itself. java.util.Date is mutable, so a caller that changes
     * the returned object also changes the date this DTO exports.
     */
    public Date getQuotationExpiryDateFrom() {
        return quotationExpiryDateFrom;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that object show up here.
     */
    public void setQuotationExpiryDateFrom(Date quotationExpiryDateFrom) {
        this.quotationExpiryDateFrom = quotationExpiryDateFrom;
    }

    public Date getQuotationExpiryDateTo() {
        return quotationExpiryDateTo;
    }

    public void setQuotationExpiryDateTo(Date quotationExpiryDateTo) {
        this.quotationExpiryDateTo = quotationExpiryDateTo;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Replaces only the source type code. sourceTypeMeaning is not recomputed by this setter.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeMeaning() {
        return sourceTypeMeaning;
    }

    public void setSourceTypeMeaning(String sourceTypeMeaning) {
        this.sourceTypeMeaning = sourceTypeMeaning;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    /**
     * Replaces only the price category code. priceCategoryMeaning keeps its previous text until
     * set again.
     */
    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public String getPriceCategoryMeaning() {
        return priceCategoryMeaning;
    }

    public void setPriceCategoryMeaning(String priceCategoryMeaning) {
        this.priceCategoryMeaning = priceCategoryMeaning;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public BigDecimal getMinPackageQuantity() {
        return minPackageQuantity;
    }

    public void setMinPackageQuantity(BigDecimal minPackageQuantity) {
        this.minPackageQuantity = minPackageQuantity;
    }

    public String getRfxCreated() {
        return rfxCreated;
    }

    public void setRfxCreated(String rfxCreated) {
        this.rfxCreated = rfxCreated;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    /**
     * Replaces only the source category code. sourceCategoryMeaning is left unchanged by this
     * call.
     */
    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and dates are not, so a null
        // itemCode prints as itemCode='null' while a null unitPrice prints as unitPrice=null.
        // Dates print through Date.toString, not through DateTimeRenderer, so this text can differ
        // from the exported cells.
        return "ResultsExportDTO{" +
                "syncStatus='" + syncStatus + '\'' +
                ", syncStatusMeaning='" + syncStatusMeaning + '\'' +
                ", erpNumber='" + erpNumber + '\'' +
                ", syncResponseMsg='" + syncResponseMsg + '\'' +
                ", plannedDeliveryDate='" + plannedDeliveryDate + '\'' +
                ", purchaseAgentName='" + purchaseAgentName + '\'' +
                ", purOrganizationCode='" + purOrganizationCode + '\'' +
                ", purOrganizationName='" + purOrganizationName + '\'' +
                ", ouName='" + ouName + '\'' +
                ", invOrganizationName='" + invOrganizationName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", externalSystemCode='" + externalSystemCode + '\'' +
                ", infoType='" + infoType + '\'' +
                ", infoTypeMeaning='" + infoTypeMeaning + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", unitPrice=" + unitPrice +
                ", priceBatchQuantity=" + priceBatchQuantity +
                ", batchQuantityPrice=" + batchQuantityPrice +
                ", taxCode='" + taxCode + '\'' +
                ", taxRate=" + taxRate +
                ", currencyCode='" + currencyCode + '\'' +
                ", rate=" + rate +
                ", quotationExpiryDateFrom=" + quotationExpiryDateFrom +
                ", quotationExpiryDateTo=" + quotationExpiryDateTo +
                ", sourceType='" + sourceType + '\'' +
                ", sourceTypeMeaning='" + sourceTypeMeaning + '\'' +
                ", priceCategory='" + priceCategory + '\'' +
                ", priceCategoryMeaning='" + priceCategoryMeaning + '\'' +
                ", sourceNum='" + sourceNum + '\'' +
                ", itemNum='" + itemNum + '\'' +
                ", itemRemark='" + itemRemark + '\'' +
                ", minPackageQuantity=" + minPackageQuantity +
                ", rfxCreated='" + rfxCreated + '\'' +
                ", finishDate=" + finishDate +
                ", sourceCategory='" + sourceCategory + '\'' +
                ", sourceCategoryMeaning='" + sourceCategoryMeaning + '\'' +
                '}';
    }
}

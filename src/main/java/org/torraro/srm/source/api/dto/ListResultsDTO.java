/*
 * Carries one sourcing result line with its header, organisation, supplier, item and price data,
 * and the same object serves as the list's filter. Each coded field marked @LovValue names a value
 * set and a sibling Meaning field for its display text; setting a code never touches that Meaning
 * field. Prices are BigDecimal and only getData derives a value: the batch price from the unit
 * price and the price batch size. Accessors are plain, with no validation or defaults, so every
 * field is null until set.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 寻源结果查询DTO：既是列表查询条件（租户、目录化标志、完成时间、单号、物料、供应商、同步状态），也是列表行
 */
public class ListResultsDTO {

    /**
     * Id of this result row; sourceHeaderId identifies the sourcing document it came from.
     */
    @ApiModelProperty(value = "寻源结果ID")
    private Long resultId;
    @ApiModelProperty(value = "租户ID")
    private Long tenantId;
    @ApiModelProperty(value = "寻源单头ID")
    private Long sourceHeaderId;
    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;
    /**
     * Free text rather than a LOV code; the label gives RFX and BID as its values.
     */
    @ApiModelProperty(value = "来源(RFX/BID)")
    private String sourceFrom;
    /**
     * lovCode names the value set; meaningField names sourceTypeMeaning as the field for the
     * code's display text, so renaming that field means updating this string.
     */
    @ApiModelProperty(value = "寻源类型")
    @LovValue(lovCode = "SSRC.SOURCE_TYPE", meaningField = "sourceTypeMeaning")
    private String sourceType;
    @ApiModelProperty(value = "寻源类型含义")
    private String sourceTypeMeaning;
    /**
     * Same pairing as sourceType, with sourceCategoryMeaning.
     */
    @ApiModelProperty(value = "寻源类别")
    @LovValue(lovCode = "SSRC.SOURCE_CATEGORY", meaningField = "sourceCategoryMeaning")
    private String sourceCategory;
    @ApiModelProperty(value = "寻源类别含义")
    private String sourceCategoryMeaning;
    /**
     * Price type code paired with priceCategoryMeaning.
     */
    @ApiModelProperty(value = "价格类型")
    @LovValue(lovCode = "SSRC.SOURCE_PRICE_CATEGORY", meaningField = "priceCategoryMeaning")
    private String priceCategory;
    @ApiModelProperty(value = "价格类型含义")
    private String priceCategoryMeaning;
    /**
     * Sync status code; the sync feedback text is kept separately in syncResponseMsg.
     */
    @ApiModelProperty(value = "同步状态")
    @LovValue(lovCode = "SSRC.SOURCE_RESULT_SYNC_STATUS", meaningField = "syncStatusMeaning")
    private String syncStatus;
    @ApiModelProperty(value = "同步状态含义")
    private String syncStatusMeaning;
    @ApiModelProperty(value = "同步反馈信息")
    private String syncResponseMsg;
    /**
     * Purchasing info record number, kept as a String.
     */
    @ApiModelProperty(value = "采购信息记录编号")
    private String erpNumber;
    /**
     * Info type code paired with infoTypeMeaning, the fifth of the five LOV pairs here.
     */
    @ApiModelProperty(value = "信息类别")
    @LovValue(lovCode = "SSRC.INFO_TYPE", meaningField = "infoTypeMeaning")
    private String infoType;
    @ApiModelProperty(value = "信息类别含义")
    private String infoTypeMeaning;
    /**
     * Despite the Date in its name this is a Long count of days, per its label, not a timestamp.
     */
    @ApiModelProperty(value = "计划交货时间（天）")
    private Long plannedDeliveryDate;
    @ApiModelProperty(value = "采购员ID")
    private Long purchaseAgentId;
    /**
     * The label reads purchasing group; nothing here ties this name to purchaseAgentId, the two
     * are set independently.
     */
    @ApiModelProperty(value = "采购组")
    private String purchaseAgentName;
    @ApiModelProperty(value = "采购组织ID")
    private Long purchaseOrgId;
    @ApiModelProperty(value = "采购组织编码")
    private String purOrganizationCode;
    @ApiModelProperty(value = "采购组织名称")
    private String purOrganizationName;
    @ApiModelProperty(value = "业务实体")
    private String ouName;
    @ApiModelProperty(value = "库存组织")
    private String invOrganizationName;
    /**
     * Buyer-side company; supplierCompanyId below is the supplying company, and supplierId a
     * separate supplier id.
     */
    @ApiModelProperty(value = "采购方企业ID")
    private Long companyId;
    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;
    @ApiModelProperty(value = "供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应方企业名称")
    private String supplierCompanyName;
    @ApiModelProperty(value = "供应商ID")
    private Long supplierId;
    @ApiModelProperty(value = "供应商")
    private String supplierName;
    /**
     * Supplier code in the ERP system, a String next to the numeric supplierId.
     */
    @ApiModelProperty(value = "ERP供应商编码")
    private String erpSupplierCompanyNum;
    /**
     * Code of the external system the result came from, per its label.
     */
    @ApiModelProperty(value = "来源外部系统")
    private String externalSystemCode;
    @ApiModelProperty(value = "物品分类")
    private String categoryName;
    /**
     * Numeric item id, while itemCode and itemName carry the readable code and description.
     */
    @ApiModelProperty(value = "物料ID")
    private Long itemId;
    @ApiModelProperty(value = "物品编码")
    private String itemCode;
    @ApiModelProperty(value = "物品描述")
    private String itemName;
    /**
     * Line number held as a String, so sorting it as text puts 10 before 2.
     */
    @ApiModelProperty(value = "行号")
    private String itemNum;
    @ApiModelProperty(value = "物品说明")
    private String itemRemark;
    /**
     * Quantity on the line; getData does not use it.
     */
    @ApiModelProperty(value = "数量")
    private BigDecimal quantity;
    /**
     * Unit price, one of the two inputs getData multiplies.
     */
    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;
    /**
     * Quantity the batch price applies to; the other input of getData.
     */
    @ApiModelProperty(value = "价格批量")
    private BigDecimal priceBatchQuantity;
    /**
     * Price for one price batch; when null, getData fills it as unitPrice × priceBatchQuantity.
     */
    @ApiModelProperty(value = "批量价格")
    private BigDecimal batchQuantityPrice;
    /**
     * Tax code String, set independently of taxRate.
     */
    @ApiModelProperty(value = "税码")
    private String taxCode;
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "币种")
    private String currencyCode;
    /**
     * Exchange rate per its label, kept apart from currencyCode.
     */
    @ApiModelProperty(value = "汇率")
    private BigDecimal rate;
    /**
     * With quotationExpiryDateTo below, the validity range of the quote; no ordering between the
     * two is enforced.
     */
    @ApiModelProperty(value = "报价有效期从")
    private Date quotationExpiryDateFrom;
    @ApiModelProperty(value = "报价有效期至")
    private Date quotationExpiryDateTo;
    /**
     * Minimum package quantity; nothing here checks quantity against it.
     */
    @ApiModelProperty(value = "最小包装量")
    private BigDecimal minPackageQuantity;
    /**
     * Creator's name as a String, not a user id.
     */
    @ApiModelProperty(value = "创建人")
    private String rfxCreated;
    /**
     * A java.util.Date, so it carries a time of day as well as the date.
     */
    @ApiModelProperty(value = "完成时间")
    private Date finishDate;
    /**
     * Integer flag, not boolean, so it can be null besides its set values.
     */
    @ApiModelProperty(value = "目录化已创建商品标志")
    private Integer directoryCreateFlag;
    /**
     * Version number carried with the row; the accessors neither check nor increment it.
     */
    @ApiModelProperty(value = "版本号")
    private Long objectVersionNumber;

    /**
     * 明细行数据补全：未计算批量价格时按 单价 × 价格批量 计算
     */
    public void getData() {
        // Fills the batch price only when it is missing and both inputs are present; an existing
        // value is kept even if it disagrees with the inputs, and with either input null it stays
        // null. Example: unitPrice 12.50 and priceBatchQuantity 100 give 1250.00.
        if (batchQuantityPrice == null && unitPrice != null && priceBatchQuantity != null) {
            // BigDecimal.multiply is exact, with a scale equal to the sum of the two scales (2 + 0
            // = 2 here), so no rounding happens; the result is set on this object, not returned.
            batchQuantityPrice = unitPrice.multiply(priceBatchQuantity);
        }
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Sets only the code; sourceTypeMeaning keeps whatever it held, so set both when changing the
     * type.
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

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public String getSourceCategoryMeaning() {
        return sourceCategoryMeaning;
    }

    public void setSourceCategoryMeaning(String sourceCategoryMeaning) {
        this.sourceCategoryMeaning = sourceCategoryMeaning;
    }

    public String getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public String getPriceCategoryMeaning() {
        return priceCategoryMeaning;
    }

    public void setPriceCategoryMeaning(String priceCategoryMeaning) {
        this.priceCategoryMeaning = priceCategoryMeaning;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    /**
     * As with the other LOV codes, syncStatusMeaning is not updated here.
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

    public String getSyncResponseMsg() {
        return syncResponseMsg;
    }

    public void setSyncResponseMsg(String syncResponseMsg) {
        this.syncResponseMsg = syncResponseMsg;
    }

    public String getErpNumber() {
        return erpNumber;
    }

    public void setErpNumber(String erpNumber) {
        this.erpNumber = erpNumber;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoTypeMeaning() {
        return infoTypeMeaning;
    }

    public void setInfoTypeMeaning(String infoTypeMeaning) {
        this.infoTypeMeaning = infoTypeMeaning;
    }

    /**
     * Returns days, not a date.
     */
    public Long getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(Long plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

    public Long getPurchaseAgentId() {
        return purchaseAgentId;
    }

    public void setPurchaseAgentId(Long purchaseAgentId) {
        this.purchaseAgentId = purchaseAgentId;
    }

    public String getPurchaseAgentName() {
        return purchaseAgentName;
    }

    public void setPurchaseAgentName(String purchaseAgentName) {
        this.purchaseAgentName = purchaseAgentName;
    }

    public Long getPurchaseOrgId() {
        return purchaseOrgId;
    }

    public void setPurchaseOrgId(Long purchaseOrgId) {
        this.purchaseOrgId = purchaseOrgId;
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

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getErpSupplierCompanyNum() {
        return erpSupplierCompanyNum;
    }

    public void setErpSupplierCompanyNum(String erpSupplierCompanyNum) {
        this.erpSupplierCompanyNum = erpSupplierCompanyNum;
    }

    public String getExternalSystemCode() {
        return externalSystemCode;
    }

    public void setExternalSystemCode(String externalSystemCode) {
        this.externalSystemCode = externalSystemCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Does not recompute batchQuantityPrice; once getData has filled it, a later price change
     * leaves the old batch price unless it is reset to null and getData runs again.
     */
    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    /**
     * Same as setUnitPrice: the batch price is not refreshed here.
     */
    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
    }

    /**
     * Returns the stored value only; it stays null until set or filled by getData.
     */
    public BigDecimal getBatchQuantityPrice() {
        return batchQuantityPrice;
    }

    /**
     * A non-null value set here makes getData leave the batch price alone.
     */
    public void setBatchQuantityPrice(BigDecimal batchQuantityPrice) {
        this.batchQuantityPrice = batchQuantityPrice;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * Returned as stored; no scale or rounding is applied.
     */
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

    /**
     * Returned as stored; no default of 1 is supplied when null.
     */
    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller calling setTime on it alters
     * this DTO; the same holds for the other Date getters.
     */
    public Date getQuotationExpiryDateFrom() {
        return quotationExpiryDateFrom;
    }

    public void setQuotationExpiryDateFrom(Date quotationExpiryDateFrom) {
        this.quotationExpiryDateFrom = quotationExpiryDateFrom;
    }

    public Date getQuotationExpiryDateTo() {
        return quotationExpiryDateTo;
    }

    public void setQuotationExpiryDateTo(Date quotationExpiryDateTo) {
        this.quotationExpiryDateTo = quotationExpiryDateTo;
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

    /**
     * Same shared-reference behaviour as the expiry date getters.
     */
    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * May return null; unboxing it to int would throw.
     */
    public Integer getDirectoryCreateFlag() {
        return directoryCreateFlag;
    }

    public void setDirectoryCreateFlag(Integer directoryCreateFlag) {
        this.directoryCreateFlag = directoryCreateFlag;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }
}

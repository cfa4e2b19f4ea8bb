/*
 * Carries one sourcing result row between layers: for a single item line of an RFX or bid it holds
 * the buyer and supplier companies, the organisations, the item, the allotted quantity and the
 * valid quoted price. It also holds that price's tax, currency and exchange data, its validity and
 * delivery dates, and the state of its export to ERP. It has no behaviour beyond field access:
 * every value goes in through a setter and comes back through the matching getter unchanged, and
 * toString renders most fields for logs. Because it extends AuditDomain, an instance also carries
 * that base class's fields alongside these.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All fields are boxed types or references and start as null. No setter checks ranges, codes or
 * consistency between fields, so any validation must happen in the code that fills or reads the
 * object.
 */
public class RfxResultsDTO  extends AuditDomain {

    /**
     * Held apart from sourceCategory below. The class never derives one from the other, so callers
     * must set both.
     */
    @ApiModelProperty("寻源类型")
    private String sourceType;
    @ApiModelProperty("寻源单号")
    private String rfxNum;
    @ApiModelProperty("寻源单头ID")
    private Long rfxHeaderId;
    /**
     * Stored as the raw string; nothing here restricts it to the two values the annotation lists.
     */
    @ApiModelProperty("来源(RFX/BID)")
    private String sourceCategory;
    /**
     * Kept separate from supplierTenantId. Nothing ties the two together, so one row can name a
     * different tenant for each side.
     */
    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty("供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty("供应方企业名称")
    private String supplierCompanyName;
    @ApiModelProperty("采购方企业ID")
    private Long companyId;
    @ApiModelProperty("采购方企业名称")
    private String companyName;
    @ApiModelProperty("采购方采购组织ID")
    private Long purOrganizationId;
    @ApiModelProperty("业务实体ID")
    private Long ouId;
    @ApiModelProperty("库存组织ID")
    private Long invOrganizationId;
    @ApiModelProperty("物料ID")
    private Long itemId;
    @ApiModelProperty("物料代码")
    private String itemCode;
    /**
     * rfxLineItemNum is the line number, while rfxLineItemId near the end is the item line's key.
     * Both are Long, so passing one where the other is expected compiles without complaint.
     */
    @ApiModelProperty("行号")
    private Long rfxLineItemNum;
    @ApiModelProperty("物料描述")
    private String itemName;
    @ApiModelProperty("物品类别")
    private Long itemCategoryId;
    @ApiModelProperty("物品说明")
    private String itemRemark;
    /**
     * Quantity is a BigDecimal, so its scale is kept exactly as set: 10 and 10.00 are unequal
     * under equals but equal under compareTo. Its unit is referenced only through uomId.
     */
    @ApiModelProperty("数量")
    private BigDecimal allottedQuantity;
    @ApiModelProperty("单位")
    private Long uomId;
    /**
     * The price and priceBatchQuantity are stored independently. Nothing here multiplies or
     * divides one by the other, so any per-unit figure is worked out by callers.
     */
    @ApiModelProperty("单价")
    private BigDecimal validQuotationPrice;
    @ApiModelProperty("价格批量")
    private BigDecimal priceBatchQuantity;
    /**
     * The Date fields hold mutable java.util.Date objects. Setters keep the caller's instance and
     * getters hand back that same instance, so changing a returned Date also changes this DTO.
     */
    @ApiModelProperty("报价有效期从")
    private Date validExpiryDateFrom;
    @ApiModelProperty("报价有效期至")
    private Date validExpiryDateTo;
    /**
     * This is an Integer rather than a boolean, so null (unset) is a third state next to whatever
     * numeric values callers store.
     */
    @ApiModelProperty("含税标识")
    private Integer taxIncludedFlag;
    /**
     * taxId and taxRate are both kept, and the rate is not looked up from the id here. If only one
     * is updated, the two can disagree.
     */
    @ApiModelProperty("税率ID")
    private Long taxId;
    @ApiModelProperty("税率")
    private BigDecimal taxRate;
    @ApiModelProperty("币种")
    private String currencyCode;
    /**
     * This is a Long identifier; the numeric rate used in arithmetic is the BigDecimal
     * exchangeRate below. Converting between currencies relies on that field, not on this one.
     */
    @ApiModelProperty("汇率")
    private Long exchangeRateId;
    @ApiModelProperty("汇率类型")
    private String exchangeRateType;
    @ApiModelProperty("汇率日期")
    private Date exchangeRateDate;
    /**
     * Unlike its neighbours it has no ApiModelProperty annotation, so API documentation built from
     * those annotations gives it no description. Its accessors sit first in the class, and it is
     * left out of toString.
     */
    private BigDecimal exchangeRate;
    @ApiModelProperty("汇率期间")
    private String exchangeRatePeriod;
    @ApiModelProperty("报价说明")
    private String validQuotationRemark;
    @ApiModelProperty("承诺交货日期")
    private Date validPromisedDate;
    /**
     * Kept as free text rather than a number, so no arithmetic on delivery time happens in this
     * class.
     */
    @ApiModelProperty("供货周期")
    private String validDeliveryCycle;
    @ApiModelProperty("询价单创建人")
    private Long rfxCreatedBy;
    @ApiModelProperty("最小采购量")
    private BigDecimal minPurchaseQuantity;
    @ApiModelProperty("最小包装量")
    private BigDecimal minPackageQuantity;
    /**
     * A plain String meant to hold one of the lookup codes the annotation names. No enum or check
     * enforces that set.
     */
    @ApiModelProperty("价格类型SSRC.SOURCE_PRICE_CATEGORY(STANDARD/标准|SAMPLE/样品)")
    private String priceCategory;
    @ApiModelProperty("批量价格")
    private BigDecimal batchQuantityPrice;
    @ApiModelProperty("采购员id,来源采购申请头")
    private Long purchaseAgentId;
    /**
     * syncStatus, syncResponseMsg and syncDate are three independent fields. Setting the status
     * neither stamps the date nor clears the message, so callers must update all three together.
     */
    @ApiModelProperty("同步导出至ERP状态SSRC.SOURCE_RESULT_SYNC_STATUS（UNSYNCHRONIZED/未导入|SYNCHRONIZING/导入中|SYNCHRONIZED/已导入|SYNC_FAILURE/导入失败）")
    private String syncStatus;
    @ApiModelProperty("同步导出至ERP反馈")
    private String syncResponseMsg;
    @ApiModelProperty("同步导出至ERP时间")
    private Date syncDate;
    /**
     * Points at the quotation line, whereas rfxLineItemId below points at the item line. Both are
     * Long keys, but they belong to different tables.
     */
    @ApiModelProperty("报价行ID，ssrc_quotation_line表主键")
    private Long sourceId;
    @ApiModelProperty("物料行主键")
    private Long rfxLineItemId;

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * rfxLineItemId is set and read only through this pair. Unlike rfxLineItemNum, it does not
     * appear in toString output.
     */
    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getRfxNum() {
        return rfxNum;
    }

    public void setRfxNum(String rfxNum) {
        this.rfxNum = rfxNum;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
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

    public Long getPurOrganizationId() {
        return purOrganizationId;
    }

    public void setPurOrganizationId(Long purOrganizationId) {
        this.purOrganizationId = purOrganizationId;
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

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public BigDecimal getAllottedQuantity() {
        return allottedQuantity;
    }

    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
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

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
    }

    public String getValidQuotationRemark() {
        return validQuotationRemark;
    }

    public void setValidQuotationRemark(String validQuotationRemark) {
        this.validQuotationRemark = validQuotationRemark;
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

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
    }

    public Long getRfxCreatedBy() {
        return rfxCreatedBy;
    }

    public void setRfxCreatedBy(Long rfxCreatedBy) {
        this.rfxCreatedBy = rfxCreatedBy;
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

    public String getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(String priceCategory) {
        this.priceCategory = priceCategory;
    }

    public BigDecimal getBatchQuantityPrice() {
        return batchQuantityPrice;
    }

    public void setBatchQuantityPrice(BigDecimal batchQuantityPrice) {
        this.batchQuantityPrice = batchQuantityPrice;
    }

    public Long getPurchaseAgentId() {
        return purchaseAgentId;
    }

    public void setPurchaseAgentId(Long purchaseAgentId) {
        this.purchaseAgentId = purchaseAgentId;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSyncResponseMsg() {
        return syncResponseMsg;
    }

    public void setSyncResponseMsg(String syncResponseMsg) {
        this.syncResponseMsg = syncResponseMsg;
    }

    public Date getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(Date syncDate) {
        this.syncDate = syncDate;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Lists the fields in declaration order, except exchangeRate and rfxLineItemId. AuditDomain's
     * fields are not included, because super.toString() is not called.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are not. A null String prints as
        // the text null inside the quotes: with itemCode null the output shows itemCode='null',
        // which looks the same as a real value of "null". Dates print through Date.toString in the
        // JVM's default time zone.
        return "RfxResultsDTO{" +
                "sourceType='" + sourceType + '\'' +
                ", rfxNum='" + rfxNum + '\'' +
                ", rfxHeaderId=" + rfxHeaderId +
                ", sourceCategory='" + sourceCategory + '\'' +
                ", tenantId=" + tenantId +
                ", supplierTenantId=" + supplierTenantId +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierCompanyName='" + supplierCompanyName + '\'' +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", purOrganizationId=" + purOrganizationId +
                ", ouId=" + ouId +
                ", invOrganizationId=" + invOrganizationId +
                ", itemId=" + itemId +
                ", itemCode='" + itemCode + '\'' +
                ", rfxLineItemNum=" + rfxLineItemNum +
                ", itemName='" + itemName + '\'' +
                ", itemCategoryId=" + itemCategoryId +
                ", itemRemark='" + itemRemark + '\'' +
                ", allottedQuantity=" + allottedQuantity +
                ", uomId=" + uomId +
                ", validQuotationPrice=" + validQuotationPrice +
                ", priceBatchQuantity=" + priceBatchQuantity +
                ", validExpiryDateFrom=" + validExpiryDateFrom +
                ", validExpiryDateTo=" + validExpiryDateTo +
                ", taxIncludedFlag=" + taxIncludedFlag +
                ", taxId=" + taxId +
                ", taxRate=" + taxRate +
                ", currencyCode='" + currencyCode + '\'' +
                ", exchangeRateId=" + exchangeRateId +
                ", exchangeRateType='" + exchangeRateType + '\'' +
                ", exchangeRateDate=" + exchangeRateDate +
                ", exchangeRatePeriod='" + exchangeRatePeriod + '\'' +
                ", validQuotationRemark='" + validQuotationRemark + '\'' +
                ", validPromisedDate=" + validPromisedDate +
                ", validDeliveryCycle='" + validDeliveryCycle + '\'' +
                ", rfxCreatedBy=" + rfxCreatedBy +
                ", minPurchaseQuantity=" + minPurchaseQuantity +
                ", minPackageQuantity=" + minPackageQuantity +
                ", priceCategory='" + priceCategory + '\'' +
                ", batchQuantityPrice=" + batchQuantityPrice +
                ", purchaseAgentId=" + purchaseAgentId +
                ", syncStatus='" + syncStatus + '\'' +
                ", syncResponseMsg='" + syncResponseMsg + '\'' +
                ", syncDate=" + syncDate +
                ", sourceId=" + sourceId +
                '}';
    }
}

/*
 * Holds one sourcing result for export: the supplier, the purchasing and inventory organizations,
 * the item, its price, tax and exchange rate, the sourcing document it came from, and its tiered
 * quotations. Every field is a nullable wrapper type, set through a plain setter and read back
 * through a getter. Nothing validates a field, fills a default or derives one value from another,
 * so any rule between fields is up to the code that fills the object. The Swagger annotations only
 * describe each field in generated API docs. toString renders every field, including the nested
 * list, for logging.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until
 * its setter runs.
 */
public class SourceResultExpDTO {

    @ApiModelProperty(value = "租户ID")
    private Long tenantId;

    @ApiModelProperty(value = "关联ID")
    private Long sourceId;

    @ApiModelProperty(value = "寻源结果ID")
    private Long resultId;

    @ApiModelProperty(value = "采购组织ID")
    private Long purOrganizationId;

    @ApiModelProperty(value = "供应商公司ID")
    private Long supplierCompanyId;

    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @ApiModelProperty(value = "业务实体ID")
    private Long ouId;

    @ApiModelProperty(value = "库存组织ID")
    private Long invOrganizationId;

    @ApiModelProperty(value = "物料ID")
    private Long itemId;

    @ApiModelProperty(value = "物料名称")
    private String itemName;

    @ApiModelProperty(value = "物品描述")
    private String itemRemark;

    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;

    @ApiModelProperty(value = "价格批量")
    private BigDecimal priceBatchQuantity;

    @ApiModelProperty(value = "批量价格")
    private BigDecimal batchQuantityPrice;

    @ApiModelProperty(value = "单位ID")
    private Long uomId;

    @ApiModelProperty(value = "税率ID")
    private Long taxId;

    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "汇率ID")
    private Long exchangeRateId;

    @ApiModelProperty(value = "汇率类型")
    private String exchangeRateType;

    @ApiModelProperty(value = "汇率日期")
    private Date exchangeRateDate;

    @ApiModelProperty(value = "汇率期间")
    private String exchangeRatePeriod;

    @ApiModelProperty(value = "币种代码")
    private String currencyCode;

    @ApiModelProperty(value = "最小包装量")
    private BigDecimal minPackageQuantity;

    @ApiModelProperty(value = "最小采购量")
    private BigDecimal minPurchaseQuantity;

    @ApiModelProperty(value = "数据来源（RFX/BID）")
    private String sourceFrom;

    @ApiModelProperty(value = "询价单头ID")
    private Long sourceHeaderId;

    @ApiModelProperty(value = "询价单号")
    private String sourceNum;

    @ApiModelProperty(value = "寻源类型")
    private String sourceType;

    @ApiModelProperty(value = "价格类型")
    private String priceCategory;

    @ApiModelProperty(value = "采购员ID")
    private Long purchaseAgentId;

    @ApiModelProperty(value = "外部供应商ID")
    private Long supplierId;

    @ApiModelProperty(value = "信息类别")
    private String infoType;

    @ApiModelProperty(value = "计划交货日期（天）")
    private Long plannedDeliveryDate;

    @ApiModelProperty(value = "报价有效期从")
    private Date quotationExpiryDateFrom;

    @ApiModelProperty(value = "报价有效期至")
    private Date quotationExpiryDateTo;

    @ApiModelProperty(value = "阶梯报价导出DTO")
    private List<RfxLadderQuotationExpDTO> rfxLadderQuotationExpDTOList;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public Long getPurOrganizationId() {
        return purOrganizationId;
    }

    public void setPurOrganizationId(Long purOrganizationId) {
        this.purOrganizationId = purOrganizationId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference here cannot let the caller's
     * later changes leak in, unlike the Date fields.
     */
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

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getMinPackageQuantity() {
        return minPackageQuantity;
    }

    public void setMinPackageQuantity(BigDecimal minPackageQuantity) {
        this.minPackageQuantity = minPackageQuantity;
    }

    public BigDecimal getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public void setMinPurchaseQuantity(BigDecimal minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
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

    public Long getPurchaseAgentId() {
        return purchaseAgentId;
    }

    public void setPurchaseAgentId(Long purchaseAgentId) {
        this.purchaseAgentId = purchaseAgentId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(Long plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<RfxLadderQuotationExpDTO> getRfxLadderQuotationExpDTOList() {
        return rfxLadderQuotationExpDTOList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setRfxLadderQuotationExpDTOList(List<RfxLadderQuotationExpDTO> rfxLadderQuotationExpDTOList) {
        this.rfxLadderQuotationExpDTOList = rfxLadderQuotationExpDTOList;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    /**
     * Builds the text by concatenation in field declaration order. String fields are wrapped in
     * single quotes and null fields print as null. BigDecimal prints through its own toString, so
     * a value such as 1E+3 prints in that form. Date prints through Date.toString in the JVM
     * default time zone. The list prints through List.toString, which calls each element's own
     * toString.
     */
    @Override
    public String toString() {
        return "SourceResultExpDTO{" +
                "tenantId=" + tenantId +
                ", sourceId=" + sourceId +
                ", resultId=" + resultId +
                ", purOrganizationId=" + purOrganizationId +
                ", supplierCompanyId=" + supplierCompanyId +
                ", supplierName='" + supplierName + '\'' +
                ", ouId=" + ouId +
                ", invOrganizationId=" + invOrganizationId +
                ", itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", itemRemark='" + itemRemark + '\'' +
                ", unitPrice=" + unitPrice +
                ", priceBatchQuantity=" + priceBatchQuantity +
                ", batchQuantityPrice=" + batchQuantityPrice +
                ", uomId=" + uomId +
                ", taxId=" + taxId +
                ", taxRate=" + taxRate +
                ", exchangeRateId=" + exchangeRateId +
                ", exchangeRateType='" + exchangeRateType + '\'' +
                ", exchangeRateDate=" + exchangeRateDate +
                ", exchangeRatePeriod='" + exchangeRatePeriod + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", minPackageQuantity=" + minPackageQuantity +
                ", minPurchaseQuantity=" + minPurchaseQuantity +
                ", sourceFrom='" + sourceFrom + '\'' +
                ", sourceHeaderId=" + sourceHeaderId +
                ", sourceNum='" + sourceNum + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", priceCategory='" + priceCategory + '\'' +
                ", purchaseAgentId=" + purchaseAgentId +
                ", supplierId=" + supplierId +
                ", infoType='" + infoType + '\'' +
                ", plannedDeliveryDate=" + plannedDeliveryDate +
                ", quotationExpiryDateFrom=" + quotationExpiryDateFrom +
                ", quotationExpiryDateTo=" + quotationExpiryDateTo +
                ", rfxLadderQuotationExpDTOList=" + rfxLadderQuotationExpDTOList +
                '}';
    }
}

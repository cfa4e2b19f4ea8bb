/*
 * Holds one sourcing-result row of table ssrc_source_result: a supplier's chosen price for one
 * item line, plus the state of its export to an ERP system. Three constructors fill different
 * slices of the same record. The bid constructor builds a complete new result from a bid header
 * and one quotation detail. The feedback constructor sets only the key and the ERP reply fields.
 * The list constructor sets only the key and the fields needed before export, and derives the
 * batch price and sync status. initSyncStatus repeats the list constructor's status rule for
 * objects built another way, such as the bid constructor, which leaves syncStatus null.
 */
package org.torraro.srm.source.domain.entity;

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

import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.SourceResultFeedbackDTO;

/**
 * 寻源结果记录表
 */
@ApiModel("寻源结果记录")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_source_result")
public class SourceResult extends AuditDomain {
    /**
     * Each value is exactly the Java property name it is named after, so code can pass a property
     * name as a string without spelling the literal by hand; a constant must change together with
     * the field it names.
     */
    public static final String FIELD_RESULT_ID = "resultId";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_SOURCE_NUM = "sourceNum";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
    public static final String FIELD_SUPPLIER_COMPANY_NAME = "supplierCompanyName";
    public static final String FIELD_COMPANY_ID = "companyId";
    public static final String FIELD_COMPANY_NAME = "companyName";
    public static final String FIELD_PUR_ORGANIZATION_ID = "purOrganizationId";
    public static final String FIELD_OU_ID = "ouId";
    public static final String FIELD_INV_ORGANIZATION_ID = "invOrganizationId";
    public static final String FIELD_ITEM_ID = "itemId";
    public static final String FIELD_ITEM_CODE = "itemCode";
    public static final String FIELD_ITEM_NUM = "itemNum";
    public static final String FIELD_ITEM_NAME = "itemName";
    public static final String FIELD_ITEM_CATEGORY_ID = "itemCategoryId";
    public static final String FIELD_ITEM_REMARK = "itemRemark";
    public static final String FIELD_QUANTITY = "quantity";
    public static final String FIELD_UOM_ID = "uomId";
    public static final String FIELD_UNIT_PRICE = "unitPrice";
    public static final String FIELD_PRICE_BATCH_QUANTITY = "priceBatchQuantity";
    public static final String FIELD_QUOTATION_EXPIRY_DATE_FROM = "quotationExpiryDateFrom";
    public static final String FIELD_QUOTATION_EXPIRY_DATE_TO = "quotationExpiryDateTo";
    public static final String FIELD_TAX_INCLUDED_FLAG = "taxIncludedFlag";
    public static final String FIELD_TAX_ID = "taxId";
    public static final String FIELD_TAX_RATE = "taxRate";
    public static final String FIELD_CURRENCY_CODE = "currencyCode";
    public static final String FIELD_EXCHANGE_RATE_ID = "exchangeRateId";
    public static final String FIELD_EXCHANGE_RATE_TYPE = "exchangeRateType";
    public static final String FIELD_EXCHANGE_RATE_DATE = "exchangeRateDate";
    public static final String FIELD_EXCHANGE_RATE_PERIOD = "exchangeRatePeriod";
    public static final String FIELD_VALID_QUOTATION_REMARK = "validQuotationRemark";
    public static final String FIELD_VALID_PROMISED_DATE = "validPromisedDate";
    public static final String FIELD_VALID_DELIVERY_CYCLE = "validDeliveryCycle";
    public static final String FIELD_RFX_CREATED_BY = "rfxCreatedBy";
    public static final String FIELD_FINISH_DATE = "finishDate";
    public static final String FIELD_DIRECTORY_CREATE_FLAG = "directoryCreateFlag";
    public static final String FIELD_MIN_PURCHASE_QUANTITY = "minPurchaseQuantity";
    public static final String FIELD_MIN_PACKAGE_QUANTITY = "minPackageQuantity";
    public static final String FIELD_PRICE_CATEGORY = "priceCategory";
    public static final String FIELD_BATCH_QUANTITY_PRICE = "batchQuantityPrice";
    public static final String FIELD_PURCHASE_AGENT_ID = "purchaseAgentId";
    public static final String FIELD_SYNC_STATUS = "syncStatus";
    public static final String FIELD_SYNC_RESPONSE_MSG = "syncResponseMsg";
    public static final String FIELD_SYNC_DATE = "syncDate";
    public static final String FIELD_SOURCE_ID = "sourceId";
    public static final String FIELD_ERP_NUMBER = "erpNumber";
    public static final String FIELD_PLANNED_DELIVERY_DATE = "plannedDeliveryDate";
    public static final String FIELD_ERP_SUPPLIER_COMPANY_NUM = "erpSupplierCompanyNum";
    public static final String FIELD_SUPPLIER_ID = "supplierId";
    public static final String FIELD_EXTERNAL_SYSTEM_CODE = "externalSystemCode";
    public static final String FIELD_INFO_TYPE = "infoType";
    public static final String FIELD_SOURCE_LINE_ITEM_ID = "sourceLineItemId";

    /**
     * Primary key generated on insert; the feedback and list constructors copy it from their DTOs,
     * so the objects they build identify an existing row rather than a new one.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long resultId;

    /**
     * The bid constructor copies this from the bid header; other constructors leave it null.
     */
    @ApiModelProperty(value = "寻源类型SSRC.SOURCE_TYPE(NORMAL/常规|OEM/OEM|PROJECT/项目|OUTSOURCE/外协|CONSIGN/寄售)")
    private String sourceType;
    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;
    @ApiModelProperty(value = "寻源单头ID")
    private Long sourceHeaderId;
    /**
     * The bid constructor always writes "BID" here; nothing in this class writes "RFX".
     */
    @ApiModelProperty(value = "来源(RFX/BID)")
    private String sourceFrom;
    @ApiModelProperty(value = "租户ID")
    private Long tenantId;
    @ApiModelProperty(value = "供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty(value = "供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty(value = "供应方企业名称")
    private String supplierCompanyName;
    @ApiModelProperty(value = "采购方企业ID")
    private Long companyId;
    @ApiModelProperty(value = "采购方企业名称")
    private String companyName;
    @ApiModelProperty(value = "采购方采购组织ID")
    private Long purOrganizationId;
    @ApiModelProperty(value = "业务实体ID")
    private Long ouId;
    @ApiModelProperty(value = "库存组织ID")
    private Long invOrganizationId;
    @ApiModelProperty(value = "物料ID")
    private Long itemId;
    @ApiModelProperty(value = "物料代码")
    private String itemCode;
    /**
     * For bid results this is the bid line item number, not an index into this table.
     */
    @ApiModelProperty(value = "行号")
    private Long itemNum;
    @ApiModelProperty(value = "物料描述")
    private String itemName;
    @ApiModelProperty(value = "物品类别")
    private Long itemCategoryId;
    @ApiModelProperty(value = "物品说明")
    private String itemRemark;
    @ApiModelProperty(value = "数量")
    private BigDecimal quantity;
    @ApiModelProperty(value = "单位")
    private Long uomId;
    /**
     * For bid results this is the supplier's valid quotation price; the list constructor reads a
     * unit price from its DTO only to compute batchQuantityPrice and does not store it here.
     */
    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;
    @ApiModelProperty(value = "价格批量")
    private BigDecimal priceBatchQuantity;
    @ApiModelProperty(value = "报价有效期从")
    private Date quotationExpiryDateFrom;
    @ApiModelProperty(value = "报价有效期至")
    private Date quotationExpiryDateTo;
    @ApiModelProperty(value = "含税标识")
    private Integer taxIncludedFlag;
    @ApiModelProperty(value = "税率ID")
    private Long taxId;
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "币种")
    private String currencyCode;

    @ApiModelProperty(value = "汇率id")
    private Long exchangeRateId;
    @ApiModelProperty(value = "汇率")
    private BigDecimal exchangeRate;
    @ApiModelProperty(value = "汇率类型")
    private String exchangeRateType;
    @ApiModelProperty(value = "汇率日期")
    private Date exchangeRateDate;
    @ApiModelProperty(value = "汇率期间")
    private String exchangeRatePeriod;

    @ApiModelProperty(value = "报价说明")
    private String validQuotationRemark;
    @ApiModelProperty(value = "承诺交货日期")
    private Date validPromisedDate;
    @ApiModelProperty(value = "供货周期")
    private String validDeliveryCycle;
    @ApiModelProperty(value = "询价单创建人")
    private Long rfxCreatedBy;
    @ApiModelProperty(value = "完成时间")
    private Date finishDate;
    /**
     * Starts at 0 in the bid constructor; nothing in this class sets it to any other value.
     */
    @ApiModelProperty(value = "目录化已创建商品标志")
    private Integer directoryCreateFlag;
    @ApiModelProperty(value = "最小采购量")
    private BigDecimal minPurchaseQuantity;
    @ApiModelProperty(value = "最小包装量")
    private BigDecimal minPackageQuantity;
    /**
     * Never null after the bid constructor, which falls back to STANDARD when the bid header has
     * no category.
     */
    @ApiModelProperty(value = "价格类型SSRC.SOURCE_PRICE_CATEGORY(STANDARD/标准|SAMPLE/样品)")
    private String priceCategory;
    /**
     * Derived, not entered: the list constructor sets it to unit price × priceBatchQuantity, e.g.
     * 8.50 × 10 = 85.00.
     */
    @ApiModelProperty(value = "批量价格")
    private BigDecimal batchQuantityPrice;
    @ApiModelProperty(value = "采购员id,来源采购申请头")
    private Long purchaseAgentId;
    /**
     * Besides the listed codes, the constructors and initSyncStatus in this class also write
     * INCOMPLETED, when item code or supplier id is missing.
     */
    @ApiModelProperty(value = "同步导出至ERP状态SSRC.SOURCE_RESULT_SYNC_STATUS（UNSYNCHRONIZED/未导入|SYNCHRONIZING/导入中|SYNCHRONIZED/已导入|SYNC_FAILURE/导入失败)")
    private String syncStatus;
    @ApiModelProperty(value = "同步导出至ERP反馈")
    private String syncResponseMsg;
    @ApiModelProperty(value = "同步导出至ERP时间")
    private Date syncDate;
    /**
     * For bid results this holds the quotation line id taken from the quotation detail, which ties
     * the result back to the winning line.
     */
    @ApiModelProperty(value = "来源id（报价行id/投标行id）")
    private Long sourceId;
    @ApiModelProperty(value = "ERP反馈编码")
    private String erpNumber;
    /**
     * Stored as a whole number of days, not as a date value, despite the property name.
     */
    @ApiModelProperty(value = "计划交货日期（天）")
    private Long plannedDeliveryDate;
    @ApiModelProperty(value = "外部供应商编码")
    private String erpSupplierCompanyNum;
    @ApiModelProperty(value = "供应商id")
    private Long supplierId;
    @ApiModelProperty(value = "外部系统代码")
    private String externalSystemCode;
    /**
     * The bid constructor fixes it at "0"; the list constructor copies whatever its DTO carries.
     */
    @ApiModelProperty(value = "信息类别 SSRC.INFO_TYPE (0/标准|2/寄售3/外协)")
    private String infoType;
    /**
     * For bid results this is the bid line item id, while itemNum holds that line's number.
     */
    @ApiModelProperty(value = "来源物料行主键")
    private Long sourceLineItemId;

    /**
     * Leaves every field null, including syncStatus, for callers that fill the record through
     * setters.
     */
    public SourceResult() {
    }

    /**
     * 来源于投标合成字段的构造函数
     *
     * @param bidHeader                    投标合成
     * @param bidQuotationHeaderDetailDTO  包含了报价明细的报价合成
     */
    public SourceResult(BidHeader bidHeader, BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO) {
        //来源于投标合成
        this.exchangeRate = bidHeader.getExchangeRate();
        // Header-level values come from the bid header, so every result built from the same bid
        // shares source type, number, company, tax flag and exchange-rate settings.
        this.sourceType = bidHeader.getSourceType();
        // Each result points to one quotation line, so one bid yields one result per awarded
        // quotation detail passed in.
        this.sourceId = bidQuotationHeaderDetailDTO.getQuotationLineId();
        this.sourceNum = bidHeader.getBidNum();
        // Marks the record as coming from bidding; sourceHeaderId and sourceNum below then refer
        // to the bid header.
        this.sourceFrom = "BID";
        this.sourceHeaderId = bidHeader.getBidHeaderId();
        // Copied as is; a quotation detail whose supplier has no platform tenant leaves it null.
        this.supplierTenantId = bidQuotationHeaderDetailDTO.getSupplierTenantId();
        this.tenantId = bidHeader.getTenantId();
        this.companyId = bidHeader.getCompanyId();
        this.companyName = bidHeader.getCompanyName();
        this.taxIncludedFlag = bidHeader.getTaxIncludedFlag();
        this.exchangeRateId = bidHeader.getExchangeRateId();
        this.exchangeRateType = bidHeader.getExchangeRateType();
        this.exchangeRateDate = bidHeader.getExchangeRateDate();
        this.exchangeRate = bidHeader.getExchangeRate();
        this.exchangeRatePeriod = bidHeader.getExchangeRatePeriod();
        // Bid results always start as info type 0, the standard code in the lookup listed on the
        // field.
        this.infoType = "0";
        // A null category on the header becomes STANDARD; any non-null value, even an unknown
        // code, is copied as is.
        this.priceCategory = bidHeader.getPriceCategory() == null ? "STANDARD" : bidHeader.getPriceCategory();
        // Records the moment this object is constructed, not any date taken from the bid.
        this.finishDate = new Date();
        //来源于报价明细
        this.validQuotationRemark = bidQuotationHeaderDetailDTO.getValidQuotationRemark();
        // Promise date and delivery cycle come from the quotation detail's valid (final) values,
        // not from the bid header.
        this.validPromisedDate = bidQuotationHeaderDetailDTO.getValidPromisedDate();
        this.validDeliveryCycle = bidQuotationHeaderDetailDTO.getValidDeliveryCycle();


        //来源于投标行的相关物料信息
        this.sourceLineItemId = bidQuotationHeaderDetailDTO.getBidLineItemId();
        // Currency and supplier identity come per quotation detail, so results from one bid can
        // differ in currency or supplier.
        this.currencyCode = bidQuotationHeaderDetailDTO.getCurrencyCode();
        this.supplierCompanyId = bidQuotationHeaderDetailDTO.getSupplierCompanyId();
        this.supplierCompanyName = bidQuotationHeaderDetailDTO.getSupplierCompanyName();
        this.ouId = bidQuotationHeaderDetailDTO.getOuId();
        this.invOrganizationId = bidQuotationHeaderDetailDTO.getInvOrganizationId();
        this.itemId = bidQuotationHeaderDetailDTO.getItemId();
        this.itemName = bidQuotationHeaderDetailDTO.getItemName();
        this.itemCode = bidQuotationHeaderDetailDTO.getItemCode();
        // Line number of the bid line item, paired with sourceLineItemId above.
        this.itemNum = bidQuotationHeaderDetailDTO.getBidLineItemNum();
        this.itemCategoryId = bidQuotationHeaderDetailDTO.getItemCategoryId();
        // Quantity is the bid line's quantity, not a quantity the supplier quoted.
        this.quantity = bidQuotationHeaderDetailDTO.getBidQuantity();
        this.uomId = bidQuotationHeaderDetailDTO.getUomId();
        // The final valid quotation price becomes the result's unit price.
        this.unitPrice = bidQuotationHeaderDetailDTO.getValidQuotationPrice();
        this.taxRate = bidQuotationHeaderDetailDTO.getTaxRate();
        this.taxId = bidQuotationHeaderDetailDTO.getTaxId();
        // A new bid result has not yet been turned into a catalogue product, so the flag starts at
        // 0.
        this.directoryCreateFlag = 0;
        // Purchasing organization is the one field in this block read from the bid header instead
        // of the quotation detail.
        this.purOrganizationId = bidHeader.getPurOrganizationId();
        // Copied as is; this constructor does not derive batchQuantityPrice, which stays null.
        this.priceBatchQuantity = bidQuotationHeaderDetailDTO.getPriceBatchQuantity();
    }

    /**
     * Builds a partial record carrying only the key and ERP reply fields, so all other columns
     * stay null on this object.
     */
    public SourceResult(SourceResultFeedbackDTO sourceResultFeedbackDTO) {
        this.resultId = sourceResultFeedbackDTO.getResultId();
        // Only the exact string "SUCCESS" counts as success; null, "success" or any other value
        // falls to the failure branch, and "SUCCESS".equals avoids a NullPointerException when the
        // status is absent.
        if ("SUCCESS".equals(sourceResultFeedbackDTO.getSyncStatus())) {
            // Example: status "SUCCESS" with ERP number "E1" gives syncStatus SYNCHRONIZED and
            // erpNumber "E1".
            this.syncStatus = "SYNCHRONIZED";
            this.erpNumber = sourceResultFeedbackDTO.getErpNum();
        } else {
            this.syncStatus = "SYNC_FAILURE";
            // Set explicitly so a failed sync never carries an ERP number, even if the DTO
            // supplied one.
            this.erpNumber = null;
        }
        // The error remark is copied in both branches, so a success may also carry a message and a
        // failure may carry none.
        this.syncResponseMsg = sourceResultFeedbackDTO.getErrorRemark();
    }

    /**
     * Builds a partial record for an existing row with the fields needed before export; fields not
     * listed stay null.
     */
    public SourceResult(ListResultsDTO listResultsDTO) {
        this.resultId = listResultsDTO.getResultId();
        this.plannedDeliveryDate = listResultsDTO.getPlannedDeliveryDate();
        this.purchaseAgentId = listResultsDTO.getPurchaseAgentId();
        this.externalSystemCode = listResultsDTO.getExternalSystemCode();
        this.supplierId = listResultsDTO.getSupplierId();
        // The DTO's purchase org id is stored as purOrganizationId.
        this.purOrganizationId = listResultsDTO.getPurchaseOrgId();
        this.erpSupplierCompanyNum = listResultsDTO.getErpSupplierCompanyNum();
        this.infoType = listResultsDTO.getInfoType();
        this.priceBatchQuantity = listResultsDTO.getPriceBatchQuantity();
        // Both unit price and priceBatchQuantity must be non-null, or multiply throws
        // NullPointerException; the product keeps the summed scale, e.g. 12.50 × 100 = 1250.00.
        this.batchQuantityPrice = listResultsDTO.getUnitPrice().multiply(listResultsDTO.getPriceBatchQuantity());
        this.itemRemark = listResultsDTO.getItemRemark();
        // Same rule as initSyncStatus, using the DTO's item code and supplier id; the item code is
        // only checked here, never stored on this object.
        if (null != listResultsDTO.getItemCode() && null != listResultsDTO.getSupplierId()) {
            this.syncStatus = "UNSYNCHRONIZED";
        } else {
            // Either value missing, e.g. supplier id null with item code present, gives
            // INCOMPLETED.
            this.syncStatus = "INCOMPLETED";
        }
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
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

    /**
     * Changing the item code does not re-evaluate syncStatus; call initSyncStatus with the new
     * values if the status must follow.
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Long getItemNum() {
        return itemNum;
    }

    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Changing the unit price does not recompute batchQuantityPrice, which only the list
     * constructor derives.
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

    public Long getRfxCreatedBy() {
        return rfxCreatedBy;
    }

    public void setRfxCreatedBy(Long rfxCreatedBy) {
        this.rfxCreatedBy = rfxCreatedBy;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getDirectoryCreateFlag() {
        return directoryCreateFlag;
    }

    public void setDirectoryCreateFlag(Integer directoryCreateFlag) {
        this.directoryCreateFlag = directoryCreateFlag;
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

    /**
     * A value set here is stored as given; nothing checks it against unit price ×
     * priceBatchQuantity.
     */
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

    /**
     * Accepts any string; nothing in this class checks it against the status codes listed on the
     * field.
     */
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

    public Long getSourceLineItemId() {
        return sourceLineItemId;
    }

    public void setSourceLineItemId(Long sourceLineItemId) {
        this.sourceLineItemId = sourceLineItemId;
    }

    public String getErpNumber() {
        return erpNumber;
    }

    public void setErpNumber(String erpNumber) {
        this.erpNumber = erpNumber;
    }

    public Long getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(Long plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

    public String getErpSupplierCompanyNum() {
        return erpSupplierCompanyNum;
    }

    public void setErpSupplierCompanyNum(String erpSupplierCompanyNum) {
        this.erpSupplierCompanyNum = erpSupplierCompanyNum;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * Changing the supplier id does not update syncStatus; initSyncStatus has to be called again
     * for that.
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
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

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    /**
     * 初始化同步寻源状态：（未导入|UNSYNCHRONIZED,未完成|INCOMPLETED）
     * 物料代码与供应商id均不为空时为未导入，否则为未完成
     */
    public void initSyncStatus(String itemCode, Long supplierId) {
        // Works on its arguments, not on this object's fields, so callers decide which item code
        // and supplier id count; an empty item code still counts as present. Example: "A001" with
        // supplier 7 gives UNSYNCHRONIZED.
        if (itemCode != null && supplierId != null) {
            this.syncStatus = "UNSYNCHRONIZED";
        }
        else {
            // Reached when either argument is null, e.g. item code "A001" with supplier id null.
            this.syncStatus = "INCOMPLETED";
        }
    }
}

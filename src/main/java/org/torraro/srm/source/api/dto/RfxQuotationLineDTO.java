/*
 * One supplier quotation line as the buyer sees it (bargain, monitoring detail, offline entry):
 * the quotation line's own fields, the line item and supplier it belongs to, and values computed
 * here (price change against the cost price, allotted share of the required quantity). Offline
 * entry and its import post this DTO back; it is turned into RfxQuotationLine by property name.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.srm.share.infra.utils.DateUtil;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.infra.util.CalculatedAmountUtil;

/**
 * 询价单报价行
 */
public class RfxQuotationLineDTO extends AuditDomain {

    /**
     * Identity links of the line. The import constructor sets only rfxHeaderId and quotationLineId
     * from this group, so quotationHeaderId, tenantId and roundNumber stay null on an object built
     * that way.
     */
    private Long rfxHeaderId;
    private Long quotationHeaderId;
    private Long quotationLineId;
    private Long tenantId;
    private Long roundNumber;
    /**
     * The code is held here and its display text in quotationHeaderStatusMeaning, the field the
     * annotation names. The two are separate properties, so changing the code alone leaves the old
     * meaning in place.
     */
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_STATUS", meaningField = "quotationHeaderStatusMeaning")
    private String quotationHeaderStatus;
    private String quotationHeaderStatusMeaning;
    private String quotationNum;
    /**
     * Same pairing as the header status: the code sits here and its text in
     * quotationLineStatusMeaning.
     */
    @LovValue(lovCode = "SSRC.RFX_QUOTATION_LINE_STATUS", meaningField = "quotationLineStatusMeaning")
    private String quotationLineStatus;
    private String quotationLineStatusMeaning;
    private String entryMethod;

    /**
     * Values of the inquiry line item the quotation answers. The import constructor copies only
     * the id, number, ladder flag and tax fields from RfxLineItem. Item id, code, name, quantity,
     * unit, cost price, limit prices and selection strategy stay null there.
     */
    private Long rfxLineItemId;
    private Long rfxLineItemNum;
    private Long itemId;
    private String itemCode;
    private String itemName;
    /**
     * Required quantity. It is the second argument of the allotted-share calculation in
     * initAllottedFluctuation.
     */
    private BigDecimal rfxQuantity;
    private String uomName;
    /**
     * Base of the price change. initPriceFluctuation passes it first, before the valid quotation
     * price.
     */
    private BigDecimal costPrice;
    private BigDecimal maxLimitPrice;
    private BigDecimal minLimitPrice;
    private Integer ladderInquiryFlag;
    private String selectionStrategy;

    /**
     * Supplier and its contact. The import constructor copies these from RfxLineSupplier, except
     * rfxLineSupplierId and supplierCompanyNum, which stay null there.
     */
    private Long rfxLineSupplierId;
    private Long supplierTenantId;
    private Long supplierCompanyId;
    private String supplierCompanyNum;
    private String supplierCompanyName;
    private String contactName;
    private String contactMail;
    private String contactMobilephone;

    /**
     * Tax settings. On import they come from the line item, not from the imported row.
     */
    private Integer taxIncludedFlag;
    private Long taxId;
    private BigDecimal taxRate;
    private BigDecimal priceBatchQuantity;
    /**
     * The current* values are what offline import fills from its row. The current price and
     * quantity are also two of the values initHiddenQuotationInfo clears.
     */
    private BigDecimal currentQuotationPrice;
    private BigDecimal currentQuotationQuantity;
    private String currentQuotationRemark;
    /**
     * On import this and the two expiry dates are parsed from text with one shared pattern; see
     * the constructor.
     */
    private Date currentPromisedDate;
    private String currentDeliveryCycle;
    private Date currentExpiryDateFrom;
    private Date currentExpiryDateTo;
    private BigDecimal minPurchaseQuantity;
    private BigDecimal minPackageQuantity;
    /**
     * The valid* price and quantity feed initPriceFluctuation and initBatchBargainInfo. Import
     * leaves every valid* field null.
     */
    private BigDecimal validQuotationPrice;
    private BigDecimal validQuotationQuantity;
    private String validQuotationRemark;
    private Date validPromisedDate;
    private String validDeliveryCycle;
    private Date validExpiryDateFrom;
    private Date validExpiryDateTo;
    private Date quotedDate;
    /**
     * Neither the quotation count nor the rank is cleared by initHiddenQuotationInfo, so both stay
     * readable when prices are hidden.
     */
    private Long quotationCount;
    private Long rank;
    private Integer abandonedFlag;

    /**
     * Bargain values of the line. initBatchBargainInfo fills the price and quantity from the valid
     * quotation, but never currentBargainBy or the remark.
     */
    private Long currentBargainBy;
    private BigDecimal currentBargainPrice;
    private BigDecimal currentBargainQuantity;
    private String currentBargainRemark;
    private BigDecimal validBargainPrice;
    private String validBargainRemark;
    private Date validBargainDate;

    private Integer suggestedFlag;
    private Long suggestedBy;
    private String suggestedRemark;
    /**
     * First argument of initAllottedFluctuation, measured against rfxQuantity; setting it does not
     * refresh allottedFluctuation.
     */
    private BigDecimal allottedQuantity;

    /**
     * 有效报价相对成本价的涨跌幅，如 "-10.00%"
     */
    private String priceFluctuation;
    /**
     * 分配数量占需求数量的比例，如 "25.00%"
     */
    private String allottedFluctuation;

    /**
     * Every field starts null, so all values arrive through the setters.
     */
    public RfxQuotationLineDTO() {
    }

    /**
     * 线下报价导入：一行导入数据连同其物料行、供应商以及已有报价行的id和版本
     */
    public RfxQuotationLineDTO(Long rfxHeaderId, RfxLineItem rfxLineItem, RfxLineSupplier supplier,
                               OffLineQuotationImportDto importDto, Long quotationLineId, Long objectVersionNumber) {
        // One pattern, year-month-day with 24-hour time down to seconds, parses all three date
        // strings of the row. A new formatter per call means no instance is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.rfxHeaderId = rfxHeaderId;
        // rfxLineItem, supplier and importDto are dereferenced without null checks, so each must
        // be non-null or the constructor throws NullPointerException.
        this.rfxLineItemId = rfxLineItem.getRfxLineItemId();
        this.rfxLineItemNum = rfxLineItem.getRfxLineItemNum();
        this.ladderInquiryFlag = rfxLineItem.getLadderInquiryFlag();
        this.taxIncludedFlag = rfxLineItem.getTaxIncludedFlag();
        this.taxId = rfxLineItem.getTaxId();
        this.taxRate = rfxLineItem.getTaxRate();
        this.supplierTenantId = supplier.getSupplierTenantId();
        this.supplierCompanyId = supplier.getSupplierCompanyId();
        this.supplierCompanyName = supplier.getSupplierCompanyName();
        this.contactName = supplier.getContactName();
        this.contactMail = supplier.getContactMail();
        this.contactMobilephone = supplier.getContactMobilephone();
        // Only the row's quotation values come from importDto. Quotation status, header id, rank
        // and all valid* values are not set here.
        this.currentQuotationPrice = importDto.getCurrentQuotationPrice();
        this.currentQuotationQuantity = importDto.getCurrentQuotationQuantity();
        this.currentQuotationRemark = importDto.getCurrentQuotationRemark();
        // The text date goes through DateUtil with the formatter above. The expiry from and expiry
        // to dates a few lines down use the same formatter.
        this.currentPromisedDate = DateUtil.str2Date(importDto.getCurrentPromisedDate(), format);
        this.currentDeliveryCycle = importDto.getCurrentDeliveryCycle();
        this.currentExpiryDateFrom = DateUtil.str2Date(importDto.getCurrentExpiryDateFrom(), format);
        this.currentExpiryDateTo = DateUtil.str2Date(importDto.getCurrentExpiryDateTo(), format);
        this.minPurchaseQuantity = importDto.getMinPurchaseQuantity();
        this.minPackageQuantity = importDto.getMinPackageQuantity();
        // quotationLineId and the AuditDomain object version number are taken as given with no
        // check, so a null passed in stays null.
        this.quotationLineId = quotationLineId;
        this.setObjectVersionNumber(objectVersionNumber);
    }

    /**
     * Reads costPrice and validQuotationPrice once, at call time, so both must be set first. Later
     * setter calls do not refresh priceFluctuation. Because initHiddenQuotationInfo clears the
     * valid price, calling this after hiding would work on a null valid price.
     */
    public void initPriceFluctuation() {
        this.priceFluctuation = CalculatedAmountUtil.percentForPrice(this.costPrice, this.validQuotationPrice);
    }

    /**
     * Reads allottedQuantity and rfxQuantity once, at call time, passing the allotted quantity
     * first. Setting either afterwards leaves allottedFluctuation as it was.
     */
    public void initAllottedFluctuation() {
        this.allottedFluctuation = CalculatedAmountUtil.percentForBigDecimal(this.allottedQuantity, this.rfxQuantity);
    }

    /**
     * 无监控权限时隐藏报价
     */
    public void initHiddenQuotationInfo() {
        // Only these five values are cleared. Rank, remarks, dates, bargain values and
        // allottedFluctuation stay readable. priceFluctuation is wiped too, so a later
        // initPriceFluctuation would compute from a null valid price.
        this.currentQuotationPrice = null;
        this.validQuotationPrice = null;
        this.priceFluctuation = null;
        this.currentQuotationQuantity = null;
        this.validQuotationQuantity = null;
    }

    /**
     * 批量还价：未填还价的行按有效报价还价
     */
    public void initBatchBargainInfo() {
        // Copies without checking for an existing bargain, so deciding which lines still lack one
        // is up to the caller. On a line that already has a bargain, the bargain is replaced. A
        // null valid price or quantity gives a null bargain value. currentBargainRemark and
        // currentBargainBy are left untouched.
        this.currentBargainPrice = this.validQuotationPrice;
        this.currentBargainQuantity = this.validQuotationQuantity;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getQuotationHeaderStatus() {
        return quotationHeaderStatus;
    }

    public void setQuotationHeaderStatus(String quotationHeaderStatus) {
        this.quotationHeaderStatus = quotationHeaderStatus;
    }

    public String getQuotationHeaderStatusMeaning() {
        return quotationHeaderStatusMeaning;
    }

    public void setQuotationHeaderStatusMeaning(String quotationHeaderStatusMeaning) {
        this.quotationHeaderStatusMeaning = quotationHeaderStatusMeaning;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
    }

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

    public String getEntryMethod() {
        return entryMethod;
    }

    public void setEntryMethod(String entryMethod) {
        this.entryMethod = entryMethod;
    }

    /**
     * The getter for this and the other values the import constructor fills sits near the end of
     * the class.
     */
    public void setRfxLineItemId(Long rfxLineItemId) {
        this.rfxLineItemId = rfxLineItemId;
    }

    public void setRfxLineItemNum(Long rfxLineItemNum) {
        this.rfxLineItemNum = rfxLineItemNum;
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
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

    public void setLadderInquiryFlag(Integer ladderInquiryFlag) {
        this.ladderInquiryFlag = ladderInquiryFlag;
    }

    public String getSelectionStrategy() {
        return selectionStrategy;
    }

    public void setSelectionStrategy(String selectionStrategy) {
        this.selectionStrategy = selectionStrategy;
    }

    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getSupplierCompanyNum() {
        return supplierCompanyNum;
    }

    public void setSupplierCompanyNum(String supplierCompanyNum) {
        this.supplierCompanyNum = supplierCompanyNum;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public void setContactMobilephone(String contactMobilephone) {
        this.contactMobilephone = contactMobilephone;
    }

    public void setTaxIncludedFlag(Integer taxIncludedFlag) {
        this.taxIncludedFlag = taxIncludedFlag;
    }

    public void setTaxId(Long taxId) {
        this.taxId = taxId;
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

    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    public void setCurrentPromisedDate(Date currentPromisedDate) {
        this.currentPromisedDate = currentPromisedDate;
    }

    public void setCurrentDeliveryCycle(String currentDeliveryCycle) {
        this.currentDeliveryCycle = currentDeliveryCycle;
    }

    public void setCurrentExpiryDateFrom(Date currentExpiryDateFrom) {
        this.currentExpiryDateFrom = currentExpiryDateFrom;
    }

    public void setCurrentExpiryDateTo(Date currentExpiryDateTo) {
        this.currentExpiryDateTo = currentExpiryDateTo;
    }

    public void setMinPurchaseQuantity(BigDecimal minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public void setMinPackageQuantity(BigDecimal minPackageQuantity) {
        this.minPackageQuantity = minPackageQuantity;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    /**
     * Does not recompute priceFluctuation. After changing this or the cost price,
     * initPriceFluctuation has to run again.
     */
    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public BigDecimal getValidQuotationQuantity() {
        return validQuotationQuantity;
    }

    public void setValidQuotationQuantity(BigDecimal validQuotationQuantity) {
        this.validQuotationQuantity = validQuotationQuantity;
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

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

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

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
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

    public BigDecimal getValidBargainPrice() {
        return validBargainPrice;
    }

    public void setValidBargainPrice(BigDecimal validBargainPrice) {
        this.validBargainPrice = validBargainPrice;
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

    public void setSuggestedFlag(Integer suggestedFlag) {
        this.suggestedFlag = suggestedFlag;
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

    /**
     * Leaves allottedFluctuation unchanged; it follows a new quantity only after
     * initAllottedFluctuation runs again.
     */
    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public String getPriceFluctuation() {
        return priceFluctuation;
    }

    /**
     * Stores the text as given, with no calculation. The next initPriceFluctuation replaces it,
     * and initHiddenQuotationInfo clears it.
     */
    public void setPriceFluctuation(String priceFluctuation) {
        this.priceFluctuation = priceFluctuation;
    }

    public String getAllottedFluctuation() {
        return allottedFluctuation;
    }

    /**
     * Stores the text as given. initAllottedFluctuation overwrites it, but initHiddenQuotationInfo
     * does not clear it.
     */
    public void setAllottedFluctuation(String allottedFluctuation) {
        this.allottedFluctuation = allottedFluctuation;
    }

    /**
     * From here on come the getters of fields whose setters appear earlier. Every field of the
     * class has one public getter and one public setter.
     */
    public Long getRfxLineItemId() {
        return rfxLineItemId;
    }

    public Long getRfxLineItemNum() {
        return rfxLineItemNum;
    }

    public Integer getLadderInquiryFlag() {
        return ladderInquiryFlag;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMail() {
        return contactMail;
    }

    public String getContactMobilephone() {
        return contactMobilephone;
    }

    public Integer getTaxIncludedFlag() {
        return taxIncludedFlag;
    }

    public Long getTaxId() {
        return taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Returns null after initHiddenQuotationInfo, even when a price was imported.
     */
    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public Date getCurrentPromisedDate() {
        return currentPromisedDate;
    }

    public String getCurrentDeliveryCycle() {
        return currentDeliveryCycle;
    }

    public Date getCurrentExpiryDateFrom() {
        return currentExpiryDateFrom;
    }

    public Date getCurrentExpiryDateTo() {
        return currentExpiryDateTo;
    }

    public BigDecimal getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    /**
     * Import copies the minimum package and minimum purchase quantities straight from the row,
     * with no comparison against the quotation quantity.
     */
    public BigDecimal getMinPackageQuantity() {
        return minPackageQuantity;
    }
}

/*
 * Carries one bid quotation line between the API and its callers: a supplier's quoted price,
 * quantity, dates and tax data for one bid item line, plus item and section details stored beside
 * them. The class holds only state, and every accessor reads or writes one field with no checks or
 * conversion, so nulls pass straight through. Quote data appears twice, in valid* and current*
 * fields, so both sets travel in one object. Lines can nest, because children holds sub-lines of
 * this same type and so forms a tree. Audit columns come from AuditDomain, and the class-level
 * audit annotations mark the class for version and modify auditing.
 */
package org.torraro.srm.bid.api.dto;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 投标书行表
 *
 */
@ApiModel("投标书行表")
@VersionAudit
@ModifyAudit
public class BidQuotationLineDTO extends AuditDomain {


    /**
     * Null until the line has been stored; this id, the header id, the tenant id and the bid item
     * line id below link the row to other records by id alone, with no object references.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    private Long quotationLineId;

    @ApiModelProperty("投标单头ID")
    private Long quotationHeaderId;

    @ApiModelProperty("所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;

    @ApiModelProperty("报价单行状态SSRC.BID_QUOTATION_LINE_STATUS(NEW/新建|SUBMITTED/已报价|ABANDONED/放弃)")
    @LovValue(value = "SSRC.BID_QUOTATION_LINE_STATUS",meaningField = "quotationLineStatusMeaning")
    private String quotationLineStatus;

    @ApiModelProperty("标段/包编号")
    private String sectionNum;

    @ApiModelProperty("标段/包名称")
    private String sectionName;

    /**
     * Together with quotationLineParentId and children, this points a line at its enclosing
     * section; nothing in this class keeps the three consistent with each other.
     */
    @ApiModelProperty("标段/包行ID（父物料行id）")
    private Long parentSectionId;

    /**
     * An Integer flag rather than a boolean, so a reader has to handle null as well as its set and
     * unset values; the same holds for the other *Flag fields.
     */
    @ApiModelProperty("标段/包标识")
    private Integer sectionFlag;

    @ApiModelProperty("招标单物料行ID")
    private Long bidLineItemId;

    /**
     * Stored as a Long and never checked here, so zero, negative or null values reach callers as
     * given.
     */
    @ApiModelProperty("轮次")
    private Long roundNumber;

    /**
     * taxIncludedFlag, taxId and taxRate are independent fields; setting one does not update the
     * others or recompute the price and amount fields further down.
     */
    @ApiModelProperty("含税标识")
    private Integer taxIncludedFlag;

    @ApiModelProperty("税率ID")
    private Long taxId;

    /**
     * BigDecimal keeps the rate exact; its scale and rounding are whatever the source supplied, as
     * no setter here normalises them.
     */
    @ApiModelProperty("税率")
    private BigDecimal taxRate;

    @ApiModelProperty("投标时间")
    private Date quotedDate;

    @ApiModelProperty("价格批量")
    private BigDecimal priceBatchQuantity;

    @ApiModelProperty("有效承诺交货日期")
    private Date validPromisedDate;

    @ApiModelProperty("有效供货周期")
    private String validDeliveryCycle;

    /**
     * The valid* group holds a complete quote (date, cycle, quoter, quantity, price, remark,
     * attachment) parallel to the current* group that starts at currentPromisedDate; keep the two
     * groups in step when adding a field to either.
     */
    @ApiModelProperty("有效投标人")
    private Long validQuotedBy;

    @ApiModelProperty("有效投标数量")
    private BigDecimal validQuotationQuantity;

    @ApiModelProperty("有效投标价格")
    private BigDecimal validQuotationPrice;

    @ApiModelProperty("有效投标理由")
    private String validQuotationRemark;

    @ApiModelProperty("有效附件UUID")
    private String validAttachmentUuid;

    /**
     * Mirrors validPromisedDate; no code here copies current* values into valid* ones, so any move
     * of a current quote into the valid fields happens outside this class.
     */
    @ApiModelProperty("当前承诺交货日期")
    private Date currentPromisedDate;

    @ApiModelProperty("当前供货周期")
    private String currentDeliveryCycle;

    @ApiModelProperty("当前投标人")
    private Long currentQuotedBy;

    @ApiModelProperty("当前投标数量")
    private BigDecimal currentQuotationQuantity;

    @ApiModelProperty("当前投标单价")
    private BigDecimal currentQuotationPrice;

    @ApiModelProperty("当前投标理由")
    private String currentQuotationRemark;

    @ApiModelProperty("当前附件UUID")
    private String currentAttachmentUuid;

    /**
     * The five price and amount fields are stored, not derived: no getter computes net, tax or
     * total from price, quantity or taxRate, so they can disagree if a caller updates only some of
     * them.
     */
    @ApiModelProperty("不含税单价")
    private BigDecimal netPrice;

    @ApiModelProperty("含税单价")
    private BigDecimal taxPrice;

    @ApiModelProperty("不含税金额")
    private BigDecimal netAmount;

    @ApiModelProperty("税额")
    private BigDecimal taxAmount;

    @ApiModelProperty("含税金额")
    private BigDecimal totalAmount;

    /**
     * suggestedFlag, suggestedBy and suggestedRemark are set separately; a flag with a null
     * suggestedBy or remark is not rejected here.
     */
    @ApiModelProperty("建议选用标志")
    private Integer suggestedFlag;


    @ApiModelProperty("建议人")
    private Long suggestedBy;

    /**
     * Kept apart from quotationLineStatus; the class does not keep abandonedFlag and the status
     * code in agreement.
     */
    @ApiModelProperty("放弃标识")
    private Integer abandonedFlag;

    @ApiModelProperty("建议选用理由")
    private String suggestedRemark;


    @ApiModelProperty("分配数量")
    private BigDecimal allottedQuantity;

    private BigDecimal sectionAmount;
    //对应的报价单行状态的含义
    private String quotationLineStatusMeaning;

    //物料编码
    private String itemCode;
    //物料名称
    private String itemName;


    /**
     * Unlike the quote fields above, demandDate and bidQuantity have no valid/current pair; a
     * single value serves both.
     */
    private Date demandDate;
    private BigDecimal bidQuantity;

    //物品分类
    private String categoryName;

    //单位
    private String uomName;

    //招标成本价
    private BigDecimal costPrice;

    //层级数结构
    private List<BidQuotationLineDTO> children;

    //税率标识
    private Integer taxChangeFlag;
    //金额标识
    private Integer sectionAmountFlag;
    //数量标识
    private Integer quantityChangeFlag;
    //招标单物料序号
    private Integer bidLineItemNum;

    //标段/包序号
    private Integer parentSectionNum;

    /**
     * A parent line id kept separately from parentSectionId; both are plain values, and filling
     * children from them is left to callers.
     */
    private Long quotationLineParentId;
    //来源物料 物料行
    private String sourceLineItemNum;
    //来源物料 数量
    private BigDecimal sourceQuantity;
    //物料所属分类
    private String itemCategoryName;

    public String getSourceLineItemNum() {
        return sourceLineItemNum;
    }

    public void setSourceLineItemNum(String sourceLineItemNum) {
        this.sourceLineItemNum = sourceLineItemNum;
    }

    public BigDecimal getSourceQuantity() {
        return sourceQuantity;
    }

    public void setSourceQuantity(BigDecimal sourceQuantity) {
        this.sourceQuantity = sourceQuantity;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public Long getQuotationLineParentId() {
        return quotationLineParentId;
    }

    public void setQuotationLineParentId(Long quotationLineParentId) {
        this.quotationLineParentId = quotationLineParentId;
    }

    public Integer getParentSectionNum() {
        return parentSectionNum;
    }

    public void setParentSectionNum(Integer parentSectionNum) {
        this.parentSectionNum = parentSectionNum;
    }

    public Integer getBidLineItemNum() {
        return bidLineItemNum;
    }

    public void setBidLineItemNum(Integer bidLineItemNum) {
        this.bidLineItemNum = bidLineItemNum;
    }

    public String getQuotationLineStatusMeaning() {
        return quotationLineStatusMeaning;
    }

    /**
     * The only place this class sets the meaning; setQuotationLineStatus does not clear or refresh
     * it, so a changed status leaves a stale meaning until this is called again.
     */
    public void setQuotationLineStatusMeaning(String quotationLineStatusMeaning) {
        this.quotationLineStatusMeaning = quotationLineStatusMeaning;
    }

    /**
     * Returns null when never set; the tax, amount and quantity change flags are independent of
     * each other.
     */
    public Integer getQuantityChangeFlag() {
        return quantityChangeFlag;
    }

    public void setQuantityChangeFlag(Integer quantityChangeFlag) {
        this.quantityChangeFlag = quantityChangeFlag;
    }

    public Integer getSectionAmountFlag() {
        return sectionAmountFlag;
    }

    public void setSectionAmountFlag(Integer sectionAmountFlag) {
        this.sectionAmountFlag = sectionAmountFlag;
    }

    public Integer getTaxChangeFlag() {
        return taxChangeFlag;
    }

    public void setTaxChangeFlag(Integer taxChangeFlag) {
        this.taxChangeFlag = taxChangeFlag;
    }

    public BigDecimal getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(BigDecimal sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    /**
     * Returns the list object itself, so changes made through it alter this line's tree; it is
     * null when no children were set, which a recursive walk has to check before iterating.
     */
    public List<BidQuotationLineDTO> getChildren() {
        return children;
    }

    /**
     * Stores the given list without copying, so handing the same list to two lines makes them
     * share sub-lines.
     */
    public void setChildren(List<BidQuotationLineDTO> children) {
        this.children = children;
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

    public Date getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(Date demandDate) {
        this.demandDate = demandDate;
    }

    public BigDecimal getBidQuantity() {
        return bidQuantity;
    }

    public void setBidQuantity(BigDecimal bidQuantity) {
        this.bidQuantity = bidQuantity;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public Long getQuotationLineId() {
        return quotationLineId;
    }

    public void setQuotationLineId(Long quotationLineId) {
        this.quotationLineId = quotationLineId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getQuotationLineStatus() {
        return quotationLineStatus;
    }

    /**
     * Accepts any string; the allowed status codes are not checked here.
     */
    public void setQuotationLineStatus(String quotationLineStatus) {
        this.quotationLineStatus = quotationLineStatus;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Long getParentSectionId() {
        return parentSectionId;
    }

    public void setParentSectionId(Long parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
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

    public Date getQuotedDate() {
        return quotedDate;
    }

    public void setQuotedDate(Date quotedDate) {
        this.quotedDate = quotedDate;
    }

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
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

    public Long getValidQuotedBy() {
        return validQuotedBy;
    }

    public void setValidQuotedBy(Long validQuotedBy) {
        this.validQuotedBy = validQuotedBy;
    }

    public BigDecimal getValidQuotationQuantity() {
        return validQuotationQuantity;
    }

    public void setValidQuotationQuantity(BigDecimal validQuotationQuantity) {
        this.validQuotationQuantity = validQuotationQuantity;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public String getValidQuotationRemark() {
        return validQuotationRemark;
    }

    public void setValidQuotationRemark(String validQuotationRemark) {
        this.validQuotationRemark = validQuotationRemark;
    }

    public String getValidAttachmentUuid() {
        return validAttachmentUuid;
    }

    public void setValidAttachmentUuid(String validAttachmentUuid) {
        this.validAttachmentUuid = validAttachmentUuid;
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

    public Long getCurrentQuotedBy() {
        return currentQuotedBy;
    }

    public void setCurrentQuotedBy(Long currentQuotedBy) {
        this.currentQuotedBy = currentQuotedBy;
    }

    public BigDecimal getCurrentQuotationQuantity() {
        return currentQuotationQuantity;
    }

    /**
     * No check that the quantity is positive or within bidQuantity; a caller validating a quote
     * has to compare them itself.
     */
    public void setCurrentQuotationQuantity(BigDecimal currentQuotationQuantity) {
        this.currentQuotationQuantity = currentQuotationQuantity;
    }

    public BigDecimal getCurrentQuotationPrice() {
        return currentQuotationPrice;
    }

    /**
     * Stores the price only; netPrice, taxPrice and the amount fields are left unchanged.
     */
    public void setCurrentQuotationPrice(BigDecimal currentQuotationPrice) {
        this.currentQuotationPrice = currentQuotationPrice;
    }

    public String getCurrentQuotationRemark() {
        return currentQuotationRemark;
    }

    public void setCurrentQuotationRemark(String currentQuotationRemark) {
        this.currentQuotationRemark = currentQuotationRemark;
    }

    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Not checked against netAmount plus taxAmount, so a total that differs from their sum is
     * stored as given.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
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

    public Integer getAbandonedFlag() {
        return abandonedFlag;
    }

    public void setAbandonedFlag(Integer abandonedFlag) {
        this.abandonedFlag = abandonedFlag;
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
     * Not compared with validQuotationQuantity or bidQuantity here, so an allotment larger than
     * either is stored as given.
     */
    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }
}

/*
 * One supplier's quotation line on a bid with its bid line item data, used for the purchaser's
 * quotation detail list and for the award (suggestion, allotment) of each line.
 */
package org.torraro.srm.bid.api.dto;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 招标单供应商报价明细
 */
@ApiModel("招标单供应商报价明细")
public class BidQuotationHeaderDetailDTO extends AuditDomain {

    /**
     * Together with sectionId and supplierCompanyId, this forms the query the three-argument
     * constructor builds.
     */
    @ApiModelProperty("所属租户ID")
    private Long tenantId;
    @ApiModelProperty("招标书头ID")
    private Long bidHeaderId;
    @ApiModelProperty("标的规则（NONE/PACK）")
    private String subjectMatterRule;
    /**
     * This is a query condition only and is Integer, unlike the Long line IDs. It selects the
     * section whose detail lines are wanted.
     */
    @ApiModelProperty("标段/包行ID（查询条件）")
    private Integer sectionId;
    /**
     * This is the section line that a material line hangs under, also typed Integer.
     */
    @ApiModelProperty("标段/包行ID（父物料行id）")
    private Integer parentSectionId;
    @ApiModelProperty("标段/包编号")
    private String sectionNum;
    @ApiModelProperty("标段/包名称")
    private String sectionName;
    /**
     * This and quotationLineId tie the row to the supplier's quotation header and line.
     */
    @ApiModelProperty("投标单头ID")
    private Long quotationHeaderId;
    @ApiModelProperty("投标单行ID")
    private Long quotationLineId;
    @ApiModelProperty("供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty("供应商公司ID")
    private Long supplierCompanyId;
    @ApiModelProperty("供应商公司名称")
    private String supplierCompanyName;
    @ApiModelProperty("币种")
    private String currencyCode;
    @ApiModelProperty("招标书物料行ID")
    private Long bidLineItemId;
    @ApiModelProperty("行号")
    private Long bidLineItemNum;
    @ApiModelProperty("业务实体ID")
    private Long ouId;
    @ApiModelProperty("库存组织ID")
    private Long invOrganizationId;
    @ApiModelProperty("物料ID")
    private Long itemId;
    @ApiModelProperty("物料代码")
    private String itemCode;
    @ApiModelProperty("物料描述")
    private String itemName;
    @ApiModelProperty("物品类别")
    private Long itemCategoryId;
    @ApiModelProperty("单位")
    private Long uomId;
    /**
     * This is the base that allottedQuantity is computed from in setBidQuotationHeaderFullDTO.
     */
    @ApiModelProperty("招标数量")
    private BigDecimal bidQuantity;
    @ApiModelProperty("税率ID")
    private Long taxId;
    @ApiModelProperty("税率")
    private BigDecimal taxRate;
    /**
     * This is the quantity the quoted unit price refers to.
     */
    @ApiModelProperty("价格批量")
    private BigDecimal priceBatchQuantity;
    @ApiModelProperty("有效报价单价")
    private BigDecimal validQuotationPrice;
    @ApiModelProperty("有效报价说明")
    private String validQuotationRemark;
    @ApiModelProperty("有效供货周期")
    private String validDeliveryCycle;
    @ApiModelProperty("有效承诺交货日期")
    private Date validPromisedDate;
    /**
     * It is 1 after setBidQuotationHeaderFullDTO and 0 after initbidQuotationHeaderDetail, never
     * null once either has run.
     */
    @ApiModelProperty("建议中标标识")
    private Integer suggestedFlag;
    /**
     * This is the user ID of whoever applied the award, taken from the logged-in user's details.
     */
    @ApiModelProperty("建议人")
    private Long suggestedBy;
    /**
     * It equals bidQuantity × allottedRatio / 100, kept to 6 decimal places.
     */
    @ApiModelProperty("分配数量")
    private BigDecimal allottedQuantity;
    /**
     * This is a percentage, so 40 means 40% of bidQuantity.
     */
    @ApiModelProperty("分配比例")
    private BigDecimal allottedRatio;
    /**
     * This is a query condition: the quotation header and section of this supplier select the
     * lines to be suggested.
     */
    @ApiModelProperty("查询条件：标段下的投标供应商（按其报价头和标段取建议中标的明细行）")
    private BidLineSupplierDTO bidLineSupplierDTO;

    /**
     * This is declared explicitly because the three-argument constructor would otherwise remove
     * the default one.
     */
    public BidQuotationHeaderDetailDTO() {
    }

    /**
     * Query for the detail lines of one section (sectionId) of one supplier company.
     */
    public BidQuotationHeaderDetailDTO(Long tenantId, Integer sectionId, Long supplierCompanyId) {
        // The tenant keeps the query within one tenant's data.
        this.tenantId = tenantId;
        // This section filter relies on the Integer sectionId.
        this.sectionId = sectionId;
        this.supplierCompanyId = supplierCompanyId;
    }

    /**
     * Takes the award of the section: the line becomes suggested by the current user, with the
     * section's allotted ratio (a percentage) applied to the bid quantity.
     */
    public void setBidQuotationHeaderFullDTO(BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO) {
        // The line is marked suggested whatever ratio follows, including a null one.
        this.suggestedFlag = 1;
        // The user details are dereferenced directly, so the call only works where a logged-in
        // user is present.
        this.suggestedBy = DetailsHelper.getUserDetails().getUserId();
        // The section's ratio is copied even if it is null.
        this.allottedRatio = bidQuotationHeaderFullDTO.getAllottedRatio();
        // The quantity is only computed when both values are present. Otherwise allottedQuantity
        // keeps whatever it held before.
        if (this.allottedRatio != null && this.bidQuantity != null) {
            // Example: quantity 250 at ratio 40 gives 10000 / 100 = 100.000000. Quantity 3 at
            // 33.333333 gives 0.99999999, which rounds half-up at 6 places to 1.000000.
            this.allottedQuantity = this.bidQuantity.multiply(this.allottedRatio).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * Clears the award of the line.
     */
    public void initbidQuotationHeaderDetail() {
        // The flag is set to 0 rather than null, so a cleared line reads as not suggested.
        this.suggestedFlag = 0;
        this.suggestedBy = null;
        this.allottedQuantity = null;
        // Both allotment values are cleared together, so no stale quantity is left without its
        // ratio.
        this.allottedRatio = null;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getParentSectionId() {
        return parentSectionId;
    }

    public void setParentSectionId(Integer parentSectionId) {
        this.parentSectionId = parentSectionId;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getBidLineItemNum() {
        return bidLineItemNum;
    }

    public void setBidLineItemNum(Long bidLineItemNum) {
        this.bidLineItemNum = bidLineItemNum;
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

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getBidQuantity() {
        return bidQuantity;
    }

    /**
     * Changing the quantity afterwards does not recompute allottedQuantity.
     */
    public void setBidQuantity(BigDecimal bidQuantity) {
        this.bidQuantity = bidQuantity;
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

    public BigDecimal getPriceBatchQuantity() {
        return priceBatchQuantity;
    }

    public void setPriceBatchQuantity(BigDecimal priceBatchQuantity) {
        this.priceBatchQuantity = priceBatchQuantity;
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

    public String getValidDeliveryCycle() {
        return validDeliveryCycle;
    }

    public void setValidDeliveryCycle(String validDeliveryCycle) {
        this.validDeliveryCycle = validDeliveryCycle;
    }

    public Date getValidPromisedDate() {
        return validPromisedDate;
    }

    public void setValidPromisedDate(Date validPromisedDate) {
        this.validPromisedDate = validPromisedDate;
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

    public BigDecimal getAllottedQuantity() {
        return allottedQuantity;
    }

    public void setAllottedQuantity(BigDecimal allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public BigDecimal getAllottedRatio() {
        return allottedRatio;
    }

    /**
     * Setting the ratio directly does not recompute allottedQuantity; only
     * setBidQuotationHeaderFullDTO does.
     */
    public void setAllottedRatio(BigDecimal allottedRatio) {
        this.allottedRatio = allottedRatio;
    }

    public BidLineSupplierDTO getBidLineSupplierDTO() {
        return bidLineSupplierDTO;
    }

    /**
     * This is only used as a query condition; it does not affect the award fields.
     */
    public void setBidLineSupplierDTO(BidLineSupplierDTO bidLineSupplierDTO) {
        this.bidLineSupplierDTO = bidLineSupplierDTO;
    }
}

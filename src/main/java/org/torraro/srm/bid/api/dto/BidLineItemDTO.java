/*
 * One bid line item (section or material line) as shown to purchasers, suppliers and in notice
 * previews. Under the PACK rule the lines form a two-level tree: section lines (no
 * parentSectionId) with their material lines as children.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.algorithm.tree.Child;
import org.torraro.core.algorithm.tree.Node;
import org.torraro.core.algorithm.tree.TreeBuilder;
import org.torraro.srm.bid.infra.annotation.PriceShield;

/**
 * 招标书物料行 DTO（树形结构，只支持两层级）
 */
public class BidLineItemDTO extends Child<BidLineItemDTO> {

    /**
     * This is the key that buildTree matches against other lines' parentSectionId, and the value
     * sort orders by. sort needs it on every line at both levels, because Comparator.comparing
     * throws NullPointerException on a null key.
     */
    @ApiModelProperty("表ID，主键")
    private Long bidLineItemId;
    @ApiModelProperty("招标书头ID")
    private Long bidHeaderId;
    @ApiModelProperty("标段/包编号")
    private String sectionNum;
    @ApiModelProperty("标段/包名称")
    private String sectionName;
    @ApiModelProperty("行号")
    private Long bidLineItemNum;
    @ApiModelProperty("所属租户ID")
    private Long tenantId;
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
    @ApiModelProperty("物品说明")
    private String itemRemark;
    /**
     * BigDecimal keeps fractional quantities exact.
     */
    @ApiModelProperty("数量")
    private BigDecimal bidQuantity;
    @ApiModelProperty("单位")
    private Long uomId;
    @ApiModelProperty("是否含运费标志")
    private Integer freightIncludedFlag;
    @ApiModelProperty("含税标识")
    private Integer taxIncludedFlag;
    @ApiModelProperty("税率ID")
    private Long taxId;
    /**
     * This is the rate itself; taxId points at the tax record it comes from.
     */
    @ApiModelProperty("税率")
    private BigDecimal taxRate;
    @ApiModelProperty("成本单价")
    private BigDecimal costPrice;
    @ApiModelProperty("需求日期")
    private Date demandDate;
    @ApiModelProperty("采购申请行ID")
    private Long prLineId;
    /**
     * It is null on section lines, so buildTree leaves them at the top. On material lines it holds
     * the bidLineItemId of their section line. Example: section 100 with null, and materials 101
     * and 102 with 100, give one root with two children.
     */
    @ApiModelProperty("标段/包行ID")
    private Long parentSectionId;
    /**
     * This is only for display next to the line; buildTree links lines by parentSectionId alone.
     */
    @ApiModelProperty("标段/包行号")
    private Long parentSectionNum;
    @ApiModelProperty("标段/包标识")
    private Integer sectionFlag;
    @ApiModelProperty("多轮报价标志")
    private Integer roundFlag;
    @ApiModelProperty("所处轮次")
    private Long currentRoundNumber;
    @ApiModelProperty("采购申请头ID")
    private Long prHeaderId;
    @ApiModelProperty("采购申请编号")
    private String prNum;
    @ApiModelProperty("采购申请行号")
    private Integer prLineNum;
    @ApiModelProperty("版本号")
    private Long objectVersionNumber;
    /**
     * The two-level shape from buildTree applies to PACK bids, where section lines exist.
     */
    @ApiModelProperty("标的规则（NONE/PACK）")
    private String subjectMatterRule;
    /**
     * This is one name per line, filled in where a winning supplier is shown.
     */
    @ApiModelProperty("中标供应商")
    private String supplierCompanyName;
    /**
     * PriceShieldUtil writes the rounded text of this price into validQuotationPriceMeaning.
     */
    @PriceShield
    @ApiModelProperty("有效报价单价")
    private BigDecimal validQuotationPrice;
    /**
     * It is a String, so the shown value can be text rather than a number, while
     * validQuotationPrice keeps the raw amount.
     */
    @ApiModelProperty("有效报价单价（屏蔽后的显示值）")
    private String validQuotationPriceMeaning;

    /**
     * Hangs every line under the line whose bidLineItemId equals its parentSectionId and answers
     * the top-level lines.
     */
    public static List<BidLineItemDTO> buildTree(List<BidLineItemDTO> bidLineItemDTOList) {
        // The anonymous Node gives TreeBuilder two lookups per line, the line's own key and its
        // parent's key, both of type Long.
        return TreeBuilder.buildTree(bidLineItemDTOList, new Node<Long, BidLineItemDTO>() {
            @Override
            public Long getKey(BidLineItemDTO obj) {
                // This is the key that children point at.
                return obj.getBidLineItemId();
            }

            @Override
            public Long getParentKey(BidLineItemDTO obj) {
                // A null here marks a top-level (section) line.
                return obj.getParentSectionId();
            }
        });
    }

    /**
     * Sorts the top-level lines and the children of each by bidLineItemId, in place.
     */
    public static void sort(List<BidLineItemDTO> bidLineItemDTOList) {
        // A null or empty list is left as it is.
        if (CollectionUtils.isEmpty(bidLineItemDTOList)) {
            return;
        }
        // Lines are ordered by bidLineItemId, not by bidLineItemNum. Example: ids 30, 10, 20
        // become 10, 20, 30 even if their line numbers run the other way.
        bidLineItemDTOList.sort(Comparator.comparing(BidLineItemDTO::getBidLineItemId));
        // Only the top-level lines and their direct children are visited, which matches the
        // two-level tree. Any deeper level would keep its order.
        for (BidLineItemDTO bidLineItemDTO : bidLineItemDTOList) {
            // This skips material lines and sections that have no materials.
            if (CollectionUtils.isNotEmpty(bidLineItemDTO.getChildren())) {
                // The children list is sorted in place, so whoever holds the tree sees the new
                // order.
                bidLineItemDTO.getChildren().sort(Comparator.comparing(BidLineItemDTO::getBidLineItemId));
            }
        }
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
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

    public Long getBidLineItemNum() {
        return bidLineItemNum;
    }

    public void setBidLineItemNum(Long bidLineItemNum) {
        this.bidLineItemNum = bidLineItemNum;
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

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public BigDecimal getBidQuantity() {
        return bidQuantity;
    }

    public void setBidQuantity(BigDecimal bidQuantity) {
        this.bidQuantity = bidQuantity;
    }

    public Long getUomId() {
        return uomId;
    }

    public void setUomId(Long uomId) {
        this.uomId = uomId;
    }

    public Integer getFreightIncludedFlag() {
        return freightIncludedFlag;
    }

    public void setFreightIncludedFlag(Integer freightIncludedFlag) {
        this.freightIncludedFlag = freightIncludedFlag;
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public Date getDemandDate() {
        return demandDate;
    }

    public void setDemandDate(Date demandDate) {
        this.demandDate = demandDate;
    }

    public Long getPrLineId() {
        return prLineId;
    }

    public void setPrLineId(Long prLineId) {
        this.prLineId = prLineId;
    }

    public Long getParentSectionId() {
        return parentSectionId;
    }

    public void setParentSectionId(Long parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    public Long getParentSectionNum() {
        return parentSectionNum;
    }

    public void setParentSectionNum(Long parentSectionNum) {
        this.parentSectionNum = parentSectionNum;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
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

    public Long getPrHeaderId() {
        return prHeaderId;
    }

    public void setPrHeaderId(Long prHeaderId) {
        this.prHeaderId = prHeaderId;
    }

    public String getPrNum() {
        return prNum;
    }

    public void setPrNum(String prNum) {
        this.prNum = prNum;
    }

    public Integer getPrLineNum() {
        return prLineNum;
    }

    public void setPrLineNum(Integer prLineNum) {
        this.prLineNum = prLineNum;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public BigDecimal getValidQuotationPrice() {
        return validQuotationPrice;
    }

    /**
     * Setting the price does not refresh validQuotationPriceMeaning. The text only changes when
     * something writes it again.
     */
    public void setValidQuotationPrice(BigDecimal validQuotationPrice) {
        this.validQuotationPrice = validQuotationPrice;
    }

    public String getValidQuotationPriceMeaning() {
        return validQuotationPriceMeaning;
    }

    /**
     * Sets only the display text; the numeric price is left untouched.
     */
    public void setValidQuotationPriceMeaning(String validQuotationPriceMeaning) {
        this.validQuotationPriceMeaning = validQuotationPriceMeaning;
    }
}

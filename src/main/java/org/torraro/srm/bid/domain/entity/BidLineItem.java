/*
 * Holds one material line of a bid in ssrc_bid_line_item. A line records the header it belongs to,
 * its section or package, the material and its organizations, quantity and unit, freight and tax
 * settings, cost price and demand date, and the purchase request line it may come from. Section
 * and multi-round quoting flags and the current round are stored per line. Besides plain
 * accessors, there are constructors that fill only the header key, or header and tenant,
 * optionally with the section flag. sourceMethod rides along on the object without being stored.
 */
package org.torraro.srm.bid.domain.entity;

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
import javax.persistence.Transient;

/**
 * 招标书物料行表
 *
 */
@ApiModel("招标书物料行表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_line_item")
public class BidLineItem extends AuditDomain {

	/**
	 * Property names of the mapped fields, usable wherever a column must be named by its Java
	 * property.
	 */
	public static final String FIELD_BID_LINE_ITEM_ID = "bidLineItemId";
	public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
	public static final String FIELD_SECTION_NUM = "sectionNum";
	public static final String FIELD_SECTION_NAME = "sectionName";
	public static final String FIELD_BID_LINE_ITEM_NUM = "bidLineItemNum";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_OU_ID = "ouId";
	public static final String FIELD_INV_ORGANIZATION_ID = "invOrganizationId";
	public static final String FIELD_ITEM_ID = "itemId";
	public static final String FIELD_ITEM_CODE = "itemCode";
	public static final String FIELD_ITEM_NAME = "itemName";
	public static final String FIELD_ITEM_CATEGORY_ID = "itemCategoryId";
	public static final String FIELD_ITEM_REMARK = "itemRemark";
	public static final String FIELD_BID_QUANTITY = "bidQuantity";
	public static final String FIELD_UOM_ID = "uomId";
	public static final String FIELD_FREIGHT_INCLUDED_FLAG = "freightIncludedFlag";
	public static final String FIELD_TAX_INCLUDED_FLAG = "taxIncludedFlag";
	public static final String FIELD_TAX_ID = "taxId";
	public static final String FIELD_TAX_RATE = "taxRate";
	public static final String FIELD_COST_PRICE = "costPrice";
	public static final String FIELD_DEMAND_DATE = "demandDate";
	public static final String FIELD_PR_LINE_ID = "prLineId";
	public static final String FIELD_PARENT_SECTION_ID = "parentSectionId";
	public static final String FIELD_PARENT_SECTION_NUM = "parentSectionNum";
	public static final String FIELD_SECTION_FLAG = "sectionFlag";
	public static final String FIELD_ROUND_FLAG = "roundFlag";
	public static final String FIELD_CURRENT_ROUND_NUMBER = "currentRoundNumber";

	/**
	 * Generated on insert. Other rows, such as BidItemSupAssign through its bidLineItemId, point
	 * at a line by this value.
	 */
	@ApiModelProperty("表ID，主键，供其他表做外键")
	@Id
	@GeneratedValue
	private Long bidLineItemId;
	@ApiModelProperty(value = "招标书头ID", required = true)
	private Long bidHeaderId;
	/**
	 * Section/package number and name are text held on each line. The Long parentSectionId and
	 * parentSectionNum further down are separate fields that point at a section line.
	 */
	@ApiModelProperty("标段/包编号")
	private String sectionNum;
	@ApiModelProperty("标段/包名称")
	private String sectionName;
	@ApiModelProperty("行号")
	private Long bidLineItemNum;
	@ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
	private Long tenantId;
	@ApiModelProperty(value = "业务实体ID")
	private Long ouId;
	@ApiModelProperty(value = "库存组织ID")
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
	@ApiModelProperty("数量")
	private BigDecimal bidQuantity;
	@ApiModelProperty("单位")
	private Long uomId;
	/**
	 * Freight and tax flags are Integer flags marked required in the API model. No constructor
	 * sets them, so they stay null unless a caller sets them.
	 */
	@ApiModelProperty(value = "是否含运费标志", required = true)
	private Integer freightIncludedFlag;
	@ApiModelProperty(value = "含税标识", required = true)
	private Integer taxIncludedFlag;
	/**
	 * taxId and taxRate are stored side by side as given; nothing in this class derives one from
	 * the other or keeps them in step.
	 */
	@ApiModelProperty(value = "税率ID")
	private Long taxId;
	@ApiModelProperty(value = "税率")
	private BigDecimal taxRate;
	/**
	 * BigDecimal keeps price and quantity exact. Compare such values with compareTo rather than
	 * equals, since equals also compares scale: 1.0 and 1.00 are not equal but compareTo returns
	 * 0.
	 */
	@ApiModelProperty("成本单价")
	private BigDecimal costPrice;
	@ApiModelProperty("需求日期")
	private Date demandDate;
	@ApiModelProperty("采购申请行ID")
	private Long prLineId;
	/**
	 * Together with parentSectionNum, this ties a material line to its section/package line; both
	 * are plain values, and this class keeps no link between them.
	 */
	@ApiModelProperty("标段/包行ID")
	private Long parentSectionId;
	@ApiModelProperty("标段/包行号")
	private Long parentSectionNum;
	/**
	 * sectionFlag, roundFlag and currentRoundNumber are marked required in the API model. Only
	 * sectionFlag can be set by a constructor, the three-argument one; the other two stay null
	 * until set.
	 */
	@ApiModelProperty(value = "标段/包标识", required = true)
	private Integer sectionFlag;
	@ApiModelProperty(value = "多轮报价标志", required = true)
	private Integer roundFlag;
	@ApiModelProperty(value = "所处轮次", required = true)
	private Long currentRoundNumber;
	@ApiModelProperty(value = "采购申请头ID", required = true)
	private Long prHeaderId;
	@ApiModelProperty(value = "采购申请行编号", required = true)
	private String prNum;
	@ApiModelProperty(value = "采购申请行编号", required = true)
	private Integer prLineNum;	
	/**
	 * Transient, so it never reaches the table; it only carries the sourcing method on the object
	 * for callers.
	 */
	@ApiModelProperty("寻源方式")
	@Transient
	private String sourceMethod;
    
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

	public Long getParentSectionNum() {
		return parentSectionNum;
	}

	public void setParentSectionNum(Long parentSectionNum) {
		this.parentSectionNum = parentSectionNum;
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

	public BidLineItem() {
		super();
	}
	
	
	/**
	 * Sets only the header and tenant keys and leaves every other field null. When such an object
	 * is used as a condition by a select that matches on non-null fields, it finds all lines of
	 * that header within the tenant.
	 */
	public BidLineItem(Long bidHeaderId, Long tenantId) {
		super();
		this.bidHeaderId = bidHeaderId;
		this.tenantId = tenantId;
	}

	/**
	 * Delegates to the header-and-tenant constructor and adds sectionFlag, so such a condition can
	 * be narrowed to lines with one flag value.
	 */
	public BidLineItem(Long bidHeaderId, Long tenantId, Integer sectionFlag) {
		this(bidHeaderId, tenantId);
		this.sectionFlag = sectionFlag;
	}

	
	/**
	 * Header key only; every other field, tenantId included, stays null.
	 */
	public BidLineItem(Long bidHeaderId) {
		super();
		this.bidHeaderId = bidHeaderId;
	}

	public String getSourceMethod() {
		return sourceMethod;
	}

	public void setSourceMethod(String sourceMethod) {
		this.sourceMethod = sourceMethod;
	}

}

/*
 * Links one bid material line to one bid supplier line under a bid header and tenant, stored in
 * ssrc_bid_item_sup_assign. assignFlag marks the supplier as invited for that material. Some
 * constructors build a full link, setting the flag to YES or to a value the caller gives. Others
 * fill only the header and tenant, and optionally the supplier line. initOpen refills an existing
 * object from a BidHeader plus the two line IDs.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.core.base.BaseConstants;

/**
 * 招标书物料-供应商分配关系表
 *
 */
@ApiModel("招标书物料-供应商分配关系表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_item_sup_assign")
public class BidItemSupAssign extends AuditDomain {


	public static final String FIELD_ITEM_SUP_ASSIGN_ID = "itemSupAssignId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
	public static final String FIELD_BID_LINE_ITEM_ID = "bidLineItemId";
	public static final String FIELD_BID_LINE_SUPPLIER_ID = "bidLineSupplierId";
	public static final String FIELD_ASSIGN_FLAG = "assignFlag";

	@ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
	private Long itemSupAssignId;
    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id" ,required = true)
	private Long tenantId;
    @ApiModelProperty(value = "招标书头ID" ,required = true)
	private Long bidHeaderId;
    @ApiModelProperty(value = "招标书物料行ID" ,required = true)
	private Long bidLineItemId;
    @ApiModelProperty(value = "招标书供应商行ID" ,required = true)
	private Long bidLineSupplierId;
    @ApiModelProperty(value = "邀请标志" , required = false)
	private Integer assignFlag;
    
    /**
     * Marked transient, so it is carried on the object for callers but is not a column of the
     * assignment table.
     */
    @Transient
    @ApiModelProperty(value = "标的规则", required = true)
    private String subjectMatterRule;
    
	/**
	 * Argument order here is supplier, header, tenant. It delegates to the two-argument
	 * constructor, whose order is header, tenant, while the four- and five-argument constructors
	 * start with tenant. The material line and assignFlag stay null.
	 */
	public BidItemSupAssign(Long supplierId,Long bidHeaderId,Long tenantId) {
		this(bidHeaderId,tenantId);
		bidLineSupplierId = supplierId;
	}

	public String getSubjectMatterRule() {
		return subjectMatterRule;
	}

	public void setSubjectMatterRule(String subjectMatterRule) {
		this.subjectMatterRule = subjectMatterRule;
	}

	/**
	 * Full link with assignFlag forced to BaseConstants.Flag.YES; the five-argument constructor is
	 * the one that takes any other flag.
	 */
	public BidItemSupAssign(Long tenantId, Long bidHeaderId, Long bidLineItemId, Long bidLineSupplierId) {
		super();
		this.tenantId = tenantId;
		this.bidHeaderId = bidHeaderId;
		this.bidLineItemId = bidLineItemId;
		this.bidLineSupplierId = bidLineSupplierId;
		this.assignFlag = BaseConstants.Flag.YES;
	}

	public Long getItemSupAssignId(){
		return itemSupAssignId;
	}


	/**
	 * Only header and tenant are set here; material line, supplier line and flag all stay null.
	 */
	public BidItemSupAssign(Long bidHeaderId,Long tenantId) {
		super();
		this.tenantId = tenantId;
		this.bidHeaderId = bidHeaderId;
	}

	public void setItemSupAssignId(Long itemSupAssignId){
		this.itemSupAssignId = itemSupAssignId;
	}


	public Long getTenantId(){
		return tenantId;
	}


	public void setTenantId(Long tenantId){
		this.tenantId = tenantId;
	}


	public Long getBidHeaderId(){
		return bidHeaderId;
	}


	public void setBidHeaderId(Long bidHeaderId){
		this.bidHeaderId = bidHeaderId;
	}


	public Long getBidLineItemId(){
		return bidLineItemId;
	}


	public void setBidLineItemId(Long bidLineItemId){
		this.bidLineItemId = bidLineItemId;
	}


	public Long getBidLineSupplierId(){
		return bidLineSupplierId;
	}


	public void setBidLineSupplierId(Long bidLineSupplierId){
		this.bidLineSupplierId = bidLineSupplierId;
	}


	public Integer getAssignFlag() {
		return assignFlag;
	}

	public void setAssignFlag(Integer assignFlag) {
		this.assignFlag = assignFlag;
	}

	public BidItemSupAssign() {
		super();
	}

	/**
	 * Same argument order as the four-argument form, but keeps the caller's assignFlag exactly as
	 * given, including null.
	 */
	public BidItemSupAssign(Long tenantId, Long bidHeaderId, Long bidLineItemId,Long bidLineSupplierId, Integer assignFlag) {
		super();
		this.tenantId = tenantId;
		this.bidHeaderId = bidHeaderId;
		this.bidLineItemId = bidLineItemId;
		this.bidLineSupplierId = bidLineSupplierId;
		this.assignFlag = assignFlag;
	}
	//初始化物料供应商分配行集合
	public void initOpen(BidHeader bidHeader,Long bidLineItemId,Long lineSupplierId) {
		// Tenant and header are read from the given BidHeader, so a null header throws
		// NullPointerException here. The flag is always reset to YES, overwriting any earlier
		// value.
		this.tenantId = bidHeader.getTenantId();
 		this.bidHeaderId = bidHeader.getBidHeaderId();
		this.bidLineItemId = bidLineItemId;
		this.bidLineSupplierId = lineSupplierId;
		this.assignFlag = BaseConstants.Flag.YES;
			
	}
}

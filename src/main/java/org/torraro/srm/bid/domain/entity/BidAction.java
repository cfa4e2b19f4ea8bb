/*
 * Records one processing step on a bid header as a row in ssrc_bid_action: who acted, when, in
 * which bid status, with which operation and with what remark. A caller can build a row with a
 * constructor and persist it itself. It can also call writeBidAction, which checks the keys,
 * stamps the current user and time, and inserts through the given repository in one step. Version
 * and audit columns come from AuditDomain.
 */
package org.torraro.srm.bid.domain.entity;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.torraro.srm.bid.domain.repository.BidActionRepository;
import org.springframework.util.Assert;

/**
 * 招标书操作记录表
 *
 */
@ApiModel("招标书操作记录")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_action")
public class BidAction extends AuditDomain {


	/**
	 * Property names of the mapped fields, kept as constants so conditions and selective updates
	 * can name a column without a literal string.
	 */
	public static final String FIELD_BID_ACTION_ID = "bidActionId";
	public static final String FIELD_BID_HEADER_ID = "bidHeaderId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_PROCESS_USER_ID = "processUserId";
	public static final String FIELD_PROCESS_STATUS = "processStatus";
	public static final String FIELD_PROCESS_OPERATION = "processOperation";
	public static final String FIELD_PROCESS_DATE = "processDate";
	public static final String FIELD_PROCESS_REMARK = "processRemark";


	/**
	 * Generated on insert; it stays null on every object built by the constructors below until the
	 * row is stored.
	 */
	@ApiModelProperty("表ID，主键")
	@Id
	@GeneratedValue
	private Long bidActionId;
	@ApiModelProperty(value = "招标书头ID", required = true)
	private Long bidHeaderId;
	@ApiModelProperty(value = "租户ID", required = true)
	private Long tenantId;
	@ApiModelProperty(value = "处理人", required = true)
	private Long processUserId;
	@ApiModelProperty(value = "招标书状态SSRC.BID_STATUS", required = true)
	private String processStatus;
	@ApiModelProperty("招标书操作SSRC.BID_OPERATION")
	private String processOperation;
	@ApiModelProperty(value = "处理日期", required = true)
	private Date processDate;
	@ApiModelProperty("处理消息")
	private String processRemark;

	/**
	 * Takes the acting user and the date explicitly and does not read the login context;
	 * writeBidAction calls it with the current user and a fresh Date.
	 */
	public BidAction(Long bidHeaderId, Long tenantId, Long userId, String bidStatus, String processOperation,
			Date processDate, String processRemark) {
		super();
		this.bidHeaderId = bidHeaderId;
		this.tenantId = tenantId;
		this.processUserId = userId;
		this.processStatus = bidStatus;
		this.processOperation = processOperation;
		this.processDate = processDate;
		this.processRemark = processRemark;
	}

	public BidAction() {
		super();
	}
	
	
	/**
	 * Unlike the seven-argument form, this one reads the acting user from the login context and
	 * stamps the current time, so the row is attributed to whoever is logged in when the object is
	 * built. organizationId is stored as tenantId.
	 */
	public BidAction(Long bidHeaderId, Long organizationId, String processStatus, String processOperation,
			String remark) {
		super();
		this.bidHeaderId = bidHeaderId;
		this.tenantId = organizationId;
		this.processStatus = processStatus;
		this.processUserId = DetailsHelper.getUserDetails().getUserId();
		this.processOperation = processOperation;
		this.processDate = new Date();
		this.processRemark = remark;

	}

	public Long getBidActionId(){
		return bidActionId;
	}


	public void setBidActionId(Long bidActionId){
		this.bidActionId = bidActionId;
	}


	public Long getBidHeaderId(){
		return bidHeaderId;
	}


	public void setBidHeaderId(Long bidHeaderId){
		this.bidHeaderId = bidHeaderId;
	}


	public Long getTenantId(){
		return tenantId;
	}


	public void setTenantId(Long tenantId){
		this.tenantId = tenantId;
	}


	public Long getProcessUserId(){
		return processUserId;
	}


	public void setProcessUserId(Long processUserId){
		this.processUserId = processUserId;
	}


	public String getProcessStatus(){
		return processStatus;
	}


	public void setProcessStatus(String processStatus){
		this.processStatus = processStatus;
	}


	public String getProcessOperation(){
		return processOperation;
	}


	public void setProcessOperation(String processOperation){
		this.processOperation = processOperation;
	}


	public Date getProcessDate(){
		return processDate;
	}


	public void setProcessDate(Date processDate){
		this.processDate = processDate;
	}


	public String getProcessRemark(){
		return processRemark;
	}


	public void setProcessRemark(String processRemark){
		this.processRemark = processRemark;
	}
	/**
	 * Builds and inserts an action row in one call and returns the same instance that was
	 * inserted. The four asserts throw IllegalArgumentException before anything is written if the
	 * repository, header ID, status or tenant is null; operation and remark may be null. The user
	 * comes from the login context, and the date is the moment of the call.
	 */
	public static BidAction writeBidAction(BidActionRepository bidActionRepository,Long tenantId,Long bidHeaderId,String bidStatus,String processOperation,String processRemark) {
		Assert.notNull(bidActionRepository, "error.error");
		Assert.notNull(bidHeaderId, "bid_header.not.presence");
		Assert.notNull(bidStatus, "process.status.error");
		Assert.notNull(tenantId, "TENANT_ID_ERROR");
		BidAction bidAction = new BidAction(bidHeaderId,tenantId,DetailsHelper.getUserDetails().getUserId(),bidStatus,processOperation,new Date(),processRemark);
		bidActionRepository.insert(bidAction);
		return bidAction;
	}
}

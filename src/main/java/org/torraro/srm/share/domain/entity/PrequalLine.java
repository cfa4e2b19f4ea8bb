/*
 * Holds one supplier's application row for a prequalification header, stored in ssrc_prequal_line
 * with the audit and version fields inherited from AuditDomain. check validates an incoming
 * SupplierPrequalDTO and never changes this object, so callers must run it before building and
 * saving a row. The DTO constructor then stamps the status NEW and copies the remark and
 * attachment. The other constructor carries only the keys and the supplier tenant. Approval fields
 * change only through setters.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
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

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.springframework.util.Assert;

/**
 * 资格预审行表
 */

@ApiModel("资格预审行表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_prequal_line")
public class PrequalLine extends AuditDomain {

	/**
	 * Java property names of the fields declared below; each string must match its field name
	 * exactly, so renaming a field means updating its constant too.
	 */
	public static final String FIELD_PREQUAL_LINE_ID = "prequalLineId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_PREQUAL_HEADER_ID = "prequalHeaderId";
	public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
	public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
	public static final String FIELD_APPLICATION_REMARK = "applicationRemark";
	public static final String FIELD_CURRENT_ATTACHMENT_UUID = "currentAttachmentUuid";
	public static final String FIELD_VALID_ATTACHMENT_UUID = "validAttachmentUuid";
	public static final String FIELD_PREQUAL_LINE_STATUS = "prequalLineStatus";
	public static final String FIELD_LINE_APPROVED_STATUS = "lineApprovedStatus";
	public static final String FIELD_APPROVED_REMARK = "approvedRemark";
	public static final String FIELD_APPROVED_DATE = "approvedDate";

	// 业务方法

    /**
     * @Description 申请资格预审时判断
     * @param supplierPrequalDTO 供应商查看资格预审DTO
     *
     * @return 无返回值
     */
	public void check(SupplierPrequalDTO supplierPrequalDTO) {
		// 文件免费为否，判断是否已缴费, 文件免费和缴费都为否才不能申请预审
		if (BaseConstants.Flag.NO.equals(supplierPrequalDTO.getFileFreeFlag())) {
			// Reached only when the file is not free; a null payment flag counts as unpaid, so the
			// DTO must carry an explicit flag other than NO to pass. A null file free flag fails
			// the equals test above and skips the payment check entirely.
			if (null == supplierPrequalDTO.getPaymentFlag() || BaseConstants.Flag.NO.equals(supplierPrequalDTO.getPaymentFlag())) {
				throw new CommonException("error.supplier_prequal_not_payment");
			}
		}
		// 资格预审申请结束时间检查
		Date date = new Date();
		// Compares millisecond timestamps with the current clock: an end date equal to now still
		// passes, and one a millisecond earlier fails. A null end date throws NullPointerException
		// here rather than a CommonException.
		if (date.getTime() > supplierPrequalDTO.getPrequalEndDate().getTime()) {
			throw new CommonException("error.prequal_date.end");
		}
		// 信息检查 -> 非空检查
		Assert.notNull(supplierPrequalDTO.getApplicationRemark(), "error.application_remark.not_null");
		// Spring's Assert.notNull throws IllegalArgumentException, not CommonException, so these
		// failures surface differently from the payment and date checks; only null is rejected, so
		// blank text passes.
		Assert.notNull(supplierPrequalDTO.getCurrentAttachmentUuid(), "error.application_remark.not_null");
    }

    // 构造方法

    public PrequalLine() {}

	/**
	 * Builds a new, unsubmitted application: the header, remark and attachment come from the DTO,
	 * while the supplier tenant is read from the logged-in user's organization. The row therefore
	 * records whoever is calling, and the DTO cannot supply that value. Nothing here validates the
	 * DTO, so run check on it first.
	 */
	public PrequalLine(SupplierPrequalDTO supplierPrequalDTO, Long supplierCompanyId, Long tenantId){
		this.prequalHeaderId = supplierPrequalDTO.getPrequalHeaderId();
		this.tenantId = tenantId;
		this.supplierTenantId = DetailsHelper.getUserDetails().getOrganizationId();
		this.supplierCompanyId = supplierCompanyId;
		this.prequalLineStatus = "NEW";
		this.applicationRemark = supplierPrequalDTO.getApplicationRemark();
		this.currentAttachmentUuid = supplierPrequalDTO.getCurrentAttachmentUuid();
	}

	/**
	 * Sets the same keys as the DTO constructor, including the supplier tenant from the current
	 * user, but leaves status, remark and attachment null.
	 */
	public PrequalLine(Long prequalHeaderId, Long supplierCompanyId, Long tenantId){
		this.prequalHeaderId = prequalHeaderId;
		this.tenantId = tenantId;
		this.supplierTenantId = DetailsHelper.getUserDetails().getOrganizationId();
		this.supplierCompanyId = supplierCompanyId;
	}

    // 字段及getter/setter
	@ApiModelProperty(value = "表ID，主键，供其他表做外键")
	@Id
	@GeneratedValue
	private Long prequalLineId;
	@ApiModelProperty(value = "租户ID", required = true)
	private Long tenantId;
	@ApiModelProperty(value = "资格预审头ID", required = true)
	private Long prequalHeaderId;
	@ApiModelProperty(value = "供应商租户ID", required = true)
	private Long supplierTenantId;
	@ApiModelProperty(value = "供应方企业ID", required = true)
	private Long supplierCompanyId;
	@ApiModelProperty(value = "资格预审申请说明")
	private String applicationRemark;
	@ApiModelProperty(value = "当前附件UUID")
	private String currentAttachmentUuid;
	/**
	 * No constructor fills this; unlike currentAttachmentUuid, it changes only through its setter.
	 */
	@ApiModelProperty(value = "有效附件UUID")
	private String validAttachmentUuid;
	/**
	 * Only the DTO constructor sets this, to NEW; in this class every later value arrives through
	 * setPrequalLineStatus.
	 */
	@ApiModelProperty(value = "资格预审行状态SSRC.PRE_QUALIFICATION_LINE_STATUS(NEW/未提交| SUBMITED/已提交| APPROVED/已通过| REFUSED/未通过)", required = true)
	private String prequalLineStatus;
	/**
	 * Holds the approval outcome apart from prequalLineStatus; nothing in this class keeps the two
	 * in step.
	 */
	@ApiModelProperty(value = "审批通过状态SSRC.APPROVED_STATUS(NO_APPROVED/审批不通过 | APPROVED/审批通过)")
	private String lineApprovedStatus;
	@ApiModelProperty(value = "审批意见")
	private String approvedRemark;
	/**
	 * Left null by both constructors; only setApprovedDate fills it.
	 */
	@ApiModelProperty(value = "审批日期")
	private Date approvedDate;

	public Long getPrequalLineId() {
		return prequalLineId;
	}

	public void setPrequalLineId(Long prequalLineId) {
		this.prequalLineId = prequalLineId;
	}

	public Long getTenantId() {
		return tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getPrequalHeaderId() {
		return prequalHeaderId;
	}

	public void setPrequalHeaderId(Long prequalHeaderId) {
		this.prequalHeaderId = prequalHeaderId;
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

	public String getApplicationRemark() {
		return applicationRemark;
	}

	public void setApplicationRemark(String applicationRemark) {
		this.applicationRemark = applicationRemark;
	}

	public String getCurrentAttachmentUuid() {
		return currentAttachmentUuid;
	}

	public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
		this.currentAttachmentUuid = currentAttachmentUuid;
	}

	public String getValidAttachmentUuid() {
		return validAttachmentUuid;
	}

	public void setValidAttachmentUuid(String validAttachmentUuid) {
		this.validAttachmentUuid = validAttachmentUuid;
	}

	public String getPrequalLineStatus() {
		return prequalLineStatus;
	}

	public void setPrequalLineStatus(String prequalLineStatus) {
		this.prequalLineStatus = prequalLineStatus;
	}

	public String getLineApprovedStatus() {
		return lineApprovedStatus;
	}

	public void setLineApprovedStatus(String lineApprovedStatus) {
		this.lineApprovedStatus = lineApprovedStatus;
	}

	public String getApprovedRemark() {
		return approvedRemark;
	}

	public void setApprovedRemark(String approvedRemark) {
		this.approvedRemark = approvedRemark;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}
}

/*
 * Persistent header row of ssrc_issue_header for an issue raised against a sourcing document,
 * which is identified by sourceId and sourceType, for a supplier tenant and company. The status
 * moves to SUBMITTED through submitIssueHeader or handleIssueHeader, and both stamp the current
 * user and time as the submitter. handleIssueHeader and copyIssuesHeader also set tenantId and
 * supplierTenantId to the same tenant. Bean Validation constraints on the required fields take
 * effect only where a caller triggers validation. The transient name and number fields carry
 * display data set from outside.
 */
package org.torraro.srm.share.domain.entity;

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
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 问题头
 *
 */

@ApiModel("问题头")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_issue_header")
public class IssueHeader extends AuditDomain {


    /**
     * Property-name constants; the last five name properties that are not declared in this class.
     */
    public static final String FIELD_ISSUE_HEADER_ID = "issueHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_ISSUE_NUM = "issueNum";
    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
    public static final String FIELD_ISSUE_STATUS = "issueStatus";
    public static final String FIELD_SOURCE_ID = "sourceId";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_SUBMITTED_BY = "submittedBy";
    public static final String FIELD_SUBMITTED_DATE = "submittedDate";
    public static final String FIELD_RELATED_ISSUE = "relatedIssue";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_CREATED_BY = "createdBy";
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_LAST_UPDATED_BY = "lastUpdatedBy";
    public static final String FIELD_LAST_UPDATE_DATE = "lastUpdateDate";
    public static final String FIELD_LAST_UPDATE_LOGIN = "lastUpdateLogin";

    @ApiModelProperty(value = "问题头ID", required = true)
    @Id
    @GeneratedValue
    private Long issueHeaderId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "问题单号", required = true)
    @NotBlank
    private String issueNum;

    @ApiModelProperty(value = "供应商租户id", required = true)
    @NotNull
    private Long supplierTenantId;

    @ApiModelProperty(value = "供应商公司id", required = true)
    @NotNull
    private Long supplierCompanyId;

    /**
     * The methods below set SUBMITTED as a literal string, so renaming a status code means
     * changing those literals too.
     */
    @ApiModelProperty(value = "问题状态(NEW/新建;SUBMITTED/已提交)", required = true)
    @NotBlank
    private String issueStatus;

    /**
     * Refers to a BID or RFX document according to sourceType; only the pair identifies the
     * source, so change both together.
     */
    @ApiModelProperty(value = "寻源Id（对应招标书Id或询报价ID）", required = true)
    @NotNull
    private Long sourceId;

    @ApiModelProperty(value = "寻源类型（BID/招标书；RFX/询报价）", required = true)
    @NotBlank
    private String sourceType;

    @ApiModelProperty(value = "提交人")
    private Long submittedBy;

    @ApiModelProperty(value = "提交时间")
    private Date submittedDate;

    @ApiModelProperty(value = "相关历史issue")
    private String relatedIssue;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Display-only values filled from elsewhere and excluded from the table by Transient.
     */
    @Transient
    @ApiModelProperty(value = "提交人姓名")
    private String submittedByUserName;

    @Transient
    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;

    /**
     * Display name for supplierCompanyId, which remains the stored reference.
     */
    @Transient
    private String supplierCompanyName;

    /**
     * Assigns status, number, tenant, submission date and submitter as given, nulls included, with
     * no checks. organizationId becomes tenantId, but supplierTenantId keeps its earlier value, so
     * callers that need both aligned must set it themselves.
     */
    public void init(String status, String generateCode, Long organizationId, Date submittedDate, Long submittedBy) {
        this.issueStatus = status;
        this.issueNum = generateCode;
        this.tenantId = organizationId;
        this.submittedDate = submittedDate;
        this.submittedBy = submittedBy;
    }

    /**
     * Marks the header submitted by the current user at the current time. It needs an
     * authenticated context, because the result of DetailsHelper.getUserDetails() is dereferenced
     * without a check. A null issueNum keeps the existing number, so a number assigned earlier
     * survives a resubmission.
     */
    public void submitIssueHeader(String issueNum) {
        this.setSubmittedDate(new Date());
        this.setSubmittedBy(DetailsHelper.getUserDetails().getUserId());
        this.setIssueStatus("SUBMITTED");
        if(issueNum!=null){
            this.setIssueNum(issueNum);
        }
    }

    /**
     * The status is always applied, but the submitter and date are stamped only when it equals
     * SUBMITTED; passing NEW, for example, leaves earlier submission stamps in place. A non-null
     * issueNum replaces the number. A non-null tenateId sets both tenant fields to the same id, so
     * 7 gives tenantId 7 and supplierTenantId 7.
     */
    public void handleIssueHeader(String issueNum, Long tenateId, String issueHeaderStatus) {
    	this.setIssueStatus(issueHeaderStatus);
    	if("SUBMITTED".equals(issueHeaderStatus)) {
    		 this.setSubmittedDate(new Date());
    	     this.setSubmittedBy(DetailsHelper.getUserDetails().getUserId());
    	}
        if(issueNum!=null){
            this.setIssueNum(issueNum);
        }
        if(tenateId!=null){
            this.setTenantId(tenateId);
            this.setSupplierTenantId(tenateId);
        }
    }

    /**
     * Prepares a copy for a given tenant: both tenant ids are set to tenantId, and the inherited
     * objectVersionNumber is overwritten with objectVersionId. Status, number, key and source
     * fields are left untouched.
     */
    public void copyIssuesHeader(Long objectVersionId, Long tenantId) {
        this.setTenantId(tenantId);
        this.setSupplierTenantId(tenantId);
        this.setObjectVersionNumber(objectVersionId);
    }

    public Long getIssueHeaderId() {
        return issueHeaderId;
    }

    public void setIssueHeaderId(Long issueHeaderId) {
        this.issueHeaderId = issueHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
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

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(Long submittedBy) {
        this.submittedBy = submittedBy;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getRelatedIssue() {
        return relatedIssue;
    }

    public void setRelatedIssue(String relatedIssue) {
        this.relatedIssue = relatedIssue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubmittedByUserName() {
        return submittedByUserName;
    }

    public void setSubmittedByUserName(String submittedByUserName) {
        this.submittedByUserName = submittedByUserName;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }
}

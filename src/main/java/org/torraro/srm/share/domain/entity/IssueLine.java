/*
 * Models one line of an issue record in the ssrc_issue_line table, holding the clarify type,
 * status, description, attachment key, a two-digit line number and an optional clarify ID under a
 * parent issue header. It also carries transient values, such as the status meaning, supplier
 * company and submitter details, which are filled outside this class and are never written as
 * columns. The two state methods set the status and, when given, the header ID, tenant ID and
 * formatted line number in one call, so a line can be stamped before it is saved.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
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

import org.torraro.boot.platform.lov.annotation.LovValue;

@ApiModel("问题行")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_issue_line")
public class IssueLine extends AuditDomain {

    /**
     * Property-name constants, including the inherited audit properties, let query and update code
     * name columns without string literals; each must match its field name exactly.
     */
    public static final String FIELD_ISSUE_LINE_ID = "issueLineId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_ISSUE_HEADER_ID = "issueHeaderId";
    public static final String FIELD_CLARIFY_TYPE = "clarifyType";
    public static final String FIELD_ISSUE_LINE_STATUS = "issueLineStatus";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";
    public static final String FIELD_LINE_NUM = "lineNum";
    public static final String FIELD_CLARIFY_ID = "clarifyId";
    public static final String FIELD_CREATED_BY = "createdBy";
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_LAST_UPDATED_BY = "lastUpdatedBy";
    public static final String FIELD_LAST_UPDATE_DATE = "lastUpdateDate";
    public static final String FIELD_LAST_UPDATE_LOGIN = "lastUpdateLogin";

    /**
     * Primary key generated on insert; it stays null until the row is saved.
     */
    @ApiModelProperty(value = "问题行ID", required = true)
    @Id
    @GeneratedValue
    private Long issueLineId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "问题头ID", required = true)
    @NotNull
    private Long issueHeaderId;

    @ApiModelProperty(value = "澄清类型:SSRC.CLARIFY_TYPE(PREQUAL/预审时间；BID/招标时间；OPEN_BID/开标时间；OPEN_BID_SITE/开标地点；BID_SCOPE/招标范围)", required = true)
    @NotBlank
    private String clarifyType;

    @ApiModelProperty(value = "问题行状态:SSRC.ISSUE_LINE_STATUS(NEW/新建；SUBMITTED/已提交；CLARIFYING/澄清中；CLARIFIED/已澄清)", required = true)
    @LovValue(lovCode = "SSRC.ISSUE_LINE_STATUS", meaningField = "issueLineStatusMeaning")
    @NotBlank
    private String issueLineStatus;

    @ApiModelProperty(value = "描述")
    private String description;

    @ApiModelProperty(value = "附件")
    private String attachmentUuid;

    /**
     * Kept as text so that numbers below ten keep the leading zero written by submitIssueLine and
     * handleIssueLine.
     */
    @ApiModelProperty(value = "行号", required = true)
    @NotBlank
    private String lineNum;

    @ApiModelProperty(value = "澄清函ID")
    private Long clarifyId;

    @Transient
    private String issueLineStatusMeaning;

    /**
     * This and the following transient fields are context for display only and are not columns of
     * ssrc_issue_line.
     */
    @Transient
    @ApiModelProperty(value = "问题编号")
    private String issueFinalNum;

    @Transient
    @ApiModelProperty(value = "供应商公司id")
    private Long supplierCompanyId;

    @Transient
    @ApiModelProperty(value = "供应商公司名称")
    private String supplierCompanyName;

    @Transient
    @ApiModelProperty(value = "提交人id")
    private Long submittedBy;

    @Transient
    @ApiModelProperty(value = "提交人用户名")
    private String submittedByUserName;

    @Transient
    @ApiModelProperty(value = "提交时间")
    private Date submittedDate;

    public IssueLine(){

    }

    /**
     * Fills only the key, status and clarify ID; every other field, including the validated ones,
     * stays null.
     */
    public IssueLine(Long issueLineId, String issueLineStatus, Long clarifyId){
        this.issueLineId = issueLineId;
        this.issueLineStatus = issueLineStatus;
        this.clarifyId = clarifyId;
    }

    // 提交行状态
    public void submitIssueLine(Long headerId, Long organizationId, Integer lineNumInt){
        // Always moves the line to SUBMITTED, even when every argument is null; the other fields
        // are overwritten only when their argument is given.
        this.setIssueLineStatus("SUBMITTED");
        if (headerId != null) {
            this.setIssueHeaderId(headerId);
        }
        if (organizationId != null) {
            this.setTenantId(organizationId);
        }
        // Values 1 to 9 get a leading zero (7 becomes "07"), values below 100 are written as they
        // are (42 becomes "42"), and 100 or more throws error.beyond_max_issue_line_num after the
        // status and IDs have already been changed. Zero or a negative number skips the first
        // branch and is written as plain text, such as "0".
        if (lineNumInt != null) {
            if (lineNumInt > 0 && lineNumInt < 10) {
                this.setLineNum("0" + lineNumInt);
            } else if (lineNumInt < 100) {
                this.setLineNum(lineNumInt.toString());
            } else {
                throw new CommonException("error.beyond_max_issue_line_num");
            }
        }

    }

    // 办理/完成 行状态
    public void handleIssueLine(Long headerId, Long organizationId, Integer lineNumInt, String handleType){
        // Unlike submitIssueLine, the new status comes straight from handleType, so the caller
        // picks the target state; a null handleType clears the status.
        this.setIssueLineStatus(handleType);
        if (headerId != null) {
            this.setIssueHeaderId(headerId);
        }
        if (organizationId != null) {
            this.setTenantId(organizationId);
        }
        // Same two-digit formatting and upper bound as in submitIssueLine; change both blocks
        // together to keep line numbers consistent.
        if (lineNumInt != null) {
            if (lineNumInt > 0 && lineNumInt < 10) {
                this.setLineNum("0" + lineNumInt);
            } else if (lineNumInt < 100) {
                this.setLineNum(lineNumInt.toString());
            } else {
                throw new CommonException("error.beyond_max_issue_line_num");
            }
        }

    }

    /**
     * @return issueLineId
     */
    public Long getIssueLineId() {
        return issueLineId;
    }

    public void setIssueLineId(Long issueLineId) {
        this.issueLineId = issueLineId;
    }

    /**
     * @return tenantId
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return issueHeaderId
     */
    public Long getIssueHeaderId() {
        return issueHeaderId;
    }

    public void setIssueHeaderId(Long issueHeaderId) {
        this.issueHeaderId = issueHeaderId;
    }

    /**
     * @return clarifyType
     */
    public String getClarifyType() {
        return clarifyType;
    }

    public void setClarifyType(String clarifyType) {
        this.clarifyType = clarifyType;
    }

    /**
     * @return issueLineStatus
     */
    public String getIssueLineStatus() {
        return issueLineStatus;
    }

    public void setIssueLineStatus(String issueLineStatus) {
        this.issueLineStatus = issueLineStatus;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return attachmentUuid
     */
    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    /**
     * @return lineNum
     */
    public String getLineNum() {
        return lineNum;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    /**
     * @return clarifyId
     */
    public Long getClarifyId() {
        return clarifyId;
    }

    public void setClarifyId(Long clarifyId) {
        this.clarifyId = clarifyId;
    }

    public String getIssueFinalNum() {
        return issueFinalNum;
    }

    public void setIssueFinalNum(String issueFinalNum) {
        this.issueFinalNum = issueFinalNum;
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

    public Long getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(Long submittedBy) {
        this.submittedBy = submittedBy;
    }

    public String getSubmittedByUserName() {
        return submittedByUserName;
    }

    public void setSubmittedByUserName(String submittedByUserName) {
        this.submittedByUserName = submittedByUserName;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getIssueLineStatusMeaning() {
        return issueLineStatusMeaning;
    }

    public void setIssueLineStatusMeaning(String issueLineStatusMeaning) {
        this.issueLineStatusMeaning = issueLineStatusMeaning;
    }
}

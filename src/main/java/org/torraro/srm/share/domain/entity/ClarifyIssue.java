/*
 * Represents one review clarification question in table ssrc_clarify_issue. Each question is tied
 * to a tenant, a sourcing header of type sourceFrom and a quotation header, and optionally to a
 * clarification notice. It records who asked it and from which side, a description with an
 * optional leader-revised version, attachments for each party, and two pairs of supplier answer
 * fields, current and valid. The constructors set only the scoping keys and leave status, number
 * and asker empty. initInfo prepares a question by copying that scope from a template instance and
 * stamping the current user as the asker.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;

/**
 * 评审澄清问题表
 *
 */
@ApiModel("评审澄清问题表")
 @VersionAudit
 @ModifyAudit
  @Table(name = "ssrc_clarify_issue")
public class ClarifyIssue extends AuditDomain {

    //
    // 业务常量
    // ------------------------------------------------------------------------------
    public static final String FIELD_CLARIFY_ISSUE_ID = "clarifyIssueId";
    /**
     * Property-name strings that match the Java fields; unlike those in Clarify, no audit property
     * names are listed.
     */
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_CLARIFY_ISSUE_NUM = "clarifyIssueNum";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_LEADER_DESCRIPTION = "leaderDescription";
    public static final String FIELD_CLARIFY_ISSUE_STATUS = "clarifyIssueStatus";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";
    public static final String FIELD_LEADER_ATTACHMENT_UUID = "leaderAttachmentUuid";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_CLARIFY_NOTIFY_ID = "clarifyNotifyId";
    public static final String FIELD_LEADER_LINE_NUM = "leaderLineNum";
    public static final String FIELD_CURRENT_ANSWER = "currentAnswer";
    public static final String FIELD_VALID_ANSWER = "validAnswer";
    public static final String FIELD_CURRENT_ATTACHMENT_UUID = "currentAttachmentUuid";
    public static final String FIELD_VALID_ATTACHMENT_UUID = "validAttachmentUuid";
    public static final String FIELD_REFERENCE_FLAG = "referenceFlag";
    public static final String FIELD_ISSUE_FROM = "issueFrom";
    public static final String FIELD_ASKED_BY = "askedBy";
    public static final String FIELD_ASKED_DATE = "askedDate";
    public static final String FIELD_CURRENT_FLAG = "currentFlag";

    //
    // 数据库信息
    // ------------------------------------------------------------------------------
    @ApiModelProperty(value = "")
    @Id
    @GeneratedValue

    private Long clarifyIssueId;
    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull

    private Long tenantId;
    @ApiModelProperty(value = "问题单号", required = true)
    @NotEmpty

    private String clarifyIssueNum;
    @ApiModelProperty(value = "描述")

    private String description;
    @ApiModelProperty(value = "负责人修改后的描述")

    private String leaderDescription;
    /**
     * The LovValue annotation names the lookup code and, through meaningField, the transient
     * property meant to receive the status's display text. clarifyIssueStatusMeaning stays null
     * until that translation runs.
     */
    @ApiModelProperty(value = "问题状态(NEW/新建 | SUBMITTED/提交 | SENT/通知)", required = true)
    @NotEmpty
    @LovValue(value = "SSRC.CLARIFY_ISSUE_STATUS", meaningField = "clarifyIssueStatusMeaning")
    private String clarifyIssueStatus;
    @ApiModelProperty(value = "专家提问附件")

    private String attachmentUuid;
    @ApiModelProperty(value = "负责人提问附件")

    private String leaderAttachmentUuid;
    /**
     * Read together with sourceFrom, which says which kind of header this id belongs to. Unlike
     * sourceFrom and quotationHeaderId, it has no validation constraint.
     */
    @ApiModelProperty(value = "寻源头id")

    private Long sourceHeaderId;
    @ApiModelProperty(value = "寻源类型(RFX/BID)", required = true)
    @NotEmpty
    private String sourceFrom;
    /**
     * When validated, every question must belong to a quotation. All constructors and initInfo
     * copy this value from their input.
     */
    @ApiModelProperty(value = "报价单id", required = true)
    @NotNull

    private Long quotationHeaderId;
    /**
     * Links the question to a notice. initInfo clears this link when the template question is not
     * referenced.
     */
    @ApiModelProperty(value = "澄清通知id")

    private Long clarifyNotifyId;
    /**
     * Nothing in this class assigns this line number.
     */
    @ApiModelProperty(value = "组长提出问题行号")

    private Long leaderLineNum;
    /**
     * The current and valid answers are kept in separate columns, and so are their attachments.
     * This class never copies one into the other, so keeping them in step is left to callers.
     */
    @ApiModelProperty(value = "供应商当前回复")

    private String currentAnswer;
    @ApiModelProperty(value = "供应商有效回复")

    private String validAnswer;
    @ApiModelProperty(value = "供应商当前回复附件")

    private String currentAttachmentUuid;
    @ApiModelProperty(value = "供应商有效回复附件")

    private String validAttachmentUuid;
    @ApiModelProperty(value = "被引用标识", required = true)
    @NotNull
    private Integer referenceFlag;
    /**
     * A free string, compared with the listed values only by callers.
     */
    @ApiModelProperty(value = "问题来源(EXPERT/专家 | LEADER/负责人)", required = true)
    @NotEmpty
    private String issueFrom;
    /**
     * Required when validated; initInfo sets it from the logged-in user.
     */
    @ApiModelProperty(value = "提问人", required = true)
    @NotNull

    private Long askedBy;
    @ApiModelProperty(value = "提问时间")

    private Date askedDate;
    /**
     * An Integer flag that initInfo sets to 1; nothing else in this class changes it.
     */
    @ApiModelProperty(value = "当前操作标志")

    private Integer currentFlag;
    //
    // 非数据库字段
    // ------------------------------------------------------------------------------
    @Transient
    private Long editStatus;
    /**
     * Transient helpers are never persisted. askedByName carries a display name that belongs with
     * askedBy and is not filled in this class.
     */
    @Transient
    private String askedByName;
    /**
     * A list of question ids. Only the five-argument constructor and the setter fill it, and both
     * store the given list by reference.
     */
    @Transient
    private List<Long> clarifyIssueIds;
    @Transient
    private String clarifyIssueStatusMeaning;

    /**
     * Declared explicitly because the other constructors suppress Java's implicit default
     * constructor, which frameworks that create the entity reflectively rely on.
     */
    public ClarifyIssue() {
    }

    /**
     * Sets the tenant (passed as organizationId), the source and quotation scope, and a list of
     * question ids, and leaves every other field null. The result names a set of questions rather
     * than a complete row.
     */
    public ClarifyIssue(Long organizationId, Long sourceHeaderId, String sourceFrom, Long quotationHeaderId, List<Long> clarifyIssueIds) {
        this.tenantId = organizationId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.quotationHeaderId = quotationHeaderId;
        this.clarifyIssueIds = clarifyIssueIds;
    }
    /**
     * Sets the same scope without the id list, so clarifyIssueIds stays null.
     */
    public ClarifyIssue(Long organizationId, Long sourceHeaderId, String sourceFrom, Long quotationHeaderId) {
        this.tenantId = organizationId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * Copies the scope and the notice id from a ClarifyNotify, so the result belongs to that
     * notice. A null argument throws NullPointerException on the first getter call.
     */
    public ClarifyIssue(ClarifyNotify clarifyNotify) {
        this.tenantId = clarifyNotify.getTenantId();
        this.sourceHeaderId = clarifyNotify.getSourceHeaderId();
        this.sourceFrom = clarifyNotify.getSourceFrom();
        this.quotationHeaderId = clarifyNotify.getQuotationHeaderId();
        this.clarifyNotifyId = clarifyNotify.getClarifyNotifyId();
    }

    //
    // getter/setter
    // ------------------------------------------------------------------------------


    public Long getClarifyIssueId() {
        return clarifyIssueId;
    }

    public void setClarifyIssueId(Long clarifyIssueId) {
        this.clarifyIssueId = clarifyIssueId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getClarifyIssueNum() {
        return clarifyIssueNum;
    }

    public void setClarifyIssueNum(String clarifyIssueNum) {
        this.clarifyIssueNum = clarifyIssueNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLeaderDescription() {
        return leaderDescription;
    }

    public void setLeaderDescription(String leaderDescription) {
        this.leaderDescription = leaderDescription;
    }

    public String getClarifyIssueStatus() {
        return clarifyIssueStatus;
    }

    public void setClarifyIssueStatus(String clarifyIssueStatus) {
        this.clarifyIssueStatus = clarifyIssueStatus;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public String getLeaderAttachmentUuid() {
        return leaderAttachmentUuid;
    }

    public void setLeaderAttachmentUuid(String leaderAttachmentUuid) {
        this.leaderAttachmentUuid = leaderAttachmentUuid;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getClarifyNotifyId() {
        return clarifyNotifyId;
    }

    public void setClarifyNotifyId(Long clarifyNotifyId) {
        this.clarifyNotifyId = clarifyNotifyId;
    }

    public Long getLeaderLineNum() {
        return leaderLineNum;
    }

    public void setLeaderLineNum(Long leaderLineNum) {
        this.leaderLineNum = leaderLineNum;
    }

    public String getCurrentAnswer() {
        return currentAnswer;
    }

    public void setCurrentAnswer(String currentAnswer) {
        this.currentAnswer = currentAnswer;
    }

    public String getValidAnswer() {
        return validAnswer;
    }

    public void setValidAnswer(String validAnswer) {
        this.validAnswer = validAnswer;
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

    public Integer getReferenceFlag() {
        return referenceFlag;
    }

    public void setReferenceFlag(Integer referenceFlag) {
        this.referenceFlag = referenceFlag;
    }

    public String getIssueFrom() {
        return issueFrom;
    }

    public void setIssueFrom(String issueFrom) {
        this.issueFrom = issueFrom;
    }

    public Long getAskedBy() {
        return askedBy;
    }

    public void setAskedBy(Long askedBy) {
        this.askedBy = askedBy;
    }

    public Date getAskedDate() {
        return askedDate;
    }

    public void setAskedDate(Date askedDate) {
        this.askedDate = askedDate;
    }

    public Long getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(Long editStatus) {
        this.editStatus = editStatus;
    }

    public String getAskedByName() {
        return askedByName;
    }

    public void setAskedByName(String askedByName) {
        this.askedByName = askedByName;
    }

    public Integer getCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(Integer currentFlag) {
        this.currentFlag = currentFlag;
    }

    public List<Long> getClarifyIssueIds() {
        return clarifyIssueIds;
    }

    public void setClarifyIssueIds(List<Long> clarifyIssueIds) {
        this.clarifyIssueIds = clarifyIssueIds;
    }

    public String getClarifyIssueStatusMeaning() {
        return clarifyIssueStatusMeaning;
    }

    public void setClarifyIssueStatusMeaning(String clarifyIssueStatusMeaning) {
        this.clarifyIssueStatusMeaning = clarifyIssueStatusMeaning;
    }

    //
    // 业务方法(按public protected private顺序排列)
    // ------------------------------------------------------------------------------


    public void initInfo(ClarifyIssue clarifyIssue) {
        // Copies tenant, source and quotation scope from the template, which may be another
        // instance or this one. Description, status, number and referenceFlag are not copied, so
        // callers must set them before the row passes validation.
        this.tenantId = clarifyIssue.getTenantId();
        this.sourceFrom = clarifyIssue.getSourceFrom();
        this.sourceHeaderId = clarifyIssue.getSourceHeaderId();
        this.quotationHeaderId = clarifyIssue.getQuotationHeaderId();
        // The asker comes from the current request's user details, not from the template, so this
        // depends on DetailsHelper returning a user in the calling context.
        this.askedBy = DetailsHelper.getUserDetails().getUserId();
        // Marks this question as the current one; the flag is set to 1 unconditionally.
        this.currentFlag = 1;
        // Calls NO.equals on the template's referenceFlag, so a null flag does not match and the
        // notice id is kept. On a match, clarifyNotifyId is cleared. Otherwise it keeps whatever
        // this object already held, because initInfo never copies the template's notice id.
        if (BaseConstants.Flag.NO.equals(clarifyIssue.getReferenceFlag())) {
            this.clarifyNotifyId = null;
        }
    }

}

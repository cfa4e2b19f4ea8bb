/*
 * Holds one clarification letter row of table ssrc_clarify, together with display-only data read
 * alongside it. Its persisted columns tie the letter to a tenant, a bidding company and a sourcing
 * document, which is picked out by the sourceId and sourceType pair. Transient fields carry the
 * submitter's user name, the company name, the sourcing number and the referenced issue lines. The
 * three init overloads set numbering, status, reference and submission fields in one call.
 * checkContextLength enforces a byte limit on the body, and the bean validation annotations take
 * effect only where a caller validates the object.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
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
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 澄清函
 *
 */
@ApiModel("澄清函")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_clarify")
public class Clarify extends AuditDomain {

    /**
     * Property names as strings, each equal to the Java field it mirrors. The last five name audit
     * properties that are not declared in this class.
     */
    public static final String FIELD_CLARIFY_ID = "clarifyId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_CLARIFY_NUM = "clarifyNum";
    public static final String FIELD_COMPANY_ID = "companyId";
    public static final String FIELD_CLARIFY_STATUS = "clarifyStatus";
    public static final String FIELD_SUBMITTED_BY = "submittedBy";
    public static final String FIELD_SUBMITTED_DATE = "submittedDate";
    public static final String FIELD_SOURCE_ID = "sourceId";
    public static final String FIELD_SOURCE_TYPE = "sourceType";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";
    public static final String FIELD_CONTEXT = "context";
    public static final String FIELD_REFER_FLAG = "referFlag";
    public static final String FIELD_CREATED_BY = "createdBy";
    public static final String FIELD_CREATION_DATE = "creationDate";
    public static final String FIELD_LAST_UPDATED_BY = "lastUpdatedBy";
    public static final String FIELD_LAST_UPDATE_DATE = "lastUpdateDate";
    public static final String FIELD_LAST_UPDATE_LOGIN = "lastUpdateLogin";

    //
    // 数据库信息
    // ------------------------------------------------------------------------------

    @ApiModelProperty("")
    @Id
    @GeneratedValue
    private Long clarifyId;

    /**
     * This is marked required only in the API description and carries no validation constraint, so
     * nothing here rejects a null. The first and third init overloads set it.
     */
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    @ApiModelProperty("标题")
    @NotNull
    private String title;

    /**
     * Nothing in this class generates the number: it arrives through the first or third init
     * overload or through the setter.
     */
    @ApiModelProperty(value = "澄清函单号", required = true)
    private String clarifyNum;

    @ApiModelProperty(value = "招标公司", required = true)
    @NotNull
    private Long companyId;

    /**
     * A free string; this class never checks it against the values listed in the annotation.
     */
    @ApiModelProperty(value = "澄清函状态：SSRM.CLARIFY_STATUS(NEW/新建；RELEASED/已发布)", required = true)
    private String clarifyStatus;

    /**
     * The second and third init overloads set this together with submittedDate.
     */
    @ApiModelProperty("提交人")
    private Long submittedBy;

    @ApiModelProperty("提交时间")
    private Date submittedDate;

    /**
     * Read together with sourceType, because the id alone does not say which kind of sourcing
     * document it points to.
     */
    @ApiModelProperty(value = "寻源Id（对应招标书Id或询报价ID）", required = true)
    @NotNull
    private Long sourceId;

    @ApiModelProperty(value = "寻源类型（BID/招标书；RFX/询报价）", required = true)
    @NotBlank
    private String sourceType;

    @ApiModelProperty(value = "附件")
    private String attachmentUuid;

    @ApiModelProperty(value = "澄清函正文")
    @NotBlank
    private String context;

    /**
     * An Integer flag whose meaning only the annotation describes. Nothing in this class keeps it
     * consistent with issueLineIdList or issueLineList.
     */
    @ApiModelProperty(value = "是否引用问题（0/无引用；1/有引用）", required = true)
    private Integer referFlag;

    //
    // 非数据库字段
    // ------------------------------------------------------------------------------

    @Transient
    @ApiModelProperty(value = "发布人用户名")
    private String submittedByUserName;

    /**
     * Transient fields are not mapped to columns, so they stay null on a loaded entity until other
     * code fills them.
     */
    @Transient
    @ApiModelProperty(value = "公司名称")
    private String companyName;

    /**
     * Ids of the referenced issue lines as supplied by callers; the full objects travel separately
     * in issueLineList.
     */
    @Transient
    @ApiModelProperty(value = "引用问题行id")
    private List<Long> issueLineIdList;
    @Transient
    @ApiModelProperty(value = "引用问题行")
    private List<IssueLine> issueLineList;

    /**
     * The display number of the sourcing document that sourceId identifies.
     */
    @Transient
    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;

    //
    // 业务方法(按public protected private顺序排列)
    // ------------------------------------------------------------------------------
    public void init(Long tenantId, String clarifyNum, String clarifyStatus, Integer referFlag) {
        // The first overload sets creation-time identity and state and leaves the submitter and
        // submission date untouched. Every argument is assigned as it is, so a null overwrites any
        // value already present.
        this.tenantId = tenantId;
        this.clarifyNum = clarifyNum;
        this.clarifyStatus = clarifyStatus;
        this.referFlag = referFlag;
    }

    /**
     * The second overload leaves tenantId and clarifyNum as they are. It changes status and
     * reference flag and records who submitted the letter and when, without touching the letter's
     * identity.
     */
    public void init(String clarifyStatus, Integer referFlag, Long submittedBy, Date submittedDate) {
        this.clarifyStatus = clarifyStatus;
        this.referFlag = referFlag;
        this.submittedBy = submittedBy;
        this.submittedDate = submittedDate;
    }

    /**
     * The third overload has the same effect as calling the first and then the second with the
     * same status and flag.
     */
    public void init(Long tenantId, String clarifyNum, String clarifyStatus, Integer referFlag, Long submittedBy, Date submittedDate) {
        this.tenantId = tenantId;
        this.clarifyNum = clarifyNum;
        this.clarifyStatus = clarifyStatus;
        this.referFlag = referFlag;
        this.submittedBy = submittedBy;
        this.submittedDate = submittedDate;
    }

    /**
     * Measures context in bytes from String.getBytes(), which uses the platform default charset,
     * rather than in characters. Under UTF-8, three Chinese characters take 9 bytes, so a limit of
     * 8 throws and a limit of 9 passes. A null context is never rejected here.
     */
    public void checkContextLength(int length) {
        // The comparison is strictly greater-than, so a body exactly length bytes long is
        // accepted.
        if (this.context != null && this.context.getBytes().length > length) {
            // Throws with the message code and no arguments, so the caller learns only that the
            // limit was exceeded, not the actual size.
            throw new CommonException("error_clarify_context_too_long");
        }
    }
    //
    // getter/setter
    // ------------------------------------------------------------------------------


    public Long getClarifyId() {
        return clarifyId;
    }

    public void setClarifyId(Long clarifyId) {
        this.clarifyId = clarifyId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClarifyNum() {
        return clarifyNum;
    }

    public void setClarifyNum(String clarifyNum) {
        this.clarifyNum = clarifyNum;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getClarifyStatus() {
        return clarifyStatus;
    }

    public void setClarifyStatus(String clarifyStatus) {
        this.clarifyStatus = clarifyStatus;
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

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Integer getReferFlag() {
        return referFlag;
    }

    public void setReferFlag(Integer referFlag) {
        this.referFlag = referFlag;
    }

    public String getSubmittedByUserName() {
        return submittedByUserName;
    }

    public void setSubmittedByUserName(String submittedByUserName) {
        this.submittedByUserName = submittedByUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * entity.
     */
    public List<Long> getIssueLineIdList() {
        return issueLineIdList;
    }

    public void setIssueLineIdList(List<Long> issueLineIdList) {
        this.issueLineIdList = issueLineIdList;
    }

    public List<IssueLine> getIssueLineList() {
        return issueLineList;
    }

    public void setIssueLineList(List<IssueLine> issueLineList) {
        this.issueLineList = issueLineList;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }
}

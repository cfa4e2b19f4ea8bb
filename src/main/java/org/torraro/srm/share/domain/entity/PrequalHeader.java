/*
 * Holds the prequalification settings of one parent header in ssrc_prequal_header: deadline,
 * submission place, review method, qualified limit, fee and its free flag, scoring flag,
 * attachment key, status, reviewer and approval details. Several constructors build partial
 * instances for lookups by header and category or for new records, and one of them takes the
 * reviewer from the current user's details. preFileIsFree derives the free-file flag from the fee.
 * checkBeforeUpdate then rejects a deadline, limit or fee that breaks the rules, checking the
 * deadline against the parent's end date. Two transient fields carry values for callers and are
 * never persisted.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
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
import javax.validation.constraints.NotBlank;

import org.torraro.core.base.BaseConstants;

@ApiModel("资格预审头表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_prequal_header")
public class PrequalHeader extends AuditDomain {

    /**
     * Property-name constants for referring to columns by property name; prequalCategory has one,
     * but the transient fields have none.
     */
    public static final String FIELD_PREQUAL_HEADER_ID = "prequalHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_PREQUAL_END_DATE = "prequalEndDate";
    public static final String FIELD_PREQUAL_LOCATION = "prequalLocation";
    public static final String FIELD_REVIEW_METHOD = "reviewMethod";
    public static final String FIELD_QUALIFIED_LIMIT = "qualifiedLimit";
    public static final String FIELD_FILE_FREE_FLAG = "fileFreeFlag";
    public static final String FIELD_PREQUAL_FILE_EXPENSE = "prequalFileExpense";
    public static final String FIELD_PREQUAL_REMARK = "prequalRemark";
    public static final String FIELD_ENABLE_SCORE_FLAG = "enableScoreFlag";
    public static final String FIELD_PREQUAL_ATTACHMENT_UUID = "prequalAttachmentUuid";
    public static final String FIELD_PREQUAL_STATUS = "prequalStatus";
    public static final String FIELD_PREQUAL_USER_ID = "prequalUserId";
    public static final String FIELD_APPROVED_REMARK = "approvedRemark";
    public static final String FIELD_APPROVED_DATE = "approvedDate";
    public static final String FIELD_PREQUAL_CATEGORY = "prequalCategory";

    /**
     * Primary key generated on insert; null until the row is saved.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long prequalHeaderId;

    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "询价单头ID", required = true)
    private Long rfxHeaderId;

    @ApiModelProperty(value = "预审申请截止时间", required = true)
    private Date prequalEndDate;

    @ApiModelProperty(value = "申请提交地点")
    private String prequalLocation;

    @ApiModelProperty(value = "审查方式SSRC.REVIEW_METHOD(QUALIFIED/合格制 | LIMITED_QUANTITY/有限数量制)", required = true)
    @NotBlank
    private String reviewMethod;

    @ApiModelProperty(value = "合格上限")
    private Long qualifiedLimit;

    /**
     * Compared with BaseConstants.Flag values; preFileIsFree sets it from prequalFileExpense.
     */
    @ApiModelProperty(value = "预审文件免费标志", required = true)
    private Integer fileFreeFlag;

    @ApiModelProperty(value = "预审文件费")
    private BigDecimal prequalFileExpense;

    @ApiModelProperty(value = "预审备注")
    private String prequalRemark;

    @ApiModelProperty(value = "启用评分标识", required = true)
    private Integer enableScoreFlag;

    @ApiModelProperty(value = "附件UUID")
    private String prequalAttachmentUuid;

    @ApiModelProperty(value = "资格预审头状态SSRC.PRE_QUALIFICATION_STATUS(NO_APPROVED/未审批| APPLOVED/已审批)", required = true)
    private String prequalStatus;

    @ApiModelProperty(value = "审查员", required = true)
    private Long prequalUserId;

    @ApiModelProperty(value = "审批意见")
    private String approvedRemark;

    /**
     * Only the value "BID" is tested in this class, and it selects the bid-specific deadline
     * error.
     */
    private String prequalCategory;

    @ApiModelProperty(value = "审批时间")
    private Date approvedDate;

    /**
     * Transient; set only by the five-argument constructor and never persisted.
     */
    @Transient
    private Date quotationStartDate;

    @Transient
    private String qualificationType;

    public PrequalHeader() {
    }

    /**
     * Sets only the parent ID and category, leaving the tenant and reviewer null.
     */
    public PrequalHeader(Long rfxHeaderId, String prequalCategory) {
        this.rfxHeaderId = rfxHeaderId;
        this.prequalCategory = prequalCategory;
    }

    public PrequalHeader(Long rfxHeaderId, Long tenantId, String prequalCategory) {
        this.rfxHeaderId = rfxHeaderId;
        // The reviewer is the user in the current request's user details; getUserId is called on
        // the returned object directly, so those details must be present.
        this.prequalUserId = DetailsHelper.getUserDetails().getUserId();
        this.tenantId = tenantId;
        this.prequalCategory = prequalCategory;
    }

    public PrequalHeader(Long rfxHeaderId, Long tenantId, String prequalCategory, Date prequelEndDate, Date quotationStartDate) {
        // Chains to the three-argument constructor, so the reviewer is also taken from the current
        // user.
        this(rfxHeaderId, tenantId, prequalCategory);
        this.prequalEndDate = prequelEndDate;
        this.quotationStartDate = quotationStartDate;
    }

    /**
     * Takes tenantId first, while the other constructors take rfxHeaderId first; Java chooses by
     * parameter types, so a (Long, Long) call lands here and a (Long, String) call lands on the
     * two-argument constructor above.
     */
    public PrequalHeader(Long tenantId, Long rfxHeaderId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
    }

    public PrequalHeader(Long bidHeaderId, Long organizationId, Long userId) {
        // Reuses the two-Long constructor, then sets the reviewer from the given userId instead of
        // the current user.
        this(organizationId, bidHeaderId);
        this.prequalUserId = userId;
    }

    public Date getQuotationStartDate() {
        return quotationStartDate;
    }

    public void setQuotationStartDate(Date quotationStartDate) {
        this.quotationStartDate = quotationStartDate;
    }

    public String getPrequalCategory() {
        return prequalCategory;
    }

    public void setPrequalCategory(String prequalCategory) {
        this.prequalCategory = prequalCategory;
    }

    /**
     * @return prequalHeaderId
     */
    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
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
     * @return rfxHeaderId
     */
    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public Date getPrequalEndDate() {
        return prequalEndDate;
    }

    public void setPrequalEndDate(Date prequalEndDate) {
        this.prequalEndDate = prequalEndDate;
    }

    /**
     * @return prequalLocation
     */
    public String getPrequalLocation() {
        return prequalLocation;
    }

    public void setPrequalLocation(String prequalLocation) {
        this.prequalLocation = prequalLocation;
    }

    /**
     * @return reviewMethod
     */
    public String getReviewMethod() {
        return reviewMethod;
    }

    public void setReviewMethod(String reviewMethod) {
        this.reviewMethod = reviewMethod;
    }

    /**
     * @return qualifiedLimit
     */
    public Long getQualifiedLimit() {
        return qualifiedLimit;
    }

    public void setQualifiedLimit(Long qualifiedLimit) {
        this.qualifiedLimit = qualifiedLimit;
    }

    /**
     * @return fileFreeFlag
     */
    public Integer getFileFreeFlag() {
        return fileFreeFlag;
    }

    public void setFileFreeFlag(Integer fileFreeFlag) {
        this.fileFreeFlag = fileFreeFlag;
    }

    /**
     * @return prequalFileExpense
     */
    public BigDecimal getPrequalFileExpense() {
        return prequalFileExpense;
    }

    public void setPrequalFileExpense(BigDecimal prequalFileExpense) {
        this.prequalFileExpense = prequalFileExpense;
    }

    /**
     * @return prequalRemark
     */
    public String getPrequalRemark() {
        return prequalRemark;
    }

    public void setPrequalRemark(String prequalRemark) {
        this.prequalRemark = prequalRemark;
    }

    /**
     * @return enableScoreFlag
     */
    public Integer getEnableScoreFlag() {
        return enableScoreFlag;
    }

    public void setEnableScoreFlag(Integer enableScoreFlag) {
        this.enableScoreFlag = enableScoreFlag;
    }

    /**
     * @return prequalAttachmentUuid
     */
    public String getPrequalAttachmentUuid() {
        return prequalAttachmentUuid;
    }

    public void setPrequalAttachmentUuid(String prequalAttachmentUuid) {
        this.prequalAttachmentUuid = prequalAttachmentUuid;
    }

    /**
     * @return prequalStatus
     */
    public String getPrequalStatus() {
        return prequalStatus;
    }

    public void setPrequalStatus(String prequalStatus) {
        this.prequalStatus = prequalStatus;
    }

    /**
     * @return prequalUserId
     */
    public Long getPrequalUserId() {
        return prequalUserId;
    }

    public void setPrequalUserId(Long prequalUserId) {
        this.prequalUserId = prequalUserId;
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

    /**
     * 校验预审头数据集合 关键字段是否符合业务逻辑
     */
    public void checkBeforeUpdate(Date rfxEndDate) {
        // Checked first so that the compareTo calls below never run on a null deadline.
        if (prequalEndDate == null) {
            throw new CommonException("error.prequal_end_date_is_null");
        }
        // The deadline must be strictly after now and strictly before rfxEndDate, so a deadline
        // equal to rfxEndDate fails. rfxEndDate must not be null, because Date.compareTo
        // dereferences its argument.
        if (prequalEndDate.compareTo(new Date()) <= 0 || prequalEndDate.compareTo(rfxEndDate) >= 0) {
            // BID gets its own error code; any other category, null included, gets the generic
            // code.
            if ("BID".equals(prequalCategory)) {
                throw new CommonException("error.prequal_end_date_bid");
            } else throw new CommonException("error.prequal_end_date");
        }
        // With LIMITED_QUANTITY, the limit must be at least 1; other review methods ignore
        // qualifiedLimit.
        if ("LIMITED_QUANTITY".equals(reviewMethod) && (this.qualifiedLimit == null || this.qualifiedLimit <= 0)) {
            throw new CommonException("error.prequal_qualified_limit");
        }
        // When the flag is NO, the fee must be above zero; if fileFreeFlag is null, Flag.NO.equals
        // returns false and the fee check is skipped.
        if (BaseConstants.Flag.NO.equals(fileFreeFlag) && (this.prequalFileExpense == null || this.prequalFileExpense.compareTo(new BigDecimal(0)) <= 0)) {
            throw new CommonException("error.prequal_file_expense");
        }
    }

    /**
     * For example, a fee of 50.00 gives NO, while a null, zero or negative fee gives YES. Calling
     * this before checkBeforeUpdate means the fee check always passes, because the flag becomes NO
     * only when the fee is positive.
     */
    public void preFileIsFree() {
        if (prequalFileExpense != null && prequalFileExpense.compareTo(new BigDecimal(0)) > 0) {
            this.fileFreeFlag = BaseConstants.Flag.NO;
        } else {
            this.fileFreeFlag = BaseConstants.Flag.YES;
        }
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }

    /**
     * Overwrites the parent ID, tenant and category with the given values, whatever the object
     * held before.
     */
    public void initParaByUpdatePrequelHeader(Long organizationId, Long headerId, String sourceCategory) {
        this.rfxHeaderId = headerId;
        this.tenantId = organizationId;
        this.prequalCategory = sourceCategory;
    }
}

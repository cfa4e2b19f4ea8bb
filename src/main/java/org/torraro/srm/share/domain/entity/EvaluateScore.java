/*
 * Maps one expert's score sheet for one quotation in a sourcing round to the ssrc_evaluate_score
 * table. Its persisted columns hold the keys, round, section, status and summed score. Transient
 * fields carry joined display data such as supplier and expert names. Its lines, of type
 * EvaluateScoreLine, point back to it through evaluateScoreId. Callers build partial objects with
 * the constructors or stamp shared header values through initProperties and initPropertie.
 * calSumScore walks a list of lines, validates each scored one against its bounds, and folds the
 * weighted scores into a two-decimal total.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 专家评分评分表 entity
 *
 */
@ApiModel("专家评分评分表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_score")
public class EvaluateScore extends AuditDomain {

    /**
     * Java property names as strings, one per persisted field below, for any code that must name a
     * field by string, such as a selective update or a query condition. They must stay equal to
     * the field names, or such lookups will not match.
     */
    public static final String FIELD_EVALUATE_SCORE_ID = "evaluateScoreId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_ROUND_NUMBER = "roundNumber";
    public static final String FIELD_SECTION_FLAG = "sectionFlag";
    public static final String FIELD_SECTION_ID = "sectionId";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_EVALUATE_EXPERT_ID = "evaluateExpertId";
    public static final String FIELD_SCORE_STATUS = "scoreStatus";
    public static final String FIELD_SUGGEST_INVALID_FLAG = "suggestInvalidFlag";
    public static final String FIELD_SUM_INDIC_SCORE = "sumIndicScore";
    public static final String FIELD_EXPERT_SUGGESTION = "expertSuggestion";
    public static final String FIELD_ATTACHMENT_UUID = "attachmentUuid";

    /**
     * Generated on insert, so it is null on a freshly built object until the row is saved.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long evaluateScoreId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "寻源单头id", required = true)
    @NotNull
    private Long sourceHeaderId;

    @ApiModelProperty(value = "来源类型(RFX/BID)", required = true)
    @NotBlank
    private String sourceFrom;

    @ApiModelProperty(value = "轮次", required = true)
    @NotNull
    private Long roundNumber;

    /**
     * Required, while sectionId stays optional. initPropertie is the only shown method that sets
     * both. initProperties alone leaves both unchanged.
     */
    @ApiModelProperty(value = "标段标识", required = true)
    @NotNull
    private Integer sectionFlag;

    @ApiModelProperty("标段ID(ssrc_bid_line_item.bid_line_item_id)")
    private Long sectionId;

    @ApiModelProperty(value = "投标头id", required = true)
    @NotNull
    private Long quotationHeaderId;

    @ApiModelProperty(value = "专家评分 专家行id", required = true)
    @NotNull
    private Long evaluateExpertId;

    /**
     * Not checked here against the listed codes. initProperties copies its evaluateStatus argument
     * straight into it, and the three-argument constructor sets it directly.
     */
    @ApiModelProperty(value = "评分状态SSRC.BID_EVALUATE_STAUTS (NEW/未评分|SCORED/已评分/RESCORING重新评分)", required = true)
    @NotBlank
    private String scoreStatus;

    @ApiModelProperty(value = "建议无效（0/空|1/无效）", required = true)
    @NotNull
    private Integer suggestInvalidFlag;

    /**
     * Nullable. initProperties copies its sum argument here. calSumScore returns a total of the
     * same kind but never stores it, so a caller that wants it persisted must assign it.
     */
    @ApiModelProperty("要素评分汇总")
    private BigDecimal sumIndicScore;

    @ApiModelProperty("评审意见")
    private String expertSuggestion;

    @ApiModelProperty("专家评分附件uuid")
    private String attachmentUuid;


    //
    // 非DB字段
    // ------------------------------------------------------------------------------

    @Transient
    private String supplierCompanyName ;

    /**
     * Like supplierCompanyName above and every field after it, this is marked Transient and so
     * maps to no column of ssrc_evaluate_score. These fields only carry values set in memory.
     */
    @Transient
    private Long supplierCompanyId ;

    @Transient
    private String quotationNum;

    @Transient
    private String expertName;

    @ApiModelProperty("专家子账户")
    @Transient
    private String subAccount;

    /**
     * Lines held in memory for this sheet. calSumScore takes its lines as a parameter and does not
     * read this list.
     */
    @Transient
    private List<EvaluateScoreLine> evaluateScoreLineList;

    @Transient
    private Integer sequenceNum;

    @Transient
    private Long expertId;

    /**
     * A list of expert line ids kept beside the single persisted evaluateExpertId. Nothing in this
     * class keeps the two in step.
     */
    @Transient
    private List<Long> evaluateExpertIdList;

    /**
     * Distinct from sequenceNum. initProperties writes its sequenceNum argument here, not into
     * sequenceNum, so the two can differ on the same object.
     */
    @Transient
    private Integer currentSequenceNum;

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    /**
     * Fills only the key, the status and the object version number inherited from AuditDomain,
     * leaving every other field null. This gives a minimal object for changing status on an
     * existing, versioned row.
     */
    public EvaluateScore(Long evaluateScoreId, String scoreStatus, Long objectVersionNumber) {
        this.evaluateScoreId = evaluateScoreId;
        this.scoreStatus = scoreStatus;
        this.setObjectVersionNumber(objectVersionNumber);
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
    }

    /**
     * @return 租户ID
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 寻源单头id
     */
    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    /**
     * @return 来源类型(RFX/BID)
     */
    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * @return 轮次
     */
    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    /**
     * @return 标段标识
     */
    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    /**
     * @return 标段ID
     */
    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * @return 投标头id
     */
    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * @return 专家评分
     * 专家行id
     */
    public Long getEvaluateExpertId() {
        return evaluateExpertId;
    }

    public void setEvaluateExpertId(Long evaluateExpertId) {
        this.evaluateExpertId = evaluateExpertId;
    }

    /**
     * @return 评分状态SSRC.BID_EVALUATE_STAUTS
     * (NEW/未评分|SCORED/已评分/
     * RESCORING重新评分)
     */
    public String getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(String scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    /**
     * @return 建议无效（0/空|1/无效）
     */
    public Integer getSuggestInvalidFlag() {
        return suggestInvalidFlag;
    }

    public void setSuggestInvalidFlag(Integer suggestInvalidFlag) {
        this.suggestInvalidFlag = suggestInvalidFlag;
    }

    /**
     * @return 要素评分汇总
     */
    public BigDecimal getSumIndicScore() {
        return sumIndicScore;
    }

    public void setSumIndicScore(BigDecimal sumIndicScore) {
        this.sumIndicScore = sumIndicScore;
    }

    /**
     * @return 评审意见
     */
    public String getExpertSuggestion() {
        return expertSuggestion;
    }

    public void setExpertSuggestion(String expertSuggestion) {
        this.expertSuggestion = expertSuggestion;
    }

    /**
     * @return 专家评分附件uuid
     */
    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }
    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public List<EvaluateScoreLine> getEvaluateScoreLineList() {
        return evaluateScoreLineList;
    }

    public void setEvaluateScoreLineList(List<EvaluateScoreLine> evaluateScoreLineList) {
        this.evaluateScoreLineList = evaluateScoreLineList;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public List<Long> getEvaluateExpertIdList() {
        return evaluateExpertIdList;
    }

    public void setEvaluateExpertIdList(List<Long> evaluateExpertIdList) {
        this.evaluateExpertIdList = evaluateExpertIdList;
    }

    /**
     * Declaring the other constructors removes Java's implicit no-arg constructor. Reflective
     * mapping and deserialization need one, so it is restored here.
     */
    public EvaluateScore() {
    }

    /**
     * Sets only the tenant, source header, source type and section. Round, status, quotation and
     * expert stay null, as do the required flags, so this object does not satisfy the NotNull
     * rules as built.
     */
    public EvaluateScore(Long tenantId, Long sourceHeaderId, String sourceFrom, Long sectionId) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.sectionId = sectionId;
    }

    /**
     * Runs initProperties first, then adds the section fields. A section-level sheet thus gets the
     * same header values plus sectionId taken from bidItemLineId and the given sectionFlag.
     * quotationHeaderId, evaluateExpertId and suggestInvalidFlag keep whatever they held.
     */
    public void initPropertie(Long roundNumber, String sourceCategory, BigDecimal sum, Long tenantId, Long sourceHeaderId,
                              String evaluateStatus, Integer sequenceNum, Long bidItemLineId, Integer sectionFlag) {
        initProperties(roundNumber, sourceCategory, sum, tenantId, sourceHeaderId, evaluateStatus, sequenceNum);
        this.sectionId = bidItemLineId;
        this.sectionFlag = sectionFlag;
    }

    /**
     * Overwrites round, source type, summed score, tenant, source header and status in one call;
     * sourceCategory becomes sourceFrom and evaluateStatus becomes scoreStatus. A null argument
     * sets its field to null. The section fields are not touched.
     */
    public void initProperties(Long roundNumber, String sourceCategory, BigDecimal sum, Long tenantId, Long sourceHeaderId,
                               String evaluateStatus, Integer sequenceNum) {
        this.roundNumber = roundNumber;
        this.sourceFrom = sourceCategory;
        this.sumIndicScore = sum;
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.scoreStatus = evaluateStatus;
        this.currentSequenceNum = sequenceNum;
    }

    /**
     * 汇总评分类(SCORE)要素的加权得分：要素得分*权重/100
     */
    public BigDecimal calSumScore(List<EvaluateScoreLine> evaluateScoreLines,Long tenantId) {
        // Starting at scale 2 means an empty list, or one with no scorable line, returns 0.00. The
        // list itself must not be null, or the loop throws.
        BigDecimal sum = new BigDecimal("0.00");
        for (EvaluateScoreLine evaluateScoreLine : evaluateScoreLines) {
            // Set on every line, including those skipped below. If a later line fails validation,
            // the lines before it have already been stamped.
            evaluateScoreLine.setTenantId(tenantId);
            // Only lines with a non-null score and indicateType exactly "SCORE" count; every other
            // line adds nothing. The null check also protects checkIndicEvaluateScore, which
            // compares its bounds against indicScore.
            if (null != evaluateScoreLine.getIndicScore() && "SCORE".equals(evaluateScoreLine.getIndicateType())) {
                // Throws CommonException when the score lies outside the line's min/max bounds.
                // This abandons the whole sum, and nothing is returned.
                evaluateScoreLine.checkIndicEvaluateScore();
                // Weight acts as a percentage. The score times the weight is divided by 100 to
                // scale 4 with rounding mode 4 (HALF_UP). Weight must be non-null here, or
                // multiply throws. Example: 85 with weight 30 gives 2550 / 100 = 25.5000.
                BigDecimal decimal = (evaluateScoreLine.getIndicScore().multiply(evaluateScoreLine.getWeight())).divide(BigDecimal.valueOf(100), 4, 4);
                // Rounds the running total to two places HALF_UP after every addition, so rounding
                // happens per line, not once at the end. Example: 25.50 plus 77 × 33.33 / 100 =
                // 25.6641 gives 51.1641, kept as 51.16.
                sum = sum.add(decimal).setScale(2, 4);
            }
        }
        // Only returned; this method never writes sumIndicScore.
        return sum;
    }
}

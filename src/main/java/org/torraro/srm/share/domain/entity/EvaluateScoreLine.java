/*
 * Maps one criterion's score within an expert's score sheet to ssrc_evaluate_score_line. Each row
 * is keyed by its own id and linked to its sheet by evaluateScoreId and to its criterion by
 * evaluateIndicId. Besides the persisted score, remark and pass status, it carries transient
 * criterion data such as type, weight and min/max bounds, plus value-set codes whose meanings go
 * into sibling fields. EvaluateScore.calSumScore stamps the tenant on each line, calls
 * checkIndicEvaluateScore on scored lines, and reads indicScore and weight to build the weighted
 * total.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 专家评分评分细项表 entity
 *
 */
@ApiModel("专家评分评分细项表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_score_line")
public class EvaluateScoreLine extends AuditDomain {

    /**
     * Cover only the persisted fields; the transient fields below have no constant.
     */
    public static final String FIELD_EVALUATE_LINE_ID = "evaluateLineId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EVALUATE_SCORE_ID = "evaluateScoreId";
    public static final String FIELD_EVALUATE_INDIC_ID = "evaluateIndicId";
    public static final String FIELD_INDIC_SCORE = "indicScore";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_PASS_STATUS = "passStatus";


    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long evaluateLineId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    /**
     * Holds the evaluateScoreId key of the parent EvaluateScore row.
     */
    @ApiModelProperty(value = "评分表id", required = true)
    @NotNull
    private Long evaluateScoreId;

    @ApiModelProperty(value = "评分要素id", required = true)
    @NotNull
    private Long evaluateIndicId;

    /**
     * Nullable. calSumScore skips lines where it is null and calls the range check only when it is
     * set.
     */
    @ApiModelProperty("评分要素得分")
    private BigDecimal indicScore;

    @ApiModelProperty("专家意见")
    private String remark;

    /**
     * The LovValue annotation ties this code to the SSRC.APPROVED_STATUS value set and names
     * passStatusMeaning as the field for its display meaning.
     */
    @ApiModelProperty("通过制打分结果状态")
    @LovValue(
            value = "SSRC.APPROVED_STATUS",
            defaultMeaning = "passStatusMeaning"
    )
    private String passStatus;

    /**
     * Transient, so team is never stored with the line. Its code maps through SSRC.EXPERT_TEAM
     * into teamMeaning.
     */
    @Transient
    @LovValue(
            value = "SSRC.EXPERT_TEAM",
            defaultMeaning = "teamMeaning"
    )
    private String team;

    @Transient
    private String teamMeaning ;

    // 非持久化属性
    @Transient
    private BigDecimal weight;

    @Transient
    private String indicateName;

    @Transient
    private Long indicateId;

    /**
     * calSumScore counts a line only when this equals "SCORE" exactly, case included.
     */
    @Transient
    private String indicateType;

    @Transient
    private String passStatusMeaning;

    /**
     * Not computed in this class; the formula in the annotation matches the per-line value
     * calSumScore adds to its total.
     */
    @ApiModelProperty("实际得分 = 要素得分*权重/100")
    @Transient
    private BigDecimal realScore;

    /**
     * Also transient. Its meaning goes to detailPassStatusMeaning through
     * SSRC.DETAIL_APPROVED_STATUS.
     */
    @ApiModelProperty("通过制打分结果状态详情")
    @Transient
    @LovValue(
            value = "SSRC.DETAIL_APPROVED_STATUS",
            defaultMeaning = "detailPassStatusMeaning"
    )
    private String detailPassStatus;

    @Transient
    private String detailPassStatusMeaning;

    @ApiModelProperty("技术权重")
    @Transient
    private BigDecimal technologyWeight ;

    @ApiModelProperty("商务权重")
    @Transient
    private BigDecimal businessWeight;

    @Transient
    private Long supplierCompanyId ;

    /**
     * Together with maxScore, an inclusive bound checked by checkIndicEvaluateScore; null means no
     * bound on that side.
     */
    @Transient
    private BigDecimal minScore;

    @Transient
    private BigDecimal maxScore;

    @Transient
    private Long quotationHeaderId;

    @Transient
    private String indicateTitle;

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public BigDecimal getMinScore() {
        return minScore;
    }

    public void setMinScore(BigDecimal minScore) {
        this.minScore = minScore;
    }

    public BigDecimal getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(BigDecimal maxScore) {
        this.maxScore = maxScore;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getEvaluateLineId() {
        return evaluateLineId;
    }

    public void setEvaluateLineId(Long evaluateLineId) {
        this.evaluateLineId = evaluateLineId;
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
     * @return 评分表id
     */
    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
    }

    /**
     * @return 评分要素id
     */
    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    /**
     * @return 评分要素得分
     */
    public BigDecimal getIndicScore() {
        return indicScore;
    }

    public void setIndicScore(BigDecimal indicScore) {
        this.indicScore = indicScore;
    }

    /**
     * @return 专家意见
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }

    /**
     * calSumScore multiplies by this and then divides by 100, so 30 means 30%. It must be non-null
     * for any line that has a score and the SCORE type.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
    }

    public String getIndicateType() {
        return indicateType;
    }

    public void setIndicateType(String indicateType) {
        this.indicateType = indicateType;
    }

    /**
     * @return 通过制打分结果状态
     */
    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public String getPassStatusMeaning() {
        return passStatusMeaning;
    }

    public void setPassStatusMeaning(String passStatusMeaning) {
        this.passStatusMeaning = passStatusMeaning;
    }

    public BigDecimal getRealScore() {
        return realScore;
    }

    public void setRealScore(BigDecimal realScore) {
        this.realScore = realScore;
    }

    public String getTeamMeaning() {
        return teamMeaning;
    }

    public void setTeamMeaning(String teamMeaning) {
        this.teamMeaning = teamMeaning;
    }

    public String getDetailPassStatusMeaning() {
        return detailPassStatusMeaning;
    }

    public void setDetailPassStatusMeaning(String detailPassStatusMeaning) {
        this.detailPassStatusMeaning = detailPassStatusMeaning;
    }

    public String getDetailPassStatus() {
        return detailPassStatus;
    }

    public void setDetailPassStatus(String detailPassStatus) {
        this.detailPassStatus = detailPassStatus;
    }

    public BigDecimal getTechnologyWeight() {
        return technologyWeight;
    }

    public void setTechnologyWeight(BigDecimal technologyWeight) {
        this.technologyWeight = technologyWeight;
    }

    public BigDecimal getBusinessWeight() {
        return businessWeight;
    }

    public void setBusinessWeight(BigDecimal businessWeight) {
        this.businessWeight = businessWeight;
    }

    public String getIndicateTitle() {
        return indicateTitle;
    }

    public void setIndicateTitle(String indicateTitle) {
        this.indicateTitle = indicateTitle;
    }

    /**
     * 评分是否在规定范围
     */
    public void checkIndicEvaluateScore() {
        // Equality passes, since compareTo ignores scale (100.00 equals 100). With minScore 0 and
        // maxScore 100, a score of 100 passes and 100.5 fails. indicScore must be non-null
        // whenever a bound is set, or compareTo throws.
        if (minScore != null && minScore.compareTo(indicScore) > 0) {
            throw new CommonException("error.evluate_indic_score");
        }
        // Uses the same error code as the lower bound, so a caller cannot tell which limit was
        // broken. The method returns normally when the score is in range.
        if (maxScore != null && maxScore.compareTo(indicScore) < 0) {
            throw new CommonException("error.evluate_indic_score");
        }
    }
}

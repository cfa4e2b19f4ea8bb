/*
 * Stores one aggregated expert-evaluation result for a quotation under a sourcing header, round
 * and section in ssrc_evaluate_summary. The business and technology subtotals, combined score,
 * rank, validity and candidate flags and summary status are stored columns. Team, rule type and
 * the two weights are transient and exist only in memory alongside a row. Callers use either the
 * five-argument constructor, which fixes the identifying keys, or the empty one plus setters.
 * Either way, the remaining @NotNull fields must be filled before validation runs.
 */
package org.torraro.srm.share.domain.entity;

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

import org.hibernate.validator.constraints.NotBlank;

/**
 * 专家评分汇总表实体类
 *
 */
@ApiModel("专家评分汇总表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_summary")
public class EvaluateSummary extends AuditDomain {
    /**
     * These property-name constants match the field names below, so callers can name a property
     * without repeating the literal; renaming a field means renaming its constant too.
     */
    public static final String FIELD_EVALUATE_SUMMARY_ID = "evaluateSummaryId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_ROUND_NUMBER = "roundNumber";
    public static final String FIELD_SECTION_FLAG = "sectionFlag";
    public static final String FIELD_SECTION_ID = "sectionId";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_BUSINESS_SCORE = "businessScore";
    public static final String FIELD_TECHNOLOGY_SCORE = "technologyScore";
    public static final String FIELD_SCORE = "score";
    public static final String FIELD_INVALID_FLAG = "invalidFlag";
    public static final String FIELD_CANDIDATE_FLAG = "candidateFlag";
    public static final String FIELD_CANDIDATE_SUGGESTION = "candidateSuggestion";
    public static final String FIELD_SCORE_RANK = "scoreRank";
    public static final String FIELD_SUMMARY_STATUS = "summaryStatus";


    /**
     * Neither constructor sets this key, so it is null on a new instance until key generation
     * assigns it on insert.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long evaluateSummaryId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "招标头id", required = true)
    @NotNull
    private Long sourceHeaderId;

    @ApiModelProperty(value = "来源类型(RFX/BID)", required = true)
    @NotBlank
    private String sourceFrom;

    @ApiModelProperty(value = "轮次", required = true)
    @NotNull
    private Long roundNumber;

    /**
     * This is an Integer flag, not a boolean; sectionId below is optional and, per its
     * description, points at a bid line item.
     */
    @ApiModelProperty(value = "标段标识", required = true)
    @NotNull
    private Integer sectionFlag;

    @ApiModelProperty(value = "标段ID(ssrc_bid_line_item.bid_line_item_id)")
    private Long sectionId;

    @ApiModelProperty(value = "投标头id", required = true)
    @NotNull
    private Long quotationHeaderId;

    /**
     * Per its description, this is the weighted sum of the business group's averaged element
     * scores; it has no validation constraint and may be null.
     */
    @ApiModelProperty(value = "商务总分（商务组要素平均分*权重的总分）")
    private BigDecimal businessScore;

    @ApiModelProperty(value = "技术总分（技术组要素平均分*权重的总分）")
    private BigDecimal technologyScore;

    /**
     * When business and technology are distinguished, the description gives businessScore *
     * businessWeight + technologyScore * technologyWeight, e.g. 80 * 0.6 + 90 * 0.4 = 48 + 36 =
     * 84. Nothing in this class computes it.
     */
    @ApiModelProperty(value = "总分（不区分|（商务总分*商务权重+技术总分*技术权重））")
    private BigDecimal score;

    /**
     * The description encodes 0 as valid and 1 as invalid; candidateFlag below uses the same 0/1
     * scheme for not recommended and recommended.
     */
    @ApiModelProperty(value = "无效投标（0/有效|1/无效）", required = true)
    @NotNull
    private Integer invalidFlag;

    @ApiModelProperty(value = "候选标识（0/不推荐|1/推荐）", required = true)
    @NotNull
    private Integer candidateFlag;

    @ApiModelProperty(value = "候选推荐意见")
    private String candidateSuggestion;

    /**
     * This rank is stored as given and not derived here, so ordering and ties depend entirely on
     * whoever sets it.
     */
    @ApiModelProperty(value = "总分排名")
    private Long scoreRank;

    /**
     * This is a free string; the description names NEW and SUBMITTED, but nothing here restricts
     * it to those values.
     */
    @ApiModelProperty(value = "汇总状态(NEW/新建 | SUBMITTED/已提交)")
    private String summaryStatus;

    @ApiModelProperty(value = "专家组别", required = true)
    @NotNull
    private Integer sequenceNum;

    @ApiModelProperty(value = "商务组/技术组")
    @Transient
    private String team;

    @ApiModelProperty(value = "是否区分商务和技术")
    @Transient
    private String bidRuleType;

    /**
     * This weight pairs with businessScore in the formula noted on score; technologyWeight below
     * plays the same role for technologyScore.
     */
    @ApiModelProperty(value = "商务权重")
    @Transient
    private BigDecimal businessWeight;

    @ApiModelProperty(value = "技术权重")
    @Transient
    private BigDecimal technologyWeight;

    public Long getEvaluateSummaryId() {
        return evaluateSummaryId;
    }

    public void setEvaluateSummaryId(Long evaluateSummaryId) {
        this.evaluateSummaryId = evaluateSummaryId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public BigDecimal getBusinessScore() {
        return businessScore;
    }

    public void setBusinessScore(BigDecimal businessScore) {
        this.businessScore = businessScore;
    }

    public BigDecimal getTechnologyScore() {
        return technologyScore;
    }

    public void setTechnologyScore(BigDecimal technologyScore) {
        this.technologyScore = technologyScore;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public Integer getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(Integer invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public Integer getCandidateFlag() {
        return candidateFlag;
    }

    public void setCandidateFlag(Integer candidateFlag) {
        this.candidateFlag = candidateFlag;
    }

    public String getCandidateSuggestion() {
        return candidateSuggestion;
    }

    public void setCandidateSuggestion(String candidateSuggestion) {
        this.candidateSuggestion = candidateSuggestion;
    }

    public Long getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(Long scoreRank) {
        this.scoreRank = scoreRank;
    }

    public String getSummaryStatus() {
        return summaryStatus;
    }

    public void setSummaryStatus(String summaryStatus) {
        this.summaryStatus = summaryStatus;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public BigDecimal getBusinessWeight() {
        return businessWeight;
    }

    public void setBusinessWeight(BigDecimal businessWeight) {
        this.businessWeight = businessWeight;
    }

    public BigDecimal getTechnologyWeight() {
        return technologyWeight;
    }

    public void setTechnologyWeight(BigDecimal technologyWeight) {
        this.technologyWeight = technologyWeight;
    }

    public EvaluateSummary(Long tenantId, Long sourceHeaderId, String sourceFrom, Long roundNumber, Long quotationHeaderId) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.roundNumber = roundNumber;
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * Every field stays null here, so all values come from setters.
     */
    public EvaluateSummary() {
    }
}

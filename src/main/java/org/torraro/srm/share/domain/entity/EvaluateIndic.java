/*
 * Represents one scoring element applied to a sourcing document, mapped to the ssrc_evaluate_indic
 * table, with its weights, score limits, expert team and group sequence. Columns are plain
 * persisted fields; the @Transient fields only carry values for working with this object and are
 * not mapped to columns. Callers first copy bidRuleType and openBidOrder from a SourceTemplate
 * through setSourceTemplate or initEvaluateIndic, set expertCategory through its setter, and only
 * then call initEvaluateIndicTeamAndSequenceNum. That method reads these three values to fill team
 * and sequenceNum; calling it earlier leaves them null and always yields team TECHNOLOGY with
 * sequence 1.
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

/**
 * @description 专家评分要素表
 */
@ApiModel("专家评分要素表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_indic")
public class EvaluateIndic extends AuditDomain {

    /**
     * Each constant equals the Java property name of the field it stands for, for example
     * "evaluateIndicId", so renaming a field means updating its constant to the same text.
     */
    public static final String FIELD_EVALUATE_INDIC_ID = "evaluateIndicId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_INDICATE_ID = "indicateId";
    public static final String FIELD_TMPL_ASSIGN_ID = "tmplAssignId";
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_WEIGHT = "weight";
    public static final String FIELD_QUALIFIE_SCORE = "qualifieScore";
    public static final String FIELD_MIN_SCORE = "minScore";
    public static final String FIELD_MAX_SCORE = "maxScore";
    public static final String FIELD_TEAM = "team";
    public static final String FIELD_SEQUENCE_NUM = "sequenceNum";
    public static final String FIELD_INDIC_STATUS = "indicStatus";
    public static final String FIELD_BUSINESS_WEIGHT = "businessWeight";
    public static final String FIELD_TECHOLOGY_WEIGHT = "technologyWeight";

    /**
     * Leaves every field null, including the transient ones.
     */
    public EvaluateIndic() {
    }

    /**
     * Sets only the document key pair (header id and source type). It differs from the next
     * constructor only in the type of its second argument, so a null literal there is ambiguous at
     * compile time and needs a cast.
     */
    public EvaluateIndic(Long sourceHeaderId, String sourceFrom) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
    }

    /**
     * Sets the tenant and the primary key, which is enough to address a single existing row.
     */
    public EvaluateIndic(Long tenantId, Long evaluateIndicId) {
        this.tenantId = tenantId;
        this.evaluateIndicId = evaluateIndicId;
    }

    /**
     * Identifies the elements of one document that belong to one sequence group; other fields stay
     * null.
     */
    public EvaluateIndic(Long tenantId, Long sourceHeaderId, Integer sequenceNum) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sequenceNum = sequenceNum;
    }

    /**
     * Identifies one scoring element inside one document for one expert team.
     */
    public EvaluateIndic(Long tenantId, Long sourceHeaderId, String sourceFrom, Long indicateId, String team) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.indicateId = indicateId;
        this.team = team;
    }

    // 数据库字段(按主键,非主键,字段顺序排列)
    // ------------------------------------------------------------------------------
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long evaluateIndicId;
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "寻源单头id（询价单头id/招标单头id）", required = true)
    private Long sourceHeaderId;
    @ApiModelProperty(value = "来源类型(RFX/BID)", required = true)
    private String sourceFrom;
    @ApiModelProperty(value = "评分要素id  ssrc_score_indic.indicate_id", required = true)
    private Long indicateId;
    @ApiModelProperty("评分要素分配id  ssrc_score_tmpl_assign.tmpl_assign_id")
    private Long tmplAssignId;
    @ApiModelProperty("评分模板id  ssrc_score_tmpl.template_id")
    private Long templateId;
    @ApiModelProperty("要素权重")
    private BigDecimal weight;
    @ApiModelProperty("合格分值")
    private BigDecimal qualifieScore;
    @ApiModelProperty("最低分")
    private BigDecimal minScore;
    @ApiModelProperty("最高分")
    private BigDecimal maxScore;
    /**
     * initEvaluateIndicTeamAndSequenceNum only ever writes "BUSINESS", "TECHNOLOGY" or
     * "BUSINESS_TECHNOLOGY" here.
     */
    @ApiModelProperty("SSRC.EXPERT_CATEGORY(BUSINESS/商务组|TECHNOLOGY/技术组|BUSINESS_TECHNOLOGY/商务技术组)")
    private String team;
    /**
     * Filled by initEvaluateIndicTeamAndSequenceNum with 1 or 2, the order in which that team's
     * group comes.
     */
    @ApiModelProperty("组别序号")
    private Integer sequenceNum;
    @ApiModelProperty("状态")
    private String indicStatus;
    @ApiModelProperty("商务组权重")
    private BigDecimal businessWeight;
    @ApiModelProperty("技术组权重")
    private BigDecimal technologyWeight;

    /**
     * Copied from SourceTemplate.getOpenBidOrder() and compared with "SYNC" and "BUSINESS_FIRST"
     * during team derivation.
     */
    @Transient
    private String openBidOrder;
    /**
     * Copied from SourceTemplate.getBidRuleType(); the value "NONE" makes team derivation ignore
     * openBidOrder and expertCategory.
     */
    @Transient
    private String bidRuleType;
    /**
     * Only a setter fills this, and no method here sets it; only the exact value "BUSINESS" counts
     * as the business team, and anything else, null included, is treated as technology.
     */
    @Transient
    private String expertCategory;
    /**
     * 要素名称
     */
    @Transient
    private String indicateName;

    @Transient
    private String indicateType;

    @Transient
    private String teams;

    @Transient
    private String quotationHeaderIds;


    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }


    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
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

    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
    }

    public Long getTmplAssignId() {
        return tmplAssignId;
    }

    public void setTmplAssignId(Long tmplAssignId) {
        this.tmplAssignId = tmplAssignId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getQualifieScore() {
        return qualifieScore;
    }

    public void setQualifieScore(BigDecimal qualifieScore) {
        this.qualifieScore = qualifieScore;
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

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }

    public String getBidRuleType() {
        return bidRuleType;
    }

    public void setBidRuleType(String bidRuleType) {
        this.bidRuleType = bidRuleType;
    }

    public String getIndicStatus() {
        return indicStatus;
    }

    public void setIndicStatus(String indicStatus) {
        this.indicStatus = indicStatus;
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

    public String getIndicateType() {
        return indicateType;
    }

    public void setIndicateType(String indicateType) {
        this.indicateType = indicateType;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getQuotationHeaderIds() {
        return quotationHeaderIds;
    }

    public void setQuotationHeaderIds(String quotationHeaderIds) {
        this.quotationHeaderIds = quotationHeaderIds;
    }

    /**
     * Does not change tenantId, unlike initEvaluateIndic. A null sourceTemplate throws
     * NullPointerException before any field is written.
     */
    public void setSourceTemplate(SourceTemplate sourceTemplate, String indicStatus) {
        this.bidRuleType = sourceTemplate.getBidRuleType();
        this.openBidOrder = sourceTemplate.getOpenBidOrder();
        this.indicStatus = indicStatus;
    }

    /**
     * Same copying as setSourceTemplate, plus the tenant, so one call prepares a new element
     * before team derivation.
     */
    public void initEvaluateIndic(Long tenantId, SourceTemplate sourceTemplate, String indicStatus) {
        this.tenantId = tenantId;
        this.bidRuleType = sourceTemplate.getBidRuleType();
        this.openBidOrder = sourceTemplate.getOpenBidOrder();
        this.indicStatus = indicStatus;
    }

    /**
     * Overwrites team and sequenceNum every time it is called. Literals are on the left of each
     * equals call, so null inputs never throw and just fall to the later branches.
     */
    public void initEvaluateIndicTeamAndSequenceNum() {
        // With no bid rule, a single combined group is used, so expertCategory and openBidOrder
        // are ignored.
        if ("NONE".equals(this.bidRuleType)) {
            this.setSequenceNum(1);
            this.setTeam("BUSINESS_TECHNOLOGY");
        } else {
            // Business and technology open together, so both get sequence 1 and only the team
            // depends on expertCategory.
            if ("SYNC".equals(this.openBidOrder)) {
                this.sequenceNum = 1;
                if ("BUSINESS".equals(expertCategory)) {
                    this.team = "BUSINESS";
                } else {
                    this.team = "TECHNOLOGY";
                }
            } else if ("BUSINESS_FIRST".equals(openBidOrder)) {
                // Business opens first: a BUSINESS element gets sequence 1 and a technology
                // element gets 2.
                if ("BUSINESS".equals(expertCategory)) {
                    this.sequenceNum = 1;
                    this.team = "BUSINESS";
                } else {
                    this.sequenceNum = 2;
                    this.team = "TECHNOLOGY";
                }
            } else {
                // Any other openBidOrder, null included, counts as technology first. For example,
                // bidRuleType "X", openBidOrder null and expertCategory "BUSINESS" skip "NONE",
                // "SYNC" and "BUSINESS_FIRST" and end here with sequence 2, team BUSINESS.
                if ("BUSINESS".equals(expertCategory)) {
                    this.sequenceNum = 2;
                    this.team = "BUSINESS";
                } else {
                    this.sequenceNum = 1;
                    this.team = "TECHNOLOGY";
                }
            }
        }
    }
}

/*
 * A persistent record for the table ssrc_score_tmpl_assign that assigns one scoring element to one
 * scoring template for one expert group, with a weight, an enabled flag and an optional score
 * range. The transient fields hold display data for the element that is not stored in this table.
 * validScore checks weight and range against indicateType, so indicateType, weight and the three
 * scores must all be set before it is called.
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

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 评分模板分配评分要素表
 */
@ApiModel("评分模板分配评分要素表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_score_tmpl_assign")
public class ScoreTmplAssign extends AuditDomain {
    /**
     * String copies of the property names, kept equal to the field names below, so that renaming a
     * field also needs its constant updated.
     */
    public static final String FIELD_TMPL_ASSIGN_ID = "tmplAssignId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_CATEGORY = "expertCategory";
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_INDICATE_ID = "indicateId";
    public static final String FIELD_WEIGHT = "weight";
    public static final String FIELD_ENABLED_FLAG = "enabledFlag";
    public static final String FIELD_DEFAULT_SCORE = "defaultScore";
    public static final String FIELD_MIN_SCORE = "minScore";
    public static final String FIELD_MAX_SCORE = "maxScore";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long tmplAssignId;

    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家组(BUSINESS/商务组|TECHNOLOGY/技术组|NO/不区分)", required = true)
    private String expertCategory;

    @ApiModelProperty(value = "评分模板ID", required = true)
    private Long templateId;

    @ApiModelProperty(value = "评分要素ID", required = true)
    private Long indicateId;

    /**
     * Required for the SCORE indicator type and must be null for any other type; validScore throws
     * in either case.
     */
    @ApiModelProperty(value = "权重", required = true)
    private BigDecimal weight;

    @ApiModelProperty(value = "启用标识", required = true)
    private Integer enabledFlag;

    /**
     * maxScore, minScore and defaultScore have no required marker and are all nullable; validScore
     * checks them only for the SCORE type and only when both bounds are present.
     */
    private BigDecimal maxScore;

    private BigDecimal minScore;

    private BigDecimal defaultScore;

    @Transient
    private String indicateCode;
    @Transient
    private String indicateName;
    @Transient
    private String remark;
    @Transient
    private Integer ssiEnabledFlag;
    // 指标类型含义
    @Transient
    private String indicateTypeMeaning;

    @Transient
    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateType;

    // 构造函数
    // ------------------------------------------------------------------------------

    public ScoreTmplAssign() {

    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public ScoreTmplAssign(Long tmplAssignId) {
        this.tmplAssignId = tmplAssignId;
    }

    public Long getTmplAssignId() {
        return tmplAssignId;
    }

    public void setTmplAssignId(Long tmplAssignId) {
        this.tmplAssignId = tmplAssignId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getIndicateCode() {
        return indicateCode;
    }

    public void setIndicateCode(String indicateCode) {
        this.indicateCode = indicateCode;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(BigDecimal maxScore) {
        this.maxScore = maxScore;
    }

    public BigDecimal getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(BigDecimal defaultScore) {
        this.defaultScore = defaultScore;
    }

    public Integer getSsiEnabledFlag() {
        return ssiEnabledFlag;
    }

    public void setSsiEnabledFlag(Integer ssiEnabledFlag) {
        this.ssiEnabledFlag = ssiEnabledFlag;
    }

    public BigDecimal getMinScore() {
        return minScore;
    }

    public void setMinScore(BigDecimal minScore) {
        this.minScore = minScore;
    }

    public String getIndicateType() {
        return indicateType;
    }

    public void setIndicateType(String indicateType) {
        this.indicateType = indicateType;
    }

    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
    }

    // 其它方法
    // ------------------------------------------------------------------------------

    public void validScore() {
        // Only the exact, case-sensitive string "SCORE" takes this branch; a null indicateType
        // goes to the else branch, because "SCORE".equals(null) is false.
        if ("SCORE".equals(this.indicateType)) {
            // For the SCORE type the weight check runs first, so a missing weight is reported even
            // when the score range is also invalid.
            if (this.weight == null) {
                throw new CommonException("error.score_need_weight");
            } else if (this.maxScore != null && this.minScore != null) {
                // BigDecimal.compareTo ignores scale, so min 5.0 with max 5 is accepted as an
                // equal, single-value range.
                if (this.minScore.compareTo(this.maxScore) > 0) {
                    throw new CommonException("error.score_scope");
                }

                if (this.defaultScore != null) {
                    // defaultScore must lie in the closed range from min to max, so either bound
                    // is accepted: with min 0 and max 10, a default of 10.00 passes and 12 throws
                    // at the upper check.
                    if (this.defaultScore.compareTo(this.minScore) < 0) {
                        throw new CommonException("error.default_score_must");
                    }

                    if (this.defaultScore.compareTo(this.maxScore) > 0) {
                        throw new CommonException("error.default_score_must");
                    }
                }
            }
        } else if (this.weight != null) {
            throw new CommonException("error.pass_not_need_weight");
        }

    }
}

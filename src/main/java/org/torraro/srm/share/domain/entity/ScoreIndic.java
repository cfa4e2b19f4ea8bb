/*
 * Maps a scoring indicator row in ssrc_score_indic: a code, a multilingual name, a min, max and
 * default score, an enabled flag and a LOV-coded type. Bean Validation annotations require the key
 * fields and restrict the code format when the entity is validated. @MultiLanguage together with
 * @MultiLanguageField on indicateName lets the mybatis layer keep one name per language. The only
 * behaviour is checkFlag, a filter step that adds the ids of disabled indicators to a list the
 * caller supplies.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.MultiLanguage;
import io.choerodon.mybatis.annotation.MultiLanguageField;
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
import javax.validation.constraints.Pattern;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 评分要素表
 */
@ApiModel("评分要素表")
@VersionAudit
@ModifyAudit
@MultiLanguage
@Table(name = "ssrc_score_indic")
public class ScoreIndic extends AuditDomain {

    /**
     * Property names for criteria and update-field lists; keep them in step with the fields.
     */
    public static final String FIELD_INDICATE_ID = "indicateId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_INDICATE_CODE = "indicateCode";
    public static final String FIELD_INDICATE_NAME = "indicateName";
    public static final String FIELD_MAX_SCORE = "maxScore";
    public static final String FIELD_DEFAULT_SCORE = "defaultScore";
    public static final String FIELD_ENABLED_FLAG = "enabledFlag";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_INDICATE_TYPE = "indicateType";
    public static final String FIELD_MIN_SCORE = "minScore";

    /**
     * Table key, generated on insert.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long indicateId;

    /**
     * Transient and separate from indicateId; nothing in this class copies one into the other, so
     * each has to be set on its own.
     */
    @Transient
    private Long scoreIndicId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    @ApiModelProperty(value = "评分要素编码", required = true)
    @NotNull
    @Pattern(regexp = "^[A-Z]+$")
    private String indicateCode;
    @ApiModelProperty(value = "评分要素名称", required = true)
    @NotNull
    @MultiLanguageField
    private String indicateName;


    /**
     * The three scores are BigDecimal and each is only required to be present; the annotations
     * place no order on minScore, defaultScore and maxScore.
     */
    @ApiModelProperty(value = "最高分", required = true)
    @NotNull
    private BigDecimal maxScore;
    @ApiModelProperty(value = "最低分", required = true)
    @NotNull
    private BigDecimal minScore;
    @ApiModelProperty(value = "缺省分", required = true)
    @NotNull
    private BigDecimal defaultScore;
    /**
     * checkFlag treats 0 as disabled and every other value as enabled.
     */
    @ApiModelProperty(value = "启用标识", required = true)
    @NotNull
    private Integer enabledFlag;
    @ApiModelProperty("评分细则")
    private String remark;
    /**
     * The stored value is a code from the SSRC.INDICATE_TYPE value list; the LOV translation puts
     * its display text into indicateTypeMeaning.
     */
    @ApiModelProperty("评分要素类型")
    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateType;

    /**
     * Filled by the LOV translation for display only; not mapped to a column.
     */
    @Transient
    private String indicateTypeMeaning;

    /**
     * 评分要素未启用时，将其ID加入列表
     */
    public void checkFlag(ScoreIndic scoreIndic, List<Long> scoreIndicIds) {
        // BigDecimal.ZERO.intValue() is 0, so this is a test for enabledFlag == 0. A flag of 0
        // adds the id, and 1 or any other value skips it. The test reads the argument's flag, not
        // this instance's, and a null flag throws NullPointerException when unboxed. The list must
        // be mutable, and duplicates are not filtered: passing the same indicator twice adds its
        // id twice.
        if (scoreIndic.enabledFlag.intValue() == BigDecimal.ZERO.intValue()) {
            scoreIndicIds.add(scoreIndic.getIndicateId());
        }
    }

    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Long getScoreIndicId() {
        return scoreIndicId;
    }

    public void setScoreIndicId(Long scoreIndicId) {
        this.scoreIndicId = scoreIndicId;
    }
}

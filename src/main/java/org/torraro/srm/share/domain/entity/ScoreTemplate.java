/*
 * Maps a scoring template row in ssrc_score_tmpl: a code, a multilingual name, a purpose and a
 * scoring mode taken from value lists, optional business and technology group weights, and an
 * enabled flag. Each LOV field has a transient meaning field that the LOV translation fills with
 * display text. The template's indicators ride along in the transient scoreIndics list, which is
 * not stored with the row and must be loaded and saved separately.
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
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 评分模板表
 */
@ApiModel("评分模板表")
@VersionAudit
@ModifyAudit
@MultiLanguage
@Table(name = "ssrc_score_tmpl")
public class ScoreTemplate extends AuditDomain {

    /**
     * Property names for criteria and update-field lists; keep them in step with the fields.
     */
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_TEMPLATE_CODE = "templateCode";
    public static final String FIELD_TEMPLATE_NAME = "templateName";
    public static final String FIELD_TEMPLATE_PURPOSE = "templatePurpose";
    public static final String FIELD_SCORE_MODE = "scoreMode";
    public static final String FIELD_BUSINESS_WEIGHT = "businessWeight";
    public static final String FIELD_TECHNOLOGY_WEIGHT = "technologyWeight";
    public static final String FIELD_ENABLED_FLAG = "enabledFlag";
    public static final String FIELD_REMARK = "remark";

    /**
     * Table key, generated on insert.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long templateId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;
    /**
     * Must be non-blank and made only of ASCII capitals. "BID" passes, while "bid", "BID_1" and "
     * " fail.
     */
    @ApiModelProperty(value = "模板代码", required = true)
    @NotBlank
    @Pattern(regexp = "^[A-Z]+$")
    private String templateCode;
    @ApiModelProperty(value = "模板名称", required = true)
    @NotBlank
    @MultiLanguageField
    private String templateName;
    /**
     * The valid codes come from the SSRC.SCORE_TEMPLATE_PURPOSE value list. The class itself only
     * requires a non-blank string, so any other code passes this validation.
     */
    @ApiModelProperty(value = "模板用途SSRC.SCORE_TEMPLATE_PURPOSE(PREQUALIFICATION/资格预审|POSTQUALIFICATION/资格后审|EXPERT_SCORE/专家评分)", required = true)
    @NotBlank
    @LovValue(value = "SSRC.SCORE_TEMPLATE_PURPOSE", meaningField = "templatePurposeMeaning")
    private String templatePurpose;
    /**
     * Display text for templatePurpose, set by the LOV translation; not stored.
     */
    @Transient
    private String templatePurposeMeaning;
    /**
     * Coded from SSRC.SCORE_MODE. As with templatePurpose, only non-blank is checked here.
     */
    @ApiModelProperty(value = "评分模式SSRC.SCORE_MODE(NONE/不区分|DIFF/区分)", required = true)
    @NotBlank
    @LovValue(value = "SSRC.SCORE_MODE", meaningField = "scoreModeMeaning")
    private String scoreMode;
    /**
     * Display text for scoreMode, set by the LOV translation; not stored.
     */
    @Transient
    private String scoreModeMeaning;
    /**
     * Both weights are optional and may be null. No range, and no sum of the two, is checked in
     * this class.
     */
    @ApiModelProperty(value = "商务组权重")
    private BigDecimal businessWeight;
    @ApiModelProperty(value = "技术组权重")
    private BigDecimal technologyWeight;
    /**
     * Required, but this class gives no meaning to its values and never reads it.
     */
    @ApiModelProperty(value = "启用标识", required = true)
    @NotNull
    private Integer enabledFlag;
    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * Not mapped, so it is null until set. The getter returns the stored list itself, so a
     * caller's changes to that list are seen through the template.
     */
    @Transient
    private List<ScoreIndic> scoreIndics;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplatePurpose() {
        return templatePurpose;
    }

    public void setTemplatePurpose(String templatePurpose) {
        this.templatePurpose = templatePurpose;
    }

    public String getScoreMode() {
        return scoreMode;
    }

    public void setScoreMode(String scoreMode) {
        this.scoreMode = scoreMode;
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

    public String getTemplatePurposeMeaning() {
        return templatePurposeMeaning;
    }

    public void setTemplatePurposeMeaning(String templatePurposeMeaning) {
        this.templatePurposeMeaning = templatePurposeMeaning;
    }

    public String getScoreModeMeaning() {
        return scoreModeMeaning;
    }

    public void setScoreModeMeaning(String scoreModeMeaning) {
        this.scoreModeMeaning = scoreModeMeaning;
    }

    public List<ScoreIndic> getScoreIndics() {
        return scoreIndics;
    }

    public void setScoreIndics(List<ScoreIndic> scoreIndics) {
        this.scoreIndics = scoreIndics;
    }
}

/*
 * Describes one scoring indicator attached to a sourcing document. It covers identity and code,
 * the template and template assignment it comes from, weights, pass, minimum and maximum scores,
 * team, order and status. indicateType is annotated with LovValue, which names the
 * SSRC.INDICATE_TYPE value set and points at indicateTypeMeaning as the field for the translated
 * text. Besides the single weight there are separate business and technology weights. The class
 * holds no logic tying any of these values together.
 */
package org.torraro.srm.share.api.dto;

import java.math.BigDecimal;

import javax.persistence.Transient;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * Every field starts null, and the only behaviour is plain get and set. Callers must handle null
 * for any value they did not load.
 */
public class EvaluateIndicDTO {


    /**
     * 主键ID
     */
    private Long evaluateIndicId;

    /**
     * 租户ID
     */
    private Long tenantId;

    /**
     * 寻源单头ID
     */
    private Long sourceHeaderId;

    /**
     * 来源
     */
    private String sourceFrom;

    /**
     * 指标ID
     */
    private Long indicateId;

    /**
     * 指标代码
     */
    private String indicateCode;

    /**
     * 指标名称
     */
    private String indicateName;

    /**
     * 指标类型
     */
    @LovValue(value = "SSRC.INDICATE_TYPE",meaningField = "indicateTypeMeaning")
    private String indicateType;
    /**
     * javax.persistence.Transient marks indicateTypeMeaning as not backed by a column for a
     * JPA-aware mapper. It is filled only by the value-set translation or by its setter.
     */
    @Transient
    private String indicateTypeMeaning;
    /**
     * 备注
     */
    private String remark;

    /**
     * 模板指标分配头ID
     */
    private Long tmplAssignId;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 权重
     */
    private BigDecimal weight;

    /**
     * 合格分
     */
    private BigDecimal qualifieScore;

    /**
     * 最小分
     */
    private BigDecimal minScore;

    /**
     * 最大分
     */
    private BigDecimal maxScore;

    /**
     * 组别
     */
    private String team;

    /**
     * 排序号
     */
    private Long sequenceNum;

    /**
     * 版本号
     */
    private Long objectVersionNumber;

    /**
     * 指标状态*/
    private String indicStatus;

    /**
     * Separate from weight and technologyWeight. The three BigDecimals are independent, and
     * nothing here requires them to be set together or to add up to any total.
     */
    private BigDecimal businessWeight;

    private BigDecimal technologyWeight;

    /**
     * Status as a plain String with no value set declared, so any code is stored unchanged and no
     * meaning text is produced for it.
     */
    public String getIndicStatus() {
        return indicStatus;
    }

    public void setIndicStatus(String indicStatus) {
        this.indicStatus = indicStatus;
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

    public String getIndicateType() {
        return indicateType;
    }

    public void setIndicateType(String indicateType) {
        this.indicateType = indicateType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * A BigDecimal, so compare with compareTo rather than equals: new BigDecimal("0.5").equals(new
     * BigDecimal("0.50")) is false, while compareTo returns 0.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    /**
     * qualifieScore, minScore and maxScore are not checked against each other. For example,
     * minScore 0, maxScore 100 and qualifieScore 120 are all accepted as given.
     */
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

    /**
     * Team code as a plain String. Unlike indicateType it has no LovValue pairing, so this class
     * produces no meaning text for it.
     */
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    /**
     * A Long, while currentSequenceNum in EvaluateExpertFullDTO and expertSequenceNum in
     * EvaluateListDTO are Integers, so copying between them needs an explicit conversion.
     */
    public Long getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Long sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    /**
     * Returns null until the value-set translation or setIndicateTypeMeaning writes it.
     * setIndicateType does not clear or update it.
     */
    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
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
}

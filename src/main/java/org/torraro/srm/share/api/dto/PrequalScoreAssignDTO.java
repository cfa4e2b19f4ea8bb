/*
 * Holds one scoring indicator assigned to a prequalification header (prequalHeaderId): its code,
 * name, type, mandatory flag and score bounds. It has no logic beyond accessors.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class PrequalScoreAssignDTO extends AuditDomain {

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @NotNull
    private Long prequalScoreAssignId;
    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("资格预审ID")
    private Long prequalHeaderId;
    /**
     * scoreIndicId and indicateId are separate fields with separate accessors, and nothing in this
     * class keeps them equal.
     */
    @ApiModelProperty("评分要素ID")
    private Long scoreIndicId;
    /**
     * PrequalScoreDetailDTO has fields with the same names (mustApprovedFlag, indicateType,
     * qualifiedScore and the score bounds). PrequalLineDTO.checkPrequalMethod reads the detail's
     * fields, not these.
     */
    @ApiModelProperty("必须通过标志")
    private Integer mustApprovedFlag;
    private Long indicateId;
    private String indicateCode;
    private String indicateName;
    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateType;
    private String indicateTypeMeaning;
    /**
     * The four score values are unchecked BigDecimals. No code here enforces minScore <=
     * defaultScore <= maxScore or keeps qualifiedScore within that range.
     */
    private BigDecimal defaultScore;
    private BigDecimal maxScore;
    private BigDecimal minScore;
    private BigDecimal qualifiedScore;


    public Long getPrequalScoreAssignId() {
        return prequalScoreAssignId;
    }

    public void setPrequalScoreAssignId(Long prequalScoreAssignId) {
        this.prequalScoreAssignId = prequalScoreAssignId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
    }

    public Long getScoreIndicId() {
        return scoreIndicId;
    }

    public void setScoreIndicId(Long scoreIndicId) {
        this.scoreIndicId = scoreIndicId;
    }

    public Integer getMustApprovedFlag() {
        return mustApprovedFlag;
    }

    public void setMustApprovedFlag(Integer mustApprovedFlag) {
        this.mustApprovedFlag = mustApprovedFlag;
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

    public BigDecimal getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(BigDecimal defaultScore) {
        this.defaultScore = defaultScore;
    }

    public BigDecimal getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(BigDecimal maxScore) {
        this.maxScore = maxScore;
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

    public BigDecimal getMinScore() {
        return minScore;
    }

    public void setMinScore(BigDecimal minScore) {
        this.minScore = minScore;
    }

    public BigDecimal getQualifiedScore() {
        return qualifiedScore;
    }

    public void setQualifiedScore(BigDecimal qualifiedScore) {
        this.qualifiedScore = qualifiedScore;
    }

    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
    }

}

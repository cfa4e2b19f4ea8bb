/*
 * Records one supplier's result for one assigned indicator on a prequalification line: either a
 * score or a pass decision. It also holds the indicator's type, mandatory flag and score bounds.
 * PrequalLineDTO.checkPrequalMethod consumes a list of these records. For mandatory SCORE details
 * it compares score with qualifiedScore, and for mandatory PASS details it checks
 * detailApprovedStatus for NO_APPROVED. prequalLineId links each record to its line and
 * prequalScoreAssignId to its indicator assignment; the rest is accessors.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class PrequalScoreDetailDTO extends AuditDomain {

    @ApiModelProperty(name = "表ID，主键，供其他表做外键")
    @NotNull
    private Long prequalScoreDetailId;
    @ApiModelProperty("租户ID")
    private Long tenantId;
    @ApiModelProperty("资格预审行ID")
    private Long prequalLineId;
    @ApiModelProperty("资格预审评分要素关系ID")
    private Long prequalScoreAssignId;
    /**
     * Null until scored. The line check neither counts nor fails a mandatory SCORE detail with no
     * score, so the line's approve flag cannot reach 1. Once a score is set, qualifiedScore must
     * be set too, because it is passed to compareTo.
     */
    @ApiModelProperty("分值")
    private BigDecimal score;
    /**
     * Only NO_APPROVED fails a mandatory PASS detail. Any other non-null value counts as passing,
     * and null leaves the detail undecided.
     */
    @ApiModelProperty("审批通过状态SSRC.APPROVED_STATUS(NO_APPROVED/审批不通过 | APPROVED/审批通过)")
    @LovValue(value = "SSRC.DETAIL_APPROVED_STATUS", meaningField = "detailApprovedStatusMeaning")
    private String detailApprovedStatus;
    @ApiModelProperty("审批备注")
    private String approvedRemark;
    private String detailApprovedStatusMeaning;
    @ApiModelProperty("评分要素编码")
    private String indicateCode;
    @ApiModelProperty("评分要素名称")
    private String indicateName;
    @ApiModelProperty("必须通过标志")
    private Integer mustApprovedFlag;
    /**
     * Matched with exact, case-sensitive equals against SCORE and PASS. Any other type on a
     * mandatory detail is treated as passing.
     */
    @ApiModelProperty("要素类型SSRC.INDICATE_TYPE(SCORE/打分制 | PASS/通过制)")
    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateType;
    @ApiModelProperty("要素状态，0是打分制，1是通过制")
    private Integer indicateStatus;
    /**
     * minScore and maxScore are not checked against score in the shown code; qualifiedScore is the
     * only bound the line check uses.
     */
    @ApiModelProperty("分值从")
    private BigDecimal minScore;
    @ApiModelProperty("分值至")
    private BigDecimal maxScore;
    @ApiModelProperty("合格分值")
    private BigDecimal qualifiedScore;
    private String indicateTypeMeaning;


    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
    }

    public Integer getIndicateStatus() {
        return indicateStatus;
    }

    public void setIndicateStatus(Integer indicateStatus) {
        this.indicateStatus = indicateStatus;
    }

    public String getDetailApprovedStatusMeaning() {
        return detailApprovedStatusMeaning;
    }

    public void setDetailApprovedStatusMeaning(String detailApprovedStatusMeaning) {
        this.detailApprovedStatusMeaning = detailApprovedStatusMeaning;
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

    public BigDecimal getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(BigDecimal maxScore) {
        this.maxScore = maxScore;
    }

    public BigDecimal getQualifiedScore() {
        return qualifiedScore;
    }

    public void setQualifiedScore(BigDecimal qualifiedScore) {
        this.qualifiedScore = qualifiedScore;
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

    public Integer getMustApprovedFlag() {
        return mustApprovedFlag;
    }

    public void setMustApprovedFlag(Integer mustApprovedFlag) {
        this.mustApprovedFlag = mustApprovedFlag;
    }

    public Long getPrequalScoreDetailId() {
        return prequalScoreDetailId;
    }

    public void setPrequalScoreDetailId(Long prequalScoreDetailId) {
        this.prequalScoreDetailId = prequalScoreDetailId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getPrequalLineId() {
        return prequalLineId;
    }

    public void setPrequalLineId(Long prequalLineId) {
        this.prequalLineId = prequalLineId;
    }

    public Long getPrequalScoreAssignId() {
        return prequalScoreAssignId;
    }

    public void setPrequalScoreAssignId(Long prequalScoreAssignId) {
        this.prequalScoreAssignId = prequalScoreAssignId;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getDetailApprovedStatus() {
        return detailApprovedStatus;
    }

    public void setDetailApprovedStatus(String detailApprovedStatus) {
        this.detailApprovedStatus = detailApprovedStatus;
    }

    public String getApprovedRemark() {
        return approvedRemark;
    }

    public void setApprovedRemark(String approvedRemark) {
        this.approvedRemark = approvedRemark;
    }
}

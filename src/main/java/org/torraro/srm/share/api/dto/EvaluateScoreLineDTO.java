/*
 * Carries one scoring-element row of an evaluation score sheet: its ids, the element's code, name,
 * type and detail, the score range, weight, team, an expert remark and the nested team and score
 * lists. Three fields carry LovValue, which pairs a lookup code in indicateType, team or
 * passStatus with display text in the field named by meaningField. Two methods build the row from
 * its nested EvaluateScoreDTO list. setPara turns the row into a flagged sum row and stores the
 * list. setResultDates then copies weight, range, team and status from the first entry, so the
 * list must be set before it runs.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;

/**
 * 评分要素行(EvaluateScoreLine)
 */
public class EvaluateScoreLineDTO {

    /**
     * Identifies this row itself, as distinct from evaluateScoreId (the score sheet) and
     * evaluateIndicId (the scoring element).
     */
    private Long evaluateLineId; // 评分要素行id
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "评分表id", required = true)
    private Long evaluateScoreId;
    @ApiModelProperty(value = "评分要素id", required = true)
    private Long evaluateIndicId;
    @ApiModelProperty("评分要素得分")
    private BigDecimal indicScore;
    @ApiModelProperty("专家意见")
    private String remark;
    @ApiModelProperty("要素编码")
    private String indicateCode;
    @ApiModelProperty("要素Id")
    private Long indicateId;
    @ApiModelProperty("要素名称")
    private String indicateName;
    /**
     * The meaningField strings refer to fields by name, so renaming indicateTypeMeaning,
     * teamMeaning or passStatusMeaning means editing these annotations too.
     */
    @ApiModelProperty("要素类型")
    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateType;

    private String indicateTypeMeaning;

    @ApiModelProperty("评分细则")
    private String detail;
    /**
     * minScore, maxScore, weight and team are all overwritten by setResultDates from the first
     * nested score entry.
     */
    @ApiModelProperty("最低分")
    private BigDecimal minScore;
    @ApiModelProperty("最高分")
    private BigDecimal maxScore;
    @ApiModelProperty("所属组别")
    @LovValue(value = "SSRC.EXPERT_TEAM", meaningField = "teamMeaning")
    private String team;
    @ApiModelProperty("权重")
    private BigDecimal weight;

    private Long objectVersionNumber;

    private List<EvaluateTeamDTO> evaluateTeamDTOList;

    private String teamMeaning;

    @LovValue(value = "SSRC.DETAIL_APPROVED_STATUS", meaningField = "passStatusMeaning")
    private String passStatus;

    private String passStatusMeaning;

    @ApiModelProperty("标段Id")
    private Long bidLineItemId;

    /**
     * Defaults to 0, so an ordinary row does not read as a sum row; only setPara raises it to
     * BaseConstants.Flag.YES.
     */
    private Integer indicSumScoreFlag=0;

    /**
     * Null until setEvaluateScoreDTOS or setPara runs; setResultDates reads only index 0.
     */
    private List<EvaluateScoreDTO> evaluateScoreDTOS;

    private String scoreStatus;

    public Integer getIndicSumScoreFlag() {
        return indicSumScoreFlag;
    }

    public void setIndicSumScoreFlag(Integer indicSumScoreFlag) {
        this.indicSumScoreFlag = indicSumScoreFlag;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public String getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(String scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public List<EvaluateScoreDTO> getEvaluateScoreDTOS() {
        return evaluateScoreDTOS;
    }

    public void setEvaluateScoreDTOS(List<EvaluateScoreDTO> evaluateScoreDTOS) {
        this.evaluateScoreDTOS = evaluateScoreDTOS;
    }

    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
    }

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

    public String getTeamMeaning() {
        return teamMeaning;
    }

    public void setTeamMeaning(String teamMeaning) {
        this.teamMeaning = teamMeaning;
    }

    public List<EvaluateTeamDTO> getEvaluateTeamDTOList() {
        return evaluateTeamDTOList;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public void setEvaluateTeamDTOList(List<EvaluateTeamDTO> evaluateTeamDTOList) {
        this.evaluateTeamDTOList = evaluateTeamDTOList;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getIndicateCode() {
        return indicateCode;
    }

    public void setIndicateCode(String indicateCode) {
        this.indicateCode = indicateCode;
    }

    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public Long getEvaluateLineId() {
        return evaluateLineId;
    }

    public void setEvaluateLineId(Long evaluateLineId) {
        this.evaluateLineId = evaluateLineId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
    }

    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    public BigDecimal getIndicScore() {
        return indicScore;
    }

    public void setIndicScore(BigDecimal indicScore) {
        this.indicScore = indicScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints only the ids, the score and the remark, so range, weight, team, lookup meanings and
     * nested lists never show in its output.
     */
    @Override
    public String toString() {
        return "EvaluateScoreLineDTO{" +
                "evaluateLineId=" + evaluateLineId +
                ", tenantId=" + tenantId +
                ", evaluateScoreId=" + evaluateScoreId +
                ", evaluateIndicId=" + evaluateIndicId +
                ", indicScore=" + indicScore +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * 从第一条评分明细拿到权重、分数范围、组别和评分状态
     */
    public void setResultDates() {
        // With a null list this throws NullPointerException, and with an empty one
        // IndexOutOfBoundsException. With several entries only the first is used, so entries
        // weighted 0.3 and 0.5 leave weight at 0.3.
        EvaluateScoreDTO evaluateScoreDTO = getEvaluateScoreDTOS().get(0);
        this.weight=evaluateScoreDTO.getWeight();
        this.minScore=evaluateScoreDTO.getMinScore();
        this.maxScore=evaluateScoreDTO.getMaxScore();
        // Only the team code is copied; teamMeaning is left untouched and keeps whatever value it
        // had.
        this.team=evaluateScoreDTO.getTeam();
        this.scoreStatus=evaluateScoreDTO.getScoreStatus();
    }

    /**
     * Sets no score, range or weight itself, so setResultDates must follow to pull those values
     * from the list passed here.
     */
    public void setPara(List<EvaluateScoreDTO> evaluateScoreDTOS) {
        // Any long, negatives included, is drawn anew on each call; nothing here checks it against
        // real element ids.
        this.indicateId=new Random().nextLong();
        setIndicSumScoreFlag(BaseConstants.Flag.YES);
        // Fixed display name for the sum row; indicateCode and indicateType keep their previous
        // values.
        setIndicateName("合计");
        setEvaluateScoreDTOS(evaluateScoreDTOS);
    }
}

/*
 * Carries one team's summed indicator score together with a score record id, a version number and
 * two attachment references. It is filled either through the two-argument constructor or field by
 * field.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class EvaluateTeamDTO {


    private String team;
    private BigDecimal sumIndicScore;
    private Long evaluateScoreId;
    private Long objectVersionNumber;

    @ApiModelProperty(value = "技术附件")
    private String techAttachmentUuid;

    @ApiModelProperty(value = "商务附件")
    private String businessAttachmentUuid;

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    /**
     * Takes the score first, then the team, and leaves every other field null. For example, new
     * EvaluateTeamDTO(BigDecimal.TEN, "A") has team "A", sumIndicScore 10 and a null
     * evaluateScoreId.
     */
    public EvaluateTeamDTO(BigDecimal sumScore, String expertcategory) {
        this.team = expertcategory;
        this.sumIndicScore = sumScore;
    }

    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public BigDecimal getSumIndicScore() {
        return sumIndicScore;
    }

    public void setSumIndicScore(BigDecimal sumIndicScore) {
        this.sumIndicScore = sumIndicScore;
    }

    public String  getTechAttachmentUuid() {
        return techAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public String  getBusinessAttachmentUuid() {
        return businessAttachmentUuid;
    }

    public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
        this.businessAttachmentUuid = businessAttachmentUuid;
    }

    /**
     * Needed explicitly because declaring the two-argument constructor removes Java's default one;
     * it leaves every field null.
     */
    public EvaluateTeamDTO() {
    }
}

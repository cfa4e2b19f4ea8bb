/*
 * Groups evaluation data for one bid section: the section's own identifiers and parent bid header,
 * the source number and title, and the section's scores, experts and score lines. It has no logic
 * beyond accessors. None of its three lists is initialized, so each getter returns null until its
 * setter runs.
 */
package org.torraro.srm.share.api.dto;

import java.util.List;

import org.torraro.srm.share.domain.entity.EvaluateExpert;

public class EvaluateSectionDTO {

    private Long bidLineItemId;// 标段
    private Long bidHeaderId;
    private String sectionNum;// 标段的编号
    private String sectionName;// 标段的名称
    /**
     * A Long, whereas sectionNum above is a String; the two are separate fields and neither is
     * derived from the other.
     */
    private Long bidLineItemNum;// 标段编号

    /**
     * A boxed Integer with no default, so it may be null as well as a set value.
     */
    private Integer sectionFlag;// 是否是标段

    private Long tenantId;// 租户id
    /**
     * Held separately from bidLineItemId; no accessor links or copies one to the other.
     */
    private Long sectionId;
    private String sourceNum;// 招标单号
    private String sourceTitle;// 招标主题

    private List<EvaluateScoreDTO> evaluateScores;// 评分
    /**
     * Holds the domain entity EvaluateExpert directly rather than a DTO, so changes to that
     * entity's fields change what this object carries.
     */
    private List<EvaluateExpert> evaluateExperts;// 专家

    private List<EvaluateScoreLineDTO> evaluateScoreLineDTOS; // 评分行


    public List<EvaluateScoreLineDTO> getEvaluateScoreLineDTOS() {
        return evaluateScoreLineDTOS;
    }

    public void setEvaluateScoreLineDTOS(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS) {
        this.evaluateScoreLineDTOS = evaluateScoreLineDTOS;
    }


    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public List<EvaluateExpert> getEvaluateExperts() {
        return evaluateExperts;
    }

    public void setEvaluateExperts(List<EvaluateExpert> evaluateExperts) {
        this.evaluateExperts = evaluateExperts;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Long getBidLineItemNum() {
        return bidLineItemNum;
    }

    public void setBidLineItemNum(Long bidLineItemNum) {
        this.bidLineItemNum = bidLineItemNum;
    }

    public List<EvaluateScoreDTO> getEvaluateScores() {
        return evaluateScores;
    }

    public void setEvaluateScores(List<EvaluateScoreDTO> evaluateScores) {
        this.evaluateScores = evaluateScores;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }
}

/*
 * Holds one expert's scoring data for a sourcing document: the section and score lists used for a
 * result, the submitted score lines, and the round, sequence, source, tenant and header context.
 * The three-argument constructor sets the score lines, expert id and section flag. initPara then
 * adds the context fields. initResultReturn replaces the section list, score list, flag and
 * attachment UUID in one call. The three list fields start as empty ArrayLists, so a new instance
 * returns non-null lists until something assigns null.
 */
package org.torraro.srm.share.api.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain mutable bean that does not override equals or hashCode, so two instances with the same
 * values are still different objects to a Set or a Map key.
 */
public class EvaluateExpertFullDTO {

    //评审因素
    private List<EvaluateSectionDTO> evaluateSectionDTOS = new ArrayList<>();

    //因素评分
    private List<EvaluateScoreDTO> evaluateScoreDTOS = new ArrayList<>();

    //模式标识
    private Integer sectionFlag;

    //专家Id
    private Long expertId;

    //寻源单头ID
    private Long sourceHeaderId;

    //标的规则  "NONE"("不区分"),"PACK"("分标段包")
    private String subjectMatterRule;

    //专家上传附件
    private String expertAttachmentUuid;

    //因素评分
    private List<EvaluateScoreLineDTO> evaluateScoreLineDTOS = new ArrayList<>();

    //来源
    private String sourceFrom;

    //轮次
    private Long roundNumber;

    //当前序号
    private Integer currentSequenceNum;

    //租户ID
    private Long tenantId;

    /**
     * Stores the caller's list reference itself, not a copy, so later changes by the caller show
     * up here. A null argument replaces the empty default with null. The section and score lists
     * keep their empty defaults, and all context fields stay null.
     */
    public EvaluateExpertFullDTO(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS, Long expertId, Integer sectionFlag) {
        this.evaluateScoreLineDTOS = evaluateScoreLineDTOS;
        this.expertId = expertId;
        this.sectionFlag = sectionFlag;
    }

    /**
     * Java drops the implicit no-argument constructor once another constructor is declared, so
     * this one must stay for any code that creates instances without arguments.
     */
    public EvaluateExpertFullDTO() {

    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    /**
     * Returns the live list, so adding to the result changes this object's contents.
     */
    public List<EvaluateScoreLineDTO> getEvaluateScoreLineDTOS() {
        return evaluateScoreLineDTOS;
    }

    public void setEvaluateScoreLineDTOS(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS) {
        this.evaluateScoreLineDTOS = evaluateScoreLineDTOS;
    }

    /**
     * Stored as a raw string. The field comment names NONE and PACK, but nothing here rejects any
     * other value.
     */
    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    /**
     * Boxed Integer that may be null if no constructor, setter or init method set it. Unboxing it
     * for an int comparison would then throw NullPointerException.
     */
    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public List<EvaluateScoreDTO> getEvaluateScoreDTOS() {
        return evaluateScoreDTOS;
    }

    public void setEvaluateScoreDTOS(List<EvaluateScoreDTO> evaluateScoreDTOS) {
        this.evaluateScoreDTOS = evaluateScoreDTOS;
    }

    public List<EvaluateSectionDTO> getEvaluateSectionDTOS() {
        return evaluateSectionDTOS;
    }

    public void setEvaluateSectionDTOS(List<EvaluateSectionDTO> evaluateSectionDTOS) {
        this.evaluateSectionDTOS = evaluateSectionDTOS;
    }

    public String getExpertAttachmentUuid() {
        return expertAttachmentUuid;
    }

    public void setExpertAttachmentUuid(String expertAttachmentUuid) {
        this.expertAttachmentUuid = expertAttachmentUuid;
    }

    /**
     * Despite the parameter name emptyList, any list is stored exactly as given, including null,
     * and both lists are held by reference. expertId, the score lines and the fields set by
     * initPara are left unchanged.
     */
    public void initResultReturn(List<EvaluateSectionDTO> evaluateSectionDTOS, List<EvaluateScoreDTO> emptyList, Integer sectionFlag, String expertAttachmentUuid) {
        this.evaluateSectionDTOS = evaluateSectionDTOS;
        this.evaluateScoreDTOS = emptyList;
        this.sectionFlag = sectionFlag;
        this.expertAttachmentUuid = expertAttachmentUuid;
    }

    /**
     * Calls the setters rather than assigning fields, so an overriding setter in a subclass also
     * sees these values. It does not touch expertId, sectionFlag or any list, so it can run before
     * or after initResultReturn.
     */
    public void initPara(Long roundNumber, Integer currentSequenceNum, String sourceFrom, Long tenantId, Long sourceHeaderId) {
        setRoundNumber(roundNumber);
        setCurrentSequenceNum(currentSequenceNum);
        setSourceFrom(sourceFrom);
        setTenantId(tenantId);
        setSourceHeaderId(sourceHeaderId);
    }
}

/*
 * Holds the criteria for looking up evaluation scores: the tenant and expert doing the scoring,
 * and the source header, quotation, section, bid line item, supplier and scoring element being
 * scored. It also carries round counters and lists of sections, scores and score lines. The
 * four-argument constructor fills only sourceHeaderId, tenantId, expertId and sourceFrom, and
 * every other field is set afterwards through setters. The three nested lists start as empty
 * ArrayLists, so a fresh object returns empty lists rather than null. The ids list and all scalar
 * fields stay null until they are set.
 */
package org.torraro.srm.share.api.dto;

import java.util.ArrayList;
import java.util.List;

public class EvaluateScoreQueryDTO {

    private Long tenantId;
    private Long expertId;
    private Long sourceHeaderId;
    /**
     * A boxed flag with no default, so null (never set) is distinct from an explicit 0.
     */
    private Integer sectionFlag;
    private String subjectMatterRule;
    private Long quotationHeaderId;
    private Long evaluateScoreId;
    private Long supplierId;

    /**
     * A single String kept apart from the ids list; nothing in this class converts one into the
     * other.
     */
    private String evaluateScoreIds;// 评分id
    private List<String> ids;
    private Long sectionId;
    private String sourceCategory;// 来源类型
    private String expertAttachmentUuid;// 评审小组附件
    /**
     * sequenceNum, expertSequenceNum and currentSequenceNum are independent fields; setting one
     * never changes the others.
     */
    private Integer sequenceNum;
    private Integer expertSequenceNum;
    private Long bidLineItemId;
    private Integer currentSequenceNum;//当前轮次


    private Long evaluateIndicId;
    private String sourceFrom;

    /**
     * These three lists are created eagerly, so callers can add entries without a null check. A
     * setter can still replace any of them with null.
     */
    private List<EvaluateSectionDTO> evaluateSectionDTOS = new ArrayList<>();
    private List<EvaluateScoreDTO> evaluateScoreDTOS=new ArrayList<>();
    private List<EvaluateScoreLineDTO> evaluateScoreLineDTOS=new ArrayList<>();
    /**
     * roundNumber is a Long while the sequence counters are Integers, so equals between them is
     * always false without conversion.
     */
    private Long roundNumber;
    private Integer elementFlag;

    public List<EvaluateSectionDTO> getEvaluateSectionDTOS() {
        return evaluateSectionDTOS;
    }

    public void setEvaluateSectionDTOS(List<EvaluateSectionDTO> evaluateSectionDTOS) {
        this.evaluateSectionDTOS = evaluateSectionDTOS;
    }

    public List<EvaluateScoreDTO> getEvaluateScoreDTOS() {
        return evaluateScoreDTOS;
    }

    public void setEvaluateScoreDTOS(List<EvaluateScoreDTO> evaluateScoreDTOS) {
        this.evaluateScoreDTOS = evaluateScoreDTOS;
    }

    public List<EvaluateScoreLineDTO> getEvaluateScoreLineDTOS() {
        return evaluateScoreLineDTOS;
    }

    public void setEvaluateScoreLineDTOS(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS) {
        this.evaluateScoreLineDTOS = evaluateScoreLineDTOS;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Integer getElementFlag() {
        return elementFlag;
    }

    public void setElementFlag(Integer elementFlag) {
        this.elementFlag = elementFlag;
    }

    /**
     * The first three parameters are all Long, so swapping two of them still compiles. For
     * example, new EvaluateScoreQueryDTO(10L, 1L, 7L, src) gives sourceHeaderId 10, tenantId 1 and
     * expertId 7.
     */
    public EvaluateScoreQueryDTO(Long sourceHeaderId, Long tenantId, Long expertId, String sourceFrom) {
        this.sourceHeaderId = sourceHeaderId;
        this.tenantId = tenantId;
        this.expertId = expertId;
        this.sourceFrom = sourceFrom;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    public Integer getExpertSequenceNum() {
        return expertSequenceNum;
    }

    public void setExpertSequenceNum(Integer expertSequenceNum) {
        this.expertSequenceNum = expertSequenceNum;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getExpertAttachmentUuid() {
        return expertAttachmentUuid;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public void setExpertAttachmentUuid(String expertAttachmentUuid) {
        this.expertAttachmentUuid = expertAttachmentUuid;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getEvaluateScoreIds() {
        return evaluateScoreIds;
    }

    public void setEvaluateScoreIds(String evaluateScoreIds) {
        this.evaluateScoreIds = evaluateScoreIds;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getSubjectMatterRule() {
        return subjectMatterRule;
    }

    public void setSubjectMatterRule(String subjectMatterRule) {
        this.subjectMatterRule = subjectMatterRule;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    /**
     * Leaves every scalar field null, while the three nested lists still get empty ArrayLists from
     * their field initializers.
     */
    public EvaluateScoreQueryDTO() {
    }
}

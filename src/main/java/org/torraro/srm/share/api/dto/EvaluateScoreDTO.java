/*
 * Carries one expert's score for one supplier quotation in a sourcing event, together with display
 * fields such as section, supplier and expert names, per-indicator weight and score limits, and
 * several attachment ids. It is a plain mutable bean in which every field has a getter and setter.
 * Two constructors build it either empty or as a per-supplier total row. initEvaluateScore fills
 * tenant, header and status in one call, and EvaluateResponseDTO reads its team field reflectively
 * to group records.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class EvaluateScoreDTO {
    /**
     * This is the single key of this score row, as opposed to evaluateScoreIds further down, which
     * holds a list of such keys.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    private Long evaluateScoreId;

    @ApiModelProperty(value = "租户ID" ,required = true)
    private Long tenantId;

    @ApiModelProperty(value = "寻源单头id" ,required = true)
    private Long sourceHeaderId;
    /**
     * Stored as a free string; the annotation names RFX and BID, but nothing in this class checks
     * the value.
     */
    @ApiModelProperty(value = "来源类型(RFX/BID)" ,required = true)
    private String sourceFrom;
    @ApiModelProperty(value = "轮次" ,required = true)
    private Long roundNumber;
    @ApiModelProperty(value = "标段标识" ,required = true)
    private Integer sectionFlag;
    @ApiModelProperty(value = "标段ID(ssrc_bid_line_item.bid_line_item_id)")
    private Long sectionId;
    @ApiModelProperty(value = "投标头id" ,required = true)
    private Long quotationHeaderId;
    @ApiModelProperty(value = "专家评分 专家行id" ,required = true)
    private Long evaluateExpertId;
    /**
     * Holds one of the status codes listed in the annotation. Besides setScoreStatus, only
     * initEvaluateScore writes it, taking its evaluateStatus argument.
     */
    @ApiModelProperty(value = "评分状态SSRC.BID_EVALUATE_STAUTS (NEW/未评分|SCORED/已评分/RESCORING重新评分)" ,required = true)
    private String scoreStatus;
    /**
     * An Integer rather than a boolean, so null is a third state beside 0 and 1; the annotation
     * treats 0 and empty alike.
     */
    @ApiModelProperty(value = "建议无效（0/空|1/无效）" ,required = true)
    private Integer suggestInvalidFlag;
    /**
     * sumIndicScore is this expert's total across indicators. It is kept apart from indicScore,
     * which is one indicator's score, and from indicSumScore, which is one indicator summed over
     * all suppliers.
     */
    @ApiModelProperty("要素评分汇总")
    private BigDecimal sumIndicScore;
    @ApiModelProperty("评审意见")
    private String expertSuggestion;
    @ApiModelProperty("专家评分附件uuid")
    private String attachmentUuid;
    /**
     * companyName and supplierCompanyName are both supplier names but are set independently;
     * nothing here copies one into the other.
     */
    @ApiModelProperty("供应商名称")
    private String companyName;
    @ApiModelProperty("供应商编码")
    private String companyNum;
    private BigDecimal sectionAmount;
    /**
     * EvaluateResponseDTO looks this field up by the exact name team, so renaming it changes how
     * that class groups records. There, BUSINESS and TECHNOLOGY are the only values that place a
     * record in a group.
     */
    @ApiModelProperty("组别")
    private String team;
    @ApiModelProperty("招标编号")
    private String sourceNum;

    @ApiModelProperty("招标事项")
    private String sourceTitle;

    @ApiModelProperty("供应商Id")
    private Long supplierCompanyId;
    @ApiModelProperty("物料行ID")
    private Long bidLineItemId;
    @ApiModelProperty("专家ID")
    private Long expertId;
    /**
     * The setter stores the caller's list reference and the getter hands it back, so both sides
     * share the same list.
     */
    @ApiModelProperty("专家评分集合")
    private List<Long> evaluateScoreIds;
    /**
     * Included in toString, so each element's own toString output appears in this bean's text.
     */
    private List<EvaluateTeamDTO> evaluateTeamDTOList;
    private String sectionName;
    private String sectionNum;
    private Long objectVersionNumber;
    /**
     * This class keeps five separate attachment ids: attachmentUuid, techAttachmentUuid,
     * businessAttachmentUuid, expertAttachmentUuid and supAttachmentUuid. Each is set only through
     * its own setter.
     */
    @ApiModelProperty("技术附件")
    private String techAttachmentUuid;

    @ApiModelProperty("商务附件")
    private String businessAttachmentUuid;

    @ApiModelProperty("投标书编号")
    private String quotationNum;
    @ApiModelProperty("供应商名称")
    private String supplierCompanyName;
    @ApiModelProperty("专家名称")
    private String expertName;

    private Integer currentSequenceNum;

    @ApiModelProperty("专家整单保存的附件")
    private String expertAttachmentUuid;

    @ApiModelProperty("要素得分")
    private BigDecimal indicScore;

    private Long evaluateLineId;
    private Long evaluateIndicId;
    private String passStatus;
    /**
     * weight, minScore and maxScore describe one indicator. This bean only stores them and does
     * not check indicScore against the bounds, so a score outside minScore to maxScore is accepted
     * here.
     */
    private BigDecimal weight;
    private BigDecimal minScore;
    private BigDecimal maxScore;
    /**
     * indicateType holds the raw type code; indicateTypeMeaning below is the field that carries
     * the LovValue annotation.
     */
    private String indicateType;

    @LovValue(value = "SSRC.INDICATE_TYPE", meaningField = "indicateTypeMeaning")
    private String indicateTypeMeaning;

    @ApiModelProperty("要素维度所有供应商得分")
    private BigDecimal indicSumScore;

    private String supAttachmentUuid;

    /**
     * Needed explicitly because declaring the three-argument constructor removes Java's implicit
     * no-argument one. Reflection-based tools that instantiate beans depend on it.
     */
    public EvaluateScoreDTO(){

    }
    /**
     * Builds a per-supplier total row in which only supplierCompanyId, supplierCompanyName and
     * indicSumScore are set. For example, (10L, a name, 85.5) gives a bean whose indicScore, team
     * and scoreStatus are all null.
     */
    public EvaluateScoreDTO(Long supplierCompanyId, String supplierCompanyName,BigDecimal indicSumScore ) {
        this.supplierCompanyId = supplierCompanyId;
        this.supplierCompanyName = supplierCompanyName;
        this.indicSumScore = indicSumScore;
    }

    public BigDecimal getIndicSumScore() {
        return indicSumScore;
    }

    public void setIndicSumScore(BigDecimal indicSumScore) {
        this.indicSumScore = indicSumScore;
    }

    public String getIndicateTypeMeaning() {
        return indicateTypeMeaning;
    }

    public void setIndicateTypeMeaning(String indicateTypeMeaning) {
        this.indicateTypeMeaning = indicateTypeMeaning;
    }

    public String getIndicateType() {
        return indicateType;
    }

    public void setIndicateType(String indicateType) {
        this.indicateType = indicateType;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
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

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    public Long getEvaluateLineId() {
        return evaluateLineId;
    }

    public void setEvaluateLineId(Long evaluateLineId) {
        this.evaluateLineId = evaluateLineId;
    }

    public BigDecimal getIndicScore() {
        return indicScore;
    }

    public void setIndicScore(BigDecimal indicScore) {
        this.indicScore = indicScore;
    }

    public String getExpertAttachmentUuid() {
        return expertAttachmentUuid;
    }

    public void setExpertAttachmentUuid(String expertAttachmentUuid) {
        this.expertAttachmentUuid = expertAttachmentUuid;
    }

    public Integer getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(Integer currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    public String getTechAttachmentUuid() {
        return techAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public String getBusinessAttachmentUuid() {
        return businessAttachmentUuid;
    }

    public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
        this.businessAttachmentUuid = businessAttachmentUuid;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public List<Long> getEvaluateScoreIds() {
        return evaluateScoreIds;
    }

    public void setEvaluateScoreIds(List<Long> evaluateScoreIds) {
        this.evaluateScoreIds = evaluateScoreIds;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public Long getBidLineItemId() {
        return bidLineItemId;
    }

    public void setBidLineItemId(Long bidLineItemId) {
        this.bidLineItemId = bidLineItemId;
    }

    public List<EvaluateTeamDTO> getEvaluateTeamDTOList() {
        return evaluateTeamDTOList;
    }

    public void setEvaluateTeamDTOList(List<EvaluateTeamDTO> evaluateTeamDTOList) {
        this.evaluateTeamDTOList = evaluateTeamDTOList;
    }

    /**
     * EvaluateResponseDTO bypasses this getter and reads the field directly, so logic added here
     * would not affect that grouping.
     */
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getSupAttachmentUuid() {
        return supAttachmentUuid;
    }

    public void setSupAttachmentUuid(String supAttachmentUuid) {
        this.supAttachmentUuid = supAttachmentUuid;
    }
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    /**
     * sectionAmount has no annotation; it is printed by toString like the other section fields.
     */
    public BigDecimal getSectionAmount() {
        return sectionAmount;
    }

    public void setSectionAmount(BigDecimal sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public Long getEvaluateScoreId() {
        return evaluateScoreId;
    }

    public void setEvaluateScoreId(Long evaluateScoreId) {
        this.evaluateScoreId = evaluateScoreId;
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

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public Long getEvaluateExpertId() {
        return evaluateExpertId;
    }

    public void setEvaluateExpertId(Long evaluateExpertId) {
        this.evaluateExpertId = evaluateExpertId;
    }

    public String getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(String scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public Integer getSuggestInvalidFlag() {
        return suggestInvalidFlag;
    }

    public void setSuggestInvalidFlag(Integer suggestInvalidFlag) {
        this.suggestInvalidFlag = suggestInvalidFlag;
    }

    public BigDecimal getSumIndicScore() {
        return sumIndicScore;
    }

    public void setSumIndicScore(BigDecimal sumIndicScore) {
        this.sumIndicScore = sumIndicScore;
    }

    public String getExpertSuggestion() {
        return expertSuggestion;
    }

    public void setExpertSuggestion(String expertSuggestion) {
        this.expertSuggestion = expertSuggestion;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    /**
     * Sets tenant, source header and status together and leaves every other field unchanged. For
     * example, initEvaluateScore(1L, 200L, "NEW") yields tenantId 1, sourceHeaderId 200 and
     * scoreStatus NEW.
     */
    public void initEvaluateScore(Long tenantId, Long sourceHeaderId, String evaluateStatus){
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.scoreStatus = evaluateStatus;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    /**
     * Prints only a subset of the fields. It leaves out sourceNum, sourceTitle, sectionName,
     * sectionNum, quotationNum, supplierCompanyName, expertName, objectVersionNumber,
     * currentSequenceNum, the indicator fields from indicScore through indicSumScore, and the
     * tech, business and expert attachment ids. Log output therefore never shows those values.
     */
    @Override
    public String toString() {
        return "EvaluateScoreDTO{" +
                "evaluateScoreId=" + evaluateScoreId +
                ", tenantId=" + tenantId +
                ", sourceHeaderId=" + sourceHeaderId +
                ", sourceFrom='" + sourceFrom + '\'' +
                ", roundNumber=" + roundNumber +
                ", sectionFlag=" + sectionFlag +
                ", sectionId=" + sectionId +
                ", quotationHeaderId=" + quotationHeaderId +
                ", evaluateExpertId=" + evaluateExpertId +
                ", scoreStatus='" + scoreStatus + '\'' +
                ", suggestInvalidFlag=" + suggestInvalidFlag +
                ", sumIndicScore=" + sumIndicScore +
                ", expertSuggestion='" + expertSuggestion + '\'' +
                ", attachmentUuid='" + attachmentUuid + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyNum='" + companyNum + '\'' +
                ", sectionAmount=" + sectionAmount +
                ", team='" + team + '\'' +
                ", supplierCompanyId=" + supplierCompanyId +
                ", bidLineItemId=" + bidLineItemId +
                ", expertId=" + expertId +
                ", evaluateScoreIds=" + evaluateScoreIds +
                ", evaluateTeamDTOList=" + evaluateTeamDTOList +
                ", supAttachmentUuid='" + supAttachmentUuid + '\'' +
                '}';
    }
}

/*
 * Carries one expert-evaluation summary row between layers: ids for the tenant, source header,
 * round, section and quotation, the business, technology and overall scores with rank and flags,
 * and review text with attachment references. It holds no logic, and every value comes from
 * callers through the setters or the two convenience constructors. The type nests rows of its own
 * kind through evaluateSummaryDTOList and carries EvaluateScore entries through evaluateScoreList.
 * One instance can therefore act as a parent row, a child row or a holder of a few key values.
 * Lists are stored and returned as the same objects and are never copied here.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.srm.share.domain.entity.EvaluateScore;

/**
 * Inherits AuditDomain's fields, so every instance also carries those values next to the summary
 * fields declared below.
 */
@ApiModel("专家评分汇总表")
public class EvaluateSummaryDTO extends AuditDomain {
	@ApiModelProperty("表ID，主键，供其他表做外键")
	private Long evaluateSummaryId;

	@ApiModelProperty("租户ID")
	private Long tenantId;

	@ApiModelProperty("招标头id")
	private Long sourceHeaderId;

	@ApiModelProperty("来源类型(RFX/BID)")
	private String sourceFrom;

	@ApiModelProperty("轮次")
	private Long roundNumber;

	/**
	 * sectionFlag is an Integer flag, while sectionId and bidLineItemId are separate Long ids;
	 * nothing here keeps them in step, so callers set each one they need.
	 */
	@ApiModelProperty("标段标识")
	private Integer sectionFlag;

	@ApiModelProperty("标段ID(ssrc_bid_line_item.bid_line_item_id)")
	private Long sectionId;

	@ApiModelProperty("投标头id")
	private Long quotationHeaderId;

	/**
	 * businessScore and technologyScore are only stored here, and their BigDecimal scale is
	 * whatever the caller supplied.
	 */
	@ApiModelProperty("商务总分（商务组要素平均分*权重的总分）")
	private BigDecimal businessScore;

	@ApiModelProperty("技术总分（技术组要素平均分*权重的总分）")
	private BigDecimal technologyScore;

	/**
	 * The formula in the description is not applied in this class, and score holds only what a
	 * caller sets. With business total 80, technology total 90 and weights 0.4 and 0.6, the
	 * described result would be 32 + 54 = 86, but only if a caller computes and stores it.
	 */
	@ApiModelProperty("总分（不区分|（商务总分*商务权重+技术总分*技术权重））")
	private BigDecimal score;

	/**
	 * invalidFlag is an Integer, 0 or 1 per its description, while suggestInvalidFlag below is a
	 * Boolean, so the two are read and compared differently; either may be null when unset.
	 */
	@ApiModelProperty("无效投标（0/有效|1/无效）")
	private Integer invalidFlag;

	@ApiModelProperty("候选标识（0/不推荐|1/推荐）")
	private Integer candidateFlag;

	@ApiModelProperty("候选推荐意见")
	private String candidateSuggestion;

	/**
	 * scoreRank stays null until a caller sets it, since no ranking is done in this class.
	 */
	@ApiModelProperty("总分排名")
	private Long scoreRank;

	/**
	 * summaryStatus and scoreStatus are free Strings; no check here limits them to the listed
	 * codes.
	 */
	@ApiModelProperty("汇总状态(NEW/新建 | SUBMITTED/已提交)")
	private String summaryStatus;

	@ApiModelProperty("专家评审意见")
	private String expertSuggestion;

	@ApiModelProperty("建议无效")
	private Boolean suggestInvalidFlag;

	@ApiModelProperty("专家评审行附件id")
	private String attachmentUuid;

	@ApiModelProperty("评分状态")
	private String scoreStatus;

	/**
	 * Both valid-attachment fields hold reference strings only; no attachment is loaded or checked
	 * here.
	 */
	@ApiModelProperty("供应商投标时的有效技术附件")
	private String validTechAttachmentUuid;

	@ApiModelProperty("供应商投标时的有效商务附件")
	private String validBusinessAttachmentUuid;

	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through this
	 * field and its getter.
	 */
	@ApiModelProperty("专家批评分-专家")
	private List<EvaluateScore> evaluateScoreList;

	/**
	 * The fields from here to evaluateScoreId have no ApiModelProperty description; they carry
	 * supplier, quotation, section and indicator values next to the summary values.
	 */
	private String quotationNum;

	private Long supplierCompanyId;

	private String supplierCompanyName;

	private BigDecimal totalAmount;

	private String sectionName;

	private String preAttachmentUuid;

	private Long bidHeaderId;

	private String team;

	private Long indicateId;

	private String indicateName;

	/**
	 * indicScore is a BigDecimal kept apart from score, businessScore and technologyScore; none of
	 * them is derived from it here.
	 */
	private BigDecimal indicScore;

	private Long evaluateScoreId;

	@ApiModelProperty("专家子账户")
	private String subAccount;

	@ApiModelProperty("专家名称")
	private String expertName;

	/**
	 * sequenceNum is an Integer with no range or uniqueness check in this class.
	 */
	@ApiModelProperty("专家组别")
	private Integer sequenceNum;

	@ApiModelProperty("标段id")
	private Long bidLineItemId;

	/**
	 * Has no access modifier, so code in this package can reach it directly as well as through the
	 * getter; a row may hold child rows of the same type, with no depth limit or cycle check here.
	 */
	List<EvaluateSummaryDTO> evaluateSummaryDTOList;

	/**
	 * teamFlag is an Integer, while team above is a String; the two are set independently and not
	 * kept in step.
	 */
	private Integer teamFlag;

	@ApiModelProperty("权重")
	private BigDecimal weight;

	/**
	 * Holds several ids joined by commas, so ids 101 and 102 give "101,102". It is a plain String,
	 * so whoever reads it does the splitting and parsing, and it is separate from the single
	 * bidLineItemId.
	 */
	@ApiModelProperty("标段id , 如果多个,以逗号隔开")
	private String bidLineItemIds;

	public Integer getTeamFlag() {
		return teamFlag;
	}

	public void setTeamFlag(Integer teamFlag) {
		this.teamFlag = teamFlag;
	}

	public Long getBidHeaderId() {
		return bidHeaderId;
	}

	public void setBidHeaderId(Long bidHeaderId) {
		this.bidHeaderId = bidHeaderId;
	}

	public String getPreAttachmentUuid() {
		return preAttachmentUuid;
	}

	public void setPreAttachmentUuid(String preAttachmentUuid) {
		this.preAttachmentUuid = preAttachmentUuid;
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

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public Long getEvaluateSummaryId() {
		return evaluateSummaryId;
	}

	public void setEvaluateSummaryId(Long evaluateSummaryId) {
		this.evaluateSummaryId = evaluateSummaryId;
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

	public BigDecimal getBusinessScore() {
		return businessScore;
	}

	public void setBusinessScore(BigDecimal businessScore) {
		this.businessScore = businessScore;
	}

	public BigDecimal getTechnologyScore() {
		return technologyScore;
	}

	public void setTechnologyScore(BigDecimal technologyScore) {
		this.technologyScore = technologyScore;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public Integer getInvalidFlag() {
		return invalidFlag;
	}

	public void setInvalidFlag(Integer invalidFlag) {
		this.invalidFlag = invalidFlag;
	}

	public Integer getCandidateFlag() {
		return candidateFlag;
	}

	public void setCandidateFlag(Integer candidateFlag) {
		this.candidateFlag = candidateFlag;
	}

	public String getCandidateSuggestion() {
		return candidateSuggestion;
	}

	public void setCandidateSuggestion(String candidateSuggestion) {
		this.candidateSuggestion = candidateSuggestion;
	}

	public Long getScoreRank() {
		return scoreRank;
	}

	public void setScoreRank(Long scoreRank) {
		this.scoreRank = scoreRank;
	}

	public String getSummaryStatus() {
		return summaryStatus;
	}

	public void setSummaryStatus(String summaryStatus) {
		this.summaryStatus = summaryStatus;
	}

	public String getExpertSuggestion() {
		return expertSuggestion;
	}

	public void setExpertSuggestion(String expertSuggestion) {
		this.expertSuggestion = expertSuggestion;
	}

	public Boolean getSuggestInvalidFlag() {
		return suggestInvalidFlag;
	}

	public void setSuggestInvalidFlag(Boolean suggestInvalidFlag) {
		this.suggestInvalidFlag = suggestInvalidFlag;
	}

	public String getAttachmentUuid() {
		return attachmentUuid;
	}

	public void setAttachmentUuid(String attachmentUuid) {
		this.attachmentUuid = attachmentUuid;
	}

	public String getScoreStatus() {
		return scoreStatus;
	}

	public void setScoreStatus(String scoreStatus) {
		this.scoreStatus = scoreStatus;
	}

	public Long getSupplierCompanyId() {
		return supplierCompanyId;
	}

	public void setSupplierCompanyId(Long supplierCompanyId) {
		this.supplierCompanyId = supplierCompanyId;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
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

	public BigDecimal getIndicScore() {
		return indicScore;
	}

	public void setIndicScore(BigDecimal indicScore) {
		this.indicScore = indicScore;
	}

	public Long getEvaluateScoreId() {
		return evaluateScoreId;
	}

	public void setEvaluateScoreId(Long evaluateScoreId) {
		this.evaluateScoreId = evaluateScoreId;
	}

	public String getSubAccount() {
		return subAccount;
	}

	public void setSubAccount(String subAccount) {
		this.subAccount = subAccount;
	}

	public String getExpertName() {
		return expertName;
	}

	public void setExpertName(String expertName) {
		this.expertName = expertName;
	}

	/**
	 * Returns the stored list itself, or null if none was set; changes made through it alter this
	 * instance.
	 */
	public List<EvaluateSummaryDTO> getEvaluateSummaryDTOList() {
		return evaluateSummaryDTOList;
	}

	public void setEvaluateSummaryDTOList(List<EvaluateSummaryDTO> evaluateSummaryDTOList) {
		this.evaluateSummaryDTOList = evaluateSummaryDTOList;
	}

	/**
	 * Declared explicitly because the other constructors would otherwise remove Java's implicit
	 * no-argument constructor, which no-argument instantiation such as by reflection relies on.
	 */
	public EvaluateSummaryDTO() {
	}

	/**
	 * Sets only tenant, source header, source type and the comma-joined section ids and leaves
	 * every other field null; for example new EvaluateSummaryDTO(1L, 200L, "BID", "101,102").
	 */
	public EvaluateSummaryDTO(Long tenantId, Long sourceHeaderId, String sourceFrom, String bidLineItemIds) {
		this.tenantId = tenantId;
		this.sourceHeaderId = sourceHeaderId;
		this.sourceFrom = sourceFrom;
		this.bidLineItemIds = bidLineItemIds;
	}

	/**
	 * Wraps a list of rows as this instance's children; the list is stored as given rather than
	 * copied, and every other field stays null.
	 */
	public EvaluateSummaryDTO(List<EvaluateSummaryDTO> evaluateSummaryDTOList) {
		this.evaluateSummaryDTOList = evaluateSummaryDTOList;
	}

	public Integer getSequenceNum() {
		return sequenceNum;
	}

	public void setSequenceNum(Integer sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

	public Long getBidLineItemId() {
		return bidLineItemId;
	}

	public void setBidLineItemId(Long bidLineItemId) {
		this.bidLineItemId = bidLineItemId;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public String getBidLineItemIds() {
		return bidLineItemIds;
	}

	public void setBidLineItemIds(String bidLineItemIds) {
		this.bidLineItemIds = bidLineItemIds;
	}

	/**
	 * Returns the same list the setter received, or null when none was set.
	 */
	public List<EvaluateScore> getEvaluateScoreList() {
		return evaluateScoreList;
	}

	public void setEvaluateScoreList(List<EvaluateScore> evaluateScoreList) {
		this.evaluateScoreList = evaluateScoreList;
	}

	public String getValidTechAttachmentUuid() {
		return validTechAttachmentUuid;
	}

	public void setValidTechAttachmentUuid(String validTechAttachmentUuid) {
		this.validTechAttachmentUuid = validTechAttachmentUuid;
	}

	public String getValidBusinessAttachmentUuid() {
		return validBusinessAttachmentUuid;
	}

	public void setValidBusinessAttachmentUuid(String validBusinessAttachmentUuid) {
		this.validBusinessAttachmentUuid = validBusinessAttachmentUuid;
	}

}

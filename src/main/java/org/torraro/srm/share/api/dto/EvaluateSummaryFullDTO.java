/*
 * Bundles a whole evaluation summary: lists of EvaluateSummaryDTO rows grouped under string keys,
 * a section flag, an attachment reference, business and technology weights, and a submit flag. No
 * method combines these values; callers fill and read them through the accessors.
 */
package org.torraro.srm.share.api.dto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EvaluateSummaryFullDTO {
	/**
	 * Keys are strings chosen by callers, and the map and its lists are stored and returned by
	 * reference; the field is null until set.
	 */
	private Map<String,List<EvaluateSummaryDTO>> evaluateSummaryMap;
	private Integer sectionFlag;
	private String preAttachmentUuid;
	/**
	 * These weights are the ones named in EvaluateSummaryDTO's score description, but this class
	 * only stores them and never applies them.
	 */
	private BigDecimal businessWeight;
	private BigDecimal technologyWeight;

	public Map<String, List<EvaluateSummaryDTO>> getEvaluateSummaryMap() {
		return evaluateSummaryMap;
	}

	public void setEvaluateSummaryMap(Map<String, List<EvaluateSummaryDTO>> evaluateSummaryMap) {
		this.evaluateSummaryMap = evaluateSummaryMap;
	}

	/**
	 * Starts at 0 rather than null, so getSubmitFlag returns 0 until a caller sets another value,
	 * which may include null.
	 */
	private Integer submitFlag = 0;

	public Integer getSubmitFlag() {
		return submitFlag;
	}

	public void setSubmitFlag(Integer submitFlag) {
		this.submitFlag = submitFlag;
	}

	public String getPreAttachmentUuid() {
		return preAttachmentUuid;
	}

	public void setPreAttachmentUuid(String preAttachmentUuid) {
		this.preAttachmentUuid = preAttachmentUuid;
	}

	public Integer getSectionFlag() {
		return sectionFlag;
	}

	public void setSectionFlag(Integer sectionFlag) {
		this.sectionFlag = sectionFlag;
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

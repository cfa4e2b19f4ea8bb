/*
 * Describes one indicator line of an evaluation summary: its weight, average score, indicator
 * score, type and team, plus pass and fail counts and a pass status. Two code fields carry
 * LovValue annotations that name lookup sets and point to companion meaning fields, teamMeaning
 * and passStatusMeaning, which the platform's LOV handling can fill with display text. The class
 * holds no logic, and unlike EvaluateSummaryDTO it does not extend AuditDomain.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class EvaluateSummaryDetailDTO{
	private BigDecimal weight;
	private BigDecimal averageScore;
	private String indicateName;

	/**
	 * meaningField names the teamMeaning field as a string, so renaming either one without the
	 * other breaks the link between code and display text.
	 */
	@ApiModelProperty("SSRC.EXPERT_CATEGORY(BUSINESS/商务组|TECHNOLOGY/技术组|BUSINESS_TECHNOLOGY/商务技术组)")
	@LovValue(value = "SSRC.EXPERT_TEAM", meaningField = "teamMeaning")
	private String team;

	private Long evaluateIndicId;
	private BigDecimal indicScore;

	private String indicateType;

	/**
	 * passCount and unpassCount are Long counts that stay null until set; nothing here checks that
	 * they are non-negative or adds them up.
	 */
	private Long passCount;

	private Long unpassCount;

	/**
	 * The same string link applies here: meaningField must match the passStatusMeaning field name
	 * exactly.
	 */
	@LovValue(value = "SSRC.EVALUATE_PASS_STATUS", meaningField = "passStatusMeaning")
	private String passStatus;

	private String passStatusMeaning;

	private String teamMeaning;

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

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getTeamMeaning() {
		return teamMeaning;
	}

	public void setTeamMeaning(String teamMeaning) {
		this.teamMeaning = teamMeaning;
	}

	public BigDecimal getWeight() {
		return weight;
	}
	
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
	
	public BigDecimal getAverageScore() {
		return averageScore;
	}
	
	public void setAverageScore(BigDecimal averageScore) {
		this.averageScore = averageScore;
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

	public Long getPassCount() {
		return passCount;
	}

	public void setPassCount(Long passCount) {
		this.passCount = passCount;
	}

	public Long getUnpassCount() {
		return unpassCount;
	}

	public void setUnpassCount(Long unpassCount) {
		this.unpassCount = unpassCount;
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
}

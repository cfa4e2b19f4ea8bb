/*
 * Links a prequalification header to one score item (scoreIndicId) and stores that link's pass
 * rules: the must-pass flag, the qualified score and a min–max range. It is stored in
 * ssrc_prequal_score_assign. indicateId and indicateType are transient inputs that are never
 * stored; initParamInfo copies indicateId into scoreIndicId when that is missing, and validScore
 * reads indicateType. The constructors set only the header and tenant, so initParamInfo and
 * validScore must run before saving.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.core.base.BaseConstants;

/**
 * 资格预审评分要素关系表
 */

@ApiModel("资格预审评分要素关系表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_prequal_score_assign")
public class PrequalScoreAssign extends AuditDomain {

	public static final String FIELD_PREQUAL_SCORE_ASSIGN_ID = "prequalScoreAssignId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_PREQUAL_HEADER_ID = "prequalHeaderId";
	public static final String FIELD_SCORE_INDIC_ID = "scoreIndicId";
	public static final String FIELD_MUST_APPROVED_FLAG = "mustApprovedFlag";
	public static final String FIELD_QUALIFIED_SCORE = "qualifiedScore";
	public static final String FIELD_MIN_SCORE = "minScore";
	public static final String FIELD_MAX_SCORE = "maxScore";

	// 构造方法

	public PrequalScoreAssign() {}

	public PrequalScoreAssign(Long prequalHeaderId, Long tenantId){
		this.prequalHeaderId = prequalHeaderId;
		this.tenantId = tenantId;
	}

	// 字段及getter/setter
	@ApiModelProperty(value = "表ID，主键，供其他表做外键")
	@Id
	@GeneratedValue
	private Long prequalScoreAssignId;
	@ApiModelProperty(value = "租户ID", required = true)
	private Long tenantId;
	@ApiModelProperty(value = "资格预审ID", required = true)
	private Long prequalHeaderId;
	@ApiModelProperty(value = "评分要素ID", required = true)
	private Long scoreIndicId;
	@ApiModelProperty(value = "必须通过标志", required = true)
	private Integer mustApprovedFlag;
	@ApiModelProperty(value = "合格分值", required = true)
	private BigDecimal qualifiedScore;

	/**
	 * Transient, so never read from or written to the table; its only use here is to fill
	 * scoreIndicId through initParamInfo.
	 */
	@Transient
	private Long indicateId;

	/**
	 * Also transient; validScore compares it with the literal SCORE to decide whether a qualified
	 * score is required.
	 */
	@Transient
	private String indicateType;

	public Long getPrequalScoreAssignId() {
		return prequalScoreAssignId;
	}

	public void setPrequalScoreAssignId(Long prequalScoreAssignId) {
		this.prequalScoreAssignId = prequalScoreAssignId;
	}

	public Long getTenantId() {
		return tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getPrequalHeaderId() {
		return prequalHeaderId;
	}

	public void setPrequalHeaderId(Long prequalHeaderId) {
		this.prequalHeaderId = prequalHeaderId;
	}

	public Long getScoreIndicId() {
		return scoreIndicId;
	}

	public void setScoreIndicId(Long scoreIndicId) {
		this.scoreIndicId = scoreIndicId;
	}

	public Integer getMustApprovedFlag() {
		return mustApprovedFlag;
	}

	public void setMustApprovedFlag(Integer mustApprovedFlag) {
		this.mustApprovedFlag = mustApprovedFlag;
	}

	public BigDecimal getQualifiedScore() {
		return qualifiedScore;
	}

	public void setQualifiedScore(BigDecimal qualifiedScore) {
		this.qualifiedScore = qualifiedScore;
	}

	public Long getIndicateId() {
		return indicateId;
	}

	public void setIndicateId(Long indicateId) {
		this.indicateId = indicateId;
	}

	public String getIndicateType() {
		return indicateType;
	}

	public void setIndicateType(String indicateType) {
		this.indicateType = indicateType;
	}

	/**
	 * No Transient marker, so it maps like the annotated fields; validScore checks the range only
	 * when both bounds are non-null.
	 */
	private BigDecimal maxScore;

	private BigDecimal minScore;

	public BigDecimal getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(BigDecimal maxScore) {
		this.maxScore = maxScore;
	}

	public BigDecimal getMinScore() {
		return minScore;
	}

	public void setMinScore(BigDecimal minScore) {
		this.minScore = minScore;
	}

	/**
	 * Always overwrites tenant and header with the arguments, but keeps an existing scoreIndicId.
	 * An item with scoreIndicId 7 and indicateId 9 keeps 7, while one with a null scoreIndicId
	 * takes 9; if both are null, it stays null.
	 */
	public void initParamInfo(Long prequalHeaderId, Long tenantId) {
		this.tenantId = tenantId;
		this.prequalHeaderId = prequalHeaderId;
		// 评分项ID
		if (this.scoreIndicId == null) {
			this.scoreIndicId = indicateId;
		}
	}

	/**
	 * Throws CommonException on the first rule that fails; the three qualified-score failures
	 * share one message key.
	 */
	public void validScore() {
		// 分值最小大于最大
		if (minScore != null && maxScore != null) {
			// BigDecimal compareTo ignores scale, so 10 and 10.00 count as equal; min 80 with max
			// 50 fails, while min 50 with max 50 passes.
			if (minScore.compareTo(maxScore) > 0) {
				throw new CommonException("error.min_max_score");
			}
			// The qualified score must lie in the closed range. With min 0 and max 100, the values
			// 0, 60 and 100 pass, while 120 or -1 fail.
			if (qualifiedScore != null) {
				// 合格分不能小于最小分
				if (qualifiedScore.compareTo(minScore) < 0) {
					throw new CommonException("error.qualiedscore_must");
				}
				// 合格分不能大于最大分
				if (qualifiedScore.compareTo(maxScore) > 0) {
					throw new CommonException("error.qualiedscore_must");
				}
			}
		}
		// 评分项类型为SCORE且必须通过时合格分值不能为空
		if ("SCORE".equals(indicateType) && BaseConstants.Flag.YES.equals(mustApprovedFlag)) {
			// Runs even when the range checks were skipped; a type other than SCORE, or a flag
			// other than YES, allows a null qualified score.
			if (qualifiedScore == null) {
				throw new CommonException("error.qualiedscore_must");
			}
		}
	}
}

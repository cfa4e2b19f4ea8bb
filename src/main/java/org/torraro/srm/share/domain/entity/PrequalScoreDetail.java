/*
 * Stores one score and approval result for a supplier's prequalification line against one header
 * score assignment, in ssrc_prequal_score_detail. It joins PrequalLine through prequalLineId and
 * PrequalScoreAssign through prequalScoreAssignId. The keyed constructor sets only these two links
 * and the tenant, leaving score, status and remark to the setters.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 资格预审行评分细项表
 */

@ApiModel("资格预审行评分细项表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_prequal_score_detail")
public class PrequalScoreDetail extends AuditDomain {

	/**
	 * Property names that must match the fields below exactly.
	 */
	public static final String FIELD_PREQUAL_SCORE_DETAIL_ID = "prequalScoreDetailId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_PREQUAL_LINE_ID = "prequalLineId";
	public static final String FIELD_PREQUAL_SCORE_ASSIGN_ID = "prequalScoreAssignId";
	public static final String FIELD_SCORE = "score";
	public static final String FIELD_DETAIL_APPROVED_STATUS = "detailApprovedStatus";
	public static final String FIELD_APPROVED_REMARK = "approvedRemark";

	// 构造方法

	public PrequalScoreDetail(Long prequalScoreAssignId, Long prequalLineId, Long tenantId) {
		// Score, approval status and remark start null, so a freshly built detail records no
		// result until its setters are called.
		this.prequalScoreAssignId = prequalScoreAssignId;
		this.prequalLineId = prequalLineId;
		this.tenantId = tenantId;
	}

	public PrequalScoreDetail() {}

	// 字段及getter/setter
	@ApiModelProperty(value = "表ID，主键，供其他表做外键")
	@Id
	@GeneratedValue
	private Long prequalScoreDetailId;
	@ApiModelProperty(value = "租户ID", required = true)
	private Long tenantId;
	@ApiModelProperty(value = "资格预审行ID", required = true)
	private Long prequalLineId;
	@ApiModelProperty(value = "资格预审评分要素关系ID", required = true)
	private Long prequalScoreAssignId;
	/**
	 * Nothing in this class bounds the score; it is never compared here with the linked
	 * assignment's minScore, maxScore or qualifiedScore.
	 */
	@ApiModelProperty(value = "分值")
	private BigDecimal score;
	/**
	 * Kept per detail and apart from the owning line's lineApprovedStatus; this class never
	 * derives one from the other.
	 */
	@ApiModelProperty(value = "审批通过状态SSRC.APPROVED_STATUS(NO_APPROVED/审批不通过 | APPROVED/审批通过)")
	private String detailApprovedStatus;
	@ApiModelProperty(value = "审批备注")
	private String approvedRemark;

	public Long getPrequalScoreDetailId() {
		return prequalScoreDetailId;
	}

	public void setPrequalScoreDetailId(Long prequalScoreDetailId) {
		this.prequalScoreDetailId = prequalScoreDetailId;
	}

	public Long getTenantId() {
		return tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getPrequalLineId() {
		return prequalLineId;
	}

	public void setPrequalLineId(Long prequalLineId) {
		this.prequalLineId = prequalLineId;
	}

	public Long getPrequalScoreAssignId() {
		return prequalScoreAssignId;
	}

	public void setPrequalScoreAssignId(Long prequalScoreAssignId) {
		this.prequalScoreAssignId = prequalScoreAssignId;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getDetailApprovedStatus() {
		return detailApprovedStatus;
	}

	public void setDetailApprovedStatus(String detailApprovedStatus) {
		this.detailApprovedStatus = detailApprovedStatus;
	}

	public String getApprovedRemark() {
		return approvedRemark;
	}

	public void setApprovedRemark(String approvedRemark) {
		this.approvedRemark = approvedRemark;
	}
}

/*
 * Represents one expert assigned to evaluate a sourcing document, stored as a row of
 * ssrc_evaluate_expert, plus many transient values that are not columns and only carry query or
 * display data. The constructors each fill a different subset of keys (tenant, source header,
 * source type, team, sequence, expert, status) and leave every other field null, except
 * leaderFlag, which starts at 0 in every instance. The team, scored-status, category, type and
 * level codes are marked with @LovValue so that a matching meaning field can be filled from the
 * named value set. checkoutSequenceNum derives a review-group sequence number from the open-bid
 * order and the expert's team.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.srm.bid.domain.entity.SourceNotice;

/**
 * 专家评分专家表
 */
@ApiModel("专家评分专家表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_expert")
public class EvaluateExpert extends AuditDomain {

	/**
	 * These constants hold property names as plain strings and must match the field names exactly;
	 * if a field is renamed without updating its constant, anything that refers to the property by
	 * this string stops matching.
	 */
	public final static String FIELD_EVALUATE_EXPERT_ID = "evaluateExpertId";
	public final static String FIELD_TENANT_ID = "tenantId";
	public final static String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
	public final static String FIELD_SOURCE_FROM = "sourceFrom";
	public final static String FIELD_EXPERT_ID = "expertId";
	public final static String FIELD_LEADER_FLAG = "leaderFlag";
	public final static String FIELD_START_DATE = "startDate";
	public final static String FIELD_END_DATE = "endDate";
	public final static String FIELD_SCORED_FLAG = "scoredStatus";
	public final static String FIELD_TEAM = "team";
	public final static String FIELD_SEQUENCE_NUM = "sequenceNum";
	public final static String FIELD_EXPERT_STATUS = "expertStatus";
	public final static String FIELD_EVALUATE_LEADER_FLAG = "evaluateLeaderFlag";
	public final static String FIELD_SCORED_STATUS = "scoredStatus";
	public final static String FIELD_ATTACHMENT_UUID = "attachmentUuid";

	// region

	public EvaluateExpert() {}

    /**
     * Only the source header and source type are set here; tenantId and the other keys stay null,
     * while leaderFlag is still 0 from its field initializer.
     */
    public EvaluateExpert(Long sourceHeaderId, String sourceFrom) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
    }

    public EvaluateExpert(Long sourceHeaderId, String sourceFrom, Integer sequenceNum) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.sequenceNum = sequenceNum;
    }

    /**
     * The tenant comes first and the row's own primary key second, so swapping the two Long
     * arguments gives a different tenant and id with no compile error.
     */
    public EvaluateExpert (Long tenantId, Long evaluateExpertId) {

	    this.tenantId = tenantId;
	    this.evaluateExpertId = evaluateExpertId;
    }

	/**
	 * Builds an instance keyed by tenant, source document and team, with sequenceNum and expertId
	 * left null.
	 */
	public EvaluateExpert(Long tenantId, Long sourceHeaderId, String sourceFrom, String team) {
		this.tenantId = tenantId;
		this.sourceHeaderId = sourceHeaderId;
		this.sourceFrom = sourceFrom;
		this.team = team;
	}

    public EvaluateExpert(Long tenantId, Long sourceHeaderId, String sourceFrom) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
    }

    /**
     * Delegates to the three-argument constructor, so tenant, header and source type are set
     * exactly as there before sequenceNum is added.
     */
    public EvaluateExpert(Long tenantId, Long sourceHeaderId, String sourceFrom, Integer sequenceNum) {
        this(tenantId, sourceHeaderId, sourceFrom);
        this.sequenceNum = sequenceNum;
    }

    /**
     * The Integer third argument is what picks this constructor over (Long, Long, String); a
     * literal null in that position is ambiguous between the two and does not compile. sourceFrom
     * stays null here.
     */
    public EvaluateExpert(Long tenantId, Long sourceHeaderId, Integer evaluateLeaderFlag) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.evaluateLeaderFlag = evaluateLeaderFlag;
    }

    /**
     * Delegates for the three keys, then adds the expert id and expert status; team and
     * sequenceNum stay null.
     */
    public EvaluateExpert(Long tenantId, Long sourceHeaderId, String sourceFrom, Long expertId, String expertStatus) {
        this(tenantId, sourceHeaderId, sourceFrom);
        this.expertId = expertId;
        this.expertStatus = expertStatus;
    }

    /**
     * Copies tenant, source type and source header from the notice; a null notice throws
     * NullPointerException on the first getter call.
     */
    public EvaluateExpert(SourceNotice sourceNotice) {
        this.tenantId = sourceNotice.getTenantId();
        this.sourceFrom = sourceNotice.getSourceFrom();
        this.sourceHeaderId = sourceNotice.getSourceHeaderId();
    }
    // endregion

	//
	// 业务方法(按public protected private顺序排列)
	// ------------------------------------------------------------------------------

	// region

    public EvaluateExpert(Long tenantId, Long expertId, Long sourceHeaderId, Integer currentSequenceNum, String scoredStatus, String attachmentUuid, String sourceFrom) {
        // The argument order differs from the other constructors: expertId comes before
        // sourceHeaderId, sourceFrom comes last, and currentSequenceNum is stored into
        // sequenceNum.
        this.tenantId = tenantId;
        this.expertId = expertId;
        this.sourceHeaderId = sourceHeaderId;
        this.sequenceNum = currentSequenceNum;
        this.scoredStatus = scoredStatus;
        this.attachmentUuid = attachmentUuid;
        this.sourceFrom = sourceFrom;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public String getTeamMeaning() {
        return teamMeaning;
    }

    public void setTeamMeaning(String teamMeaning) {
        this.teamMeaning = teamMeaning;
    }

    public String getScoredStatusMeaning() {
        return scoredStatusMeaning;
    }

    public void setScoredStatusMeaning(String scoredStatusMeaning) {
        this.scoredStatusMeaning = scoredStatusMeaning;
    }

    /**
     * The nested list holds further instances of this same type; it is transient, so saving this
     * row never saves the list.
     */
    public List<EvaluateExpert> getEvaluateExpertList() {
        return evaluateExpertList;
    }

    public void setEvaluateExpertList(List<EvaluateExpert> evaluateExpertList) {
        this.evaluateExpertList = evaluateExpertList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(Long expertUserId) {
        this.expertUserId = expertUserId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public String getExpertCategoryMeaning() {
        return expertCategoryMeaning;
    }

    public void setExpertCategoryMeaning(String expertCategoryMeaning) {
        this.expertCategoryMeaning = expertCategoryMeaning;
    }

    public String getOpenBidOrder() {
        return openBidOrder;
    }

    public void setOpenBidOrder(String openBidOrder) {
        this.openBidOrder = openBidOrder;
    }

	public Long getEvaluateExpertId() {
		return evaluateExpertId;
	}

	public void setEvaluateExpertId(Long evaluateExpertId) {
		this.evaluateExpertId = evaluateExpertId;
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

	public Long getExpertId() {
		return expertId;
	}

	public void setExpertId(Long expertId) {
		this.expertId = expertId;
	}

	/**
	 * Because of the field initializer this returns 0, not null, on a new instance unless a caller
	 * sets null explicitly.
	 */
	public Integer getLeaderFlag() {
		return leaderFlag;
	}

	public void setLeaderFlag(Integer leaderFlag) {
		this.leaderFlag = leaderFlag;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public Integer getSequenceNum() {
		return sequenceNum;
	}

	public void setSequenceNum(Integer sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getExpertStatus() {
		return expertStatus;
	}

	public void setExpertStatus(String expertStatus) {
		this.expertStatus = expertStatus;
	}

	public String getScoredStatus() {
		return this.scoredStatus;
	}

	public void setScoredStatus(String scoredStatus) {
		this.scoredStatus = scoredStatus;
	}

	public String getBidRuleType() {
		return bidRuleType;
	}

	public void setBidRuleType(String bidRuleType) {
		this.bidRuleType = bidRuleType;
	}

	public String getSubAccount() {
		return subAccount;
	}

	public void setSubAccount(String subAccount) {
		this.subAccount = subAccount;
	}

	public String getExpertType() {
		return expertType;
	}

	public void setExpertType(String expertType) {
		this.expertType = expertType;
	}

	public String getExpertTypeMeaning() {
		return expertTypeMeaning;
	}

	public void setExpertTypeMeaning(String expertTypeMeaning) {
		this.expertTypeMeaning = expertTypeMeaning;
	}

	public String getExpertLevel() {
		return expertLevel;
	}

	public void setExpertLevel(String expertLevel) {
		this.expertLevel = expertLevel;
	}

	public String getExpertLevelMeaning() {
		return expertLevelMeaning;
	}

	public void setExpertLevelMeaning(String expertLevelMeaning) {
		this.expertLevelMeaning = expertLevelMeaning;
	}

	public Integer getEvaluateLeaderFlag() {
		return evaluateLeaderFlag;
	}

	public void setEvaluateLeaderFlag(Integer evaluateLeaderFlag) {
		this.evaluateLeaderFlag = evaluateLeaderFlag;
	}

	public String getAttachmentUuid() {
		return attachmentUuid;
	}

	public void setAttachmentUuid(String attachmentUuid) {
		this.attachmentUuid = attachmentUuid;
	}
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
	 * 主键ID
	 */
	@ApiModelProperty(value = "表ID，主键，供其他表做外键")
	@Id
	@GeneratedValue
	private Long evaluateExpertId;

	/**
	 * 租户ID
	 */
	@ApiModelProperty(value = "租户ID", required = true)
	private Long tenantId;

	/**
	 * 寻源单头id（询价单头id/招标单头id）
	 */
	@ApiModelProperty(value = "寻源单头id（询价单头id/招标单头id）")
	private Long sourceHeaderId;

	/**
	 * 来源类型(RFX/BID)
	 */
	@ApiModelProperty(value = "来源类型(RFX/BID)")
	private String sourceFrom;

	/**
	 * 专家id ssrc_expert.expert_id
	 */
	@ApiModelProperty(value = "专家id ssrc_expert.expert_id")
	private Long expertId;

	/**
	 * 组长标识
	 */
	@ApiModelProperty(value = "组长标识")
	private Integer leaderFlag = 0;
	/**
	 * 评标负责人标识
	 */
	@ApiModelProperty(value = "评标负责人标识")
	private Integer evaluateLeaderFlag;


	/**
	 * 参与评标时间从
	 */
	@ApiModelProperty(value = "参与评标时间从")
	private Date startDate;

	/**
	 * 参与评标时间至
	 */
	@ApiModelProperty(value = "参与评标时间至")
	private Date endDate;

	/**
	 * SSRC.EXPERT_TEAM(BUSINESS/商务组|TECHNOLOGY/技术组|BUSINESS_TECHNOLOGY/商务技术组)
	 */
	@ApiModelProperty(value = "SSRC.EXPERT_TEAM(BUSINESS/商务组|TECHNOLOGY/技术组|BUSINESS_TECHNOLOGY/商务技术组)")
	@LovValue(value = "SSRC.EXPERT_TEAM", defaultMeaning = "teamMeaning")
	private String team;

	@Transient
	private String teamMeaning;
	/**
	 * 组别序号
	 */
	@ApiModelProperty(value = "组别序号")
	private Integer sequenceNum;


	/**
	 * 专家状态(NEW/新建 | SUBMITTED/已提交 | APPROVED/审批通过 | REFUSED/审批拒绝)
	 */
	@ApiModelProperty(value = "专家状态(NEW/新建 | SUBMITTED/已提交 | APPROVED/审批通过 | REFUSED/审批拒绝)")
	private String expertStatus;

	/**
	 * 附件
	 */
	@ApiModelProperty(value = "附件")
	private String attachmentUuid;

	/**
	 * '评分状态(NEW/未评分|SCORED/已评分/RESCORING重新评分)
	 */
	@ApiModelProperty(value = "'评分状态(NEW/未评分|SCORED/已评分/RESCORING重新评分)")
	@LovValue(value = "SSRC.BID_EVALUATE_STATUS", defaultMeaning = "scoredStatusMeaning")
	private String scoredStatus;

	/**
	 * Receives the meaning of scoredStatus from SSRC.BID_EVALUATE_STATUS through defaultMeaning;
	 * transient, so it is not a column.
	 */
	@Transient
	private String scoredStatusMeaning;

	/**
	 * Read only by checkoutSequenceNum, where SYNC, BUSINESS_FIRST and TECH_FIRST select how
	 * sequenceNum is set; it is not stored, so it must be set on the instance before that call.
	 */
	@Transient
    private String openBidOrder;


	// 增加供应商信息
	@Transient
    private String supplierCompanyName;

    /**
     * Transient, like every field below it, so none of these values reach the table on insert or
     * update.
     */
    @Transient
    private Long expertUserId;


    /**
     * The category code itself is transient; its meaning goes to expertCategoryMeaning through
     * meaningField, unlike team and scoredStatus, which use defaultMeaning.
     */
    @Transient
	@LovValue(value = "SSRC.EXPERT_CATEGORY", meaningField = "expertCategoryMeaning")
	private String expertCategory;

	@Transient
	private String expertCategoryMeaning;

    @Transient
    private String expertName;

	@Transient
	private String loginName;


	/**
	 * Transient rule type with no use in this class beyond its getter and setter.
	 */
	@Transient
	private String bidRuleType;

	/**
	 * The type code is translated from SSRC.EXPERT_TYPE into expertTypeMeaning.
	 */
	@Transient
	@LovValue(value = "SSRC.EXPERT_TYPE", meaningField = "expertTypeMeaning")
	private String expertType;

	@Transient
	private String expertTypeMeaning;

    /**
     * 专家等级
     */
	@Transient
	@LovValue(value = "SSRC.EXPERT_LEVEL", meaningField = "expertLevelMeaning")
	private String expertLevel;

	/**
	 * Target of the SSRC.EXPERT_LEVEL translation of expertLevel.
	 */
	@Transient
	private String expertLevelMeaning;

    /**
     * The sub-account is described for the API model but is transient, so it never maps to a
     * column.
     */
    @ApiModelProperty(value = "子账户")
    @Transient
	private String subAccount;

	/**
	 * Backing field for the nested list of experts.
	 */
	@Transient
    private List<EvaluateExpert> evaluateExpertList;

	/**
	 * Contact details and user id are transient and must be set by a caller.
	 */
	@Transient
    private String phone;

	@Transient
	private String email;

	@Transient
	private Long userId;

	/**
	 * Sets three fields on this instance: organizationId is stored as tenantId, status as
	 * expertStatus, and team as team; every other field keeps its value.
	 */
	public void setEvaluateExperts (String team, Long organizationId, String status) {
		this.tenantId = organizationId;
		this.expertStatus = status;
		this.team = team;
	}


    /**
     * 根据开标顺序和专家组别，设置评审组的序号
     * @param evaluateExpert
     */
    public void checkoutSequenceNum(EvaluateExpert evaluateExpert) {

	    // Both the checks and the writes act on the argument, not on this object, so the receiver
	    // is changed only when it is passed in as the argument. Comparing with the constant first
	    // keeps a null openBidOrder or team from throwing.
	    if ("SYNC".equals(evaluateExpert.getOpenBidOrder())) {	// 同步开标

            // With simultaneous opening every team gets 1, for example TECHNOLOGY becomes 1 and
            // BUSINESS becomes 1.
            evaluateExpert.setSequenceNum(1);
        } else if ("BUSINESS_FIRST".equals(evaluateExpert.getOpenBidOrder())) {	// 商务先开标

            // With business opening first, only TECHNOLOGY gets 2; BUSINESS, BUSINESS_TECHNOLOGY
            // and a null team all get 1.
            if ("TECHNOLOGY".equals(evaluateExpert.getTeam())) {
                evaluateExpert.setSequenceNum(2);
            } else {
                evaluateExpert.setSequenceNum(1);
            }

        } else if ("TECH_FIRST".equals(evaluateExpert.getOpenBidOrder())) {	// 技术先开标
            // With technology opening first the order reverses: TECHNOLOGY gets 1, while BUSINESS,
            // BUSINESS_TECHNOLOGY and a null team get 2. Any other open-bid order, null included,
            // matches no branch and leaves sequenceNum unchanged.
            if ("TECHNOLOGY".equals(evaluateExpert.getTeam())) {
                evaluateExpert.setSequenceNum(1);
            } else {
                evaluateExpert.setSequenceNum(2);
            }
        }
	}

	// endregion

}

/*
 * Clarification notice that a buyer company sends to one supplier about a quotation in a sourcing
 * event. It maps to an audited, versioned table, and its transient fields carry display text and
 * related data that are not stored. A caller builds it with the four-argument constructor, fills
 * buyer, supplier and submitter data with initBySourceParamVO, and checks it with validReplyDate
 * and validCurrentUserIsLeader. initMessageParam then supplies template values for messages.
 * Failed checks throw IllegalArgumentException from Spring's Assert, carrying the message key or
 * text given.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.vo.SourceParamVO;
import org.springframework.util.Assert;

/**
 * (ClarifyNotify)实体类
 */
@Setter
@Getter
@ApiModel("澄清通知表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_clarify_notify")
public class ClarifyNotify extends AuditDomain {

    /**
     * Property-name constants that match the bean fields below, for code that must name a column
     * or property as a string instead of calling a getter.
     */
    public static final String FIELD_CLARIFY_NOTIFY_ID = "clarifyNotifyId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_CLARIFY_NOTIFY_NUM = "clarifyNotifyNum";
    public static final String FIELD_CLARIFY_NOTIFY_STATUS = "clarifyNotifyStatus";
    public static final String FIELD_CLARIFY_NOTIFY_TITLE = "clarifyNotifyTitle";
    public static final String FIELD_REPLY_END_DATE = "replyEndDate";
    public static final String FIELD_REPLY_REQUIREMENT = "replyRequirement";
    public static final String FIELD_COMPANY_ID = "companyId";
    public static final String FIELD_COMPANY_NAME = "companyName";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_SOURCE_NUM = "sourceNum";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";

    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_NAME = "supplierCompanyName";
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_QUOTATION_HEADER_NUM = "quotationHeaderNum";
    public static final String FIELD_SUBMITTED_BY = "submittedBy";
    public static final String FIELD_SUBMITTED_DATE = "submittedDate";
    public static final String FIELD_REPLY_TITLE = "replyTitle";
    public static final String FIELD_REPLY_STATUS = "replyStatus";
    public static final String FIELD_REPLY_BY = "replyBy";
    public static final String FIELD_REPLY_DATE = "replyDate";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long clarifyNotifyId;

    @ApiModelProperty(value = "租户ID", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "澄清通知单号", required = true)
    @NotEmpty
    private String clarifyNotifyNum;

    /**
     * meaningField points the value-list lookup at the transient clarifyNotifyStatusMeaning field,
     * which receives the display text for this status code. initOverTimeStatus reads the PENDING
     * value and initBySourceParamVO writes NEW.
     */
    @ApiModelProperty(value = "澄清通知状态(新建/待回复/已回复/已超时)", required = true)
    @NotEmpty
    @LovValue(value = "SSRC.CLARIFY_NOTIFY_STATUS", meaningField = "clarifyNotifyStatusMeaning")
    private String clarifyNotifyStatus;

    @ApiModelProperty(value = "澄清通知标题")
    private String clarifyNotifyTitle;

    @ApiModelProperty(value = "回复截止时间")
    private Date replyEndDate;

    @ApiModelProperty(value = "回复要求")
    private String replyRequirement;

    @ApiModelProperty(value = "采购方企业id", required = true)
    @NotNull
    private Long companyId;

    @ApiModelProperty(value = "采购方企业名称", required = true)
    @NotEmpty
    private String companyName;

    @ApiModelProperty(value = "寻源头id")
    private Long sourceHeaderId;

    /**
     * Only RFX and BID trigger a leader check in validCurrentUserIsLeader; any other value skips
     * both checks.
     */
    @ApiModelProperty(value = "寻源类型(RFX/BID)", required = true)
    @NotEmpty
    private String sourceFrom;

    @ApiModelProperty(value = "寻源单号")
    private String sourceNum;

    @ApiModelProperty(value = "供应商企业id", required = true)
    @NotNull
    private Long supplierCompanyId;

    @ApiModelProperty(value = "供应商租户id", required = true)
    @NotNull
    private Long supplierTenantId;

    @ApiModelProperty(value = "供应方企业名称", required = true)
    @NotEmpty
    private String supplierCompanyName;

    @ApiModelProperty(value = "报价单id", required = true)
    @NotNull
    private Long quotationHeaderId;

    @ApiModelProperty(value = "报价单号")
    private String quotationHeaderNum;

    @ApiModelProperty(value = "提交人")
    private Long submittedBy;

    @ApiModelProperty(value = "提交时间")
    private Date submittedDate;

    @ApiModelProperty(value = "回复标题")
    private String replyTitle;

    /**
     * initOverTimeStatus can change this to DEADLINE in memory, separately from
     * clarifyNotifyStatus.
     */
    @ApiModelProperty(value = "回复状态(新建/待回复/已回复/已超时)", required = true)
    @NotEmpty
    private String replyStatus;

    @ApiModelProperty(value = "提交回复人")
    private Long replyBy;

    @ApiModelProperty(value = "提交回复时间")
    private Date replyDate;


    /**
     * 非数据库字段
     */
    @Transient
    private List<ClarifyIssue> clarifyIssues;

    @Transient
    private String clarifyIssueStatus;


    @Transient
    private String userName;

    @Transient
    private String submittedByName;

    @Transient
    private String replyByName;

    @Transient
    private String clarifyNotifyStatusMeaning;

    @Transient
    private Integer checkFlag;

    @Transient
    private String sourceTitle;

    public ClarifyNotify() {
    }

    /**
     * Sets only the lookup keys, with organizationId becoming tenantId. Party, number and status
     * fields stay null until initBySourceParamVO or a setter fills them.
     */
    public ClarifyNotify(Long organizationId, Long sourceHeaderId, String sourceFrom, Long quotationHeaderId) {
        this.tenantId = organizationId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.quotationHeaderId = quotationHeaderId;
    }

    /**
     * For RFX the current user must be the evaluation leader, and for BID the team leader. The
     * flag is compared with equals against the YES constant, so a null result from the service
     * also fails the check.
     */
    public void validCurrentUserIsLeader(IEvaluateDomainService evaluateDomainService) {
        if ("RFX".equals(this.sourceFrom)) {
            Integer isEvaluateLeader = evaluateDomainService.selectCurrentUserIsEvaluateLeader(this.sourceHeaderId, this.sourceFrom);
            Assert.isTrue(BaseConstants.Flag.YES.equals(isEvaluateLeader), "error.user_not_evaluate_leader");
        }
        if ("BID".equals(this.sourceFrom)) {
            Integer isTeamLeader = evaluateDomainService.selectCurrentUserIsTeamLeader(this.sourceHeaderId, this.sourceFrom);
            Assert.isTrue(BaseConstants.Flag.YES.equals(isTeamLeader), "error.user_not_team_leader");
        }
    }

    public void validReplyDate() {
        // The comparison is strict, so a deadline equal to the current instant is rejected along
        // with past ones.
        Assert.notNull(replyEndDate, "回复截止时间不能为空");
        Assert.isTrue(replyEndDate.compareTo(new Date()) > 0, "回复截止时间应大于当前时间");
    }

    /**
     * Changes only this object in memory; nothing is saved. Example: status PENDING, deadline
     * 10:00, read at 10:00 gives compareTo 0, and replyStatus becomes DEADLINE. With status NEW,
     * or with no deadline, replyStatus is left as it was.
     */
    public void initOverTimeStatus() {
        // 截至时间小于等于当前时间的待回复通知，回复状态应该为已超时
        if ("PENDING".equals(clarifyNotifyStatus) && replyEndDate != null && replyEndDate.compareTo(new Date()) <= 0) {
            replyStatus = "DEADLINE";
        }
    }

    /**
     * Copies buyer, source and supplier details from the value object and takes the submitter from
     * the logged-in user. It always resets clarifyNotifyStatus to NEW, whatever it was before, so
     * call it only when the notice is first created.
     */
    public void initBySourceParamVO(SourceParamVO sourceParam) {
        this.companyId = sourceParam.getCompanyId(); // 采购方企业id
        this.companyName =sourceParam.getCompanyName();
        this.sourceNum = sourceParam.getSourceHeaderNum();
        this.quotationHeaderNum = sourceParam.getQuotationHeaderNum();
        this.supplierTenantId = sourceParam.getSupplierTenantId();
        this.supplierCompanyId = sourceParam.getSupplierCompanyId();
        this.supplierCompanyName = sourceParam.getSupplierCompanyName();
        // Needs a request with user details bound. The current user's real name fills both
        // submittedByName and userName.
        this.submittedBy = DetailsHelper.getUserDetails().getUserId(); // 提交人
        this.submittedByName = DetailsHelper.getUserDetails().getRealName(); // 提交人
        this.userName = DetailsHelper.getUserDetails().getRealName(); // 当前用户
        this.clarifyNotifyStatus = "NEW"; // 状态为新建
    }

    public Map<String, String> initMessageParam() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state. A
        // deadline is rendered as, for example, "2024-05-01 18:30:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A capacity of 8 holds the four entries without resizing. The keys must match the
        // placeholder names in the message template.
        Map<String, String> paramMap = new HashMap<>(8);
        paramMap.put("companyName", this.getCompanyName());
        paramMap.put("clarifyNotifyNum", this.getClarifyNotifyNum());
        paramMap.put("clarifyNotifyTitle", this.getClarifyNotifyTitle());
        // There is no null check on replyEndDate here; callers depend on validReplyDate having
        // passed first.
        paramMap.put("replyEndDate", format.format(this.getReplyEndDate()));
        return paramMap;
    }
}

/*
 * Persists a history copy of a bid plan line in table ssrc_project_bid_plan_ln_snap, tied both to
 * the live line by bidPlanLineId and to a plan-level snapshot by bidPlanSnapId. The two-argument
 * constructor takes the copy from a ProjectBidPlanLn and the given ProjectBidPlanSnap, and approve
 * or reject then set only the copy's process status. Unlike the live line, it carries no
 * validation constraints, no LOV meaning fields, no enabled flag and no originalOperate.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 项目招标计划明细历史
 */
@ApiModel("项目招标计划明细历史")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project_bid_plan_ln_snap")
public class ProjectBidPlanLnSnap extends AuditDomain {

    /**
     * Property names as strings; they must match the Java field names, and there is no enabledFlag
     * or originalOperate constant because those fields do not exist in this class.
     */
    public static final String FIELD_BID_PLAN_LINE_SNAP_ID = "bidPlanLineSnapId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_PLAN_LINE_ID = "bidPlanLineId";
    public static final String FIELD_BID_PLAN_SNAP_ID = "bidPlanSnapId";
    public static final String FIELD_BID_PLAN_LINE_NUM = "bidPlanLineNum";
    public static final String FIELD_BID_PLAN_LINE_NAME = "bidPlanLineName";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_BUSINESS_CATEGORY = "businessCategory";
    public static final String FIELD_OPERATE = "operate";
    public static final String FIELD_BID_METHOD = "bidMethod";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_BUDGET_AMOUNT = "budgetAmount";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidPlanLineSnapId;

    @ApiModelProperty(value = "租户id", required = true)
    private Long tenantId;

    /**
     * Id of the live ProjectBidPlanLn this row was copied from, set by the copying constructor.
     */
    @ApiModelProperty(value = "招标计划详细id", required = true)
    private Long bidPlanLineId;

    /**
     * Groups this line copy under a plan snapshot; the copying constructor reads it from the
     * ProjectBidPlanSnap argument, and the one-argument constructor sets only this field.
     */
    @ApiModelProperty(value = "招标计划历史id", required = true)
    private Long bidPlanSnapId;

    @ApiModelProperty(value = "招标计划单号", required = true)
    private String bidPlanLineNum;

    @ApiModelProperty(value = "招标计划名", required = true)
    private String bidPlanLineName;

    /**
     * Plain strings without LovValue, so no meaning text is filled for status, category, operate
     * or method, and nothing here checks the values against the listed codes.
     */
    @ApiModelProperty(value = "处理状态：SSRC.PROCESS_STATUS（NEW/未审核；SUBMITTED/审核中；APPROVED/审核通过；REJECTED/审核拒绝）", required = true)
    private String processStatus;

    @ApiModelProperty(value = "业务类别：SSRC.BUSINESS_CATEGORY（SERVICE/服务类、ENGINEERING/工程类，MATERIAL/原材料类）", required = true)
    private String businessCategory;

    @ApiModelProperty(value = "操作类型：SSRC.OPERATE（ NEW/新建；UPDATE/修改；CANCEL/取消；NONE/无操作）", required = true)
    private String operate;

    @ApiModelProperty(value = "招标方式：SSRC.BID_METHOD（INVITE/邀请、PARTNER_DISCLOSURE/合作伙伴公开、FULL_PLATFORM_OPEN/全平台公开）", required = true)
    private String bidMethod;

    @ApiModelProperty(value = "招标开始日期", required = true)
    private Date startDate;

    @ApiModelProperty(value = "招标完成日期", required = true)
    private Date endDate;

    @ApiModelProperty(value = "预算金额（元）", required = true)
    private BigDecimal budgetAmount;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    // ------------------------------------------------------------------------------------------------------------------

    public ProjectBidPlanLnSnap() {
    }

    /**
     * Leaves every field except bidPlanSnapId null, including the primary key and tenant.
     */
    public ProjectBidPlanLnSnap(Long bidPlanSnapId) {
        this.bidPlanSnapId = bidPlanSnapId;
    }

    /**
     * Copies the line's business fields and status as they are at call time; the line's version,
     * enabledFlag, bidDay and originalOperate are not copied, and this row's own id stays null
     * until generated.
     */
    public ProjectBidPlanLnSnap(ProjectBidPlanLn projectBidPlanLn,
                                ProjectBidPlanSnap projectBidPlanSnap) {
        // Both arguments must be non-null, as each is dereferenced without a check.
        this.tenantId = projectBidPlanLn.getTenantId();
        this.bidPlanLineId = projectBidPlanLn.getBidPlanLineId();
        this.bidPlanSnapId = projectBidPlanSnap.getBidPlanSnapId();
        this.bidPlanLineNum = projectBidPlanLn.getBidPlanLineNum();
        this.bidPlanLineName = projectBidPlanLn.getBidPlanLineName();
        this.processStatus = projectBidPlanLn.getProcessStatus();
        this.businessCategory = projectBidPlanLn.getBusinessCategory();
        this.operate = projectBidPlanLn.getOperate();
        this.bidMethod = projectBidPlanLn.getBidMethod();
        // Date and BigDecimal are assigned by reference, and the line's getters return its fields
        // directly, so this copy and the line share the same Date objects; a later setTime on
        // either changes both, while BigDecimal values cannot change.
        this.startDate = projectBidPlanLn.getStartDate();
        this.endDate = projectBidPlanLn.getEndDate();
        this.budgetAmount = projectBidPlanLn.getBudgetAmount();
        this.remark = projectBidPlanLn.getRemark();
    }

    /**
     * 审核通过
     */
    public void approve() {
        // Changes only processStatus; unlike ProjectBidPlanLn.approve, it neither resets operate
        // nor checks for CANCEL, so the copy keeps the operate value it was taken with.
        this.processStatus = "APPROVED";
    }

    /**
     * 审核拒绝
     */
    public void reject() {
        // Like approve, this touches processStatus alone; the other copied values stay as they
        // were taken.
        this.processStatus = "REJECTED";
    }

    // ------------------------------------------------------------------------------
    // getter/setter
    // ------------------------------------------------------------------------------

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getBidPlanLineSnapId() {
        return bidPlanLineSnapId;
    }

    public void setBidPlanLineSnapId(Long bidPlanLineSnapId) {
        this.bidPlanLineSnapId = bidPlanLineSnapId;
    }

    /**
     * @return 租户id
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 招标计划详细id
     */
    public Long getBidPlanLineId() {
        return bidPlanLineId;
    }

    public void setBidPlanLineId(Long bidPlanLineId) {
        this.bidPlanLineId = bidPlanLineId;
    }

    /**
     * @return 招标计划历史id
     */
    public Long getBidPlanSnapId() {
        return bidPlanSnapId;
    }

    public void setBidPlanSnapId(Long bidPlanSnapId) {
        this.bidPlanSnapId = bidPlanSnapId;
    }

    /**
     * @return 招标计划单号
     */
    public String getBidPlanLineNum() {
        return bidPlanLineNum;
    }

    public void setBidPlanLineNum(String bidPlanLineNum) {
        this.bidPlanLineNum = bidPlanLineNum;
    }

    /**
     * @return 招标计划名
     */
    public String getBidPlanLineName() {
        return bidPlanLineName;
    }

    public void setBidPlanLineName(String bidPlanLineName) {
        this.bidPlanLineName = bidPlanLineName;
    }

    /**
     * @return 处理状态
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * @return 业务类别：SERVICE服务类、ENGINEERING工程类，MATERIAL原材料
     */
    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    /**
     * @return 操作
     */
    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    /**
     * @return 招标方式：INVITE邀请、PARTNER_DISCLOSURE合作伙伴公开、FULL_PLATFORM_OPEN全平台公开
     */
    public String getBidMethod() {
        return bidMethod;
    }

    public void setBidMethod(String bidMethod) {
        this.bidMethod = bidMethod;
    }

    /**
     * @return 招标开始日期
     */
    public Date getStartDate() {
        // Returns the stored Date itself, so a caller that mutates it alters this snapshot and,
        // after the copying constructor, the source line too.
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return 招标完成日期
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return 预算金额（元）
     */
    public BigDecimal getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(BigDecimal budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    /**
     * @return 备注说明
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}

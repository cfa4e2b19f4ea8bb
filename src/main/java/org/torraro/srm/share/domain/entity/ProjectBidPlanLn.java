/*
 * Persists one detail line of a project bid plan in table ssrc_project_bid_plan_ln and moves it
 * through an approval cycle. submit sets the status to SUBMITTED, approve sets APPROVED and reject
 * sets REJECTED; nothing here sets NEW. The operate field records the pending change (NEW, UPDATE,
 * CANCEL, NONE), and approval settles it. cancel and revokeCancel share originalOperate as a
 * one-slot memory of operate from before the cancel. haveChanges compares the editable business
 * fields of two lines, and the versioned audit columns come from AuditDomain, which submit
 * refreshes before changing status.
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
import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnRepository;

/**
 * 项目招标计划明细
 */
@ApiModel("项目招标计划明细")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project_bid_plan_ln")
public class ProjectBidPlanLn extends AuditDomain {

    /**
     * Property names spelled as strings so callers can refer to fields without literals; each must
     * match the Java field name exactly, and bidDay and the transient fields have no constant.
     */
    public static final String FIELD_BID_PLAN_LINE_ID = "bidPlanLineId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_PLAN_ID = "bidPlanId";
    public static final String FIELD_BID_PLAN_LINE_NUM = "bidPlanLineNum";
    public static final String FIELD_BID_PLAN_LINE_NAME = "bidPlanLineName";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_BUSINESS_CATEGORY = "businessCategory";
    public static final String FIELD_OPERATE = "operate";
    public static final String FIELD_BID_METHOD = "bidMethod";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_BUDGET_AMOUNT = "budgetAmount";
    public static final String FIELD_ENABLED_FLAG = "enabledFlag";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_ORIGINAL_OPERATE = "originalOperate";

    /**
     * Generated primary key; submit uses it to reload the stored row, so it must be set before
     * submit is called.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidPlanLineId;

    @ApiModelProperty(value = "租户id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "招标计划id", required = true)
    private Long bidPlanId;

    @ApiModelProperty(value = "招标计划单号", required = true)
    private String bidPlanLineNum;

    @ApiModelProperty(value = "招标计划名", required = true)
    private String bidPlanLineName;

    /**
     * Only the workflow methods below write SUBMITTED, APPROVED and REJECTED; the LovValue
     * annotation names processStatusMeaning as the field that receives the display text for the
     * code.
     */
    @ApiModelProperty(value = "处理状态：SSRC.PROCESS_STATUS（NEW/未审核；SUBMITTED/审核中；APPROVED/审核通过；REJECTED/审核拒绝）", required = true)
    @LovValue(value = "SSRC.PROCESS_STATUS", meaningField = "processStatusMeaning")
    private String processStatus;

    @ApiModelProperty(value = "业务类别：SSRC.BUSINESS_CATEGORY（SERVICE/服务类、ENGINEERING/工程类，MATERIAL/原材料类）", required = true)
    @LovValue(value = "SSRC.BUSINESS_CATEGORY", meaningField = "businessCategoryMeaning")
    @NotBlank
    private String businessCategory;

    /**
     * Pending change that an approval settles: cancel sets CANCEL, approve resets it to NONE, and
     * revokeCancel restores it from originalOperate.
     */
    @ApiModelProperty(value = "操作类型：SSRC.OPERATE（ NEW/新建；UPDATE/修改；CANCEL/取消；NONE/无操作）", required = true)
    @LovValue(value = "SSRC.OPERATE", meaningField = "operateMeaning")
    private String operate;

    @ApiModelProperty(value = "招标方式：SSRC.BID_METHOD（INVITE/邀请、PARTNER_DISCLOSURE/合作伙伴公开、FULL_PLATFORM_OPEN/全平台公开）", required = true)
    @LovValue(value = "SSRC.BID_METHOD", meaningField = "bidMethodMeaning")
    @NotBlank
    private String bidMethod;

    @ApiModelProperty(value = "招标开始日期", required = true)
    @NotNull
    private Date startDate;

    @ApiModelProperty(value = "招标完成日期", required = true)
    @NotNull
    private Date endDate;

    @ApiModelProperty(value = "预算金额（元）", required = true)
    @NotNull
    private BigDecimal budgetAmount;

    /**
     * Integer flag, 1 enabled and 0 disabled; approve sets it to BaseConstants.Flag.NO only when
     * the approved operate was CANCEL, and nothing in this class sets it back.
     */
    @ApiModelProperty(value = "是否启用：启用/1；禁用/0", required = true)
    private Integer enabledFlag;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * Unlike the fields under the computed-field marker, this has no Transient annotation, so it
     * is mapped like the other columns; nothing in this class derives it from startDate and
     * endDate, and haveChanges ignores it.
     */
    @ApiModelProperty(value = "招标天数")
    private Long bidDay;

    /**
     * Single slot written only by cancel; it holds the operate value from just before the latest
     * cancel, so a second cancel without revokeCancel overwrites it with CANCEL.
     */
    @ApiModelProperty("上一次操作类型：SSRC.OPERATE（ NEW/新建；UPDATE/修改；CANCEL/取消；NONE/无操作）")
    @LovValue(value = "SSRC.OPERATE", meaningField = "originalOperateMeaning")
    private String originalOperate;

    //计算字段
    @Transient
    @ApiModelProperty(value = "创建人用户名")
    private String createdByName;

    /**
     * Transient display texts, not persisted; each LovValue annotation above names one of these as
     * its meaningField, to be filled with the meaning of the code value.
     */
    @Transient
    private String operateMeaning;

    @Transient
    private String bidMethodMeaning;

    @Transient
    private String processStatusMeaning;

    @Transient
    private String businessCategoryMeaning;

    @Transient
    private String realName;

    @Transient
    private String originalOperateMeaning;

    /**
     * 提交计划行审批
     *
     * @param projectBidPlanLnRepository 行仓库
     */
    public void submit(ProjectBidPlanLnRepository projectBidPlanLnRepository) {
        // Copies the stored row's version onto this instance before the status change so the
        // versioned update that follows matches the current row; the row for bidPlanLineId must
        // exist, since the lookup result is dereferenced without a null check.
        this.setObjectVersionNumber(projectBidPlanLnRepository.selectByPrimaryKey(getBidPlanLineId()).getObjectVersionNumber());
        // Only processStatus changes here; operate is left as is, so approve can still see a
        // pending CANCEL.
        this.processStatus = "SUBMITTED";
    }

    /**
     * 取消：记录原操作类型并将操作类型置为取消
     */
    public void cancel() {
        // Saves the current operate first because the next line overwrites it; example: operate
        // UPDATE becomes CANCEL with originalOperate UPDATE, and revokeCancel brings back UPDATE.
        originalOperate = operate;
        operate = "CANCEL";
    }

    /**
     * 撤销取消
     */
    public void revokeCancel() {
        // Restores whatever cancel saved and does not clear originalOperate; if cancel was never
        // called on this instance, operate takes whatever value originalOperate was loaded with,
        // possibly null.
        operate = originalOperate;
    }

    /**
     * 审核通过
     */
    public void approve() {
        // Must run before operate is reset to NONE below, or the pending cancel would be lost and
        // the line would stay enabled; example: operate CANCEL ends with enabledFlag NO, status
        // APPROVED, operate NONE, while operate UPDATE ends with enabledFlag unchanged.
        if ("CANCEL".equals(operate)) {
            this.enabledFlag = BaseConstants.Flag.NO;
        }
        this.processStatus = "APPROVED";
        this.operate = "NONE";

    }

    /**
     * 审核拒绝
     */
    public void reject() {
        // Leaves operate and enabledFlag untouched, so a rejected CANCEL still shows CANCEL and
        // the line stays enabled.
        this.processStatus = "REJECTED";
    }

    // ------------------------------------------------------------------------------
    // getter/setter
    // ------------------------------------------------------------------------------

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getBidPlanLineId() {
        return bidPlanLineId;
    }

    public void setBidPlanLineId(Long bidPlanLineId) {
        this.bidPlanLineId = bidPlanLineId;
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
     * @return 招标计划id
     */
    public Long getBidPlanId() {
        return bidPlanId;
    }

    public void setBidPlanId(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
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
     * @return 是否启用：启用/1；禁用/0
     */
    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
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

    /**
     * @return 招标天数
     */
    public Long getBidDay() {
        return bidDay;
    }

    public void setBidDay(Long bidDay) {
        this.bidDay = bidDay;
    }

    /**
     * @return 创建人用户名
     */
    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getOperateMeaning() {
        return operateMeaning;
    }

    public void setOperateMeaning(String operateMeaning) {
        this.operateMeaning = operateMeaning;
    }

    public String getBidMethodMeaning() {
        return bidMethodMeaning;
    }

    public void setBidMethodMeaning(String bidMethodMeaning) {
        this.bidMethodMeaning = bidMethodMeaning;
    }

    public String getProcessStatusMeaning() {
        return processStatusMeaning;
    }

    public void setProcessStatusMeaning(String processStatusMeaning) {
        this.processStatusMeaning = processStatusMeaning;
    }

    public String getBusinessCategoryMeaning() {
        return businessCategoryMeaning;
    }

    public void setBusinessCategoryMeaning(String businessCategoryMeaning) {
        this.businessCategoryMeaning = businessCategoryMeaning;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns true at the first difference among name, business category, bid method, start and
     * end dates, remark and budget amount; status, operate, enabledFlag, bidDay, line number and
     * ids are not compared, and the argument must be non-null.
     */
    public boolean haveChanges(ProjectBidPlanLn projectBidPlanLn) {
        // StringUtils.equals is null-safe: two nulls count as equal, and null against any string
        // counts as a change.
        if(!StringUtils.equals(this.bidPlanLineName, projectBidPlanLn.getBidPlanLineName())) {
            return true;
        }
        if(!StringUtils.equals(this.businessCategory, projectBidPlanLn.getBusinessCategory())) {
            return true;
        }
        if(!StringUtils.equals(this.bidMethod, projectBidPlanLn.getBidMethod())) {
            return true;
        }

        // Dates are compared by epoch milliseconds rather than by object identity; both sides'
        // start and end dates must be non-null, which the NotNull constraints require only of
        // validated input.
        if(this.startDate.getTime() != projectBidPlanLn.getStartDate().getTime()) {
            return true;
        }
        if(this.endDate.getTime() != projectBidPlanLn.getEndDate().getTime()) {
            return true;
        }
        // Reads the argument's remark field directly rather than through its getter; the result is
        // the same, since getRemark returns that field.
        if(!StringUtils.equals(this.remark, projectBidPlanLn.remark)) {
            return true;
        }
        // compareTo ignores scale, so 100.0 and 100.00 count as unchanged where equals would
        // report a change; both amounts must be non-null.
        if(this.budgetAmount.compareTo(projectBidPlanLn.getBudgetAmount()) != 0) {
            return true;
        }
        return false;
    }

}

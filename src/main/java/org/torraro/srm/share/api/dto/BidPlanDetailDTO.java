/*
 * Carries one bid plan line together with the plan and project fields around it, plus display text
 * for its coded values. It is a plain mutable bean whose only logic is getters, setters and
 * toString. Three coded fields, processStatus, businessCategory and bidMethod, are each paired
 * through a @LovValue annotation with a String field meant for their display text, while operate
 * has no such pair. Every field starts null and stays so until a setter fills it. Nothing here
 * validates, derives or converts a value, so all checks belong to the code that fills or reads the
 * object.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * Only the implicit no-argument constructor exists, so an instance is built empty and filled one
 * setter at a time.
 */
public class BidPlanDetailDTO {
    /**
     * bidPlanLineId identifies this line, while bidPlanId below points to the plan it belongs to;
     * both are plain Long values and either may be null.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    private Long bidPlanLineId;
    @ApiModelProperty("租户id")
    private Long tenantId;
    @ApiModelProperty("招标计划id")
    private Long bidPlanId;
    @ApiModelProperty("招标计划单号")
    private String bidPlanLineNum;
    @ApiModelProperty("招标计划名")
    private String bidPlanLineName;
    @ApiModelProperty("处理状态：SSRC.PROCESS_STATUS（NEW/未审核；SUBMITTED/审核中；APPROVED/审核通过；REJECTED/审核拒绝）")
    @LovValue(value = "SSRC.PROCESS_STATUS", meaningField = "processStatusMeaning")
    private String processStatus;
    /**
     * Nothing in this class copies text into processStatusMeaning from processStatus; it holds
     * whatever was last set.
     */
    private String processStatusMeaning;
    @ApiModelProperty("业务类别：SSRC.BUSINESS_CATEGORY（SERVICE/服务类、ENGINEERING/工程类，MATERIAL/原材料类）")
    @LovValue(value = "SSRC.BUSINESS_CATEGORY", meaningField = "businessCategoryMeaning")
    private String businessCategory;
    @ApiModelProperty("操作类型：SSRC.OPERATE（ NEW/新建；UPDATE/修改；CANCEL/取消；NONE/无操作）")
    private String operate;
    @ApiModelProperty("招标方式：SSRC.BID_METHOD（INVITE/邀请、PARTNER_DISCLOSURE/合作伙伴公开、FULL_PLATFORM_OPEN/全平台公开）")
    @LovValue(value = "SSRC.BID_METHOD", meaningField = "bidMethodMeaning")
    private String bidMethod;
    @ApiModelProperty("招标开始日期")
    private Date startDate;
    /**
     * Nothing here checks that endDate falls on or after startDate.
     */
    @ApiModelProperty("招标完成日期")
    private Date endDate;
    /**
     * BigDecimal keeps the amount in yuan exact; its scale is whatever the caller set, since
     * nothing here rounds it.
     */
    @ApiModelProperty("预算金额（元）")
    private BigDecimal budgetAmount;
    /**
     * An Integer rather than a boolean: 1 means enabled, 0 disabled, and null is possible too, so
     * unboxing it straight into an int throws NullPointerException when it was never set.
     */
    @ApiModelProperty("是否启用：启用/1；禁用/0")
    private Integer enabledFlag;
    @ApiModelProperty("备注说明")
    private String remark;
    @ApiModelProperty("创建人id")
    private Long createdBy;
    /**
     * Passed through as received; this class never compares or increments it.
     */
    @ApiModelProperty("版本号")
    private Long objectVersionNumber;
    private String bidMethodMeaning;
    private String businessCategoryMeaning;
    /**
     * projectUserName and principalUserName are separate fields with separate accessors; nothing
     * here keeps them equal.
     */
    private String projectUserName;
    private String projectAddress;
    /**
     * companyId and companyName are set independently, so changing the id through its setter
     * leaves the name as it was.
     */
    private Long companyId;
    private String companyName;
    /**
     * required = true only marks these fields in the Swagger model; no code in this class rejects
     * a null value for them.
     */
    @ApiModelProperty(value = "项目招标计划名", required = true)
    private String bidPlanName;
    @ApiModelProperty(value = "项目id", required = true)
    private Long projectId;
    /**
     * The year is held as a whole number, not as a Date, so no calendar check applies to it.
     */
    @ApiModelProperty(value = "年度", required = true)
    private Long year;
    @ApiModelProperty(value = "项目编号", required = true)
    private String projectNum;
    @ApiModelProperty(value = "项目名称", required = true)
    private String projectName;
    @ApiModelProperty(value = "业务实体id", required = true)
    private Long ouId;
    @ApiModelProperty(value = "项目负责人id", required = true)
    private Long principalUserId;
    /**
     * bidDay is stored on its own; nothing here derives it from startDate and endDate or checks
     * that they agree.
     */
    @ApiModelProperty("招标天数")
    private Long bidDay;
    @ApiModelProperty("创建人用户名")
    private String createdByName;
    @ApiModelProperty(value = "项目负责人用户名", required = true)
    private String principalUserName;
    @ApiModelProperty("业务实体编码")
    private String ouCode;
    /**
     * ouCode and ouName sit beside ouId as separate values; setting ouId does not fill them.
     */
    @ApiModelProperty("业务实体名称")
    private String ouName;

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getProcessStatusMeaning() {
        return processStatusMeaning;
    }

    public void setProcessStatusMeaning(String processStatusMeaning) {
        this.processStatusMeaning = processStatusMeaning;
    }

    public String getBidMethodMeaning() {
        return bidMethodMeaning;
    }

    public void setBidMethodMeaning(String bidMethodMeaning) {
        this.bidMethodMeaning = bidMethodMeaning;
    }

    public String getProjectUserName() {
        return projectUserName;
    }

    public void setProjectUserName(String projectUserName) {
        this.projectUserName = projectUserName;
    }

    public Long getBidPlanLineId() {
        return bidPlanLineId;
    }

    public void setBidPlanLineId(Long bidPlanLineId) {
        this.bidPlanLineId = bidPlanLineId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBidPlanId() {
        return bidPlanId;
    }

    public void setBidPlanId(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
    }

    public String getBidPlanLineNum() {
        return bidPlanLineNum;
    }

    public void setBidPlanLineNum(String bidPlanLineNum) {
        this.bidPlanLineNum = bidPlanLineNum;
    }

    public String getBidPlanLineName() {
        return bidPlanLineName;
    }

    public void setBidPlanLineName(String bidPlanLineName) {
        this.bidPlanLineName = bidPlanLineName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getBidMethod() {
        return bidMethod;
    }

    public void setBidMethod(String bidMethod) {
        this.bidMethod = bidMethod;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this DTO; the
     * setter and the endDate accessors share references the same way.
     */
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

    public BigDecimal getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(BigDecimal budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getBidDay() {
        return bidDay;
    }

    public void setBidDay(Long bidDay) {
        this.bidDay = bidDay;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getOuCode() {
        return ouCode;
    }

    public void setOuCode(String ouCode) {
        this.ouCode = ouCode;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    public String getBidPlanName() {
        return bidPlanName;
    }

    public void setBidPlanName(String bidPlanName) {
        this.bidPlanName = bidPlanName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getOuId() {
        return ouId;
    }

    public void setOuId(Long ouId) {
        this.ouId = ouId;
    }

    public Long getPrincipalUserId() {
        return principalUserId;
    }

    public void setPrincipalUserId(Long principalUserId) {
        this.principalUserId = principalUserId;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    public String getPrincipalUserName() {
        return principalUserName;
    }

    public void setPrincipalUserName(String principalUserName) {
        this.principalUserName = principalUserName;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public String getBusinessCategoryMeaning() {
        return businessCategoryMeaning;
    }

    public void setBusinessCategoryMeaning(String businessCategoryMeaning) {
        this.businessCategoryMeaning = businessCategoryMeaning;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Prints most fields for logging; processStatusMeaning, projectAddress, companyId and
     * companyName are left out, so logs built from it won't show them.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null remark
        // prints as remark='null' while a null budgetAmount prints as budgetAmount=null.
        return "BidPlanDetailDTO{" +
                "bidPlanLineId=" + bidPlanLineId +
                ", tenantId=" + tenantId +
                ", bidPlanId=" + bidPlanId +
                ", bidPlanLineNum='" + bidPlanLineNum + '\'' +
                ", bidPlanLineName='" + bidPlanLineName + '\'' +
                ", processStatus='" + processStatus + '\'' +
                ", businessCategory='" + businessCategory + '\'' +
                ", operate='" + operate + '\'' +
                ", bidMethod='" + bidMethod + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", budgetAmount=" + budgetAmount +
                ", enabledFlag=" + enabledFlag +
                ", remark='" + remark + '\'' +
                ", createdBy=" + createdBy +
                ", objectVersionNumber=" + objectVersionNumber +
                ", bidMethodMeaning='" + bidMethodMeaning + '\'' +
                ", businessCategoryMeaning='" + businessCategoryMeaning + '\'' +
                ", projectUserName='" + projectUserName + '\'' +
                ", bidPlanName='" + bidPlanName + '\'' +
                ", projectId=" + projectId +
                ", year=" + year +
                ", projectNum='" + projectNum + '\'' +
                ", projectName='" + projectName + '\'' +
                ", ouId=" + ouId +
                ", principalUserId=" + principalUserId +
                ", bidDay=" + bidDay +
                ", createdByName='" + createdByName + '\'' +
                ", principalUserName='" + principalUserName + '\'' +
                ", ouCode='" + ouCode + '\'' +
                ", ouName='" + ouName + '\'' +
                '}';
    }
}

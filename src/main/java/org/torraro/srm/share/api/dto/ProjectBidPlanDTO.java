/*
 * Carries one project bid plan between the API and service layers. It holds the header that
 * identifies the tenant, project and year, a processing status code, the plan lines, and display
 * values such as project name, company name and status meaning. Required fields carry Bean
 * Validation constraints, which take effect only where an instance is actually validated. Getters
 * and setters only read and write the fields, with no copying or checks.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Transient;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;

/**
 * <p>
 * 项目招标计划
 * </p>
 *
 */

public class ProjectBidPlanDTO {
    @ApiModelProperty("表ID，主键，供其他表做外键")
    private Long bidPlanId;

    @ApiModelProperty(value = "租户id", required = true)
    @NotNull
    private Long tenantId;

    @ApiModelProperty(value = "项目招标计划名", required = true)
    @NotBlank
    private String bidPlanName;

    @ApiModelProperty(value = "项目id", required = true)
    @NotNull
    private Long projectId;


    @ApiModelProperty(value = "年度", required = true)
    @NotNull
    private Long year;

    @NotBlank
    @LovValue(value = "SSRC.PROCESS_STATUS", meaningField = "processStatusMeaning")
    @ApiModelProperty(value = "处理状态：新建/NEW；已发布/RELEASED", required = true)
    private String processStatus;

    /**
     * 说明字段
     */
    @Transient
    private String processStatusMeaning;

    /**
     * 备注说明
     */
    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * The version number is passed through as given; nothing in this class sets, increments or
     * compares it.
     */
    private Long objectVersionNumber;

    @Transient
    private String operateMeaning;

    /**
     * 项目招标计划
     */
    private List<ProjectBidPlanLn> projectBidPlanLnList;
    /**
     * 是否存在审核中的招标计划行
     */
    @ApiModelProperty(value = "是否存在审核中的招标计划行")
    private Boolean haveSubmitted;

    /**
     * projectName and projectNum carry no constraints and sit alongside projectId as display
     * values.
     */
    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    private String projectNum;

    /**
     * 公司Id
     */
    private Long companyId;
    /**
     * companyName has no validation. Together with companyId, processStatusMeaning and
     * operateMeaning, it is not printed by toString.
     */
    private String companyName;


    public String getProcessStatusMeaning() {
        return processStatusMeaning;
    }

    public void setProcessStatusMeaning(String processStatusMeaning) {
        this.processStatusMeaning = processStatusMeaning;
    }

    public String getOperateMeaning() {
        return operateMeaning;
    }

    public void setOperateMeaning(String operateMeaning) {
        this.operateMeaning = operateMeaning;
    }

    public Long getBidPlanId() {
        return bidPlanId;
    }

    public void setBidPlanId(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The returned list is the same object that was set, not a copy, so edits to it change this
     * plan's lines. It is null when nothing was set.
     */
    public List<ProjectBidPlanLn> getProjectBidPlanLnList() {
        return projectBidPlanLnList;
    }

    public void setProjectBidPlanLnList(List<ProjectBidPlanLn> projectBidPlanLnList) {
        this.projectBidPlanLnList = projectBidPlanLnList;
    }

    /**
     * haveSubmitted is a Boolean, so it has three states: true, false, and null when nothing
     * filled it.
     */
    public Boolean getHaveSubmitted() {
        return haveSubmitted;
    }

    public void setHaveSubmitted(Boolean haveSubmitted) {
        this.haveSubmitted = haveSubmitted;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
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
     * Builds a one-line summary in which strings are quoted and numbers and booleans are not, and
     * null fields print as null. The line list is rendered through each ProjectBidPlanLn's own
     * toString, so this output depends on that class.
     */
    @Override
    public String toString() {
        return "ProjectBidPlanDTO{" +
                "bidPlanId=" + bidPlanId +
                ", tenantId=" + tenantId +
                ", bidPlanName='" + bidPlanName + '\'' +
                ", projectId=" + projectId +
                ", year=" + year +
                ", processStatus='" + processStatus + '\'' +
                ", remark='" + remark + '\'' +
                ", objectVersionNumber=" + objectVersionNumber +
                ", projectBidPlanLnList=" + projectBidPlanLnList +
                ", haveSubmitted=" + haveSubmitted +
                ", projectName='" + projectName + '\'' +
                ", projectNum='" + projectNum + '\'' +
                '}';
    }

}

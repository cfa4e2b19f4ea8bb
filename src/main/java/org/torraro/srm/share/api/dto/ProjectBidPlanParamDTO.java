/*
 * Holds the filter values for querying project bid plans: tenant, project, year, project name and
 * number, a purchasing agent id and a plan id. Every field may be null. The one-argument
 * constructor fills only bidPlanId, for looking up a single plan. The no-argument form leaves
 * everything null for callers that fill it through setters.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

public class ProjectBidPlanParamDTO {
    /**
     * hidden = true keeps tenantId out of the generated API documentation, though it can still be
     * set like any other field.
     */
    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;

    @ApiModelProperty(value = "项目id")
    private Long projectId;


    @ApiModelProperty(value = "年度")
    private Long year;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目编号")
    private String projectNum;

    private Long projectPurAgentId;

    private Long bidPlanId;

    public ProjectBidPlanParamDTO(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
    }

    public ProjectBidPlanParamDTO() {
    }

    public Long getProjectPurAgentId() {
        return projectPurAgentId;
    }

    public void setProjectPurAgentId(Long projectPurAgentId) {
        this.projectPurAgentId = projectPurAgentId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public Long getBidPlanId() {
        return bidPlanId;
    }

    public void setBidPlanId(Long bidPlanId) {
        this.bidPlanId = bidPlanId;
    }

    /**
     * projectPurAgentId is not printed, so two filters that differ only in that id produce the
     * same text.
     */
    @Override
    public String toString() {
        return "ProjectBidPlanParamDTO{" +
                "tenantId=" + tenantId +
                ", projectId=" + projectId +
                ", year=" + year +
                ", projectName='" + projectName + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", bidPlanId=" + bidPlanId +
                '}';
    }
}

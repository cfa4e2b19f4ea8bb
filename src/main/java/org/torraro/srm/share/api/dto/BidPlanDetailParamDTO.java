/*
 * Holds the optional criteria for a bid plan detail lookup as a plain mutable bean. Every
 * criterion starts null and the class applies none of them itself, so how each is matched is
 * decided by the code that reads it.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

public class BidPlanDetailParamDTO {
    /**
     * hidden = true keeps tenantId out of the generated API docs; this class never fills it
     * itself.
     */
    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;
    @ApiModelProperty("项目id")
    private Long projectId;
    /**
     * year is a Long, matching the year field of BidPlanDetailDTO.
     */
    @ApiModelProperty("年度")
    private Long year;
    @ApiModelProperty("项目负责人id")
    private Long principalUserId;
    @ApiModelProperty("招标方式：SSRC.BID_METHOD（INVITE/邀请、PARTNER_DISCLOSURE/合作伙伴公开、FULL_PLATFORM_OPEN/全平台公开）")
    private String bidMethod;
    @ApiModelProperty("招标计划单号")
    private String bidPlanLineNum;
    /**
     * These four criteria carry no API description and no default value.
     */
    private String projectName;
    private String projectNum;
    private String bidPlanLineName;
    private Long companyId;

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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getBidPlanLineName() {
        return bidPlanLineName;
    }

    public void setBidPlanLineName(String bidPlanLineName) {
        this.bidPlanLineName = bidPlanLineName;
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

    public Long getPrincipalUserId() {
        return principalUserId;
    }

    public void setPrincipalUserId(Long principalUserId) {
        this.principalUserId = principalUserId;
    }

    public String getBidMethod() {
        return bidMethod;
    }

    public void setBidMethod(String bidMethod) {
        this.bidMethod = bidMethod;
    }

    public String getBidPlanLineNum() {
        return bidPlanLineNum;
    }

    public void setBidPlanLineNum(String bidPlanLineNum) {
        this.bidPlanLineNum = bidPlanLineNum;
    }

    /**
     * Prints only the first six criteria; projectName, projectNum, bidPlanLineName and companyId
     * are left out, so a logged query won't show them.
     */
    @Override
    public String toString() {
        return "BidPlanDetailParamDTO{" +
                "tenantId=" + tenantId +
                ", projectId=" + projectId +
                ", year=" + year +
                ", principalUserId=" + principalUserId +
                ", bidMethod='" + bidMethod + '\'' +
                ", bidPlanLineNum='" + bidPlanLineNum + '\'' +
                '}';
    }
}

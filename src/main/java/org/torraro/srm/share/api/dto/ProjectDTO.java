/*
 * Query values for the project list and its Excel export, bound from the query string. The
 * controller sets the tenant; the others are optional filters.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

public class ProjectDTO {

    /**
     * Hidden from the Swagger model only; request binding can still fill it, and a later
     * setTenantId call overwrites it.
     */
    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;
    @ApiModelProperty("项目编号")
    private String projectNum;
    @ApiModelProperty("项目名称")
    private String projectName;
    /**
     * Takes a code of the SSRC.PROJECT_STATUS value set named in the annotation; nothing here
     * checks that the code belongs to it.
     */
    @ApiModelProperty("项目状态：SSRC.PROJECT_STATUS")
    private String projectStatus;
    /**
     * A Long, so non-numeric input fails during binding.
     */
    @ApiModelProperty("公司id")
    private Long companyId;
    /**
     * An Integer, not an int, so a missing parameter stays null rather than reading as 0
     * (disabled).
     */
    @ApiModelProperty("是否启用：启用/1；禁用/0")
    private Integer enabledFlag;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}

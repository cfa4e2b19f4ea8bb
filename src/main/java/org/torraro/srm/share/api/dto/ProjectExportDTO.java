/*
 * Describes one row of the project information Excel export. Each @ExcelColumn field becomes a
 * column with a Chinese and an English header, placed by its order value from 1 to 13. Raw codes
 * such as project status, funds source and the enabled flag have no column of their own. Each
 * carries @LovValue naming a lookup and a meaning field, and only that meaning field is exported.
 * Ids such as projectId, tenantId, companyId, ouId and principalUserId stay out of the sheet.
 */
package org.torraro.srm.share.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.export.annotation.ExcelColumn;
import org.torraro.export.annotation.ExcelSheet;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * The sheet carries both a Chinese and an English title. To place a new column, choose its order
 * value relative to the existing 1 to 13.
 */
@ExcelSheet(zh = "项目信息列表导出", en = "Project Information List Export")
public class ProjectExportDTO {
    /**
     * 表ID，主键，供其他表做外键
     */
    private Long projectId;
    /**
     * 租户表ID，主键，供其他表做外键
     */
    private Long tenantId;
    /**
     * 编码
     */
    @ExcelColumn(zh = "项目编码", en = "projectNum", order = 1)
    private String projectNum;
    /**
     * 项目状态:字典，新建 NEW; 已发布 RELEASED
     */
    @LovValue(value = "SSRC.PROJECT_STATUS", meaningField = "projectStatusMeaning")
    @ApiModelProperty(value = "项目状态：SSRC.PROJECT_STATUS(新建/NEW；发布/RELEASED)", required = true)
    private String projectStatus;
    /**
     * 项目状态含义
     */
    @ExcelColumn(zh = "状态", en = "projectStatus", order = 2)
    private String projectStatusMeaning;
    /**
     * 项目名称
     */
    @ExcelColumn(zh = "项目名称", en = "projectName", order = 3)
    private String projectName;
    /**
     * 租户公司表ID，主键，供其他表做外键
     */
    @ApiModelProperty(value = "公司id", required = true)
    private Long companyId;
    /**
     * 公司名称
     */
    @ApiModelProperty(value = "业务实体id", required = true)
    @ExcelColumn(zh = "公司", en = "companyName", order = 4)
    private String companyName;
    /**
     * 业务实体名称
     */
    @ExcelColumn(zh = "业务实体", en = "ouName", order = 5)
    private String ouName;

    /**
     * 联系人
     */
    @ExcelColumn(zh = "项目负责人", en = "realName", order = 6)
    private String realName;
    /**
     * 手机
     */
    @ExcelColumn(zh = "手机号", en = "phone", order = 7)
    private String phone;
    /**
     * email
     */
    @ExcelColumn(zh = "邮箱", en = "email", order = 8)
    private String email;
    /**
     * 租户业务实体ID
     */
    private Long ouId;
    /**
     * 项目负责人ID
     */
    @ApiModelProperty(value = "项目负责人id", required = true)
    private Long principalUserId;
    /**
     * 项目地址
     */
    @ApiModelProperty(value = "项目地址", required = true)
    @ExcelColumn(zh = "项目地址", en = "projectAddress", order = 9)
    private String projectAddress;
    /**
     * 资金来源
     */
    @LovValue(value = "SSRC.FUNDS_SOURCE", meaningField = "fundsSourceMeaning")
    @ApiModelProperty(value = "资金来源: SSRC.FUNDS_SOURCE( ENTERPRISE_SELF_RAISING/企业自筹、DOMESTIC_GOVERNMENT_FUNDS/国内政府资金、IO/国际组织、OTHER/其他)", required = true)
    private String fundsSource;
    /**
     * 资金来源描述
     */
    @ExcelColumn(zh = "资金来源", en = "fundsSource", order = 10)
    private String fundsSourceMeaning;
    /**
     * createdBy is a String with no column; the readable createdByName below is what the export
     * writes as column 11.
     */
    private String createdBy;
    /**
     * 创建人
     */
    @ExcelColumn(zh = "创建人", en = "createdByName", order = 11)
    private String createdByName;

    /**
     * 创建时间
     */
    @ExcelColumn(zh = "创建日期", en = "creationDate", pattern = "yyyy-MM-dd", order = 12)
    @JsonFormat(pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date creationDate;

    /**
     * 是否启用 1/0
     */
    @LovValue(value = "SSRC.PROJECT_ENABLED_FLAG", meaningField = "enabledFlagMeaning")
    @ApiModelProperty(value = "是否启用：是/1；否/0", required = true)
    private Integer enabledFlag;

    /**
     * 启用描述
     */
    @ExcelColumn(zh = "启用", en = "enabledFlagMeaning", order = 13)
    private String enabledFlagMeaning;



    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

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

    /**
     * The raw status code is never written to the sheet. Column 2 reads projectStatusMeaning
     * instead, which gets its text from the SSRC.PROJECT_STATUS lookup named on projectStatus.
     */
    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatusMeaning() {
        return projectStatusMeaning;
    }

    public void setProjectStatusMeaning(String projectStatusMeaning) {
        this.projectStatusMeaning = projectStatusMeaning;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    /**
     * The funds source code comes from the SSRC.FUNDS_SOURCE lookup. Column 10 shows
     * fundsSourceMeaning, not this code.
     */
    public String getFundsSource() {
        return fundsSource;
    }

    public void setFundsSource(String fundsSource) {
        this.fundsSource = fundsSource;
    }

    public String getFundsSourceMeaning() {
        return fundsSourceMeaning;
    }

    public void setFundsSourceMeaning(String fundsSourceMeaning) {
        this.fundsSourceMeaning = fundsSourceMeaning;
    }

    /**
     * enabledFlag is documented as 1 or 0, but only its meaning text from
     * SSRC.PROJECT_ENABLED_FLAG reaches the sheet, in column 13.
     */
    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

    /**
     * realName, phone and email fill columns 6 to 8 under the project principal headers, while
     * principalUserId itself is not exported.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    /**
     * companyName is exported as column 4; companyId, held next to it, has no column.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * creationDate uses the same yyyy-MM-dd pattern for the Excel column, JSON output and request
     * binding, so any time of day is dropped in all three. Changing one pattern without the others
     * makes them disagree.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }
}

/*
 * Holds one project row of table ssrc_project for a tenant: stored columns such as number, name,
 * status, company, business entity, principal user, address, funds source, enabled flag and
 * remark, plus transient fields that are never written to the table. Status, funds source and
 * enabled flag are lookup codes. Each one's @LovValue annotation names a matching Meaning field
 * for its display text. The transient name, contact and purchasing-agent fields carry related data
 * alongside the row. initProjectForInsert builds a fresh row from caller input and a separately
 * supplied project number, and it always forces the status to NEW.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.validator.constraints.Length;
import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 项目基础信息
 *
 */
@ApiModel("项目")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project")
public class Project extends AuditDomain {

    /**
     * Each constant's text is exactly the name of the field it refers to, so renaming a field
     * means updating its constant as well.
     */
    public static final String FIELD_PROJECT_ID = "projectId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_PROJECT_NUM = "projectNum";
    public static final String FIELD_PROJECT_NAME = "projectName";
    public static final String FIELD_PROJECT_STATUS = "projectStatus";
    public static final String FIELD_COMPANY_ID = "companyId";
    public static final String FIELD_OU_ID = "ouId";
    public static final String FIELD_PRINCIPAL_USER_ID = "principalUserId";
    public static final String FIELD_PROJECT_ADDRESS = "projectAddress";
    public static final String FIELD_FUNDS_SOURCE = "fundsSource";
    public static final String FIELD_ENABLED_FLAG = "enabledFlag";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("项目id")
    @Id
    @GeneratedValue
    private Long projectId;
    @ApiModelProperty(value = "租户id",required = true)
    private Long tenantId;

    @ApiModelProperty(value = "项目编号",required = true)
    private String projectNum;

    @ApiModelProperty(value = "项目名称",required = true)
    @Length(max = 360, message = "项目名称最大长度360个字符")
    private String projectName;

    /**
     * Only the code, such as NEW or RELEASED, is stored. Its meaning from SSRC.PROJECT_STATUS is
     * meant for the transient projectStatusMeaning field named in the annotation.
     */
    @ApiModelProperty(value = "项目状态：SSRC.PROJECT_STATUS(新建/NEW；发布/RELEASED)",required = true)
    @LovValue(value = "SSRC.PROJECT_STATUS", meaningField = "projectStatusMeaning")
    private String projectStatus;

    @Transient
    private String projectStatusMeaning;

    @ApiModelProperty(value = "公司id",required = true)
    private Long companyId;

    @ApiModelProperty(value = "业务实体id",required = true)
    private Long ouId;

    @ApiModelProperty(value = "项目负责人id",required = true)
    private Long principalUserId;

    @ApiModelProperty(value = "项目地址",required = true)
    @Length(max = 360, message = "项目地址最大长度360个字符")
    private String projectAddress;

    /**
     * Stores only the code from SSRC.FUNDS_SOURCE. The display text belongs in the transient
     * fundsSourceMeaning field.
     */
    @ApiModelProperty(value = "资金来源: SSRC.FUNDS_SOURCE( ENTERPRISE_SELF_RAISING/企业自筹、DOMESTIC_GOVERNMENT_FUNDS/国内政府资金、IO/国际组织、OTHER/其他)",required = true)
    @LovValue(value = "SSRC.FUNDS_SOURCE", meaningField = "fundsSourceMeaning")
    private String fundsSource;

    @Transient
    private String fundsSourceMeaning;

    /**
     * Declared as Integer rather than int, so null (not set) is distinct from 0 (disabled).
     * initProjectForInsert does not copy it, so it stays null there unless set separately.
     */
    @ApiModelProperty(value = "是否启用：启用/1；禁用/0",required = true)
    @LovValue(value = "SSRC.PROJECT_ENABLED_FLAG", meaningField = "enabledFlagMeaning")
    private Integer enabledFlag;
    @Transient
    private String enabledFlagMeaning;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    /**
     * This and the following transient fields are not table columns. They hold data from related
     * records and stay null unless other code fills them.
     */
    @Transient
    private String ouName;

    @Transient
    private String realName;

    @Transient
    private String phone;

    @Transient
    private String email;

    @Transient
    private String companyName;

    @Transient
    private String createdByName;

    /**
     * Two transient views of the purchasing agents: plain ids here and full ProjectPurAgent
     * objects below. Nothing in this class keeps the two lists in step.
     */
    @Transient
    private List<Long> projectPurAgentIds;

    @Transient
    private List<ProjectPurAgent> projectPurAgents;


    /**
     * Sets only the key and tenant and leaves every other field null, which suits building a keyed
     * reference to an existing row.
     */
    public Project(Long projectId, Long tenantId) {
        this.projectId = projectId;
        this.tenantId = tenantId;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
     * explicit constructor is what lets code create an empty Project.
     */
    public Project(){}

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

    public String getFundsSource() {
        return fundsSource;
    }

    public void setFundsSource(String fundsSource) {
        this.fundsSource = fundsSource;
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

    public String getProjectStatusMeaning() {
        return projectStatusMeaning;
    }

    public void setProjectStatusMeaning(String projectStatusMeaning) {
        this.projectStatusMeaning = projectStatusMeaning;
    }

    public String getFundsSourceMeaning() {
        return fundsSourceMeaning;
    }

    public void setFundsSourceMeaning(String fundsSourceMeaning) {
        this.fundsSourceMeaning = fundsSourceMeaning;
    }

    public String getOuName() {
        return ouName;
    }

    public void setOuName(String ouName) {
        this.ouName = ouName;
    }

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

    public String getEnabledFlagMeaning() {
        return enabledFlagMeaning;
    }

    public void setEnabledFlagMeaning(String enabledFlagMeaning) {
        this.enabledFlagMeaning = enabledFlagMeaning;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<Long> getProjectPurAgentIds() {
        return projectPurAgentIds;
    }

    public void setProjectPurAgentIds(List<Long> projectPurAgentIds) {
        this.projectPurAgentIds = projectPurAgentIds;
    }

    public List<ProjectPurAgent> getProjectPurAgents() {
        return projectPurAgents;
    }

    public void setProjectPurAgents(List<ProjectPurAgent> projectPurAgents) {
        this.projectPurAgents = projectPurAgents;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    /**
     * Copies the tenant, name, company, business entity, principal user, address, funds source and
     * remark from the given project, and takes the number from the separate argument. It does not
     * copy projectId, enabledFlag, the Meaning fields or any transient fields, so those keep
     * whatever this object already held. A null project argument throws NullPointerException on
     * the first read.
     */
    public void initProjectForInsert(Project project, String projectNum) {
        this.tenantId = project.tenantId;
        this.projectNum = projectNum;
        this.projectName = project.projectName;
        // The status is always reset here regardless of the source. A source with status RELEASED
        // still yields a row with status NEW.
        this.projectStatus = "NEW";
        this.companyId = project.companyId;
        this.ouId = project.ouId;
        this.principalUserId = project.principalUserId;
        this.projectAddress = project.projectAddress;
        this.fundsSource = project.fundsSource;
        this.remark = project.remark;
    }
}

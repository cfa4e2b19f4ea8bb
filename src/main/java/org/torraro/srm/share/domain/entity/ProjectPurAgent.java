/*
 * Maps one row of ssrc_project_pur_agent, which links a user to a project within a tenant as that
 * project's purchasing agent. A row is built either through the three-argument constructor or by
 * calling initProjectPurAgent on an existing instance; both set the same three fields. userName is
 * carried for display only and is not stored.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 项目采购负责人
 **/

@ApiModel("项目采购负责人")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project_pur_agent")
public class ProjectPurAgent extends AuditDomain {


    /**
     * These hold Java property names for use in criteria and update-field lists, and must stay in
     * step with the field names.
     */
    public static final String FIELD_PUR_AGENT_ID = "purAgentId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_PROJECT_ID = "projectId";
    public static final String FIELD_USER_ID = "userId";

    /**
     * Generated on insert; neither constructor nor initProjectPurAgent sets it.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long purAgentId;
    @ApiModelProperty(value = "租户id",required = true)
    private Long tenantId;
    @ApiModelProperty(value = "项目id",required = true)
    private Long projectId;
    @ApiModelProperty(value = "用户id",required = true)
    private Long userId;

    /**
     * Not mapped to a column and never set here, so it stays null until a caller fills it.
     */
    @Transient
    private String userName;

    public ProjectPurAgent() {
    }

    /**
     * Arguments come in the order projectId, tenantId, user id, which differs from the field
     * order; swapping the first two Longs still compiles. Example: new ProjectPurAgent(10L, 1L,
     * 99L) gives projectId 10, tenantId 1 and userId 99.
     */
    public ProjectPurAgent(Long projectId, Long tenantId, Long projectPurAgent) {
        this.userId = projectPurAgent;
        this.projectId = projectId;
        this.tenantId = tenantId;
    }

    public Long getPurAgentId() {
        return purAgentId;
    }

    public void setPurAgentId(Long purAgentId) {
        this.purAgentId = purAgentId;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Does the same assignments as the constructor, in the same argument order, for an instance
     * that already exists. It overwrites all three fields but leaves purAgentId and userName
     * alone, so a reused instance keeps any id it already had.
     */
    public void initProjectPurAgent(Long projectId, Long tenantId, Long projectPurAgent) {
        this.userId = projectPurAgent;
        this.projectId = projectId;
        this.tenantId = tenantId;
    }
}

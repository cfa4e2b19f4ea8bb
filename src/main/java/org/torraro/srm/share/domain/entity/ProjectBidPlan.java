/*
 * Holds one bid plan row of table ssrc_project_bid_plan, linking a named plan to a project and a
 * year within a tenant. Name, project id and year carry bean-validation constraints, while tenant
 * and process status carry none. The transient line list and haveSubmitted flag travel with the
 * header but are not stored. approve is the only method besides the plain setters that changes
 * state.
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
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 项目招标计划
 *
 */
@ApiModel("项目招标计划")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project_bid_plan")
public class ProjectBidPlan extends AuditDomain {
    /**
     * Each constant's text equals the name of the field it refers to, so a field rename must be
     * matched here.
     */
    public static final String FIELD_BID_PLAN_ID = "bidPlanId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_PLAN_NAME = "bidPlanName";
    public static final String FIELD_PROJECT_ID = "projectId";
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_REMARK = "remark";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidPlanId;

    @ApiModelProperty(value = "租户id",required = true)
    private Long tenantId;

    @ApiModelProperty(value = "项目招标计划名",required = true)
    @NotBlank
    private String bidPlanName;

    @ApiModelProperty(value = "项目id", required = true)
    @NotNull
    private Long projectId;

    /**
     * Only null is rejected. Any Long value, including 0 or a negative number, passes.
     */
    @ApiModelProperty(value = "年度", required = true)
    @NotNull
    private Long year;

    /**
     * Has no validation, and nothing in this class sets NEW, so a new row's status comes only from
     * a caller.
     */
    @ApiModelProperty(value = "处理状态：新建/NEW；已发布/RELEASED",required = true)
    private String processStatus;

    @ApiModelProperty(value = "备注说明")
    private String remark;

    @Transient
    private List<ProjectBidPlanLn> projectBidPlanLnList;

    /**
     * A Boolean object, so null (never computed) differs from false.
     */
    @Transient
    @ApiModelProperty("是否存在审核中的招标计划行")
    private Boolean haveSubmitted;

    /**
     * Sets RELEASED without checking the current status. Calling it on a row already RELEASED
     * leaves the row unchanged.
     */
    public void approve() {
        this.processStatus = "RELEASED";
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

    public List<ProjectBidPlanLn> getProjectBidPlanLnList() {
        return projectBidPlanLnList;
    }

    public void setProjectBidPlanLnList(List<ProjectBidPlanLn> projectBidPlanLnList) {
        this.projectBidPlanLnList = projectBidPlanLnList;
    }

    public Boolean getHaveSubmitted() {
        return haveSubmitted;
    }

    public void setHaveSubmitted(Boolean haveSubmitted) {
        this.haveSubmitted = haveSubmitted;
    }
}

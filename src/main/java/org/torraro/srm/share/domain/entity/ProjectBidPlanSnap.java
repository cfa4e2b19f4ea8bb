/*
 * Maps one row of ssrc_project_bid_plan_snap, which holds a copy of a bid plan's header fields
 * taken from a ProjectBidPlan. The snapshot's line records travel with it in memory only. The copy
 * constructor pulls tenant, plan id, name, project, year, status and remark from the live plan. It
 * leaves the snapshot's own key null, so a fresh id is generated when the row is inserted.
 * AuditDomain supplies the audit columns, and @VersionAudit and @ModifyAudit mark the row for
 * version and modification auditing by the mybatis layer.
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

/**
 * 项目招标计划历史
 **/
@ApiModel("项目招标计划历史")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_project_bid_plan_snap")
public class ProjectBidPlanSnap extends AuditDomain {


    /**
     * The FIELD_ constants hold Java property names, not column names, so criteria and
     * update-field lists can refer to them without string literals; renaming a field means
     * changing its constant as well.
     */
    public static final String FIELD_BID_PLAN_SNAP_ID = "bidPlanSnapId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_BID_PLAN_ID = "bidPlanId";
    public static final String FIELD_BID_PLAN_NAME = "bidPlanName";
    public static final String FIELD_PROJECT_ID = "projectId";
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_REMARK = "remark";

    /**
     * Generated on insert and never copied from the source plan, so every snapshot gets its own
     * key while bidPlanId points back to the plan it came from.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long bidPlanSnapId;
    @ApiModelProperty(value = "租户id",required = true)
    private Long tenantId;
    /**
     * Links the snapshot to the live plan it was copied from; the copy constructor takes it from
     * the plan's getBidPlanId.
     */
    @ApiModelProperty(value = "招标计划id",required = true)
    private Long bidPlanId;
    @ApiModelProperty(value = "项目招标计划名",required = true)
    private String bidPlanName;
    @ApiModelProperty(value = "项目id",required = true)
    private Long projectId;
    @ApiModelProperty(value = "年度",required = true)
    private Long year;
    /**
     * Copied as-is from the plan; the NEW and RELEASED values appear only in the annotation text,
     * and nothing in this class checks them.
     */
    @ApiModelProperty(value = "处理状态：新建/NEW；已发布/RELEASED",required = true)
    private String processStatus;
    @ApiModelProperty(value = "备注说明")
    private String remark;


   @Transient
    private List<ProjectBidPlanLnSnap> projectBidPlanLnSnapList;


    /**
     * The mapper needs this no-argument constructor to create instances when reading rows.
     */
    public ProjectBidPlanSnap() {
    }

    /**
     * Copies header fields only; bidPlanSnapId, the audit fields and the line list stay unset. A
     * null projectBidPlan throws NullPointerException at the first getter. The copied values are
     * Long and String, which are immutable, so later setter calls on the plan do not change the
     * snapshot.
     */
    public ProjectBidPlanSnap(ProjectBidPlan projectBidPlan) {
        this.tenantId = projectBidPlan.getTenantId();
        this.bidPlanId = projectBidPlan.getBidPlanId();
        this.bidPlanName = projectBidPlan.getBidPlanName();
        this.projectId = projectBidPlan.getProjectId();
        this.year = projectBidPlan.getYear();
        this.processStatus = projectBidPlan.getProcessStatus();
        this.remark = projectBidPlan.getRemark();
    }

    public Long getBidPlanSnapId() {
        return bidPlanSnapId;
    }

    public void setBidPlanSnapId(Long bidPlanSnapId) {
        this.bidPlanSnapId = bidPlanSnapId;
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

    public List<ProjectBidPlanLnSnap> getProjectBidPlanLnSnapList() {
        return projectBidPlanLnSnapList;
    }

    public void setProjectBidPlanLnSnapList(List<ProjectBidPlanLnSnap> projectBidPlanLnSnapList) {
        this.projectBidPlanLnSnapList = projectBidPlanLnSnapList;
    }
}

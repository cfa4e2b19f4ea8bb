/*
 * Holds one career entry submitted with an expert registration request, mapped to
 * ssrc_expert_career_req and linked to the request by expertReqId. Apart from its own key and
 * expertReqId, its properties share names and types with ExpertCareer, whose converting
 * constructor copies them by name. Renaming or retyping a field here silently stops that field
 * from carrying over, with no compile error.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 专家注册申请职业履历表
 */
@ApiModel("专家注册申请职业履历表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_career_req")
public class ExpertCareerReq extends AuditDomain {

    /**
     * Each string equals its property name; keep them in step with the fields, since nothing
     * checks the pairing.
     */
    public static final String FIELD_EXPERT_CAREER_REQ_ID = "expertCareerReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_WORK_UNIT = "workUnit";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_HIGHEST_DEGREE = "highestDegree";

    /**
     * Generated key of the request row; ExpertCareer has no property of this name, so it is not
     * copied across.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertCareerReqId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    /**
     * Points at the owning registration request; ExpertCareer links by expertId instead, so this
     * value also stays behind on conversion.
     */
    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    /**
     * LocalDate holds the day only; the class stores startDate and endDate as given, without
     * comparing them, and either may be null.
     */
    @ApiModelProperty(value = "时间从")
    private LocalDate startDate;

    @ApiModelProperty(value = "时间至")
    private LocalDate endDate;

    @ApiModelProperty(value = "工作单位")
    private String workUnit;

    @ApiModelProperty(value = "职位")
    private String position;

    @ApiModelProperty(value = "最高学历")
    private String highestDegree;

    public ExpertCareerReq() {
    }

    /**
     * Key-only instance: tenant and primary key are set, and every other field is null.
     */
    public ExpertCareerReq(Long tenantId, Long expertCareerReqId) {
        this.tenantId = tenantId;
        this.expertCareerReqId = expertCareerReqId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getExpertCareerReqId() {
        return expertCareerReqId;
    }

    public void setExpertCareerReqId(Long expertCareerReqId) {
        this.expertCareerReqId = expertCareerReqId;
    }

    /**
     * @return 所属租户ID，hpfm_tenant.tenant_id
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 专家注册申请ID
     */
    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
    }

    /**
     * @return 时间从
     */
    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    /**
     * @return 时间至
     */
    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    /**
     * @return 工作单位
     */
    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * @return 职位
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * @return 最高学历
     */
    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

}

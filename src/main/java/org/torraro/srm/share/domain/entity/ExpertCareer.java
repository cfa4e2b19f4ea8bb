/*
 * Holds one career entry of an expert, mapped to ssrc_expert_career and tied to the expert by
 * expertId. Besides the plain accessors, it offers a converting constructor that builds an entry
 * from the matching ExpertCareerReq row of a registration request: it copies the shared properties
 * by name and then attaches the expert key. The two-argument constructor instead produces a
 * key-only instance of tenant and primary key.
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

import org.springframework.beans.BeanUtils;

/**
 * 专家库职业履历
 */
@ApiModel("专家库职业履历")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_career")
public class ExpertCareer extends AuditDomain {

    /**
     * The constants mirror the property names below exactly; they must change together with the
     * fields, since nothing checks the pairing.
     */
    public static final String FIELD_EXPERT_CAREER_ID = "expertCareerId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_WORK_UNIT = "workUnit";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_HIGHEST_DEGREE = "highestDegree";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertCareerId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家ID", required = true)
    private Long expertId;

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

    /**
     * BeanUtils.copyProperties matches readable source properties to writable target properties by
     * name and type. tenantId, startDate, endDate, workUnit, position and highestDegree carry
     * over, along with the properties both classes inherit from AuditDomain. expertCareerReqId and
     * expertReqId have no counterpart here and are dropped, so expertCareerId is left null. Null
     * source values are copied as null, and a null request makes Spring throw
     * IllegalArgumentException.
     */
    public ExpertCareer(ExpertCareerReq expertCareerReq, Long expertId){
        BeanUtils.copyProperties(expertCareerReq, this);
        // The request has no expertId property, so the copy cannot set it; the argument passed in
        // is the only source for this link, and a null argument leaves the entry unlinked.
        this.expertId = expertId;
    }

    public ExpertCareer() {
    }

    /**
     * Sets only the tenant and the key, leaving every other field null.
     */
    public ExpertCareer(Long tenantId, Long expertCareerId) {
        this.tenantId = tenantId;
        this.expertCareerId = expertCareerId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getExpertCareerId() {
        return expertCareerId;
    }

    public void setExpertCareerId(Long expertCareerId) {
        this.expertCareerId = expertCareerId;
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
     * @return 专家ID
     */
    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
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

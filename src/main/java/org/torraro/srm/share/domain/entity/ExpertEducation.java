/*
 * Holds one education or qualification entry of an expert, mapped to ssrc_expert_education and
 * tied to the expert by expertId. It records the period, institution, experience text, degree,
 * certificate or licence with its number, and highest degree. Instances come from the default
 * constructor, from the key-only constructor, or from the converting constructor. The converting
 * constructor copies a registration request's ExpertEducationReq row by property name and then
 * attaches the expert key.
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
 * 专家库教育经历
 */
@ApiModel("专家库教育经历")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_education")
public class ExpertEducation extends AuditDomain {

    /**
     * The constants repeat the property names exactly; if a field is renamed and its constant is
     * not, the string points at no property.
     */
    public static final String FIELD_EXPERT_EDUCATION_ID = "expertEducationId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_EDUCATION_INSTITUTION = "educationInstitution";
    public static final String FIELD_EDUCATION_EXPERIENCE = "educationExperience";
    public static final String FIELD_DEGREE = "degree";
    public static final String FIELD_CERTIFICATE_LICENSE = "certificateLicense";
    public static final String FIELD_CERTIFICATE_NUM = "certificateNum";
    /**
     * The career classes use the same property name, so an expert can have a highestDegree value
     * on both career and education rows; nothing here keeps the two consistent.
     */
    public static final String FIELD_HIGHEST_DEGREE = "highestDegree";

    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertEducationId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家ID", required = true)
    private Long expertId;

    @ApiModelProperty(value = "时间从")
    private LocalDate startDate;

    @ApiModelProperty(value = "时间至")
    private LocalDate endDate;

    @ApiModelProperty(value = "学校学院或其他机构")
    private String educationInstitution;

    @ApiModelProperty(value = "教育经历")
    private String educationExperience;

    @ApiModelProperty(value = "学位")
    private String degree;

    @ApiModelProperty(value = "执照、许可或资格")
    private String certificateLicense;

    /**
     * certificateNum is free text; no format or uniqueness is checked here.
     */
    @ApiModelProperty(value = "证书编号")
    private String certificateNum;

    @ApiModelProperty(value = "最高学历")
    private String highestDegree;

    /**
     * copyProperties carries over every property whose name and type match: tenantId, the two
     * dates, educationInstitution, educationExperience, degree, certificateLicense,
     * certificateNum, highestDegree, and the properties inherited from AuditDomain.
     * expertEducationReqId and expertReqId have no target and are dropped, so expertEducationId
     * stays null. Null values in the request are copied as null, and a null request makes Spring
     * throw IllegalArgumentException.
     */
    public ExpertEducation(ExpertEducationReq expertEducationReq, Long expertId){
        BeanUtils.copyProperties(expertEducationReq, this);
        // The request has no expertId property, so this assignment alone links the entry to its
        // expert; a null argument leaves the entry unlinked.
        this.expertId = expertId;
    }

    public ExpertEducation() {
    }

    /**
     * Only the tenant and the key are filled, leaving the rest null.
     */
    public ExpertEducation(Long tenantId, Long expertEducationId) {
        this.tenantId = tenantId;
        this.expertEducationId = expertEducationId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getExpertEducationId() {
        return expertEducationId;
    }

    public void setExpertEducationId(Long expertEducationId) {
        this.expertEducationId = expertEducationId;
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
     * @return 学校学院或其他机构
     */
    public String getEducationInstitution() {
        return educationInstitution;
    }

    public void setEducationInstitution(String educationInstitution) {
        this.educationInstitution = educationInstitution;
    }

    /**
     * @return 教育经历
     */
    public String getEducationExperience() {
        return educationExperience;
    }

    public void setEducationExperience(String educationExperience) {
        this.educationExperience = educationExperience;
    }

    /**
     * @return 学位
     */
    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * @return 执照、许可或资格
     */
    public String getCertificateLicense() {
        return certificateLicense;
    }

    public void setCertificateLicense(String certificateLicense) {
        this.certificateLicense = certificateLicense;
    }

    /**
     * @return 证书编号
     */
    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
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

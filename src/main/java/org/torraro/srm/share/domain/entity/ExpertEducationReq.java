/*
 * Holds one education or qualification entry submitted with an expert registration request, mapped
 * to ssrc_expert_education_req and linked to the request by expertReqId. Other than its own key
 * and expertReqId, every property matches ExpertEducation by name and type, which is what lets
 * ExpertEducation's converting constructor copy it with BeanUtils. Changing a name or type here
 * drops that field from the copy without any compile error, so the two classes have to change
 * together.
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
 * 专家注册申请教育经历表
 */
@ApiModel("专家注册申请教育经历表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_education_req")
public class ExpertEducationReq extends AuditDomain {

    /**
     * Each constant equals its property's name; update the string whenever the field is renamed.
     */
    public static final String FIELD_EXPERT_EDUCATION_REQ_ID = "expertEducationReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_START_DATE = "startDate";
    public static final String FIELD_END_DATE = "endDate";
    public static final String FIELD_EDUCATION_INSTITUTION = "educationInstitution";
    public static final String FIELD_EDUCATION_EXPERIENCE = "educationExperience";
    public static final String FIELD_DEGREE = "degree";
    public static final String FIELD_CERTIFICATE_LICENSE = "certificateLicense";
    public static final String FIELD_CERTIFICATE_NUM = "certificateNum";
    public static final String FIELD_HIGHEST_DEGREE = "highestDegree";

    /**
     * Generated key of this request row; it has no counterpart on ExpertEducation and is not
     * copied.
     */
    @ApiModelProperty(value = "表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertEducationReqId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    /**
     * Links the row to its registration request; conversion leaves this value behind and uses the
     * expert key passed to ExpertEducation instead.
     */
    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    /**
     * The two dates are stored as given; the class neither requires them nor checks that startDate
     * is not after endDate.
     */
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

    /**
     * certificateLicense and certificateNum are separate strings, so a number can be stored
     * without a licence name and vice versa.
     */
    @ApiModelProperty(value = "执照、许可或资格")
    private String certificateLicense;

    @ApiModelProperty(value = "证书编号")
    private String certificateNum;

    /**
     * Same name and type as highestDegree on ExpertEducation, so it is copied on conversion.
     */
    @ApiModelProperty(value = "最高学历")
    private String highestDegree;

    public ExpertEducationReq() {
    }

    /**
     * Key-only instance with the tenant and primary key set and all other fields null.
     */
    public ExpertEducationReq(Long tenantId, Long expertEducationReqId) {
        this.tenantId = tenantId;
        this.expertEducationReqId = expertEducationReqId;
    }

    /**
     * @return 表ID，主键，供其他表做外键
     */
    public Long getExpertEducationReqId() {
        return expertEducationReqId;
    }

    public void setExpertEducationReqId(Long expertEducationReqId) {
        this.expertEducationReqId = expertEducationReqId;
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

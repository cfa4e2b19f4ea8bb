/*
 * Persistent row of table ssrc_expert_field that ties an expert to one code from the
 * SSRC.EXPERT_FIELD value list, with a flag marking the primary field. An instance is built empty,
 * from a tenant and key pair to address one row, or by copying a registration-request field row
 * onto a given expert id. AuditDomain and the audit annotations add the audit and version columns.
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

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

/**
 * 专家库专家领域表
 *
 */

@ApiModel("专家库专家领域表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_field")
public class ExpertField extends AuditDomain {


    /**
     * Property-name constants that match the fields below; a renamed field needs its constant
     * changed too.
     */
    public static final String FIELD_EXPERT_FIELD_ID = "expertFieldId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_ID = "expertId";
    public static final String FIELD_FIELD_CODE = "fieldCode";
    public static final String FIELD_FIRST_FIELD_FLAG = "firstFieldFlag";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertFieldId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "专家ID", required = true)
    private Long expertId;

    @ApiModelProperty(value = "专家领域SSRC.EXPERT_FIELD", required = true)
    @LovValue(value = "SSRC.EXPERT_FIELD", meaningField = "fieldCodeMeaning")
    private String fieldCode;

    /**
     * Holds the display text for fieldCode, linked through the LovValue meaningField; Transient
     * keeps it out of the table.
     */
    @Transient
    private String fieldCodeMeaning;

    @ApiModelProperty("首要专精")
    private Integer firstFieldFlag;

    /**
     * Fails with error.data_invalid before anything is copied when expertId is null. It then
     * copies every readable property from the request that has a writable counterpart of the same
     * name, such as tenantId, fieldCode, fieldCodeMeaning and firstFieldFlag. expertId is set
     * after the copy so the caller's value wins. The request key expertFieldReqId has no
     * counterpart here, so expertFieldId stays null.
     */
    public ExpertField(ExpertFieldReq expertFieldReq, Long expertId) {
        Assert.notNull(expertId, "error.data_invalid");
        BeanUtils.copyProperties(expertFieldReq, this);
        this.expertId = expertId;
    }

    public ExpertField() {
    }

    /**
     * Sets only the tenant and the primary key and leaves all other fields null, which is the
     * shape used to address a single row.
     */
    public ExpertField(Long tenantId, Long expertFieldId) {
        this.tenantId = tenantId;
        this.expertFieldId = expertFieldId;
    }

    public Long getExpertFieldId() {
        return expertFieldId;
    }

    public void setExpertFieldId(Long expertFieldId) {
        this.expertFieldId = expertFieldId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldCodeMeaning() {
        return fieldCodeMeaning;
    }

    public void setFieldCodeMeaning(String fieldCodeMeaning) {
        this.fieldCodeMeaning = fieldCodeMeaning;
    }

    public Integer getFirstFieldFlag() {
        return firstFieldFlag;
    }

    public void setFirstFieldFlag(Integer firstFieldFlag) {
        this.firstFieldFlag = firstFieldFlag;
    }



}

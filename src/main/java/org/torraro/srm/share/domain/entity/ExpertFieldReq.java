/*
 * Persistent row of table ssrc_expert_field_req holding one field code chosen on an expert
 * registration request, with a flag for the primary field. It is linked to the request through
 * expertReqId. Apart from the key and the request id, its property names match those of
 * ExpertField. That match is what lets ExpertField's copying constructor carry tenantId,
 * fieldCode, fieldCodeMeaning and firstFieldFlag over when a request becomes an expert.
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

/**
 * 专家注册申请专家领域表
 *
 */

@ApiModel("专家注册申请专家领域表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_field_req")
public class ExpertFieldReq extends AuditDomain {


    /**
     * Property-name constants that mirror the fields; keep them in step with any rename, and keep
     * the names aligned with ExpertField so the copy still finds them.
     */
    public static final String FIELD_EXPERT_FIELD_REQ_ID = "expertFieldReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_FIELD_CODE = "fieldCode";
    public static final String FIELD_FIRST_FIELD_FLAG = "firstFieldFlag";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long expertFieldReqId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id", required = true)
    private Long tenantId;

    /**
     * Points to the registration request, not to an expert; ExpertField's copy has no matching
     * property for it and sets its own expertId.
     */
    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    @ApiModelProperty(value = "专家领域SSRC.EXPERT_FIELD", required = true)
    @LovValue(value = "SSRC.EXPERT_FIELD", meaningField = "fieldCodeMeaning")
    private String fieldCode;

    /**
     * Display text for fieldCode, resolved from SSRC.EXPERT_FIELD through LovValue and never
     * stored.
     */
    @Transient
    private String fieldCodeMeaning;

    @ApiModelProperty("首要专精")
    private Integer firstFieldFlag;

    public ExpertFieldReq() {
    }

    /**
     * Key-only instance: tenant and id are set and every other field is null.
     */
    public ExpertFieldReq(Long tenantId, Long expertFieldReqId) {
        this.tenantId = tenantId;
        this.expertFieldReqId = expertFieldReqId;
    }

    public Long getExpertFieldReqId() {
        return expertFieldReqId;
    }

    public void setExpertFieldReqId(Long expertFieldReqId) {
        this.expertFieldReqId = expertFieldReqId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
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

/*
 * Records whether one expert is assigned to one scoring element of a sourcing document, mapped to
 * the ssrc_evaluate_indic_assign table. Each row links an EvaluateIndic row, through
 * evaluateIndicId, to an expert row, through evaluateExpertId, within a tenant and a document
 * given by sourceHeaderId and sourceFrom. The constructors fill the key combinations used to build
 * rows or look them up, and assignFlag holds the assignment state; the class holds no logic beyond
 * plain property access.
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

/**
 * @description 专家评分要素-专家分配表
 */
@ApiModel("专家评分要素-专家分配表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_evaluate_indic_assign")
public class EvaluateIndicAssign extends AuditDomain {

    /**
     * The text must keep the spelling of the indicAssginId property exactly, since it names that
     * property rather than a column.
     */
    public static final String FIELD_INDIC_ASSGIN_ID = "indicAssginId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SOURCE_HEADER_ID = "sourceHeaderId";
    public static final String FIELD_SOURCE_FROM = "sourceFrom";
    public static final String FIELD_EVALUATE_INDIC_ID = "evaluateIndicId";
    public static final String FIELD_EVALUATE_EXPERT_ID = "evaluateExpertId";
    public static final String FIELD_ASSIGN_FLAG = "assignFlag";

    public EvaluateIndicAssign() {
    }

    /**
     * Selects all assignments of one document, whatever the element or expert.
     */
    public EvaluateIndicAssign(Long sourceHeaderId, String sourceFrom) {
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
    }

    /**
     * Unlike EvaluateIndic's constructor of the same shape, the second argument here is the
     * element id, not this row's primary key, so it matches every assignment of that element. A
     * null literal as second argument is ambiguous with the (Long, String) constructor and needs a
     * cast.
     */
    public EvaluateIndicAssign(Long tenantId, Long evaluateIndicId) {
        this.tenantId = tenantId;
        this.evaluateIndicId = evaluateIndicId;
    }

    /**
     * Fills the full link between one element and one expert in one document; assignFlag stays
     * null and must be set separately.
     */
    public EvaluateIndicAssign(Long tenantId, Long sourceHeaderId, String sourceFrom, Long evaluateIndicId,Long evaluateExpertId) {
        this.tenantId = tenantId;
        this.sourceHeaderId = sourceHeaderId;
        this.sourceFrom = sourceFrom;
        this.evaluateIndicId = evaluateIndicId;
        this.evaluateExpertId = evaluateExpertId;
    }

    // 数据库字段(按主键,非主键,字段顺序排列)
    // ------------------------------------------------------------------------------
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long indicAssginId;
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "寻源单头id（询价单头id/招标单头id）", required = true)
    private Long sourceHeaderId;
    @ApiModelProperty(value = "来源类型(RFX/BID)", required = true)
    private String sourceFrom;
    @ApiModelProperty(value = "专家评分要素id，ssrc_evaluate_indic.evaluate_indic_id", required = true)
    private Long evaluateIndicId;
    @ApiModelProperty(value = "专家评分专家id，ssrc_evaluate_expert.evaluate_expert_id", required = true)
    private Long evaluateExpertId;
    /**
     * An Integer rather than a primitive, so an unset flag stays null and is not read as 0; none
     * of the constructors set it.
     */
    @ApiModelProperty(value = "是否分配", required = true)
    private Integer assignFlag;

    public Long getIndicAssginId() {
        return indicAssginId;
    }

    public void setIndicAssginId(Long indicAssginId) {
        this.indicAssginId = indicAssginId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    public Long getEvaluateExpertId() {
        return evaluateExpertId;
    }

    public void setEvaluateExpertId(Long evaluateExpertId) {
        this.evaluateExpertId = evaluateExpertId;
    }

    public Integer getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Integer assignFlag) {
        this.assignFlag = assignFlag;
    }
}

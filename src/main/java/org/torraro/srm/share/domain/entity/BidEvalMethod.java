/*
 * Maps the ssrc_bid_eval_method table, one bid evaluation method per tenant, identified by a code.
 * @MultiLanguage together with the @MultiLanguageField marks on name and remark ties those two
 * columns to the per-language BidEvalMethodTl rows. AuditDomain plus @VersionAudit and
 * @ModifyAudit bring in the audit and version columns, which this class does not declare.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.MultiLanguage;
import io.choerodon.mybatis.annotation.MultiLanguageField;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * (BidEvalMethod)实体类
 *
 */
@ApiModel("评标方法")
@VersionAudit
@ModifyAudit
@MultiLanguage
@Table(name = "ssrc_bid_eval_method")
public class BidEvalMethod extends AuditDomain {

	/**
	 * These constants hold Java property names, not column names. The four audit entries name
	 * properties inherited from AuditDomain rather than fields declared here.
	 */
	public static final String FIELD_EVAL_METHOD_ID = "evalMethodId";
	public static final String FIELD_TENANT_ID = "tenantId";
	public static final String FIELD_EVAL_METHOD_CODE = "evalMethodCode";
	public static final String FIELD_EVAL_METHOD_NAME = "evalMethodName";
	public static final String FIELD_REMARK = "remark";
	public static final String FIELD_ENABLED_FLAG = "enabledFlag";
	public static final String FIELD_CREATED_BY = "createdBy";
	public static final String FIELD_CREATION_DATE = "creationDate";
	public static final String FIELD_LAST_UPDATED_BY = "lastUpdatedBy";
	public static final String FIELD_LAST_UPDATE_DATE = "lastUpdateDate";

    @ApiModelProperty("")
    @Id
	@GeneratedValue
    private Long evalMethodId;
    
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "评标方法编码", required = true)
    private String evalMethodCode;
    /**
     * As a multi-language field, the value seen here depends on the language context, and the
     * translations live in ssrc_bid_eval_method_tl.
     */
    @ApiModelProperty(value = "评标方法名称", required = true)
    @MultiLanguageField
    private String evalMethodName;
    @ApiModelProperty(value = "评标方法描述", required = true)
    @MultiLanguageField
    private String remark;
    /**
     * Stored as an Integer, with 1 meaning enabled and 0 meaning disabled. A null is possible when
     * the entity is built without setting it, even though the property is documented as required.
     */
    @ApiModelProperty(value = "是否启用：启用/1；禁用/0", required = true)
    private Integer enabledFlag;

    public Long getEvalMethodId() {
        return evalMethodId;
    }

    public void setEvalMethodId(Long evalMethodId) {
        this.evalMethodId = evalMethodId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getEvalMethodCode() {
        return evalMethodCode;
    }

    public void setEvalMethodCode(String evalMethodCode) {
        this.evalMethodCode = evalMethodCode;
    }

    public String getEvalMethodName() {
        return evalMethodName;
    }

    public void setEvalMethodName(String evalMethodName) {
        this.evalMethodName = evalMethodName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    /**
     * Sets only id, tenant and code. Name, remark and enabledFlag stay null, so an instance built
     * this way carries no values for those columns.
     */
    public BidEvalMethod(Long evalMethodId, Long tenantId, String evalMethodCode){
        this.evalMethodId = evalMethodId;
        this.tenantId = tenantId;
        this.evalMethodCode = evalMethodCode;
    }

    /**
     * A no-argument constructor is needed for reflective instantiation by mapping and bean-copy
     * code, because declaring the three-argument one removes the implicit default.
     */
    public BidEvalMethod() {
    }

}

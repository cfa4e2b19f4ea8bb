/*
 * Maps ssrc_bid_eval_method_tl, holding the translated name and description of an evaluation
 * method for one language. Its evalMethodId field lines up with BidEvalMethod's key, and lang
 * selects the language. It extends AuditDomain with version and modify auditing, like the base
 * entity.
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
import javax.validation.constraints.NotBlank;

/**
 * (BidEvalMethodTl)实体类
 *
 */
@ApiModel("评标方法多语言")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_bid_eval_method_tl")
public class BidEvalMethodTl extends AuditDomain {

	/**
	 * These hold property names, not column names; the table has no tenant or enabled columns, as
	 * the base entity does.
	 */
	public static final String FIELD_EVAL_METHOD_ID = "evalMethodId";
	public static final String FIELD_LANG = "lang";
	public static final String FIELD_EVAL_METHOD_NAME = "evalMethodName";
	public static final String FIELD_REMARK = "remark";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
	@GeneratedValue
    private Long evalMethodId;
    
    @ApiModelProperty(value = "语言", required = true)
    @NotBlank
    private String lang;
    @ApiModelProperty(value = "方法名称", required = true)
    @NotBlank
    private String evalMethodName;
    /**
     * Unlike the base entity, where remark is only documented as required, here a blank
     * description fails validation.
     */
    @ApiModelProperty(value = "评标方法描述", required = true)
    @NotBlank
    private String remark;

    public Long getEvalMethodId() {
        return evalMethodId;
    }

    public void setEvalMethodId(Long evalMethodId) {
        this.evalMethodId = evalMethodId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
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

}

/*
 * Read-only view of a platform (IAM) user, table iam_user: the sub-account value list, quotation
 * users of a supplier and message receivers are read from it.
 */
package org.torraro.srm.share.domain.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 平台用户
 */
@ApiModel("平台用户")
@Table(name = "iam_user")
public class User {

    /**
     * The only property-name constant here; the other properties have none.
     */
    public static final String FIELD_ID = "id";

    /**
     * Key of iam_user, the value that Expert.userId and ExpertReq.userId refer to according to
     * their descriptions. Unlike those entities, this class is not an AuditDomain and has no
     * version or modify audit annotation, so no audit columns are mapped.
     */
    @ApiModelProperty("用户ID")
    @Id
    @GeneratedValue
    private Long id;
    @ApiModelProperty("登录名")
    private String loginName;
    @ApiModelProperty("姓名")
    private String realName;
    @ApiModelProperty("邮箱")
    private String email;
    @ApiModelProperty("手机号")
    private String phone;
    /**
     * organizationId and tenantId are separate mapped properties, and no relation between them is
     * enforced here.
     */
    private Long organizationId;
    private Long tenantId;
    private Long companyId;
    /**
     * A boxed Integer, so a null column stays null. Unboxing it, as in getEnabledFlag() == 1,
     * throws NullPointerException; Integer.valueOf(1).equals(getEnabledFlag()) does not.
     */
    private Integer enabledFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    /**
     * Stores the value as given; no check limits it to particular flag values.
     */
    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}

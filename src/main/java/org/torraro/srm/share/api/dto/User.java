/*
 * Body of the IAM service's create-user call for an external expert, and the shape its reply is
 * read back into: the account (login name, real name, contact data, initial password) with the
 * member roles and default role it is created with. Unknown reply properties are ignored.
 */
package org.torraro.srm.share.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.infra.constant.ShareConstants;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User {

    private Long id;
    private String loginName;
    private String realName;
    private String email;
    private String phone;
    private String internationalTelCode;
    private String password;
    private Long organizationId;
    private Long defaultRoleId;
    private List<MemberRole> memberRoleList;

    public User() {
    }

    /**
     * The account of an expert: its name and contact data, in the expert's tenant, with the given
     * plain password.
     */
    public User(Expert expert, String password) {
        this.loginName = expert.getLoginName();
        this.realName = expert.getExpertName();
        this.email = expert.getEmail();
        this.phone = expert.getPhone();
        this.internationalTelCode = ShareConstants.Expert.UserRole.INTERNATIONAL_TEL_CODE;
        this.organizationId = expert.getTenantId();
        this.password = password;
    }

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

    public String getInternationalTelCode() {
        return internationalTelCode;
    }

    public void setInternationalTelCode(String internationalTelCode) {
        this.internationalTelCode = internationalTelCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getDefaultRoleId() {
        return defaultRoleId;
    }

    public void setDefaultRoleId(Long defaultRoleId) {
        this.defaultRoleId = defaultRoleId;
    }

    public List<MemberRole> getMemberRoleList() {
        return memberRoleList;
    }

    public void setMemberRoleList(List<MemberRole> memberRoleList) {
        this.memberRoleList = memberRoleList;
    }
}

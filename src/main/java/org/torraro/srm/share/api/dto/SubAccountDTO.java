/*
 * Filter of the sub-account value list: the organization whose users are listed, narrowed by
 * parts of the login name or real name.
 */
package org.torraro.srm.share.api.dto;

public class SubAccountDTO {

    private Long organizationId;
    private String loginName;
    private String realName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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
}

/*
 * Stand-in for the platform's io.choerodon.core.oauth.CustomUserDetails: the signed-in user as
 * the code reads it. Sign-in itself is not rebuilt; see DetailsHelper.
 */
package io.choerodon.core.oauth;

public class CustomUserDetails {

    private Long userId;
    private Long organizationId;
    private Long tenantId;
    private String username;
    private String realName;
    private String email;
    private String language;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

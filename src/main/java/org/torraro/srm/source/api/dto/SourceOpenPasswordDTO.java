/*
 * Holds one open-password record for a sourcing header: which header and type it belongs to, the
 * supplier user and their contact details, and the password value. It also carries flags recording
 * whether the password was sent, opened and used. Fields are only stored and returned, and
 * toString renders every field except the password itself.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

/**
 * Every field is boxed and starts null, so the three Integer flags can be null as well as hold the
 * numeric values callers use. Nothing here ties tenantId to tenantName, or the user fields to each
 * other.
 */
public class SourceOpenPasswordDTO extends AuditDomain {

    private Long openPasswordId;
    private Long tenantId;
    private String tenantName;//供应商名称
    private String email;//供应商邮箱
    private String phone;//供应商电话
    /**
     * A plain String with no check limiting it to the two header kinds noted beside it.
     * sourceHeaderId only identifies a header when read together with this type.
     */
    private String sourceHeaderType;//RFX寻源/BID竞价
    private Long sourceHeaderId;//寻源单头ID
    private Long openUserId;//供应商
    private String loginName;//供应商登录名
    private String realName;//供应商姓名
    private Integer passwordFlag;//密码是否已登录过
    /**
     * Kept as given in a plain String and returned unchanged by its getter. toString leaves it
     * out, so printing the DTO does not show it.
     */
    private String openPassword;//open密码
    private Integer openedFlag;//是否已打开
    private Integer sentFlag;//是否已发送标识

    public Long getOpenPasswordId() {
        return openPasswordId;
    }

    public void setOpenPasswordId(Long openPasswordId) {
        this.openPasswordId = openPasswordId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceHeaderType() {
        return sourceHeaderType;
    }

    public void setSourceHeaderType(String sourceHeaderType) {
        this.sourceHeaderType = sourceHeaderType;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public Long getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Long openUserId) {
        this.openUserId = openUserId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Integer getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Integer passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getOpenPassword() {
        return openPassword;
    }

    public void setOpenPassword(String openPassword) {
        this.openPassword = openPassword;
    }

    public Integer getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(Integer openedFlag) {
        this.openedFlag = openedFlag;
    }

    public Integer getSentFlag() {
        return sentFlag;
    }

    public void setSentFlag(Integer sentFlag) {
        this.sentFlag = sentFlag;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Prints the fields in declaration order without openPassword, and without AuditDomain's
     * fields because super.toString() is not called. A null String field appears as the text null
     * inside quotes, for example email='null'.
     */
    @Override
    public String toString() {
        return "SourceOpenPasswordDTO{" +
                "openPasswordId=" + openPasswordId +
                ", tenantId=" + tenantId +
                ", tenantName='" + tenantName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", sourceHeaderType='" + sourceHeaderType + '\'' +
                ", sourceHeaderId=" + sourceHeaderId +
                ", openUserId=" + openUserId +
                ", loginName='" + loginName + '\'' +
                ", realName='" + realName + '\'' +
                ", passwordFlag=" + passwordFlag +
                ", openedFlag=" + openedFlag +
                ", sentFlag=" + sentFlag +
                '}';
    }
}

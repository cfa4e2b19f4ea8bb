/*
 * Stand-in for the message server's receiver org.torraro.boot.message.entity.Receiver: one person a
 * message goes to, by user id, email or phone.
 */
package org.torraro.boot.message.entity;

public class Receiver {

    private Long userId;
    private String email;
    private String phone;
    private Long targetUserTenantId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public Long getTargetUserTenantId() {
        return targetUserTenantId;
    }

    public void setTargetUserTenantId(Long targetUserTenantId) {
        this.targetUserTenantId = targetUserTenantId;
    }

    @Override
    public String toString() {
        return "Receiver{userId=" + userId + ", email=" + email + ", phone=" + phone
                + ", targetUserTenantId=" + targetUserTenantId + '}';
    }
}

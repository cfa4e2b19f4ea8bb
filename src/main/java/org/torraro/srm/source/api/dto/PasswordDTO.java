/*
 * Pairs an RFX header ID with an opening password string, with plain accessors; toString renders
 * both fields on one line, quoting the password and joining the two with a comma.
 */
package org.torraro.srm.source.api.dto;

public class PasswordDTO {

    // 询价单头Id
    private Long rfxHeaderId;

    // 密码
    private String openPassword;

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public String getOpenPassword() {
        return openPassword;
    }

    public void setOpenPassword(String openPassword) {
        this.openPassword = openPassword;
    }

    @Override
    public String toString() {
        return "PasswordDTO{" +
                "rfxHeaderId=" + rfxHeaderId +
                "," +
                "openPassword='" + openPassword + '\'' +
                '}';
    }

}

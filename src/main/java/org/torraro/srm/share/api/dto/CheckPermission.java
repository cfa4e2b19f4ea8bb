/*
 * One answer of the IAM permission check: whether the current user is granted the permission
 * code, and how a control is shown when not ("disable" greys it out).
 */
package org.torraro.srm.share.api.dto;

/**
 * 权限校验结果
 */
public class CheckPermission {

    private String code;
    private String controllerType;
    private Boolean approve;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getControllerType() {
        return controllerType;
    }

    public void setControllerType(String controllerType) {
        this.controllerType = controllerType;
    }

    public Boolean getApprove() {
        return approve;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }
}

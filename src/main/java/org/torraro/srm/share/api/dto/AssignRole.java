/*
 * One role grant sent to the IAM service's batch-assign call: the role id given to an existing
 * user (memberId) at organization level in the given organization.
 */
package org.torraro.srm.share.api.dto;

import org.torraro.srm.share.infra.constant.ShareConstants;

public class AssignRole {

    private Long memberId;
    private Long roleId;
    private String assignLevel;
    private Long assignLevelValue;

    public AssignRole() {
    }

    public AssignRole(Long organizationId, Long userId, Long roleId) {
        this.memberId = userId;
        this.roleId = roleId;
        this.assignLevel = ShareConstants.Expert.UserRole.ASSIGN_LEVEL_ORGANIZATION;
        this.assignLevelValue = organizationId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getAssignLevel() {
        return assignLevel;
    }

    public void setAssignLevel(String assignLevel) {
        this.assignLevel = assignLevel;
    }

    public Long getAssignLevelValue() {
        return assignLevelValue;
    }

    public void setAssignLevelValue(Long assignLevelValue) {
        this.assignLevelValue = assignLevelValue;
    }
}

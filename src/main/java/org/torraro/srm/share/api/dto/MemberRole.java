/*
 * One role a new IAM user is created with: the role id, granted at organization level in the
 * given organization.
 */
package org.torraro.srm.share.api.dto;

import org.torraro.srm.share.infra.constant.ShareConstants;

/**
 * Same three fields as AssignRole but no memberId; the role is tied to a user only by sitting in
 * that user's memberRoleList.
 */
public class MemberRole {

    private Long roleId;
    private String assignLevel;
    private Long assignLevelValue;

    /**
     * Lets Jackson build it when reading JSON such as the create-user reply; all three fields
     * start null.
     */
    public MemberRole() {
    }

    /**
     * Fixes the level to the organization constant; MemberRole(7L, 100L) gives roleId 100 and
     * assignLevelValue 7.
     */
    public MemberRole(Long organizationId, Long roleId) {
        this.roleId = roleId;
        this.assignLevel = ShareConstants.Expert.UserRole.ASSIGN_LEVEL_ORGANIZATION;
        this.assignLevelValue = organizationId;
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

/*
 * Stand-in for the platform's io.choerodon.core.iam.ResourceLevel: the level a permission applies at.
 */
package io.choerodon.core.iam;

public enum ResourceLevel {
    SITE, ORGANIZATION, PROJECT, USER
}

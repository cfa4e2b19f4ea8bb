/*
 * Stand-in for the platform's io.choerodon.mybatis.annotation.VersionAudit: object_version_number starts at 1, rises on every update, and an update whose version does not match changes nothing and fails.
 */
package io.choerodon.mybatis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionAudit {
}

/*
 * Stand-in for the platform's io.choerodon.swagger.annotation.Permission: the permission a REST
 * method asks for. Sign-in is not rebuilt, so it is read as documentation only.
 */
package io.choerodon.swagger.annotation;

import io.choerodon.core.iam.ResourceLevel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {

    ResourceLevel level() default ResourceLevel.PROJECT;

    boolean permissionLogin() default false;

    boolean permissionPublic() default false;

    String[] roles() default {};
}

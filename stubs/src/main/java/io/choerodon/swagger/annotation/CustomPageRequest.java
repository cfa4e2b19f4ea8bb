/*
 * Stand-in for the platform's io.choerodon.swagger.annotation.CustomPageRequest: marks a method
 * that takes page, size and sort as query parameters (documentation only).
 */
package io.choerodon.swagger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomPageRequest {
}

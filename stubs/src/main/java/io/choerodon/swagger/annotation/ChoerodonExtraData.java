/*
 * Stand-in for the platform's io.choerodon.swagger.annotation.ChoerodonExtraData: marks the class
 * that hands the gateway its route data (documentation only).
 */
package io.choerodon.swagger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ChoerodonExtraData {
}

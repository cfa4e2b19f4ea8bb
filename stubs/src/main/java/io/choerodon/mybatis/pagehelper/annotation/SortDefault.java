/*
 * Stand-in for the platform's io.choerodon.mybatis.pagehelper.annotation.SortDefault: the order a
 * PageRequest argument gets when the request names no sort.
 */
package io.choerodon.mybatis.pagehelper.annotation;

import io.choerodon.mybatis.pagehelper.domain.Sort;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface SortDefault {

    String[] value() default {};

    Sort.Direction direction() default Sort.Direction.ASC;
}

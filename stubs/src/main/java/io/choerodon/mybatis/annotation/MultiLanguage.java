/*
 * Stand-in for the platform's io.choerodon.mybatis.annotation.MultiLanguage: marks an entity with fields kept per language; only the base table is kept here.
 */
package io.choerodon.mybatis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MultiLanguage {
}

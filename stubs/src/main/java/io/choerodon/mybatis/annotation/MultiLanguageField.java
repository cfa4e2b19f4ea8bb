/*
 * Stand-in for the platform's io.choerodon.mybatis.annotation.MultiLanguageField: marks a field
 * kept per language; only the base table's value is kept here.
 */
package io.choerodon.mybatis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MultiLanguageField {
}

/*
 * Stand-in for the platform's org.torraro.mybatis.common.query.Where: marks the fields an
 * optional update matches on (documentation only here; updates match on the key).
 */
package org.torraro.mybatis.common.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Where {
}

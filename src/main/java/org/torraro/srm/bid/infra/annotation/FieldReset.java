/*
 * Field annotation kept at runtime for reflection, carrying two string arrays, module and value,
 * both empty by default.
 */
package org.torraro.srm.bid.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@java.lang.annotation.Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldReset {

    String [] module() default {};

    String [] value() default {};
}

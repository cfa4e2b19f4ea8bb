/*
 * Stand-in for the platform's org.torraro.boot.platform.lov.annotation.LovValue: marks a field that
 * holds a code of a value set (LOV); LovValueHandle writes the code's meaning into the meaning
 * field (meaningField, else defaultMeaning, else "<field>Meaning").
 */
package org.torraro.boot.platform.lov.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LovValue {

    @AliasFor("lovCode")
    String value() default "";

    @AliasFor("value")
    String lovCode() default "";

    String meaningField() default "";

    String defaultMeaning() default "";
}

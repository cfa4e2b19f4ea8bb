/*
 * Stand-in for the platform's org.torraro.boot.platform.lov.annotation.ProcessLovValue: the result
 * of a method carrying it (controller, service, repository or mapper) has the meanings of its
 * @LovValue fields filled; targetField names paths inside the result ("body",
 * "body.quotationTplDtlPage"), none means the whole result.
 */
package org.torraro.boot.platform.lov.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessLovValue {

    String[] targetField() default {};
}

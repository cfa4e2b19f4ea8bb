/*
 * Stand-in for the platform's Excel export org.torraro.export.annotation.ExcelColumn: a field that is
 * a column of the export, with its titles, place (order), number/date pattern and value renderers.
 */
package org.torraro.export.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.torraro.export.render.ValueRenderer;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelColumn {

    String zh() default "";

    String en() default "";

    int order() default 0;

    String pattern() default "";

    Class<? extends ValueRenderer>[] renderers() default {};
}

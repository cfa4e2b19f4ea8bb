/*
 * Stand-in for the platform's Excel export org.torraro.export.annotation.ExcelSheet: the sheet title
 * of a row class, in Chinese and English.
 */
package org.torraro.export.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelSheet {

    String zh() default "";

    String en() default "";
}

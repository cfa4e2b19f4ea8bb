/*
 * Stand-in for the platform's Excel export org.torraro.export.annotation.ExcelExport: a controller
 * method carrying it answers an .xlsx of the rows it returns, with the sheet and columns of value().
 */
package org.torraro.export.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelExport {

    /** the row class whose @ExcelSheet and @ExcelColumn describe the workbook */
    Class<?> value();
}

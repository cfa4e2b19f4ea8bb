package org.torraro.srm.bid.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;

/**
 * Runtime field annotation with a scale defaulting to 2, a rounding mode given as the int constant
 * BigDecimal.ROUND_HALF_UP, and a meaningField name defaulting to "Meaning".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PriceShield {

    /**
     * 保留位数
     *
     * @return
     */
    int scale() default 2;

    /**
     * 舍入模式
     */
    int roundingMode() default BigDecimal.ROUND_HALF_UP;

    /**
     * 意义字段名称 参考 Meaning
     *
     * @return
     */
    String meaningField() default "Meaning";

}

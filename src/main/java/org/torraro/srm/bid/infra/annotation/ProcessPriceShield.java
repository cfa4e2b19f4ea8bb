/*
 * Marks methods whose non-null return value PriceShieldInterceptor passes to
 * PriceShieldUtil.priceShield after normal return.
 */
package org.torraro.srm.bid.infra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ProcessPriceShield {
}

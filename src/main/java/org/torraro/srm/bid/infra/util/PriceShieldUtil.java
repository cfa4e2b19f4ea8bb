/*
 * Copies BigDecimal values into their companion display fields as rounded strings. priceShield
 * accepts a single object or a Collection, and recurses into each element of a Collection. For
 * each declared field carrying @PriceShield it finds the companion field, reads the BigDecimal,
 * applies the annotation's scale and rounding mode, and stores the toString result. Exceptions are
 * printed rather than thrown to the caller.
 */
package org.torraro.srm.bid.infra.util;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collection;

import org.torraro.srm.bid.infra.annotation.PriceShield;

/**
 * 价格屏蔽
 */
public class PriceShieldUtil {
    public static String MEANING_FIELD = "Meaning";

    /**
     * 价格屏蔽
     *
     * @param result
     */
    public static void priceShield(Object result) {
        if (result == null) {
            return;
        }
        try {
            // Each element goes through its own call and its own try block, so a failure on one
            // element does not stop the rest.
            if (result instanceof Collection) {
                Collection<Object> objList = (Collection<Object>) result;
                for (Object obj : objList) {
                    priceShield(obj);
                }
            } else {
                // 获取对象所有字段
                Field[] fields = result.getClass().getDeclaredFields();
                // 获取字段PriceShield注解
                for (Field field : fields) {
                    PriceShield priceShield = field.getAnnotation(PriceShield.class);
                    if (priceShield != null) {
                        String meaningField = priceShield.meaningField();
                        // The literal "Meaning" selects the default companion name; for example, a
                        // field named price maps to priceMeaning.
                        if (MEANING_FIELD.equals(meaningField)) {
                            meaningField = field.getName() + MEANING_FIELD;
                        }
                        // 查询对应的处理字段
                        Field fieldMeaning = result.getClass().getDeclaredField(meaningField);
                        if (fieldMeaning != null) {
                            int scale = priceShield.scale();
                            int roundingMode = priceShield.roundingMode();
                            fieldMeaning.setAccessible(true);
                            field.setAccessible(true);
                            Object value = field.get(result);
                            // A null source leaves the companion unchanged. For example, 12.345
                            // with scale 2 and roundingMode 4 (BigDecimal.ROUND_HALF_UP) becomes
                            // "12.35".
                            if (value != null) {
                                fieldMeaning.set(result, ((BigDecimal) value).setScale(scale, roundingMode).toString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

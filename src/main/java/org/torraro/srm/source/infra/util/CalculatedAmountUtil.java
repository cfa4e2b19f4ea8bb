/*
 * Converts unit prices between tax-included and net using a percentage tax rate, and formats price
 * changes and ratios as percentage strings through one shared "0.00%" formatter; every method is
 * static, and missing input returns zero, "-" or null instead of throwing.
 */
package org.torraro.srm.source.infra.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CalculatedAmountUtil {
    /**
     * Scale of every computed price; both price conversions round half up to it.
     */
    private static final int PRICE_SCALE = 10;
    private static final String DECIMAL_FORMAT_STYLE = "0.00%";
    private static final String NEGATIVE_SIGN = "-";
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(DECIMAL_FORMAT_STYLE);

    private CalculatedAmountUtil() {
    }

    /**
     * 通过税率件含税单价计算出件无税单价，一般用于头行转换时
     *
     * @param taxIncludePrice 含税单价
     * @param taxRate         税率件
     * @return 无税单价
     */
    public static BigDecimal calculatedNetPrice(BigDecimal taxIncludePrice, BigDecimal taxRate) {
        if (taxIncludePrice == null || taxRate == null) {
            return new BigDecimal(0);
        } else {
            // Divides by (1 + rate/100): 113 at rate 13 gives 113 / 1.13 = 100.0000000000.
            return taxIncludePrice.divide(new BigDecimal(1)
                    .add(taxRate.divide(new BigDecimal(100))), PRICE_SCALE, BigDecimal.ROUND_HALF_UP);
        }
    }


    /**
     * 通过税率件无税单价计算出件含税单价，一般用于头行转换时
     *
     * @param netPrice 无税单价
     * @param taxRate  税率件
     * @return 含税单价
     */
    public static BigDecimal calculatedTaxIncludePrice(BigDecimal netPrice, BigDecimal taxRate) {
        if (netPrice == null || taxRate == null) {
            return new BigDecimal(0);
        } else {
            // Multiplies by (1 + rate/100) and then fixes the scale: 100 at rate 13 gives
            // 113.0000000000.
            return netPrice.multiply(new BigDecimal(1)
                    .add(taxRate.divide(new BigDecimal(100)))).setScale(PRICE_SCALE, BigDecimal.ROUND_HALF_UP);
        }
    }

    public static String percentForPrice(BigDecimal prePrice, BigDecimal validPrice) {
        if (null == prePrice || null == validPrice) {
            return "-";
        }
        if (prePrice.compareTo(BigDecimal.ZERO) == 0 || validPrice.compareTo(BigDecimal.ZERO) == 0) {
            return "-";
        }
        if (prePrice.compareTo(validPrice) == 0) {
            return "0.00%";
        }
        // Relative change is rounded toward positive infinity at four decimals: 100 to 90 gives
        // -0.1000, which the sign branch turns into "-10.00%".
        double result = validPrice.subtract(prePrice).divide(prePrice, 4, RoundingMode.CEILING).doubleValue();
        if (result < 0) {
            result = Math.abs(result);
            return NEGATIVE_SIGN + formatPercent(result);
        }
        return formatPercent(result);
    }

    public static String percentForBigDecimal(BigDecimal divisor, BigDecimal dividend) {
        if (divisor == null || dividend == null) {
            return null;
        }
        if (divisor.compareTo(new BigDecimal(0)) <= 0 || dividend.compareTo(new BigDecimal(0)) <= 0) {
            return null;
        }
        // Plain ratio of the first argument over the second, e.g. 1 over 4 gives 0.25 and
        // "25.00%"; zero or negative inputs have already returned null.
        double difference = divisor.divide(dividend, 4, RoundingMode.CEILING).doubleValue();
        return formatPercent(difference);
    }

    private static String formatPercent(double value) {
        synchronized (DECIMAL_FORMAT) {
            return DECIMAL_FORMAT.format(value);
        }
    }
}

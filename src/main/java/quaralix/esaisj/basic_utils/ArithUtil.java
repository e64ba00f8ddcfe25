/*
 * Static number formatting with no shared state. Every two-decimal result goes through BigDecimal
 * with HALF_UP rounding. String inputs are parsed by stringToDouble, which gives 0 on null or bad
 * text. intChange2Str scales large counts to 万 or 亿 and reuses doubleToString2 to trim the
 * decimals.
 */
package quaralix.esaisj.basic_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <pre>
 *     desc   : 金额、数字的格式化
 * </pre>
 */
public class ArithUtil {

    private ArithUtil() {
    }

    /**
     * 金额保留两位小数（四舍五入）：12 → "12.00"，12.345 → "12.35"
     */
    public static String doubleToString(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 12.345 rounds up
        // to 12.35 rather than from the slightly smaller binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 字符串金额保留两位小数："12.5" → "12.50"；不是数字时返回 "0.00"
     */
    public static String doubleToString(String value) {
        return doubleToString(stringToDouble(value));
    }

    /**
     * 最多两位小数，去掉末尾的 0：12.0 → "12"，12.50 → "12.5"，12.345 → "12.35"
     */
    public static String doubleToString2(double value) {
        BigDecimal bd = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Any zero, including -0.0, returns plain "0" whatever its scale.
        if (bd.signum() == 0) {
            return "0";
        }
        return bd.toPlainString();
    }

    /**
     * 整数金额不带小数，其余保留两位：20.0 → "20"，20.5 → "20.50"
     */
    public static String double2String(double value) {
        if (isIntegerForDouble(value)) {
            return String.valueOf((long) value);
        }
        return doubleToString(value);
    }

    /**
     * 是否是整数，例如 120.0 为 true，120.5 为 false
     */
    public static boolean isIntegerForDouble(double value) {
        // Infinity and NaN are excluded first, since floor(Infinity) equals Infinity and would
        // otherwise count as whole.
        return !Double.isInfinite(value) && !Double.isNaN(value) && value == Math.floor(value);
    }

    /**
     * 字符串转 double，空或不是数字时为 0
     */
    public static double stringToDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 整数转中文计数：9999 → "9999"，10000 → "1万"，15000 → "1.5万"，120000000 → "1.2亿"
     */
    public static String intChange2Str(int value) {
        // Widening to long keeps Math.abs from overflowing on Integer.MIN_VALUE, which then
        // reaches the 亿 branch as "-21.47亿".
        if (Math.abs((long) value) < 10000) {
            return String.valueOf(value);
        }
        if (Math.abs((long) value) < 100000000) {
            // 15000 gives 1.5 and "1.5万"; 12345678 gives 1234.5678, rounded to "1234.57万".
            return doubleToString2(value / 10000.0) + "万";
        }
        return doubleToString2(value / 100000000.0) + "亿";
    }
}

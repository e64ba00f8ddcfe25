/*
 * Static text checks built on two precompiled regular expressions. isInteger and isDouble test a
 * trimmed string against them, and isNumber accepts either. stringSetTrimZero uses isNumber before
 * handing decimals to BigDecimal to drop trailing zeros.
 */
package quaralix.esaisj.basic_utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 文本判断与处理
 * </pre>
 */
public class TextUtil {

    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    /**
     * Needs a dot with at least one digit on one side of it, so ".5" and "5." match but "." and
     * "5" do not.
     */
    private static final Pattern DOUBLE = Pattern.compile("^[-+]?\\d*\\.\\d+$|^[-+]?\\d+\\.\\d*$");

    private TextUtil() {
    }

    /**
     * 不为 null 也不为空串
     */
    public static boolean textNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * 去掉小数末尾多余的 0："12.50" → "12.5"，"12.00" → "12"，"12" → "12"；不是数字时原样返回
     */
    public static String stringSetTrimZero(String text) {
        if (text == null) {
            return "";
        }
        String t = text.trim();
        if (!isNumber(t)) {
            // Non-numeric input comes back untrimmed, while integers come back trimmed.
            return text;
        }
        if (t.indexOf('.') < 0) {
            return t;
        }
        // toPlainString keeps whole numbers written out: "120.0" strips to 1.2E+2 but prints as
        // "120".
        BigDecimal bd = new BigDecimal(t).stripTrailingZeros();
        if (bd.signum() == 0) {
            return "0";
        }
        return bd.toPlainString();
    }

    /**
     * 整数或小数
     */
    public static boolean isNumber(String text) {
        return isInteger(text) || isDouble(text);
    }

    /**
     * 整数，例如 "12"、"-3"；"12.0" 不算
     */
    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text.trim()).matches();
    }

    /**
     * 带小数点的数，例如 "12.5"、"100.0"
     */
    public static boolean isDouble(String text) {
        return text != null && DOUBLE.matcher(text.trim()).matches();
    }
}

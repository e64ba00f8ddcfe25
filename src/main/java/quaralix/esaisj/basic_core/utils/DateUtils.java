/*
 * Parses server ISO-8601 timestamps into a Date by trying a fixed list of SimpleDateFormat
 * patterns in order, and formats a Date with a caller's pattern in the device time zone.
 * Fractional seconds are first rewritten to exactly three digits so the millisecond patterns can
 * match.
 */
package quaralix.esaisj.basic_core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <pre>
 *     desc   : 日期工具
 * </pre>
 */
public class DateUtils {

    // 服务端返回的 ISO-8601 时间可能带毫秒、带时区（Z 或 +08:00），也可能不带时区（按 UTC）
    private static final String[] ISO8601_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
    };

    private DateUtils() {
    }

    /**
     * ISO-8601 字符串转 Date，例如 "2023-05-01T02:30:00Z" / "2023-05-01T10:30:00.123+08:00"；
     * 无法解析（或为空）时返回 null
     */
    public static Date convertISO8601ToUTC(String iso8601) {
        if (iso8601 == null || iso8601.trim().isEmpty()) {
            return null;
        }
        String value = iso8601.trim();
        // 毫秒位数不固定（如 .1234567），统一截成 3 位
        int dot = value.indexOf('.');
        // Digits after the first dot are padded or cut to three, e.g. ".5Z" becomes ".500Z" and
        // ".1234567+08:00" becomes ".123+08:00".
        if (dot > 0) {
            int end = dot + 1;
            while (end < value.length() && Character.isDigit(value.charAt(end))) {
                end++;
            }
            String fraction = value.substring(dot + 1, end);
            fraction = (fraction + "000").substring(0, 3);
            value = value.substring(0, dot + 1) + fraction + value.substring(end);
        }
        for (String pattern : ISO8601_PATTERNS) {
            // Order matters: parse(String) accepts a match on the leading part of the text, so
            // patterns with an offset come first or the offset would be ignored; UTC applies only
            // when no offset is parsed, and strict mode rejects values such as month 13.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return null;
    }

    /**
     * 按 pattern 在本机时区格式化，date 为 null 时返回 null
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        // Uses the device's default time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

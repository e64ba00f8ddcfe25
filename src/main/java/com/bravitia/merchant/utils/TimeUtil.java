/*
 * Converts ISO 8601 style timestamps to a yyyy-MM-dd date string in the device zone. It normalizes
 * the text first, then tries each known pattern in turn and keeps the first one that parses
 * strictly.
 */
package com.bravitia.merchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式转换
 */
public class TimeUtil {

    /**
     * Tried in order, with fractional seconds and an offset first; patterns without an offset read
     * the text in the device's default zone.
     */
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
    };

    /**
     * ISO8601 时间（如 "2021-06-01T10:20:30.123+08:00"）转 "yyyy-MM-dd"，按本地时区
     */
    public static String iso8601ToYyyyMmDd(String iso8601) throws ParseException {
        if (iso8601 == null) {
            throw new ParseException("null", 0);
        }
        String text = iso8601.trim();
        // 超过 3 位的毫秒（如 .1234567）截成 3 位
        text = text.replaceAll("(\\.\\d{3})\\d+", "$1");
        if (text.endsWith("Z")) {
            // A trailing UTC marker Z is rewritten as an explicit +00:00 offset before matching.
            text = text.substring(0, text.length() - 1) + "+00:00";
        }
        for (String pattern : ISO_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            try {
                Date date = format.parse(text);
                SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                out.setTimeZone(TimeZone.getDefault());
                return out.format(date);
            } catch (ParseException ignored) {
            }
        }
        // Thrown with the original text when no pattern matches; null input is reported the same
        // way, with the text "null".
        throw new ParseException(iso8601, 0);
    }
}

/*
 * Masks personal data for display by replacing all but a few characters with asterisks.
 */
package com.bravitia.merchant.utils;

import android.text.TextUtils;

/**
 * 敏感信息脱敏显示
 */
public class SensitiveInfoUtils {

    /**
     * 中文姓名只显示最后一个字，如 "张三丰" → "**丰"
     */
    public static String chineseName(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return "";
        }
        String name = fullName.trim();
        if (name.length() <= 1) {
            return name;
        }
        // Leading and trailing spaces are removed first. One asterisk is used per hidden
        // character, so a two-character name becomes "*" plus its last character. Text that is
        // only spaces trims to "" and is returned as "".
        return repeat('*', name.length() - 1) + name.substring(name.length() - 1);
    }

    /**
     * 身份证号只显示前 1 位和后 1 位，如 "110101199001011234" → "1****************4"
     */
    public static String idCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        String idNo = id.trim();
        if (idNo.length() <= 2) {
            return idNo;
        }
        // For example, "12345" becomes "1***5". Values of one or two characters are returned
        // unmasked.
        return idNo.charAt(0) + repeat('*', idNo.length() - 2) + idNo.charAt(idNo.length() - 1);
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}

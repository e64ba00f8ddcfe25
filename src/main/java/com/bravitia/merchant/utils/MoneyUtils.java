/*
 * Converts cent amounts to yuan strings with no trailing zeros.
 */
package com.bravitia.merchant.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额换算：分 → 元
 */
public class MoneyUtils {

    /**
     * 分转元，去掉多余的 0，如 "1050" → "10.5"、"2000" → "20"
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            // Dividing by 100 always ends in a finite decimal, so BigDecimal.divide never throws
            // here. For example, "1050" gives 10.50, which prints as "10.5", and "-150" gives
            // "-1.5". Input that is not a number is returned unchanged.
            BigDecimal yuan = new BigDecimal(amount.trim()).divide(new BigDecimal(100));
            return stripZeros(yuan);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 分转元，去掉多余的 0，如 500 → "5"
     */
    public static String convertCentToYuan(int cent) {
        return stripZeros(new BigDecimal(cent).divide(new BigDecimal(100)));
    }

    private static String stripZeros(BigDecimal value) {
        // Zero is handled separately, so any zero value, such as 0.00, prints as "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form. For example, 20.00 strips to 2E+1 but prints as
        // "20".
        return value.stripTrailingZeros().toPlainString();
    }
}

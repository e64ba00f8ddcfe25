package com.bravitia.merchant.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额换算：分 → 元
 */
public class AmountUtil {

    /**
     * 分转元，保留两位小数，如 "4000" → "40.00"；不是数字时原样返回
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // Null or empty input gives "0.00". Dividing by 100 is always exact, so rounding only
            // affects fractional input: "1" gives "0.01" and "12345.6" gives "123.46".
            return new BigDecimal(amount.trim()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}

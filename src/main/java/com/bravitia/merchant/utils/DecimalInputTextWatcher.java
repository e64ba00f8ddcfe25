/*
 * Normalizes an EditText's amount text after every edit. It pads a leading dot, removes redundant
 * leading zeros, drops extra dots and cuts the integer and decimal parts to their limits. It then
 * writes the result back with the cursor at the end.
 */
package com.bravitia.merchant.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：整数位最多 integerDigits 位，小数位最多 decimalDigits 位，开头不能是多余的 0 或小数点
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // The listener is detached while replacing the text, because replace would otherwise
            // re-enter afterTextChanged on its own change.
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.setSelection(editable.length());
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        // "00" → "0"，"05" → "5"
        while (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        // Dots after the first are removed from the decimal part. With two decimal digits,
        // "12.3.4" gives integer "12" and decimal "34", which becomes "12.34".
        String decimal = dot < 0 ? null : text.substring(dot + 1).replace(".", "");
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal == null) {
            return integer;
        }
        // With no decimal digits allowed, the dot and everything after it are dropped. For
        // example, "5." becomes "5".
        if (decimalDigits <= 0) {
            return integer;
        }
        // A trailing dot survives when decimals are allowed: "5." keeps an empty decimal part and
        // stays "5." while the user is typing.
        if (decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        return integer + "." + decimal;
    }
}

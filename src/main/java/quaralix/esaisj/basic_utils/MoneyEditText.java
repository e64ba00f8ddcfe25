/*
 * Restricts an EditText to money input by rewriting its whole text after every edit. A text
 * watcher passes each change to normalize. normalize puts a 0 before a leading dot, keeps only the
 * first dot and two decimals, drops leading zeros and caps the value at max. normalize writes its
 * result back through Editable.replace, which fires the watcher again, so the selfChange flag
 * marks that write and the watcher skips it. setMax re-runs normalize on the current text, and
 * getValue returns the text without a trailing dot for callers that parse it.
 */
package quaralix.esaisj.basic_utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

/**
 * <pre>
 *     desc   : 金额输入框
 * </pre>
 * 只能输入金额：最多两位小数，不能以多个 0 开头，以 "." 开头时补成 "0."；
 * setMax 之后超过上限的输入会被改成上限，setTakeCashToast(true) 时同时提示 "提现金额不能超过 X 元"。
 * 继承平台 EditText（getText() 不带 @Nullable），Kotlin 调用方可直接写 text.length。
 */
public class MoneyEditText extends EditText {

    /**
     * The default cap is Double.MAX_VALUE, so until setMax is called no typed value exceeds it.
     */
    private double max = Double.MAX_VALUE;
    private boolean takeCashToast = false;
    /**
     * True only while normalize is replacing the text itself; without it, that replace would
     * re-enter normalize from afterTextChanged.
     */
    private boolean selfChange = false;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!selfChange) {
                    normalize(s);
                }
            }
        });
    }

    /**
     * 可输入的最大金额
     */
    public void setMax(double max) {
        this.max = max;
        // Applies the new cap at once, so text already typed above it is cut down before the next
        // edit.
        Editable text = getText();
        if (text != null) {
            normalize(text);
        }
    }

    /**
     * 超过上限时是否提示（提现用）
     */
    public void setTakeCashToast(boolean takeCashToast) {
        this.takeCashToast = takeCashToast;
    }

    /**
     * 输入的金额文本（去掉首尾空格和末尾的 "."），没有输入时为 ""
     */
    public String getValue() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        String value = text.toString().trim();
        // A trailing dot is left in while typing, so "12." is returned as "12".
        if (value.endsWith(".")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    private void normalize(Editable s) {
        String text = s.toString();
        String fixed = text;
        // ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0) {
            // 只保留第一个小数点，小数最多两位
            String decimals = fixed.substring(dot + 1).replace(".", "");
            if (decimals.length() > 2) {
                decimals = decimals.substring(0, 2);
            }
            fixed = fixed.substring(0, dot + 1) + decimals;
        }
        // "00" → "0"，"05" → "5"
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        // A trailing dot is kept in the text but not parsed, and empty text skips the cap check.
        String number = fixed.endsWith(".") ? fixed.substring(0, fixed.length() - 1) : fixed;
        if (!number.isEmpty()) {
            try {
                if (Double.parseDouble(number) > max) {
                    // With max 100, typing "150" replaces the text with "100"; a max of 99.5 shows
                    // as "99.5", not "99.50".
                    fixed = ArithUtil.doubleToString2(max);
                    if (takeCashToast) {
                        ToastUtils.showShort("提现金额不能超过" + fixed + "元");
                    }
                }
            } catch (NumberFormatException ignored) {
                // 输入法只给数字和小数点，这里不会出现
            }
        }
        // Writes only when something changed, so unchanged input causes no extra replace or cursor
        // move.
        if (!fixed.equals(text)) {
            selfChange = true;
            s.replace(0, s.length(), fixed);
            selfChange = false;
            // The cursor goes to the end because the whole text was replaced.
            setSelection(s.length());
        }
    }
}

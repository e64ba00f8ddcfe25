/* Stand-in for AlipayPassDialog (com.lzj.pass.dialog): a six-digit payment password pad (six boxes
 * over a number keyboard, with close and forgot-password links), written for this app from its
 * callers; not the library's code. */
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {

    public interface OnPayClickListener {
        /** All six digits are in. */
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView amountView;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(context);
        TextView close = text("✕", 18, 0xFF666666);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        RelativeLayout.LayoutParams lpClose = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpClose.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lpClose.addRule(RelativeLayout.CENTER_VERTICAL);
        top.addView(close, lpClose);
        TextView title = text("请输入支付密码", 17, 0xFF333333);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(title, lpTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        amountView = text("", 15, 0xFF333333);
        amountView.setVisibility(GONE);
        addView(amountView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text("", 22, 0xFF333333);
            GradientDrawable cell = new GradientDrawable();
            cell.setStroke(dp(1), 0xFFCCCCCC);
            boxes[i].setBackground(cell);
            boxRow.addView(boxes[i], new LayoutParams(dp(44), dp(44)));
        }
        LayoutParams lpBoxes = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpBoxes.topMargin = dp(12);
        addView(boxRow, lpBoxes);

        TextView forget = text("忘记密码?", 14, 0xFF1677FF);
        forget.setGravity(Gravity.END);
        forget.setPadding(dp(16), dp(12), dp(16), dp(12));
        forget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
        addView(forget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        keys.setBackgroundColor(0xFFE0E0E0);
        // The keypad layout is fixed, three per row: 1 to 9, then a blank key with no listener,
        // then 0 and backspace.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String label : labels) {
            TextView key = text(label, 22, 0xFF333333);
            key.setBackgroundColor(label.isEmpty() ? 0xFFE0E0E0 : Color.WHITE);
            if ("⌫".equals(label)) {
                key.setOnClickListener(v -> delete());
            } else if (!label.isEmpty()) {
                key.setOnClickListener(v -> input(label));
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = dp(52);
            lp.setMargins(1, 1, 1, 1);
            keys.addView(key, lp);
        }
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /** Shows the withdrawal amount above the boxes. */
    public void setIsTixian(String amount) {
        // The amount is shown as passed, with no formatting. Nothing hides this line again once it
        // is set.
        amountView.setText("提现金额 ¥" + amount);
        amountView.setVisibility(VISIBLE);
    }

    /**
     * Digits past the sixth are ignored, and onPassFinish fires on the sixth. The entry is not
     * cleared after that, so a new attempt needs six backspaces or a new view.
     */
    private void input(String digit) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        boxes[password.length() - 1].setText("●");
        if (password.length() == LENGTH && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    private void delete() {
        if (password.length() == 0) {
            return;
        }
        boxes[password.length() - 1].setText("");
        password.deleteCharAt(password.length() - 1);
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * A bottom dialog for entering a payment password that reports every outcome through one string
 * callback: the trimmed password on confirm, or one of two fixed texts for the set-password link
 * and for cancel. The flag given to setData decides whether the set-password link shows, and
 * onCreate reads it on the first show. show stretches the window to full width at the bottom.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.ToastUtils;

/**
 * 余额支付时输入支付密码的底部弹窗。
 * 回调的字符串是输入的密码，或固定文字 "设置支付密码"（还没有支付密码时点了去设置）、"用户取消支付"
 */
public class YuerzhifuDialog extends Dialog {

    public interface OnYuermimaClickListener {
        void OnYuermima(String yuermima);
    }

    /**
     * This is false by default, so the set-password link is visible unless setData(true) was
     * called.
     */
    private boolean isSetPassword;
    private OnYuermimaClickListener listener;

    public YuerzhifuDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    /**
     * @param isSetPassword 是否已经设置过支付密码；没有时显示"设置支付密码"入口
     */
    public YuerzhifuDialog setData(boolean isSetPassword) {
        this.isSetPassword = isSetPassword;
        return this;
    }

    public YuerzhifuDialog setListener(OnYuermimaClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yuerzhifu);
        EditText etPassword = findViewById(R.id.et_yuer_password);
        View tvSetPassword = findViewById(R.id.tv_yuer_set_password);
        tvSetPassword.setVisibility(isSetPassword ? View.GONE : View.VISIBLE);
        // Each button dismisses before calling back, so the listener runs with the dialog already
        // closed.
        tvSetPassword.setOnClickListener(v -> {
            dismiss();
            callback("设置支付密码");
        });
        findViewById(R.id.tv_yuer_cancel).setOnClickListener(v -> {
            dismiss();
            callback("用户取消支付");
        });
        findViewById(R.id.tv_yuer_confirm).setOnClickListener(v -> {
            // Input is trimmed, and empty or whitespace-only input only shows a toast and keeps
            // the dialog open.
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("支付密码不能为空");
                return;
            }
            dismiss();
            callback(password);
        });
        // Only outside taps are disabled; back press can still close the dialog, and then no
        // callback is made.
        setCanceledOnTouchOutside(false);
    }

    /**
     * One null check is shared by all three button paths.
     */
    private void callback(String text) {
        if (listener != null) {
            listener.OnYuermima(text);
        }
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}

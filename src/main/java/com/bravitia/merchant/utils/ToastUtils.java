/*
 * Shows short toasts from any thread, posting to the main looper when needed. It keeps one static
 * Toast, so each new message cancels the one before it. Empty or null text is ignored.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 应用内统一的 Toast，任意线程可调用，空文本不弹
 */
public class ToastUtils {

    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast is shown at once; other threads post the work so the Toast
        // is always built on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    /**
     * 同 show(text)；context 只为调用处方便传入，提示统一用应用的 Context 弹出
     */
    public static void show(Context context, final CharSequence text) {
        show(text);
    }

    private static void showNow(CharSequence text) {
        // 只保留一个 Toast，连续提示时替换上一条
        if (sToast != null) {
            sToast.cancel();
        }
        // Built with the application context from Utils.getApp(), which is why the Context
        // argument of show is not used.
        sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}

/*
 * Shows TRToast loading, success and text prompts, and checks before each one that the target page
 * is still usable. A single static field holds the current loading box. Because of that,
 * showLoading hides any previous box before it creates a new one, and hideLoading clears the field
 * even when dismiss throws.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.dialog.TRToast;

/**
 * TRToast 的便捷方法：同一时间只保留一个加载框
 */
public class TRToastUtil {

    /**
     * The loading box currently tracked, or null when none is shown; it is reset to null by
     * hideLoading.
     */
    private static TRToast loading;

    public static void showLoading(Context context, String message) {
        // The old box is hidden first so that a second call replaces it rather than stacking a new
        // one, even when the new context turns out to be unusable.
        hideLoading();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        loading = new TRToast(context).loading(message);
        loading.show();
    }

    public static void hideLoading() {
        if (loading != null) {
            try {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            } catch (Exception ignored) {
                // 所在页面已关闭
            }
            // Cleared even after a failed dismiss, so the next showLoading starts with no stale
            // box.
            loading = null;
        }
    }

    /**
     * 成功提示，自动关闭后回调 listener
     */
    public static void success(Context context, String message, TRToast.OnDialogDismissListener listener) {
        // With no usable page the toast is skipped, but the listener still fires, so a caller that
        // waits for the dismissal carries on.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            if (listener != null) {
                listener.onDismiss();
            }
            return;
        }
        new TRToast(context).success(message, listener).show();
    }

    /**
     * 在当前最上层页面显示一条文字提示
     */
    public static void show(String message) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || top.isFinishing()) {
            // Falls back to a plain system Toast when no page is on top or the top page is
            // finishing.
            ToastUtils.show(message);
            return;
        }
        new TRToast(top).text(message).show();
    }
}

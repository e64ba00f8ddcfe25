/*
 * A centred status dialog with three modes that share one layout: loading shows a spinner, success
 * shows a tick, and text shows only the message. Each mode switches view visibility and sets the
 * message, then returns this, so a mode call can be chained before show(). Success and text post a
 * delayed dismiss on a main-thread Handler, while loading stays until dismiss() is called.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;

/**
 * 屏幕中间的提示框：加载中（转圈，需手动关闭）或成功（打勾，一会儿后自动关闭）
 */
public class TRToast extends Dialog {

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    /**
     * The delay, in milliseconds, before the success and text modes close themselves.
     */
    private static final long SUCCESS_DURATION = 1500;

    /**
     * The handler is bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TRToast(@NonNull Context context) {
        super(context, R.style.TRToastStyle);
        // The content is set in the constructor so the mode methods can find their views before
        // the dialog is shown.
        setContentView(R.layout.dialog_tr_toast);
    }

    /**
     * 显示加载中，返回后不可取消，需调用 dismiss()
     */
    public TRToast loading(String message) {
        findViewById(R.id.pb_tr_toast).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_tr_toast).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_tr_toast)).setText(message);
        // Neither back nor an outside tap closes the loading state.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 显示成功，约 1.5 秒后自动关闭，关闭后回调 listener
     */
    public TRToast success(String message, final OnDialogDismissListener listener) {
        findViewById(R.id.pb_tr_toast).setVisibility(View.GONE);
        ImageView icon = findViewById(R.id.iv_tr_toast);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_tr_toast_success);
        ((TextView) findViewById(R.id.tv_tr_toast)).setText(message);
        setCancelable(false);
        // On any dismissal, timed or manual, every pending post on the handler is removed before
        // the listener is told.
        setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onDismiss();
            }
        });
        handler.postDelayed(() -> {
            // The timer checks isShowing so a dialog that is already closed is not dismissed
            // again.
            if (isShowing()) {
                try {
                    dismiss();
                } catch (Exception ignored) {
                    // 所在页面已关闭
                }
            }
        }, SUCCESS_DURATION);
        return this;
    }

    /**
     * 只有文字
     */
    public TRToast text(String message) {
        findViewById(R.id.pb_tr_toast).setVisibility(View.GONE);
        findViewById(R.id.iv_tr_toast).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_tr_toast)).setText(message);
        // Unlike success, this mode leaves the cancel settings and the dismiss listener as they
        // were.
        handler.postDelayed(() -> {
            if (isShowing()) {
                try {
                    dismiss();
                } catch (Exception ignored) {
                }
            }
        }, SUCCESS_DURATION);
        return this;
    }
}

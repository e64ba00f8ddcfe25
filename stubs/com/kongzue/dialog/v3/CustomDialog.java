/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.CustomDialog): a dialog around a caller's
 * view on AndroidX AppCompatDialog, written for this app from its callers; not the library's code. */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

/**
 * show() puts the view on screen at once and hands it to OnBindView; the setters that follow in
 * the chain change the dialog that is already showing.
 */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final AppCompatDialog dialog;
    private final View customView;
    private ALIGN align = ALIGN.DEFAULT;
    private ViewGroup.LayoutParams customLayoutParams;

    private CustomDialog(AppCompatActivity activity, View customView) {
        this.customView = customView;
        dialog = new AppCompatDialog(activity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        dialog.setContentView(customView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Calls onBind before the dialog is shown. On a finishing activity nothing is shown, yet the
     * dialog is still returned and later setters still change its unshown window.
     */
    public static CustomDialog show(AppCompatActivity activity, View customView, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, customView);
        if (onBindView != null) {
            onBindView.onBind(customDialog, customView);
        }
        if (!activity.isFinishing()) {
            customDialog.dialog.show();
        }
        customDialog.applyWindow();
        return customDialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align == null ? ALIGN.DEFAULT : align;
        applyWindow();
        return this;
    }

    public CustomDialog setCustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.customLayoutParams = layoutParams;
        applyWindow();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Without custom layout params the window wraps its content. Otherwise their width and height
     * are copied to the window and, when the custom view already has params, to that view too.
     */
    private void applyWindow() {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = customLayoutParams != null ? customLayoutParams.width : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = customLayoutParams != null ? customLayoutParams.height : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(lp);
        if (customLayoutParams != null) {
            ViewGroup.LayoutParams own = customView.getLayoutParams();
            if (own != null) {
                own.width = customLayoutParams.width;
                own.height = customLayoutParams.height;
                customView.setLayoutParams(own);
            }
        }
    }
}

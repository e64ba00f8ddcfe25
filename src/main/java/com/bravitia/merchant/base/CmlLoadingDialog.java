package com.bravitia.merchant.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_ui.dialog.CustomLoadingDialog;

/**
 * App-wide loading dialog with an optional message, used by CommonDialogService. At most one is
 * open: showing a new one first closes the previous one.
 */
public class CmlLoadingDialog {
    private static CustomLoadingDialog mLoadingDialog;

    public static void showDialog(Activity activity, String msg) {
        dismissDialog();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        mLoadingDialog = new CustomLoadingDialog(activity);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        // The layout is set in onCreate, which show() has run, so the message view exists now.
        TextView tvMsg = mLoadingDialog.findViewById(R.id.tv_loading_msg);
        if (tvMsg != null) {
            tvMsg.setText(msg);
            tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    public static void dismissDialog() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // Its activity is already gone.
            }
            mLoadingDialog = null;
        }
    }
}

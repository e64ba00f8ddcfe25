/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.WaitDialog): one app-wide waiting dialog
 * with a spinner and a message, on AndroidX AppCompatDialog, written for this app; not the
 * library's code. */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * show() replaces the dialog that is open, if any; dismiss() closes it.
 */
public class WaitDialog {

    private static AppCompatDialog current;

    private WaitDialog() {
    }

    public static WaitDialog show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return new WaitDialog();
        }
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(activity));
        TextView tv = new TextView(activity);
        tv.setText(message);
        tv.setGravity(Gravity.CENTER);
        box.addView(tv);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        current = dialog;
        return new WaitDialog();
    }

    public static void dismiss() {
        if (current != null) {
            try {
                if (current.isShowing()) {
                    current.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // The window's activity is already gone.
            }
            current = null;
        }
    }
}

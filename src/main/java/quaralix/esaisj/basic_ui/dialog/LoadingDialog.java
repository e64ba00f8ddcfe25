/*
 * Reference-counted wrapper around CustomLoadingDialog. show() creates and displays a
 * non-cancelable dialog only when the count is at zero, and every call raises the count. dismiss()
 * lowers the count and calls clear() when it reaches zero. clear() closes the dialog and resets
 * the count only when an Activity is found by unwrapping the stored context; otherwise it leaves
 * both unchanged.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * <pre>
 *     desc   : 加载进度弹窗
 * </pre>
 */
public class LoadingDialog {

    // 上下文对象
    private final Context context;
    // 加载进度弹窗
    private Dialog mAnyDialog;
    // 显示计数
    private int count = 0;
    // 动画时长
    private final static long ANIM_DURATION = 200;

    private LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog with(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // A count at or below zero means no dialog is showing, and a negative count left by extra
        // dismiss calls is reset first. Example: show, show, dismiss, dismiss gives counts 1, 2,
        // 1, 0, and only the last call closes the dialog.
        if (count <= 0) {
            count = 0;
            mAnyDialog = new CustomLoadingDialog(context);
            mAnyDialog.setCanceledOnTouchOutside(false);
            mAnyDialog.setCancelable(false);
            mAnyDialog.show();
        }
        count++;
    }

    /**
     * 销毁弹窗
     */
    public void dismiss() {
        count--;
        if (count <= 0) {
            clear();
        }
    }

    /**
     * 销毁弹窗
     */
    public void clear() {
        if (mAnyDialog != null) {
            Activity context = findActivity(this.context);
            if (context instanceof Activity) {
                if (context == null || context.isFinishing()) {
                    mAnyDialog.dismiss();
                    mAnyDialog = null;
                } else {
                    if (mAnyDialog != null && mAnyDialog.isShowing()) {
                        mAnyDialog.dismiss();
                        mAnyDialog = null;
                    }
                }
                count = 0;
            }
        }
    }

    /**
     * Follows getBaseContext() through ContextWrapper layers until it meets an Activity, and
     * returns null when the chain ends at a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

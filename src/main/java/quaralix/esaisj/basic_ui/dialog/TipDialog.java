/*
 * Builds and shows a dialog with a title, a message and yes/no buttons through a fluent builder.
 * Each show() creates a new Dialog, applies the stored texts, colors and visibility, and sizes the
 * window to 80% of screen width. Every button click dismisses first and then calls its listener.
 * cancelable controls outside taps and, through the key listener, together with
 * cancelableOnKeyBack decides whether the back key closes it.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

import quaralix.esaisj.basic_ui.R;

/**
 * <pre>
 *     desc   : 通用提示弹窗（标题、内容、取消/确定按钮）
 * </pre>
 * 用法：TipDialog.with(activity).title("温馨提示").message("…").noText("取消").yesText("确定")
 * .onYes(v -> {…}).show()；点击任一按钮先关闭弹窗再回调。默认两个按钮，singleYesBtn() 只留确定。
 */
public class TipDialog {

    private final Context context;
    private String title;
    private CharSequence message;
    private String yesText = "确定";
    private String noText = "取消";
    private View.OnClickListener onYes;
    private View.OnClickListener onNo;
    private boolean singleYesBtn = false;
    private boolean cancelable = true;
    private boolean cancelableOnKeyBack = true;
    private boolean showCloseBtn = false;
    // 按钮、标题颜色（颜色值，不是资源 id）；0 表示用默认颜色
    private int yesColor = 0;
    private int noColor = 0;
    private int titleColor = 0;
    /**
     * The dialog from the most recent show; dismiss acts only on it.
     */
    private Dialog dialog;

    public TipDialog(Activity activity) {
        this.context = activity;
    }

    /**
     * Reached through with(); with a non-Activity context, show skips the finishing check.
     */
    private TipDialog(Context context) {
        this.context = context;
    }

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    public TipDialog title(String title) {
        this.title = title;
        return this;
    }

    public TipDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * 文案取自字符串资源
     */
    public TipDialog message(@StringRes int messageRes) {
        // getText keeps any styling spans from the string resource.
        this.message = context.getText(messageRes);
        return this;
    }

    public TipDialog yesText(String yesText) {
        this.yesText = yesText;
        return this;
    }

    public TipDialog noText(String noText) {
        this.noText = noText;
        return this;
    }

    public TipDialog onYes(View.OnClickListener onYes) {
        this.onYes = onYes;
        return this;
    }

    public TipDialog onNo(View.OnClickListener onNo) {
        this.onNo = onNo;
        return this;
    }

    /**
     * 只显示确定按钮
     */
    public TipDialog singleYesBtn() {
        this.singleYesBtn = true;
        return this;
    }

    /**
     * 点击弹窗外部是否关闭（false 时返回键也不能关闭）
     */
    public TipDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 返回键是否关闭
     */
    public TipDialog cancelableOnKeyBack(boolean cancelableOnKeyBack) {
        this.cancelableOnKeyBack = cancelableOnKeyBack;
        return this;
    }

    /**
     * 两个按钮都用蓝色
     */
    public TipDialog lianggelanseBtn() {
        // Colors are resolved from the context at call time.
        int blue = ContextCompat.getColor(context, R.color.basic_ui_blue);
        this.yesColor = blue;
        this.noColor = blue;
        return this;
    }

    /**
     * 确定按钮用蓝色
     */
    public TipDialog singisLanseBtn() {
        this.yesColor = ContextCompat.getColor(context, R.color.basic_ui_blue);
        return this;
    }

    /**
     * 标题用蓝色
     */
    public TipDialog biaotilanse() {
        this.titleColor = ContextCompat.getColor(context, R.color.basic_ui_blue);
        return this;
    }

    /**
     * 右上角显示关闭按钮
     */
    public TipDialog isShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
        return this;
    }

    /**
     * 按钮文字颜色（颜色资源 id）
     */
    public TipDialog setButtonTextColor(int colorRes) {
        // Takes a resource id, unlike the color fields, and sets both buttons.
        int color = ContextCompat.getColor(context, colorRes);
        this.yesColor = color;
        this.noColor = color;
        return this;
    }

    public void show() {
        // The message text is centered by default.
        show(Gravity.CENTER);
    }

    /**
     * 显示弹窗，messageGravity 是内容文字的对齐方式（如 Gravity.LEFT）
     */
    public void show(int messageGravity) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Returns without showing for a finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.basic_ui_dialog_tip);

        TextView tvTitle = dialog.findViewById(R.id.tv_tip_title);
        TextView tvClose = dialog.findViewById(R.id.tv_tip_close);
        TextView tvMessage = dialog.findViewById(R.id.tv_tip_message);
        TextView tvNo = dialog.findViewById(R.id.tv_tip_no);
        TextView tvYes = dialog.findViewById(R.id.tv_tip_yes);
        View btnLine = dialog.findViewById(R.id.v_tip_btn_line);

        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            if (titleColor != 0) {
                tvTitle.setTextColor(titleColor);
            }
        }
        tvMessage.setText(message);
        tvMessage.setGravity(messageGravity);
        // The message view is hidden when the message is null or empty.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        tvClose.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        // The close button only dismisses; onNo is not called.
        tvClose.setOnClickListener(v -> dismiss());

        tvYes.setText(yesText);
        if (yesColor != 0) {
            tvYes.setTextColor(yesColor);
        }
        tvYes.setOnClickListener(v -> {
            // Dismissing before the listener means the dialog is already gone when onYes runs.
            dismiss();
            if (onYes != null) {
                onYes.onClick(v);
            }
        });
        if (singleYesBtn) {
            tvNo.setVisibility(View.GONE);
            // The divider between the buttons goes along with the no button.
            btnLine.setVisibility(View.GONE);
        } else {
            tvNo.setText(noText);
            if (noColor != 0) {
                tvNo.setTextColor(noColor);
            }
            tvNo.setOnClickListener(v -> {
                dismiss();
                if (onNo != null) {
                    onNo.onClick(v);
                }
            });
        }

        // Always cancelable, so closing is decided by the two settings below: outside taps by
        // cancelable and the back key by the key listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelable);
        final boolean backCloses = cancelable && cancelableOnKeyBack;
        // Returning true consumes the back key; e.g. cancelable=true with
        // cancelableOnKeyBack=false gives backCloses=false, so back does nothing, and
        // cancelable=false blocks back whatever the other flag is.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !backCloses);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves the layout's own background as the only one
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sized after show: 80% of screen width, e.g. 1080 px gives 864 px, with height
            // wrapping the content.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 宿主页面已经销毁
            }
        }
    }
}

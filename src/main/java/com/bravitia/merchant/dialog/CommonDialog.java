/*
 * A message dialog with up to two buttons, assembled by its Builder. The setters only record
 * values; create() inflates the layout, fills the views, decides which buttons appear and wires
 * their clicks to one IClickListener. The constructor is private, so create() is the way to get an
 * instance. The right button dismisses and then calls back, while the left button dismisses only
 * when clickLeftDismiss is set and then calls back.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bravitia.merchant.R;

/**
 * 通用提示弹窗：标题、内容、左右两个按钮（只设一个时为单按钮），用 Builder 创建
 */
public class CommonDialog extends Dialog {

    public interface IClickListener {
        void leftClick();

        void rightClick();
    }

    private CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence content;
        private String left;
        private String right;
        /**
         * When false, the right label uses the primary colour resource instead.
         */
        private boolean rightButtonBlack;
        /**
         * This defaults to true, so the left button closes the dialog unless told otherwise.
         */
        private boolean clickLeftDismiss = true;
        /**
         * This defaults to true, so a tap outside the dialog closes it unless disabled.
         */
        private boolean canceledOnTouchOutside = true;
        private IClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 标题；空串或不设时不显示标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setRight(String right) {
            this.right = right;
            return this;
        }

        /**
         * 右按钮文字用黑色（默认主题色）
         */
        public Builder isRightButtonBlack(boolean black) {
            this.rightButtonBlack = black;
            return this;
        }

        /**
         * 点左按钮后是否关闭弹窗（默认关闭）
         */
        public Builder isClickLeftDismiss(boolean dismiss) {
            this.clickLeftDismiss = dismiss;
            return this;
        }

        public Builder isCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setClickListener(IClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            dialog.setContentView(R.layout.dialog_common);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            TextView tvLeft = dialog.findViewById(R.id.tv_left);
            TextView tvRight = dialog.findViewById(R.id.tv_right);
            View vLine = dialog.findViewById(R.id.v_button_line);

            // An empty or null title hides the title view entirely rather than leaving a blank
            // line.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
            tvContent.setText(content);

            // Visibility follows the texts: only left set gives a single left button, only right
            // gives a single right button, and the divider appears only with both. With neither
            // set, no button is shown.
            boolean hasLeft = !TextUtils.isEmpty(left);
            boolean hasRight = !TextUtils.isEmpty(right);
            tvLeft.setVisibility(hasLeft ? View.VISIBLE : View.GONE);
            tvRight.setVisibility(hasRight ? View.VISIBLE : View.GONE);
            vLine.setVisibility(hasLeft && hasRight ? View.VISIBLE : View.GONE);
            tvLeft.setText(left);
            tvRight.setText(right);
            // The colour is chosen when create() runs, from the flag's value at that moment.
            tvRight.setTextColor(ContextCompat.getColor(context,
                    rightButtonBlack ? R.color.dialog_text_black : R.color.colorPrimary));

            // With clickLeftDismiss false the dialog stays open, so the listener can keep it up
            // while handling the click.
            tvLeft.setOnClickListener(v -> {
                if (clickLeftDismiss) {
                    dialog.dismiss();
                }
                if (clickListener != null) {
                    clickListener.leftClick();
                }
            });
            tvRight.setOnClickListener(v -> {
                // The dialog is dismissed before rightClick, whether or not a listener is set.
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.rightClick();
                }
            });
            // This is applied last; each create() call builds a new dialog from the builder's
            // current values.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}

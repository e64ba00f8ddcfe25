/*
 * Two-button prompt with a title, content and a close icon. Each button dismisses the dialog and
 * then calls the matching listener method if one is set. The close icon dismisses without a
 * callback.
 */
package com.bravitia.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;

/**
 * 标题 + 内容 + 左右两个按钮，右上角带关闭的提示框；关闭按钮不回调
 */
public class CueOfTitleContentTwoBtnAndXDialog extends Dialog {

    public interface OnDialogButtonClickListener {
        void leftClick();

        void rightClick();
    }

    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    /**
     * Optional; it is read at click time, so it may be set before or after the dialog is shown.
     */
    private OnDialogButtonClickListener clickListener;

    public CueOfTitleContentTwoBtnAndXDialog(@NonNull Context context, String title, String content, String leftText, String rightText) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cue_title_content_x);
        ((TextView) findViewById(R.id.tv_cue_title)).setText(title);
        ((TextView) findViewById(R.id.tv_cue_content)).setText(content);
        TextView tvLeft = findViewById(R.id.tv_cue_left);
        TextView tvRight = findViewById(R.id.tv_cue_right);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(v -> {
            // Dismissed before the callback, so the listener runs with this dialog already
            // closing; the right button follows the same order.
            dismiss();
            if (clickListener != null) {
                clickListener.leftClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.rightClick();
            }
        });
        // The close icon dismisses without calling either listener method.
        findViewById(R.id.iv_cue_close).setOnClickListener(v -> dismiss());
        // Outside touches are ignored, so only the buttons or the close icon close it.
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Prompt dialog with a title, content and one button. It reuses the layout that has left and right
 * buttons, and hides the left button and the spacer so the right button stands alone. Both that
 * button and the close icon only dismiss, with no callback.
 */
package com.bravitia.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;

/**
 * 标题 + 内容 + 一个按钮，右上角带关闭的提示框
 */
public class CueOfTitleContentOneBtnAndXDialog extends Dialog {

    private final String title;
    private final String content;
    private final String buttonText;

    public CueOfTitleContentOneBtnAndXDialog(@NonNull Context context, String title, String content, String buttonText) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cue_title_content_x);
        ((TextView) findViewById(R.id.tv_cue_title)).setText(title);
        ((TextView) findViewById(R.id.tv_cue_content)).setText(content);
        // Hiding both the left button and the spacer between the buttons leaves the right button
        // as the only one.
        findViewById(R.id.tv_cue_left).setVisibility(android.view.View.GONE);
        findViewById(R.id.v_cue_button_space).setVisibility(android.view.View.GONE);
        TextView tvRight = findViewById(R.id.tv_cue_right);
        tvRight.setText(buttonText);
        tvRight.setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_cue_close).setOnClickListener(v -> dismiss());
        // Outside touches are ignored, so only the button or the close icon closes it.
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Shows a two-button confirm dialog whose texts travel through an arguments Bundle. The Builder
 * packs up to three texts into the Bundle and attaches it in createDialog, and onCreate reads them
 * back. setViews then applies them to the views found in bindViews. Each button calls the
 * registered listener and then dismisses.
 */
package com.bravitia.merchant.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.R;

import kale.ui.view.dialog.BaseCustomDialog;
import kale.ui.view.dialog.BaseEasyDialog;

public class ServicePhoneDialog extends BaseCustomDialog {
    private static final String KEY_INPUT_TEXT = "key_input_text";
    private static final String KEY_INPUT_TEXT2 = "key_input_text2";
    private static final String KEY_INPUT_TEXT3 = "key_input_text3";
    /**
     * bt1 is the cancel button. bt2 is the confirm button, whose label can be replaced.
     */
    private TextView bt1, bt2,textView,textView2,textView3;
    private CharSequence mInputText;

    private CharSequence mInputText2;
    private CharSequence mInputText3;
    private OnDialogButtonClickListener buttonClickListener;

    public interface OnDialogButtonClickListener {
        void cancelButtonClick();

        void okButtonClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mInputText = bundle.getCharSequence(KEY_INPUT_TEXT);
            mInputText2 = bundle.getCharSequence(KEY_INPUT_TEXT2);
            mInputText3 = bundle.getCharSequence(KEY_INPUT_TEXT3);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_service_phone;
    }

    @Override
    protected void bindViews(View root) {

        bt2 = findView(R.id.sure);
        bt1 = findView(R.id.cancle);
        textView = findView(R.id.text);
        textView2 = findView(R.id.tv_kehudianhua);
        textView3 = findView(R.id.tv_kehuzhibanshijian);
    }

    @Override
    protected void setViews() {
        // The third text acts only as a flag: when its characters equal one fixed string, the two
        // contact lines are hidden. contentEquals lets any CharSequence match, not just a String.
        if(mInputText3!=null&&"消失".contentEquals(mInputText3)){
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        // A null text leaves the layout's default in place.
        if(null != mInputText){
            textView.setText(mInputText);
        }
        if (null != mInputText2) {
            bt2.setText(mInputText2);
        }

        // The listener must be set before either button is tapped, because both handlers call it
        // directly.
        bt1.setOnClickListener(view -> {
            buttonClickListener.cancelButtonClick();
            dismiss();
        });
        bt2.setOnClickListener(view -> {
            buttonClickListener.okButtonClick();
            dismiss();
        });

    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }


    public static class Builder extends BaseEasyDialog.Builder<Builder> {
        private Bundle bundle;

        public Builder(Context mContext) {
            super(mContext);
            bundle=new Bundle();
        }
        /**
         * 设置要显示的文字
         *
         * @param inputText  文字内容
         * @return 当前builder
         */
        public Builder setInputText(CharSequence inputText,CharSequence inputText2,CharSequence inputText3) {
            // Null values are stored as null and later leave the matching view unchanged. Calling
            // this again overwrites all three keys.
            bundle.putCharSequence(KEY_INPUT_TEXT, inputText);
            bundle.putCharSequence(KEY_INPUT_TEXT2,inputText2);
            bundle.putCharSequence(KEY_INPUT_TEXT3,inputText3);
            return this;
        }

        /**
         * @return 带有参数的Dialog
         */
        @Override
        protected ServicePhoneDialog createDialog() {
            ServicePhoneDialog msg = new ServicePhoneDialog();
            // Attaching the Bundle here is what lets onCreate find the texts.
            msg.setArguments(bundle);
            return msg;
        }
    }

}

/*
 * A verification-image input dialog built on the kale BaseCustomDialog. Builder.setInputText puts
 * the image URL and the confirm text into an argument Bundle, createDialog attaches it, and
 * onCreate reads both back into fields. setViews loads the image, reloads it on every tap, and
 * wires the two buttons to the listener registered through setOnButtonClickListener. Confirm
 * proceeds only with non-empty trimmed input; cancel reports and dismisses.
 */
package com.bravitia.merchant.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.ToastUtils;

import kale.ui.view.dialog.BaseCustomDialog;
import kale.ui.view.dialog.BaseEasyDialog;

/**
 * 图形验证码弹窗：显示验证码图片（点图片换一张），输入后点确定回调输入的内容
 */
public class CodeDialog extends BaseCustomDialog {
    /**
     * These Bundle keys are shared by Builder, which writes the values, and onCreate, which reads
     * them.
     */
    private static final String KEY_IMAGE_URL = "key_image_url";
    private static final String KEY_OK_TEXT = "key_ok_text";

    private ImageView ivCode;
    private EditText etCode;
    private TextView tvOk, tvCancel;
    private String mImageUrl;
    private CharSequence mOkText;
    private OnDialogButtonClickListener buttonClickListener;

    public interface OnDialogButtonClickListener {
        void okButtonClick(String msg);

        void cancelButtonClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields stay null, so the layout's default button text is kept and
        // loadCode returns without loading anything.
        if (null != bundle) {
            mImageUrl = bundle.getString(KEY_IMAGE_URL);
            mOkText = bundle.getCharSequence(KEY_OK_TEXT);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_code;
    }

    @Override
    protected void bindViews(View root) {
        ivCode = findView(R.id.iv_code);
        etCode = findView(R.id.et_code);
        tvOk = findView(R.id.tv_code_ok);
        tvCancel = findView(R.id.tv_code_cancel);
    }

    @Override
    protected void setViews() {
        // An empty or missing text leaves the label defined in the layout.
        if (!TextUtils.isEmpty(mOkText)) {
            tvOk.setText(mOkText);
        }
        loadCode();
        ivCode.setOnClickListener(v -> loadCode());
        tvCancel.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.cancelButtonClick();
            }
            dismiss();
        });
        tvOk.setOnClickListener(v -> {
            // Input is trimmed, so whitespace-only input counts as empty and shows the toast
            // instead of calling back.
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入图形验证码");
                return;
            }
            if (buttonClickListener != null) {
                // The listener receives the trimmed code, then the dialog closes; with no listener
                // set, the dialog still closes.
                buttonClickListener.okButtonClick(code);
            }
            dismiss();
        });
    }

    /**
     * 每次都从服务端重新取图片，不用缓存
     */
    private void loadCode() {
        // Nothing is loaded when there is no URL or while the dialog has no context.
        if (TextUtils.isEmpty(mImageUrl) || getContext() == null) {
            return;
        }
        // A timestamp parameter makes each URL distinct, joined with & when the URL already has a
        // query; for example, a.png?t=1 becomes a.png?t=1&_r=<millis>. Together with the disabled
        // disk and memory caches, every call fetches a fresh image.
        String url = mImageUrl + (mImageUrl.contains("?") ? "&" : "?") + "_r=" + System.currentTimeMillis();
        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivCode);
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public static class Builder extends BaseEasyDialog.Builder<Builder> {
        private final Bundle bundle;

        public Builder(Context mContext) {
            super(mContext);
            // Each Builder owns one Bundle, and every dialog it creates gets that Bundle as its
            // arguments.
            bundle = new Bundle();
        }

        /**
         * @param imageUrl 验证码图片地址
         * @param okText   确定按钮文字
         */
        public Builder setInputText(String imageUrl, CharSequence okText) {
            bundle.putString(KEY_IMAGE_URL, imageUrl);
            bundle.putCharSequence(KEY_OK_TEXT, okText);
            return this;
        }

        @Override
        protected CodeDialog createDialog() {
            // The base builder calls this to obtain the instance; its arguments carry whatever
            // setInputText stored.
            CodeDialog dialog = new CodeDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}

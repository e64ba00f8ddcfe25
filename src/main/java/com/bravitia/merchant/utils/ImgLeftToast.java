/*
 * Shows a short toast in the centre of the screen. It uses a custom layout with an optional icon
 * to the left of the text.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravitia.merchant.R;

/**
 * 左边带图标的 Toast
 */
public class ImgLeftToast {

    public static void showTextWithImg(Context context, String text, Drawable drawable) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_img_left, null);
        ImageView ivIcon = view.findViewById(R.id.iv_toast_icon);
        TextView tvText = view.findViewById(R.id.tv_toast_text);
        // Without a drawable, the icon is hidden with GONE, so the text takes the full width.
        if (drawable != null) {
            ivIcon.setImageDrawable(drawable);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvText.setText(text);
        // The toast is built on the application context, while the view is inflated from the given
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

/*
 * Activity popup that loads its image with Glide. Tapping the image dismisses the dialog and, when
 * a link is set, opens it through CmlEngine on the top page. showDialog does nothing when the
 * owning Activity is finishing.
 */
package com.bravitia.merchant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bravitia.merchant.R;
import com.didi.chameleon.sdk.CmlEngine;

import java.util.HashMap;

/**
 * 首页活动弹窗：显示活动图片，点图片打开活动页面（H5），点关闭按钮关闭
 */
public class ActDialog extends Dialog {

    private final String imageUrl;
    private final String link;

    public ActDialog(@NonNull Context context, String imageUrl, String link) {
        super(context, R.style.CommonDialogStyle);
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public void showDialog() {
        // Showing a dialog on a finishing Activity can fail with a bad window token, so the call
        // returns quietly instead.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_act);
        ImageView ivAct = findViewById(R.id.iv_act_image);
        Glide.with(getContext()).load(imageUrl).into(ivAct);
        ivAct.setOnClickListener(v -> {
            dismiss();
            if (!TextUtils.isEmpty(link)) {
                // Launched on the current top page rather than the dialog's context, because the
                // dialog has already been dismissed; no extra parameters are passed.
                CmlEngine.getInstance().launchPage(ActivityUtils.getTopActivity(), link, new HashMap<>());
            }
        });
        findViewById(R.id.iv_act_close).setOnClickListener(v -> dismiss());
        // Outside touches do not close it, so only the image or the close icon does; the back key
        // is not changed here.
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Implements CML UI requests on the native side: a loading dialog, a full-screen image preview,
 * alert and confirm dialogs, and toasts with an optional left-hand image. alert and confirm report
 * the pressed button as the string "1" for confirm and "0" for cancel.
 */
package com.bravitia.merchant.cml.module;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.bravitia.merchant.cml.CmlLoadingDialog;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImgLeftToast;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.NormalDialog;

import java.util.ArrayList;

@CmlModule(alias = "ModuleView")
public class ModuleView {
    @CmlMethod(alias = "showLoading")
    public void showLoading(Context context) {
        // Both loading calls go through CmlLoadingDialog's static methods and keep no state in
        // this module.
        CmlLoadingDialog.showLoadingDialog(context);
    }

    @CmlMethod(alias = "hideLoading")
    public void hideLoading() {
        CmlLoadingDialog.dismissLoadingDialog();
    }

    @CmlMethod(alias = "previewImage")
    public void previewImage(Context context, @CmlParam(name = "index") int index, @CmlParam(name = "urls") ArrayList<String> urls) {
        Intent intent = new Intent(context, DutuxianshiActivity.class);
        // The start index and the URL list are passed as intent extras. The list's key is the
        // exact string shown and must match the key the preview screen reads.
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("图片地址", urls);
        ActivityUtils.startActivity(intent);
    }

    @CmlMethod(alias = "alert")
    public void alert(Context context, @CmlParam(name = "title") String title,
                      @CmlParam(name = "content") String content,
                      @CmlParam(name = "confirmText") String confirmText,
                      CmlCallback cmlCallback) {
        NormalDialog.instance(context, title, content, confirmText)
                .setOnButtonClickListener((view, cancel) -> {
                    if (cancel) {
                        cmlCallback.onCallback("0");
                    } else {
                        cmlCallback.onCallback("1");
                    }
                    return null;
                })
                .show();
    }

    @CmlMethod(alias = "confirm")
    public void confirm(Context context, @CmlParam(name = "title") String title,
                        @CmlParam(name = "content") String content,
                        @CmlParam(name = "confirmText") String confirmText, @CmlParam(name = "cancelText") String cancelText,
                        CmlCallback cmlCallback) {
        // Unlike alert, this overload also takes cancelText, placed before confirmText in the
        // argument list.
        NormalDialog.instance(context, title, content, cancelText, confirmText)
                .setOnButtonClickListener((view, cancel) -> {
                    if (cancel) {
                        cmlCallback.onCallback("0");
                    } else {
                        cmlCallback.onCallback("1");

                    }
                    return null;
                })
                .show();
    }

    @CmlMethod(alias = "showToast")
    public void showToast(Context context, @CmlParam(name = "message") String message, @CmlParam(name = "imageName") String imageName) {
        // When imageName is given, it is looked up as a mipmap in the app package. A name with no
        // such resource falls back to the plain text toast.
        if (imageName != null) {
            //如果不为空。就调用图片toast
            if (getResource(context, imageName) != 0) {
                ImgLeftToast.showTextWithImg(context, message, context.getResources().getDrawable(getResource(context, imageName)));
            } else {
                ToastUtils.show(message);
            }
        } else {
            ToastUtils.show(message);
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches, so an unknown name such as "ic_missing"
     * gives 0. That 0 is the value showToast checks for.
     */
    public int getResource(Context context, String imageName) {
        return context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
    }
}

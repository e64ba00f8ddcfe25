/*
 * Static helpers that open the PictureSelector gallery or camera and filter what comes back. The
 * gallery launchers share one setup: Glide thumbnails in a four-column grid, multi-select capped
 * at maxSize minus the count already held, the nested Luban engine for compression, and the style
 * built by getXXBBStyle. They differ in media type, in whether the camera cell is shown, and in
 * whether results arrive by request code or by callback. Callers that use request codes pass the
 * returned Intent to forResult, which keeps videos and PNG/JPEG images and drops other image
 * types.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.bravitia.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_ui.dialog.TipDialog;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureSelectorUtils {

    /**
     * Worked example: with 3 images already attached and maxSize 9, setMaxSelectNum gets 6, so the
     * user can add one to six more; the picked items come back to the fragment under reqeuestCode.
     */
    public static void ofImage(Fragment fragment, Boolean isCamera, int reqeuestCode, int size, int maxSize) {
        // Opens nothing when the fragment has no context, since getXXBBStyle needs a Context to
        // resolve its colors.
        if (fragment.getContext() == null) {
            return;
        }
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSize - size)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(isCamera)
                .setCompressEngine(new LubanCompressEngine())
                .isGif(true)
                .setSelectorUIStyle(getXXBBStyle(fragment.getContext()))
                .forResult(reqeuestCode);
    }

    /**
     * Same setup as the fragment variant, launched from an activity, which also serves as the
     * Context for the style.
     */
    public static void ofImage(Activity activity, Boolean isCamera, int reqeuestCode, int size, int maxSize) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSize - size)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(isCamera)
                .setCompressEngine(new LubanCompressEngine())
                .isGif(true)
                .setSelectorUIStyle(getXXBBStyle(activity))
                .forResult(reqeuestCode);
    }

    /**
     * Video counterpart of ofImage: only the mime type changes, and the same compression engine
     * and GIF flag are still passed.
     */
    public static void ofVideo(Activity activity, Boolean isCamera, int reqeuestCode,int size, int maxSize) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSize - size)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(isCamera)
                .setCompressEngine(new LubanCompressEngine())
                .isGif(true)
                .setSelectorUIStyle(getXXBBStyle(activity))
                .forResult(reqeuestCode);
    }

    /**
     * Hands the picked items straight to listener instead of through onActivityResult, so
     * forResult below plays no part on this path.
     */
    public static void ofImage(Activity activity, Boolean isCamera, int size, int maxSize, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSize - size)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(isCamera)
                .setCompressEngine(new LubanCompressEngine())
                .isGif(true)
                .setSelectorUIStyle(getXXBBStyle(activity))
                .forResult(listener);
    }

    /**
     * Photo-only camera with no gallery; forResultActivity returns the shot to the activity's
     * onActivityResult under reqeuestCode after Luban compression.
     */
    public static void openCamera(Activity activity, int reqeuestCode) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new LubanCompressEngine())
                .forResultActivity(reqeuestCode);
    }

    /**
     * Camera for the given mime type (SelectMimeType.ofImage() or ofVideo()); photos go through the
     * Luban compressor, videos come back as recorded.
     */
    public static void openCamera(Activity activity, int chooseMode, int reqeuestCode) {
        PictureSelector.create(activity)
                .openCamera(chooseMode)
                .setCompressEngine(new LubanCompressEngine())
                .forResultActivity(reqeuestCode);
    }

    /**
     * Gallery only (no camera cell) for the given mime type, at most maxSelectNum items.
     */
    public static void openExternalStorage(Activity activity, int chooseMode, int maxSelectNum, int reqeuestCode) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setCompressEngine(new LubanCompressEngine())
                .setSelectorUIStyle(getXXBBStyle(activity))
                .forResult(reqeuestCode);
    }


    /**
     * Turns an activity result into the list to upload: any resultCode other than RESULT_OK, or a
     * selection the filter empties, yields null, so callers must null-check.
     */
    public static List<LocalMedia> forResult(Context context, int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> tempResult = PictureSelector.obtainSelectorList(result);
            List<LocalMedia> needResult = new ArrayList<>();
            for (LocalMedia localMedia : tempResult) {
                // Image entries survive only when their mime type names png, jpeg or jpg, so
                // image/gif or image/webp is dropped; every non-image entry, such as a video, is
                // kept.
                if (localMedia.getMimeType().contains("image")) {
                    if (localMedia.getMimeType().contains("png") || localMedia.getMimeType().contains("jpeg") || localMedia.getMimeType().contains("jpg")) {
                        needResult.add(localMedia);
                    }
                } else {
                    needResult.add(localMedia);
                }

            }
            // The format warning appears only when exactly one item was picked and it was dropped;
            // in a larger pick the rejected images vanish silently, e.g. 3 picked with 1 GIF
            // returns 2 and shows no dialog.
            if (tempResult.size() == 1 && needResult.size() != tempResult.size()) {
                TipDialog.with(context)
                        .message("抱歉，图片仅支持jpg、jpeg、png格式的图片，请转换图片格式或使用其他手机登录示例应用拍照后重新上传")
                        .singleYesBtn()
                        .yesText("我知道了")
                        .onYes(view -> {
                        })
                        .show();
            }

            if (needResult.size() > 0) {
                return needResult;
            }
        }

        return null;
    }

    /**
     * Bridges PictureSelector's compression hook to Luban: each source Uri is compressed and its
     * output path reported through the key-value callback, keyed by the source string.
     */
    private static class LubanCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(1) sets Luban's skip threshold to 1 KB, so practically every file is
            // compressed.
            Luban.with(context).load(source).ignoreBy(1).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // Failure is reported too, with a null path, so each source gets an answer
                        // whether compression succeeded or not.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    /**
     * Starts from PictureSelector's default style and overrides only the select label, the
     * colorPrimary tint on the select and preview text, and the white count drawn on the
     * xxbb_ps_num_oval badge; a new style object is built on each call.
     */
    private static PictureSelectorStyle getXXBBStyle(Context context) {

        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        SelectMainStyle selectMainStyle = selectorStyle.getSelectMainStyle();
        selectMainStyle.setSelectText("请选择");
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        selectorStyle.setSelectMainStyle(selectMainStyle);

        BottomNavBarStyle bottomNavBarStyle = selectorStyle.getBottomBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        bottomNavBarStyle.setBottomSelectNumTextColor(ContextCompat.getColor(context, R.color.white));
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.xxbb_ps_num_oval);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);

        return selectorStyle;
    }

}

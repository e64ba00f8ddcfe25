/*
 * Exposes native services to CML pages: picking images from camera or gallery, uploading one file,
 * and saving a key-value pair to local preferences. Each bridged method answers only through the
 * CmlCallback it receives, so a null callback means nothing runs. Image picking goes through a
 * source-choice bottom sheet, then a permission request, then the picker. Both picker paths end in
 * parseLocalMedia, which turns the selected media into a ChooseImageResponse of file paths.
 */
package com.bravitia.merchant.cml.module;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.cml.module.model.response.app.ChooseImageResponse;
import com.bravitia.merchant.dialog.NewBottomSheetDialog;
import com.bravitia.merchant.model.IUploadModel;
import com.bravitia.merchant.model.UploadModel;
import com.bravitia.merchant.utils.PermissionRequestUtil;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

@CmlModule(alias = "ModuleApi")
public class ModuleApi {
    @CmlMethod(alias = "chooseImage")
    public void chooseImage(final Activity activity, final CmlCallback cmlCallback, @CmlParam(name = "count") String count) {
        // Without a callback there is nowhere to return the paths, so the bottom sheet is never
        // opened.
        if (cmlCallback == null) {
            return;
        }
        int maxCount;
        // An empty or null count defaults to 9 images. A non-numeric count makes parseInt throw
        // before any UI appears.
        if (TextUtils.isEmpty(count)) {
            maxCount = 9;
        } else {
            maxCount = Integer.parseInt(count);
        }
        // Inside a CML container, the picker result arrives through the container's result
        // listener, so the listener is installed before the picker can launch. Other activities
        // use the picker's own callback object instead.
        if (activity instanceof CmlContainerActivity) {
            ((CmlContainerActivity) activity).setResultListener((requestCode, resultCode, data) -> {
                // forResult converts the returned data into media items, which are then reduced to
                // paths.
                ChooseImageResponse localMedia = parseLocalMedia(PictureSelectorUtils.forResult(activity, resultCode, data));
                cmlCallback.onCallback(localMedia);
            });
            NewBottomSheetDialog.openCameraOrExternalStorage(activity, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isCamera) {
                    // The picker is started only from the callback handed to the permission
                    // request for the chosen source, camera or storage.
                    PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(activity, isCamera, () -> {
                        PictureSelectorUtils.ofImage(activity, isCamera, 5, 0, maxCount);
                        return null;
                    });
                    return null;
                }
            });
        } else {
            NewBottomSheetDialog.openCameraOrExternalStorage(activity, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isCamera) {
                    PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(activity, isCamera, () -> {
                        PictureSelectorUtils.ofImage(activity, isCamera, 0, maxCount, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                ChooseImageResponse localMedia = parseLocalMedia(result);
                                cmlCallback.onCallback(localMedia);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling still answers the page, with an empty filePaths list.
                                ChooseImageResponse localMedia = parseLocalMedia(null);
                                cmlCallback.onCallback(localMedia);
                            }
                        });
                        return null;
                    });
                    return null;
                }
            });
        }
    }


    @CmlMethod(alias = "uploadFile")
    public void uploadFile(@CmlParam(name = "filePath") String filePath, @CmlParam(name = "action") String action,
                           CmlCallback cmlCallback, Activity activity) {
        // An empty action falls back to the image upload endpoint.
        if (TextUtils.isEmpty(action)) {
            action = "fileservice/uploadImg";
        }

        if (cmlCallback != null) {
            // The cast requires a FragmentActivity; any other Activity type throws
            // ClassCastException.
            IUploadModel uploadModel = new UploadModel((FragmentActivity) activity);
            List<File> fileList = new ArrayList<>();
            // Only one file is uploaded per call, wrapped in a one-element list.
            fileList.add(new File(filePath));
            uploadModel.uploadByCml(action, fileList, new BaseObserver<List<CmlGoodsImg>>() {
                @Override
                public void onSuccess(List<CmlGoodsImg> cmlGoodsImgs) {
                    cmlCallback.onCallback(cmlGoodsImgs);
                }

                @Override
                public void onError(BaseErrorBean baseErrorBean) {
                    // Failures go through the same callback as success, after the base class's
                    // handling. They carry the raw error body instead of a list, so the page must
                    // tell the two shapes apart.
                    super.onError(baseErrorBean);
                    cmlCallback.onCallback(baseErrorBean.getErrorBody());
                }
            });
        }
    }

    /**
     * Prefers each item's compressed path and falls back to its original path. For example, one
     * item with compressPath "/c/a.jpg" and another with an empty compressPath and path "/p/b.jpg"
     * give ["/c/a.jpg", "/p/b.jpg"]. Null or empty input yields an empty list, never null.
     */
    final ChooseImageResponse parseLocalMedia(List<LocalMedia> localMedia) {
        List<String> strings = new ArrayList<>();
        if (localMedia != null && !localMedia.isEmpty()) {
            for (int i = 0; i < localMedia.size(); i++) {
                strings.add(TextUtils.isEmpty(localMedia.get(i).getCompressPath()) ? localMedia.get(i).getPath() : localMedia.get(i).getCompressPath());
            }
        }
        ChooseImageResponse chooseImageResponse = new ChooseImageResponse();
        chooseImageResponse.setFilePaths(strings);
        return chooseImageResponse;
    }

    @CmlMethod(alias = "setStorage")
    public void setStorage(final Activity activity, @CmlParam(name = "key") String key,
                           @CmlParam(name = "value") String value, CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            // The pair is stored only when both key and value are non-empty, but the key is echoed
            // back either way, so the reply does not show whether anything was saved.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                SPUtils.setValue(activity, key, value);
            }
            cmlCallback.onCallback(key);
        }
    }
}

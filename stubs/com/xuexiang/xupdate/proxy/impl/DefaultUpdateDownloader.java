/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.proxy.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateDownloader;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 默认下载：通过 XUpdate 配置的网络请求把安装包下载到缓存目录，进度在主线程回调，完成后打开安装
 */
public class DefaultUpdateDownloader implements IUpdateDownloader {

    private static final String TAG = "XUpdate";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadingUrl;
    private boolean background;

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        Context context = XUpdate.getContext();
        String url = updateEntity == null ? null : updateEntity.getDownloadUrl();
        if (context == null || url == null || url.isEmpty()) {
            if (downloadListener != null) {
                downloadListener.onError(new IllegalStateException("no download url"));
            }
            return;
        }
        File baseDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(baseDir, "xupdate");
        String fileName = fileNameOf(updateEntity);
        downloadingUrl = url;
        background = false;
        XUpdate.getHttpService().download(url, dir.getAbsolutePath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mainHandler.post(() -> {
                    if (downloadListener != null) {
                        downloadListener.onStart();
                    }
                });
            }

            @Override
            public void onProgress(float progress, long total) {
                mainHandler.post(() -> {
                    if (downloadListener != null && !background) {
                        downloadListener.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    boolean install = downloadListener == null || downloadListener.onCompleted(file);
                    if (install) {
                        installApk(context, file, url);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    if (downloadListener != null) {
                        downloadListener.onError(throwable);
                    }
                });
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (downloadingUrl != null) {
            XUpdate.getHttpService().cancelDownload(downloadingUrl);
            downloadingUrl = null;
        }
    }

    /**
     * Going to the background here only stops the progress callbacks while the download runs on
     * with nothing showing it; XUpdate moves the progress to a notification instead.
     */
    @Override
    public void backgroundDownload() {
        // 继续下载，不再回调进度
        background = true;
    }

    private static String fileNameOf(UpdateEntity entity) {
        String name = entity.getVersionName();
        return "update_" + (name == null || name.isEmpty() ? String.valueOf(entity.getVersionCode()) : name) + ".apk";
    }

    /**
     * 打开安装（需要应用配置了 ${packageName}.fileprovider）；不能安装时用浏览器打开下载地址
     */
    public static void installApk(Context context, File file, String url) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "install failed, open the download url instead", e);
            // Opening the download url in a browser when the install intent fails, and ignoring a
            // failure of that too, is this stub's own fallback.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
            }
        }
    }
}

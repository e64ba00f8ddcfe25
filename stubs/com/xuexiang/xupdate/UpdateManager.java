/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateDownloader;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * 一次版本检查：请求 updateUrl（带 XUpdate 的公共参数），用 updateParser 解析，
 * 有新版本时交给 updatePrompter 提示（自动模式下直接下载）
 */
public class UpdateManager implements IUpdateProxy {

    private final Context context;
    private final String updateUrl;
    private final IUpdatePrompter prompter;
    private final IUpdateParser parser;
    private final IUpdateDownloader downloader;
    private final PromptEntity promptEntity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.prompter = builder.prompter;
        this.parser = builder.parser;
        this.downloader = builder.downloader != null ? builder.downloader : new DefaultUpdateDownloader();
        this.promptEntity = builder.promptEntity;
    }

    /**
     * 开始检查
     */
    public void update() {
        // Only an empty url and the wifi-only switch are checked before the request; unlike
        // XUpdate, this stub never reports that there is no network connection.
        if (updateUrl == null || updateUrl.isEmpty()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, "no update url"));
            return;
        }
        if (XUpdate.isWifiOnly() && !isWifi()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_WIFI, "not on wifi"));
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mainHandler.post(() -> onCheckResult(result));
            }

            @Override
            public void onError(Throwable error) {
                mainHandler.post(() -> XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST,
                        error == null ? null : error.getMessage())));
            }
        };
        XUpdate.log("check " + updateUrl);
        if (XUpdate.isGetMethod()) {
            XUpdate.getHttpService().asyncGet(updateUrl, XUpdate.getParams(), callback);
        } else {
            XUpdate.getHttpService().asyncPost(updateUrl, XUpdate.getParams(), callback);
        }
    }

    private void onCheckResult(String result) {
        if (parser == null) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, "no update parser"));
            return;
        }
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(result, entity -> mainHandler.post(() -> onParsed(entity)));
            } else {
                onParsed(parser.parseJson(result));
            }
        } catch (Exception e) {
            Log.e(XUpdate.TAG, "parse update info failed", e);
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
        }
    }

    private void onParsed(UpdateEntity entity) {
        // Any new version goes straight on to the download or the prompt; unlike XUpdate, no
        // version the user chose to ignore is looked up and skipped here.
        if (entity == null || !entity.isHasUpdate()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version"));
            return;
        }
        if (XUpdate.isAutoMode()) {
            startDownload(entity, null);
            return;
        }
        if (prompter == null) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.PROMPT_UNKNOWN, "no update prompter"));
            return;
        }
        prompter.showPrompt(entity, this, promptEntity);
    }

    @SuppressWarnings("deprecation")
    private boolean isWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        downloader.startDownload(updateEntity, downloadListener);
    }

    @Override
    public void backgroundDownload() {
        downloader.backgroundDownload();
    }

    @Override
    public void cancelDownload() {
        downloader.cancelDownload();
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private IUpdatePrompter prompter;
        private IUpdateParser parser;
        private IUpdateDownloader downloader;
        private final PromptEntity promptEntity = new PromptEntity();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptTopDrawable(Drawable drawable) {
            promptEntity.setTopDrawable(drawable);
            return this;
        }

        public Builder promptButtonTextColor(int color) {
            promptEntity.setButtonTextColor(color);
            return this;
        }

        public Builder promptThemeColor(int color) {
            promptEntity.setThemeColor(color);
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updateDownLoader(IUpdateDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}

/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/**
 * 版本更新使用的网络请求：检查版本（get / post）和下载安装包
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /**
     * 下载到 path 目录下的 fileName
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {

        void onStart();

        /**
         * @param progress 0~1
         * @param total    总字节数，未知时为 -1
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}

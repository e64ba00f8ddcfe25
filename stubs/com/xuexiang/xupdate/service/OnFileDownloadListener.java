/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * 安装包下载进度
 */
public interface OnFileDownloadListener {

    void onStart();

    /**
     * @param progress 0~1
     * @param total    总字节数，未知时为 -1
     */
    void onProgress(float progress, long total);

    /**
     * 下载完成
     * @return true 时接着打开安装
     */
    boolean onCompleted(File file);

    /**
     * 下载失败或未下载，throwable 可能为空
     */
    void onError(Throwable throwable);
}

/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * 安装包下载
 */
public interface IUpdateDownloader {

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /**
     * 转到后台继续下载
     */
    void backgroundDownload();

    void cancelDownload();
}

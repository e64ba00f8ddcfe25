/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;

import java.io.File;

/**
 * 库内部的入口：安装已下载的安装包
 */
public final class _XUpdate {

    private _XUpdate() {
    }

    public static void startInstallApk(Context context, File apkFile) {
        DefaultUpdateDownloader.installApk(context, apkFile, null);
    }
}

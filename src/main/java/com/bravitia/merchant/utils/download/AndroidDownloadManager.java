/*
 * Derives a download file name from the last path segment of an address, falling back to the
 * current time in milliseconds.
 */
package com.bravitia.merchant.utils.download;

import android.text.TextUtils;

/**
 * 下载相关的工具方法
 */
public class AndroidDownloadManager {

    /**
     * 取地址最后一段作为文件名（去掉参数），如 http://a.b/c/v.mp4?x=1 → v.mp4；取不到时按时间命名
     */
    public static String getFileNameByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return System.currentTimeMillis() + "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? System.currentTimeMillis() + "" : name;
    }
}

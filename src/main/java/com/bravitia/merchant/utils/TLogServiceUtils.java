/*
 * Logs a failed video upload to OSS as one logcat error line under the TLogService tag, carrying
 * the status code, the OSS request id, the value of SettingsUtil.getPhone() and the error body.
 */
package com.bravitia.merchant.utils;

import android.util.Log;

/**
 * 上传失败等问题的日志上报。日志服务不在本应用内重建，这里只写到本地 logcat
 */
public class TLogServiceUtils {

    private static final String TAG = "TLogService";

    /**
     * 视频上传到 OSS 失败时记录状态码、错误内容和 OSS 的请求 id
     */
    public static void uploadVideoTLog(String code, String errorBody, String requestId) {
        Log.e(TAG, "uploadVideo failed: code=" + code + ", x-oss-request-id=" + requestId
                + ", phone=" + SettingsUtil.getPhone() + ", body=" + errorBody);
    }
}

/*
 * Downloads a URL into a file using one shared OkHttpClient, reporting progress, success or
 * failure to a listener. The request is queued asynchronously, and the response callbacks run on
 * OkHttp's worker thread, not the UI thread. The response is always closed before success or
 * failure is reported.
 */
package com.bravitia.merchant.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 把文件下载到指定目录，回调在下载线程
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * The instance is created lazily on the first call, and every later call returns the same
     * object and client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录，不存在时创建
     * @param fileName 保存的文件名
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // A URL that OkHttp cannot parse is reported at once, on the caller's thread, and no
            // request is queued.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // Any non-2xx status, or a missing body, is reported as an IOException such as
                // "HTTP 404" after the response is closed.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                // A null saveDir becomes an empty path. In that case the file is created relative
                // to the process's working directory.
                File dir = new File(saveDir == null ? "" : saveDir);
                if (!dir.exists() && !dir.mkdirs()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("cannot create " + dir.getAbsolutePath()));
                    return;
                }
                File file = new File(dir, fileName);
                byte[] buf = new byte[8192];
                // contentLength is -1 when the size is unknown. In that case no progress is
                // reported and only success or failure arrives.
                long total = body.contentLength();
                long sum = 0;
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The percentage is computed in long before the cast. For example, 50
                            // 000 of 200 000 bytes gives 50 000 × 100 / 200 000 = 25.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    // A read or write error reports failure and returns without onDownloadSuccess.
                    // The finally block still closes the response.
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    response.close();
                }
                // Success is reported only after both streams are closed and the response
                // released, so the file is fully written.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度（百分比）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}

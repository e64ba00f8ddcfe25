/*
 * Sets OkHttp timeouts per request. Each of the three timeout headers, when present and numeric,
 * replaces the chain's current value for that request only, and all three headers are removed
 * before the request goes out. Multipart bodies without an explicit read or write header get those
 * timeouts raised to at least two minutes; connect is never raised automatically.
 */
package com.bravitia.merchant.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按请求设置超时：
 * 请求头 CONNECT_TIMEOUT / READ_TIMEOUT / WRITE_TIMEOUT（毫秒）指定该请求的超时，这几个头不会发给服务端；
 * 没有指定时，上传文件（multipart 请求体）的读写超时放宽到 UPLOAD_TIMEOUT，其它请求用客户端的默认值
 */
public class DynamicTimeOutInterceptor implements Interceptor {

    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    /**
     * This is 120,000 ms and serves as a floor, so a longer client default is kept.
     */
    private static final int UPLOAD_TIMEOUT = 120 * 1000;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // A missing, empty or non-numeric header keeps the chain's current value; for example,
        // READ_TIMEOUT: 5000 sets reads to five seconds.
        int connect = parse(request.header(CONNECT_TIMEOUT), chain.connectTimeoutMillis());
        int read = parse(request.header(READ_TIMEOUT), chain.readTimeoutMillis());
        int write = parse(request.header(WRITE_TIMEOUT), chain.writeTimeoutMillis());
        boolean upload = request.body() instanceof MultipartBody;
        // The presence of the header decides, not the parsed value: any explicit header, even one
        // that fails to parse, keeps the upload floor off.
        if (upload && request.header(READ_TIMEOUT) == null) {
            read = Math.max(read, UPLOAD_TIMEOUT);
        }
        if (upload && request.header(WRITE_TIMEOUT) == null) {
            write = Math.max(write, UPLOAD_TIMEOUT);
        }
        // The control headers are removed so they never reach the server; the chain's with-methods
        // carry the values instead.
        Request newRequest = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT)
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .build();
        return chain.withConnectTimeout(connect, TimeUnit.MILLISECONDS)
                .withReadTimeout(read, TimeUnit.MILLISECONDS)
                .withWriteTimeout(write, TimeUnit.MILLISECONDS)
                .proceed(newRequest);
    }

    private static int parse(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed, so " 3000 " parses as 3000.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

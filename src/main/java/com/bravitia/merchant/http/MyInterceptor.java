/*
 * An OkHttp interceptor that copies the common headers from a shared HttpHeaders map onto each
 * request, skipping any name the request already carries. It then sends the request and logs the
 * method, URL, status code and elapsed milliseconds.
 */
package com.bravitia.merchant.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.zhouyou.http.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * EasyHttp 的拦截器：把应用的公共请求头（User-Agent、X-CLIENT-ID、X-TIMESTAMP、X-APP-VERSION）
 * 补到每个请求上（请求自己已带的同名头不覆盖），并记录请求的地址、状态码和耗时
 */
public class MyInterceptor implements Interceptor {

    private static final String TAG = "MyInterceptor";

    private final HttpHeaders headers;

    public MyInterceptor(HttpHeaders headers) {
        this.headers = headers;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                // Only missing names are added, so a header set on an individual request wins over
                // the shared value.
                if (request.header(entry.getKey()) == null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        Request newRequest = builder.build();
        long start = System.nanoTime();
        Response response = chain.proceed(newRequest);
        // The nanoTime difference divided by one million gives milliseconds; for example,
        // 250,000,000 ns becomes 250 ms. It covers the rest of the chain after this interceptor.
        long tookMs = (System.nanoTime() - start) / 1000000;
        Log.d(TAG, newRequest.method() + " " + newRequest.url() + " -> " + response.code() + " (" + tookMs + "ms)");
        return response;
    }
}

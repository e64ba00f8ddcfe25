/* Stand-in for RxEasyHttp (com.zhouyou.http.EasyHttp), written for this app; not the library's code.
 * Holds the global settings (base url, timeouts, retries, common headers, interceptors) and sends
 * the requests made by post(url) / get(url) through OkHttp. The OkHttpClient is built from
 * getOkHttpClientBuilder() on the first request, so everything the app adds to the builder before
 * then is part of it. */
package com.zhouyou.http;

import android.app.Application;
import android.util.Log;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static volatile EasyHttp sInstance;
    private static Application sContext;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private volatile OkHttpClient okHttpClient;
    private final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    private HttpUrl baseUrl;
    private String logTag = "EasyHttp";
    private boolean debug;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private SerializableDiskConverter cacheDiskConverter;
    private long cacheMaxSize;
    private int cacheVersion;

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static EasyHttp getInstance() {
        if (sInstance == null) {
            synchronized (EasyHttp.class) {
                if (sInstance == null) {
                    sInstance = new EasyHttp();
                }
            }
        }
        return sInstance;
    }

    /** The builder every request's client comes from; changes after the first request are not seen. */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        return getInstance().okHttpClientBuilder;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** When isDebug is true, each request and its outcome are logged under tag. */
    public EasyHttp debug(String tag, boolean isDebug) {
        this.logTag = tag;
        this.debug = isDebug;
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    /** How many more times a request that got no response (IO failure) is sent again. */
    public EasyHttp setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        this.retryCount = retryCount;
        return this;
    }

    /** Wait in ms before the first retry. */
    public EasyHttp setRetryDelay(int retryDelay) {
        if (retryDelay < 0) throw new IllegalArgumentException("retryDelay must be >= 0");
        this.retryDelay = retryDelay;
        return this;
    }

    /** Added to the wait before each further retry, in ms. */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        if (retryIncreaseDelay < 0) throw new IllegalArgumentException("retryIncreaseDelay must be >= 0");
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    /** Relative request urls are resolved against this url (as a browser resolves a link). */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
        if (this.baseUrl == null) throw new IllegalArgumentException("bad base url: " + baseUrl);
        return this;
    }

    /** Kept only; the stand-in caches no responses. */
    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        this.cacheDiskConverter = converter;
        return this;
    }

    /** Kept only; the stand-in caches no responses. */
    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    /** Kept only; the stand-in caches no responses. */
    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    /** Sent with every request; a request's own headers(..) win over these. */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            commonHeaders.putAll(headers.headersMap);
        }
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    // ---- used by the requests ----

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (this) {
                if (okHttpClient == null) {
                    okHttpClient = okHttpClientBuilder.build();
                }
            }
        }
        return okHttpClient;
    }

    public HttpUrl getBaseUrl() {
        return baseUrl;
    }

    public LinkedHashMap<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public void log(String message) {
        if (debug) {
            Log.d(logTag, message);
        }
    }
}

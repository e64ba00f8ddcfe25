/* Stand-in for RxEasyHttp's request classes, written for this app; not the library's code.
 * Collects params and headers, then execute(callBack) sends the request through EasyHttp's
 * OkHttpClient. The response body text goes to onSuccess and then onCompleted; a non-2xx answer
 * or an IO failure goes to onError (with the HTTP code, or ApiException.NETWORK_ERROR). Both run
 * on the main thread. */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        // A null value is left out, as an absent field.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Adds the method and body to a builder that already has the url and headers. */
    protected abstract Request build(Request.Builder builder, HttpUrl url);

    /** Sends the request. The callback's type argument must be String: it gets the body text. */
    public <T> void execute(CallBack<T> callBack) {
        // This stub's execute returns nothing that could cancel the call, unlike RxEasyHttp, whose
        // execute returns a Disposable for cancelling the request.
        EasyHttp http = EasyHttp.getInstance();
        if (callBack != null) {
            callBack.onStart();
        }
        Request request;
        try {
            request = build(requestBuilder(http), resolveUrl(http));
        } catch (IllegalArgumentException e) {
            deliverError(callBack, new ApiException(e, ApiException.NETWORK_ERROR, "请求地址无效：" + url));
            return;
        }
        send(http, request, callBack, 0);
    }

    private HttpUrl resolveUrl(EasyHttp http) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = http.getBaseUrl();
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("cannot resolve " + url);
        }
        return resolved;
    }

    private Request.Builder requestBuilder(EasyHttp http) {
        Request.Builder builder = new Request.Builder();
        LinkedHashMap<String, String> all = new LinkedHashMap<>(http.getCommonHeaders());
        all.putAll(headers);
        for (Map.Entry<String, String> e : all.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    private <T> void send(EasyHttp http, Request request, CallBack<T> callBack, int attempt) {
        http.log("--> " + request.method() + " " + request.url() + (attempt > 0 ? " (retry " + attempt + ")" : ""));
        http.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                http.log("<-- failed " + request.url() + ": " + e);
                if (attempt < http.getRetryCount() && !call.isCanceled()) {
                    long delay = http.getRetryDelay() + (long) attempt * http.getRetryIncreaseDelay();
                    MAIN.postDelayed(() -> send(http, request, callBack, attempt + 1), delay);
                    return;
                }
                deliverError(callBack, new ApiException(e, ApiException.NETWORK_ERROR, "网络异常，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                http.log("<-- " + response.code() + " " + request.url());
                if (response.isSuccessful()) {
                    deliverSuccess(callBack, body);
                } else {
                    String message = messageOf(body);
                    if (message == null) {
                        message = "请求失败（" + response.code() + "）";
                    }
                    deliverError(callBack, new ApiException(null, response.code(), message));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliverSuccess(CallBack<T> callBack, String body) {
        if (callBack == null) return;
        MAIN.post(() -> {
            // This stub hands the callback the raw body text, cast unchecked to T, unlike
            // RxEasyHttp, which parses the response into the callback's type argument.
            callBack.onSuccess((T) body);
            callBack.onCompleted();
        });
    }

    private static <T> void deliverError(CallBack<T> callBack, ApiException e) {
        if (callBack == null) return;
        MAIN.post(() -> callBack.onError(e));
    }

    /** The first text among msg, error (or error.message) and message of a JSON error body. */
    static String messageOf(String body) {
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) return null;
            JsonObject o = root.getAsJsonObject();
            for (String key : new String[]{"msg", "error", "message"}) {
                JsonElement v = o.get(key);
                if (v != null && v.isJsonObject()) {
                    v = v.getAsJsonObject().get("message");
                }
                if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                    return v.getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return null;
    }
}

/*
 * Serves the update library's network calls on the shared OkHttpUtils client. Version checks go
 * out as a GET with query parameters or a POST with a JSON body, and both pass through enqueue,
 * which hands back the whole body text on a 2xx response and an IOException otherwise. Downloads
 * stream the body into path/fileName while reporting progress. Each download's Call is kept in a
 * concurrent map keyed by url so that cancelDownload can find it, and the entry is dropped when
 * the call ends.
 */
package quaralix.esaisj.basic_core.http;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import quaralix.esaisj.basic_core.utils.OkHttpUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 版本更新的网络请求：使用 OkHttpUtils 的客户端（与接口请求共用 Cookie 和请求头）检查版本、下载安装包
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * Concurrent because entries are put on the caller's thread and removed from OkHttp callback
     * threads; one entry per url, so a second download of the same url replaces the first entry.
     */
    private final ConcurrentHashMap<String, Call> downloads = new ConcurrentHashMap<>();

    public OKHttpUpdateHttpService() {
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot parse as an http or https url, which is
        // reported through onError instead of being thrown.
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf sends a null value as the text "null"; query parameters already
                // in url are kept and these are appended, e.g. a url with a=1 plus {v=3} ends in
                // ?a=1&v=3.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        // A null params map becomes an empty JSON object "{}".
        RequestBody body = RetrofitUtils.convertParamsByJson(params);
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        // OkHttp runs these callbacks on its dispatcher threads, so callBack is reached off the
        // main thread.
        OkHttpUtils.INSTANCE.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body; a non-2xx body is still read so its text
                // lands in the error, e.g. "HTTP 500 <body>".
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        callBack.onSuccess(text);
                    } else {
                        callBack.onError(new IOException("HTTP " + response.code() + " " + text));
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Call call = OkHttpUtils.INSTANCE.getClient().newCall(new Request.Builder().url(url).build());
        // Registered before enqueue so cancelDownload can reach the call as soon as download
        // returns.
        downloads.put(url, call);
        // onStart runs synchronously on the caller's thread, before any network activity.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                downloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + path);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; progress then stays 0f
                    // and -1 is passed as total.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Fraction from 0 to 1, e.g. 4096 of 16384 bytes gives 0.25.
                            callback.onProgress(total > 0 ? done / (float) total : 0f, total);
                        }
                    }
                    // Runs after the inner try-with-resources has closed the file stream, so the
                    // file is fully written.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                } finally {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // call, so a newer download of the same url keeps its entry.
                    downloads.remove(url, c);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // A cancelled call ends either in onFailure or in an IOException from the read loop, and
        // both report through onError.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}

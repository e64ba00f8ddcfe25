/* Stand-in for RxEasyHttp's PostRequest, written for this app; not the library's code.
 * A POST whose body is, in this order of choice: the requestBody given, the upJson text (in these
 * two cases params go into the query string), a multipart form when files were added, or the
 * params form-encoded. */
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Builds the OkHttp POST in build() from the request builder and URL it is given and from the
 * params map inherited from BaseRequest. Each file added through params(key, file, ...) becomes an
 * octet-stream part. A part with a callback is wrapped in CountingBody, whose forwarding sink
 * passes each write through and then reports the running byte count against contentLength, marking
 * it done once the two are equal.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private RequestBody requestBody;
    private String json;
    private final List<FilePart> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /** Adds a file part named key; the request becomes multipart/form-data. */
    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        if (key != null && file != null) {
            files.add(new FilePart(key, file, fileName != null ? fileName : file.getName(), callBack));
        }
        return this;
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url) {
        RequestBody body;
        if (requestBody != null || json != null) {
            HttpUrl.Builder u = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
            url = u.build();
            body = requestBody != null ? requestBody : RequestBody.create(json, JSON);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FilePart f : files) {
                RequestBody fileBody = RequestBody.create(f.file, OCTET);
                if (f.callBack != null) {
                    fileBody = new CountingBody(fileBody, f.callBack);
                }
                multipart.addFormDataPart(f.key, f.fileName, fileBody);
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }

    private static final class FilePart {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    /** Reports the bytes written of a file part to its ProgressResponseCallBack. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        CountingBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callBack.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}

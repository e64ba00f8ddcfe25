/* Stand-in for RxEasyHttp's GetRequest, written for this app; not the library's code.
 * A GET whose params go into the query string. */
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url) {
        HttpUrl.Builder u = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            u.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.url(u.build()).get().build();
    }
}

/* Stand-in for RxEasyHttp's HttpHeaders, written for this app; not the library's code.
 * An ordered name -> value map of headers; EasyHttp adds these to every request. */
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    /** The headers in the order they were put; read by EasyHttp and the app's interceptor. */
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}

/*
 * Splits a jump address at the first question mark into a base path and an insertion-ordered map
 * of raw, undecoded query parameters.
 */
package com.bravitia.merchant.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 把 "path?a=1&b=2" 形式的跳转地址拆成路径和参数
 */
public class UrlUtil {

    public static class UrlEntity {
        /**
         * 问号前的部分
         */
        public String baseUrl;
        /**
         * 问号后的参数，值保持原样（需要时由调用方解码）；没有参数时为空 Map
         */
        public Map<String, String> params;
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        // The map is always non-null, even for null input or an address with no query.
        entity.params = new LinkedHashMap<>();
        if (url == null) {
            entity.baseUrl = "";
            return entity;
        }
        url = url.trim();
        int index = url.indexOf('?');
        if (index < 0) {
            entity.baseUrl = url;
            return entity;
        }
        entity.baseUrl = url.substring(0, index);
        String query = url.substring(index + 1);
        // Anything after a hash in the query is dropped, e.g. "p?a=1#top" gives only a=1.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty segments from "&&" or a trailing "&" are skipped. A key without "=" maps to an
        // empty string, and a repeated key keeps its last value, e.g. "a=1&b&a=2" gives a=2 and
        // b="".
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Split at the first "=" only, so "x=a=b" gives key x and value "a=b".
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            entity.params.put(key, value);
        }
        return entity;
    }
}

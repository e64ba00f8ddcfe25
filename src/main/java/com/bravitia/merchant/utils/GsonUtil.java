/*
 * Shared Gson instance for JSON conversion. Parsing returns null instead of propagating errors.
 */
package com.bravitia.merchant.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 应用自己的 Gson 工具：解析失败时返回 null，不抛异常
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            // Malformed JSON, or a type mismatch during parsing, yields null, the same result as
            // an empty input.
            return null;
        }
    }

    public static String toJson(Object object) {
        // Gson writes a null object as the text "null".
        return GSON.toJson(object);
    }
}

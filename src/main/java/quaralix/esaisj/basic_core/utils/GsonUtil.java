/*
 * Serializes any object to JSON with one shared Gson instance that has default settings.
 */
package quaralix.esaisj.basic_core.utils;

import com.google.gson.Gson;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

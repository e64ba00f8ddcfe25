/*
 * Reads and writes strings and booleans in one private SharedPreferences file, opened through the
 * application context when there is one.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值存储（SharedPreferences）
 */
public class PreferencesHelper {

    private static final String PREFS_NAME = "basic_core_preferences";

    private PreferencesHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回空串
     */
    public static String getString(Context context, String key) {
        // A missing key gives "", the same as a stored empty string.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}

/*
 * Stores data in the private "share_data" preferences file. It handles simple values, whole
 * objects and string-keyed maps. setObject encodes an object as text with a prefix that getObject
 * uses to pick the decoder: S: is Base64 Java serialization, L: is a JSON list of class-tagged
 * elements, and J: is one class-tagged JSON value. All writes use apply, so they are asynchronous,
 * but later reads in the same process already see them.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用自己的 SharedPreferences 工具（与 blankj 的 SPUtils 不同，按 Context 取）：
 * 简单值、对象（可序列化的对象按 Java 序列化保存，其它按 JSON 连同类名保存）和 HashMap
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    /**
     * These prefixes are stored inside the saved text. Values written under one prefix can only be
     * read back through the branch for that prefix.
     */
    private static final String OBJ_SERIAL = "S:";
    private static final String OBJ_JSON = "J:";
    private static final String OBJ_LIST = "L:";
    private static final Gson GSON = new Gson();

    /**
     * The application context is used, so the preferences are the same no matter which Context a
     * caller passes.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存：String、Integer、Boolean、Float、Long，其它类型存 toString()；null 删除该键
     */
    public static void setValue(Context context, String key, Object value) {
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key, so a later getValue returns null for it.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, such as Double, are saved as their toString text. They come back as a
            // String, not their original type.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 取 setValue 存的值，没有该键时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, Class<T> clazz) {
        if (context == null || key == null) {
            return null;
        }
        SharedPreferences sp = sp(context);
        if (!sp.contains(key)) {
            return null;
        }
        // The value keeps the type it was stored with. For example, an Integer 5 read as
        // Long.class returns null, while the same value read as String.class returns "5".
        Object value = sp.getAll().get(key);
        if (value == null) {
            return null;
        }
        // A null clazz returns the stored value unchecked, so a wrong target type only fails later
        // with a ClassCastException at the caller.
        if (clazz == null || clazz.isInstance(value)) {
            return (T) value;
        }
        if (clazz == String.class) {
            return (T) value.toString();
        }
        return null;
    }

    /**
     * 登录成功的手机号，下次进入登录页时回填
     */
    public static void setLoginPhoneValue(Context context, String key, String phone) {
        setValue(context, key, phone);
    }

    /**
     * 保存对象；null 删除该键
     */
    public static void setObject(Context context, String key, Object object) {
        if (context == null || key == null) {
            return;
        }
        if (object == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        // The object is encoded synchronously on the calling thread before apply runs. A large
        // Serializable object is written twice, once for the check and once to store it.
        sp(context).edit().putString(key, encode(object)).apply();
    }

    /**
     * 取 setObject 存的对象，没有或读不出时返回 null
     */
    public static Object getObject(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        String text = sp(context).getString(key, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return decode(text);
    }

    /**
     * 保存一个 Map（值为对象），如下单草稿 "continueModel"
     */
    public static void setHashMapData(Context context, String key, Map<?, ?> map) {
        if (context == null || key == null) {
            return;
        }
        if (map == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        JsonObject root = new JsonObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Entries with a null key are skipped. Other keys become String.valueOf(key), so keys
            // 1 and "1" collide, and the later entry's value wins.
            if (entry.getKey() == null) {
                continue;
            }
            // Values are stored as Gson trees without their class, so getHashMapData must be told
            // the value type.
            root.add(String.valueOf(entry.getKey()), GSON.toJsonTree(entry.getValue()));
        }
        sp(context).edit().putString(key, root.toString()).apply();
    }

    /**
     * 取 setHashMapData 存的 Map，值按 clazz 解析；键的顺序与保存时相同。没有该键时返回 null
     */
    public static <T> HashMap<String, T> getHashMapData(Context context, String key, Class<T> clazz) {
        if (context == null || key == null) {
            return null;
        }
        String json = sp(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A LinkedHashMap is returned, so iteration follows the key order of the stored JSON.
        LinkedHashMap<String, T> map = new LinkedHashMap<>();
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                map.put(entry.getKey(), GSON.fromJson(entry.getValue(), clazz));
            }
        } catch (Exception e) {
            // If any entry fails to parse, the whole result is null, not a partial map.
            return null;
        }
        return map;
    }

    private static String encode(Object object) {
        // The Serializable marker alone is not enough, because a field may not be serializable.
        // isSerializable runs a trial write first, and on failure the object falls through to
        // JSON.
        if (object instanceof Serializable && isSerializable(object)) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(object);
                oos.close();
                return OBJ_SERIAL + Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            } catch (Exception ignored) {
                // 不能序列化的对象改存 JSON
            }
        }
        if (object instanceof Collection) {
            // 列表按元素逐个记下类名，读出时还原为原来的元素类型
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) object) {
                JsonObject one = new JsonObject();
                // A null element is recorded with an empty class name, and decode turns it back
                // into null.
                one.addProperty("c", item == null ? "" : item.getClass().getName());
                one.add("v", GSON.toJsonTree(item));
                array.add(one);
            }
            return OBJ_LIST + array.toString();
        }
        JsonObject one = new JsonObject();
        // The runtime class name is stored with the value, so getObject can rebuild the same class
        // without the caller naming it.
        one.addProperty("c", object.getClass().getName());
        one.add("v", GSON.toJsonTree(object));
        return OBJ_JSON + one.toString();
    }

    /**
     * The trial write goes to a buffer that is thrown away. Only success or failure is used.
     */
    private static boolean isSerializable(Object object) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(new ByteArrayOutputStream());
            oos.writeObject(object);
            oos.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Object decode(String text) {
        try {
            if (text.startsWith(OBJ_SERIAL)) {
                byte[] bytes = Base64.decode(text.substring(OBJ_SERIAL.length()), Base64.NO_WRAP);
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                Object object = ois.readObject();
                ois.close();
                return object;
            }
            if (text.startsWith(OBJ_LIST)) {
                JsonArray array = JsonParser.parseString(text.substring(OBJ_LIST.length())).getAsJsonArray();
                List<Object> list = new ArrayList<>();
                for (JsonElement element : array) {
                    JsonObject one = element.getAsJsonObject();
                    String className = one.get("c").getAsString();
                    // Each element is rebuilt with its own class, so a list of mixed types comes
                    // back with its elements' original types. The list itself is always an
                    // ArrayList.
                    list.add(TextUtils.isEmpty(className) ? null : GSON.fromJson(one.get("v"), Class.forName(className)));
                }
                return list;
            }
            if (text.startsWith(OBJ_JSON)) {
                JsonObject one = JsonParser.parseString(text.substring(OBJ_JSON.length())).getAsJsonObject();
                return GSON.fromJson(one.get("v"), Class.forName(one.get("c").getAsString()));
            }
        } catch (Exception ignored) {
        }
        // Unknown prefixes, missing classes and parse or deserialization errors all end here, so
        // getObject returns null instead of throwing.
        return null;
    }

    /**
     * 清除记录的接口名（"apiName"），下次提交不再按同一接口判为重复
     */
    public static void clearApiName(Context context) {
        setValue(context, "apiName", null);
    }
}

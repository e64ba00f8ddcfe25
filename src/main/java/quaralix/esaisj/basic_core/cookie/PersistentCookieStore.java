/*
 * Keeps OkHttp cookies in an in-memory map and mirrors each change into a private
 * SharedPreferences file under the same key. Until attach gets a Context the store works in memory
 * only. The first attach loads saved cookies, drops expired or unreadable ones and writes out what
 * was gathered in memory meanwhile. Public reads and writes are synchronized on the instance, and
 * expired entries are removed when saving or when getCookies walks the map. OkHttp gives cookies
 * without an expiry a far-future expiresAt, so they survive restarts as well.
 */
package quaralix.esaisj.basic_core.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 存储：内存中按 名称|域名|路径 保存，同时写入 SharedPreferences，应用重启后仍然有效（会话 Cookie 也保留）
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "basic_core_cookies";

    /**
     * Insertion-ordered, so cookies come back in the order first saved; saving an existing key
     * again keeps its place.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    /**
     * Null until attach receives a non-null Context; each write path checks it and skips
     * persisting while it is null.
     */
    private SharedPreferences prefs;

    PersistentCookieStore(Context context) {
        attach(context);
    }

    /**
     * 绑定持久化存储并读出已保存的 Cookie（只绑定一次）
     */
    synchronized void attach(Context context) {
        if (prefs != null || context == null) {
            return;
        }
        // Prefers the application context; both branches open the same named file.
        prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), String.valueOf(entry.getValue()));
            // A stored entry that no longer parses, or has expired, is deleted from disk instead
            // of loaded.
            if (cookie == null || cookie.expiresAt() < now) {
                editor.remove(entry.getKey());
            } else if (!cookies.containsKey(entry.getKey())) {
                cookies.put(entry.getKey(), cookie);
            }
        }
        // 内存中已有的（绑定前收到的）也写入
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            // Cookie.toString gives Set-Cookie text, which decode later parses back with
            // Cookie.parse.
            editor.putString(entry.getKey(), entry.getValue().toString());
        }
        editor.apply();
    }

    /**
     * 保存响应带回的 Cookie，过期的即删除
     */
    public synchronized void saveCookies(List<Cookie> newCookies) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : newCookies) {
            String key = keyOf(cookie);
            // A server deletes a cookie by sending it already expired; the same key is then
            // removed from memory and disk.
            if (cookie.expiresAt() < now) {
                cookies.remove(key);
                if (editor != null) {
                    editor.remove(key);
                }
            } else {
                cookies.put(key, cookie);
                if (editor != null) {
                    editor.putString(key, cookie.toString());
                }
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * 请求 url 时应带上的 Cookie
     */
    public synchronized List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        Iterator<Map.Entry<String, Cookie>> iterator = cookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            Cookie cookie = entry.getValue();
            // Expiry is checked at read time, so stale cookies are neither sent nor kept.
            if (cookie.expiresAt() < now) {
                iterator.remove();
                if (editor != null) {
                    editor.remove(entry.getKey());
                }
            } else if (url == null || cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    /**
     * 全部 Cookie
     */
    public List<Cookie> getAllCookie() {
        return getCookies(null);
    }

    /**
     * 网页使用的 Cookie 串：name=value; 逐个拼接，以 ; 结尾；没有时为空串
     */
    public String getCookieForH5(String url) {
        // A null or unparseable url yields no cookies; otherwise cookies a=1 and b=2 give
        // "a=1;b=2;".
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Cookie cookie : getCookies(httpUrl)) {
            builder.append(cookie.name()).append('=').append(cookie.value()).append(';');
        }
        return builder.toString();
    }

    /**
     * 删除 url 下（url 为空时为全部）名称不是 ignoreName 的 Cookie
     */
    public synchronized void removeCookiesExcept(HttpUrl url, String ignoreName) {
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        Iterator<Map.Entry<String, Cookie>> iterator = cookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            Cookie cookie = entry.getValue();
            // For example, url null with ignoreName "token" keeps only cookies named token, and a
            // null ignoreName removes every matching cookie.
            if ((url == null || cookie.matches(url)) && (ignoreName == null || !ignoreName.equals(cookie.name()))) {
                iterator.remove();
                if (editor != null) {
                    editor.remove(entry.getKey());
                }
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * 清除全部 Cookie
     */
    public synchronized void removeAllCookie() {
        cookies.clear();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static String keyOf(Cookie cookie) {
        // The host-only flag is part of the key, so a host-only cookie and a domain cookie with
        // the same name, domain and path are kept apart.
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + (cookie.hostOnly() ? "host" : "domain");
    }

    /**
     * 按保存时的键取回域名，再用 Set-Cookie 文本还原
     */
    private static Cookie decode(String key, String value) {
        // Only the domain part is needed, as the base url for Cookie.parse; a key with fewer than
        // two parts, or a domain that makes no valid url, gives null, which attach treats as
        // unreadable.
        String[] parts = key.split("\\|");
        if (parts.length < 2) {
            return null;
        }
        HttpUrl url = HttpUrl.parse("https://" + parts[1] + "/");
        if (url == null) {
            return null;
        }
        return Cookie.parse(url, value);
    }
}

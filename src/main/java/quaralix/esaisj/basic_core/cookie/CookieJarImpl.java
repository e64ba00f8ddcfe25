/*
 * Adapts PersistentCookieStore to OkHttp's CookieJar as a lazily created, process-wide singleton.
 * Each response's cookies go to the store, and each request reads back the ones matching its URL.
 * getInstance also lets a store created without a context bind to SharedPreferences later.
 */
package quaralix.esaisj.basic_core.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 Cookie 管理：响应中的 Cookie 保存到 PersistentCookieStore，请求时带上匹配的 Cookie。
 * 全局一个实例，Retrofit 和 EasyHttp 的客户端共用
 */
public class CookieJarImpl implements CookieJar {

    private static volatile CookieJarImpl sInstance;

    private final PersistentCookieStore cookieStore;

    private CookieJarImpl(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    /**
     * context 可以为空（已创建过时直接返回；从未创建时先只保存在内存中，之后传入 context 时再持久化）
     */
    public static CookieJarImpl getInstance(Context context) {
        // Double-checked locking on a volatile field, so concurrent first calls still create one
        // instance.
        if (sInstance == null) {
            synchronized (CookieJarImpl.class) {
                if (sInstance == null) {
                    sInstance = new CookieJarImpl(context);
                    return sInstance;
                }
            }
        }
        // Runs on every later call; attach returns at once for a null context or once storage is
        // bound, so this costs little after the first binding.
        sInstance.cookieStore.attach(context);
        return sInstance;
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The url is not used; cookies are keyed only by their own name, domain, path and
        // host-only flag.
        cookieStore.saveCookies(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookies(url);
    }
}

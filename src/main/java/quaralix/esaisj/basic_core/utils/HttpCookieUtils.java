/*
 * Clears cookies held in the store of the CookieJarImpl instance, either all of them or those for
 * one url while keeping the cookie with a given name. Both calls act on the store the shared HTTP
 * client uses.
 */
package quaralix.esaisj.basic_core.utils;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;

/**
 * 清除请求使用的 Cookie（CookieJarImpl 中保存的）
 */
public class HttpCookieUtils {

    private HttpCookieUtils() {
    }

    /**
     * 清除全部 Cookie
     */
    public static void cleanAllCookie() {
        CookieJarImpl.getInstance(null).getCookieStore().removeAllCookie();
    }

    /**
     * 清除 url 下的 Cookie（url 为空时清除全部），名为 cookieName 的保留
     */
    public static void cleanAllCookieIgnoreCookieByName(@Nullable HttpUrl url, String cookieName) {
        CookieJarImpl.getInstance(null).getCookieStore().removeCookiesExcept(url, cookieName);
    }
}

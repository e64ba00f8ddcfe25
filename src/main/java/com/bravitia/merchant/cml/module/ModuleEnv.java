/*
 * Answers CML environment queries with the configured base URL, the cookie string stored for that
 * URL, and a JSON object holding a fixed supportVersion. Each method does nothing when its
 * callback is null.
 */
package com.bravitia.merchant.cml.module;

import android.text.TextUtils;

import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.bravitia.merchant.common.QbApp;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.utils.GsonUtil;

@CmlModule(alias = "ModuleEnv")
public class ModuleEnv {

    @CmlMethod(alias = "getBaseUrl")
    public void getBaseUrl(CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            cmlCallback.onCallback(Config.URL);
        }
    }

    @CmlMethod(alias = "getCookie")
    public void getCookie(CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            String cookieForH5 = CookieJarImpl.getInstance(QbApp.getContext()).getCookieStore().getCookieForH5(Config.URL);
            //cookie去掉结尾的;
            if (!TextUtils.isEmpty(cookieForH5) && cookieForH5.length() > 1) {
                // Drops the final character, whatever it is. For example, "a=1; b=2;" becomes
                // "a=1; b=2". Strings of length one or less are returned unchanged.
                cookieForH5 = cookieForH5.substring(0, cookieForH5.length() - 1);
            }
            cmlCallback.onCallback(cookieForH5);
        }
    }

    @CmlMethod(alias = "getEnv")
    public void getEnv(CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            Map<String, String> map = new HashMap<>();
            map.put("supportVersion", "13");
            // Sent as the JSON string {"supportVersion":"13"}, not as a map.
            cmlCallback.onCallback(GsonUtil.toJson(map));
        }
    }
}

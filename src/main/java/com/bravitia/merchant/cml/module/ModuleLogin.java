/*
 * Gives CML pages the stored login token and common request headers, and lets them force a return
 * to the login screen.
 */
package com.bravitia.merchant.cml.module;

import android.app.Activity;

import com.blankj.utilcode.util.TimeUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.silencedut.router.Router;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.router.LogoutRouter;
import com.bravitia.merchant.utils.SettingsUtil;

import java.util.HashMap;
import java.util.Map;

@CmlModule(alias = "ModuleLogin")
public class ModuleLogin {
    @CmlMethod(alias = "getToken")
    public void getToken(CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            cmlCallback.onCallback(SettingsUtil.getToken());
        }
    }

    @CmlMethod(alias = "getCommonHeaders")
    public void getCommonHeaders(CmlCallback cmlCallback) {
        if (cmlCallback != null) {
            Map<String, String> map = new HashMap<>();
            map.put("X-CLIENT-ID", "Android_SJ");
            // The timestamp is the current time in milliseconds as a string, taken fresh on every
            // call.
            map.put("X-TIMESTAMP", TimeUtils.getNowMills() + "");
            cmlCallback.onCallback(map);
        }
    }

    @CmlMethod(alias = "login")
    public void login(CmlCallback cmlCallback) {
        // The forced logout and the login screen launch happen even when the callback is null. The
        // callback then only receives an empty string as acknowledgement.
        Router.instance().getReceiver(LogoutRouter.class).onForceLogout();
        LoginActivity.startActivity((Activity) null);
        if (cmlCallback != null) {
            cmlCallback.onCallback("");
        }
    }

}

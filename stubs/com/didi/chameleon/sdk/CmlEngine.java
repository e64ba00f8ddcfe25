/* Stand-in for Chameleon's CmlEngine, written for this app; not the library's code.
 * init runs the app's ICmlConfig; registerModule keeps the module classes by their @CmlModule
 * alias; launchPage opens the page in CmlContainerActivity, with the url and options as Intent
 * extras (EXTRA_URL, EXTRA_OPTIONS), for a result when a request code is given. */
package com.didi.chameleon.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.sdk.module.CmlModule;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CmlEngine {
    private static final String TAG = "CmlEngine";
    private static final CmlEngine INSTANCE = new CmlEngine();

    private final Map<String, Class<?>> modules = new LinkedHashMap<>();
    private Context appContext;

    private CmlEngine() {
    }

    public static CmlEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ICmlConfig config) {
        appContext = context.getApplicationContext();
        config.configAdapter();
        config.registerModule();
    }

    public void registerModule(Class<?> moduleClass) {
        CmlModule module = moduleClass.getAnnotation(CmlModule.class);
        if (module == null) {
            throw new IllegalArgumentException(moduleClass.getName() + " has no @CmlModule");
        }
        synchronized (modules) {
            modules.put(module.alias(), moduleClass);
        }
    }

    public void launchPage(Activity activity, String url, Map<String, Object> options) {
        activity.startActivity(pageIntent(activity, url, options));
    }

    public void launchPage(Activity activity, String url, Map<String, Object> options, int requestCode,
                           ICmlLaunchCallback callback) {
        activity.startActivityForResult(pageIntent(activity, url, options), requestCode);
    }

    private static Intent pageIntent(Activity activity, String url, Map<String, Object> options) {
        Log.d(TAG, "launchPage " + url);
        Intent intent = new Intent(activity, CmlContainerActivity.class);
        intent.putExtra(CmlContainerActivity.EXTRA_URL, url);
        if (options != null) {
            intent.putExtra(CmlContainerActivity.EXTRA_OPTIONS, new HashMap<>(options));
        }
        return intent;
    }
}

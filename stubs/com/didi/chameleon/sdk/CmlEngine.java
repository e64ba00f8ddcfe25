/* Stand-in for Chameleon's CmlEngine, written for this app; not the library's code.
 * init runs the app's ICmlConfig; registerModule keeps the module classes by their @CmlModule
 * alias; launchPage opens the page in CmlContainerActivity, with the url and options as Intent
 * extras (EXTRA_URL, EXTRA_OPTIONS), for a result when a request code is given; callModule runs
 * the module method a page calls, with the page's arguments by their @CmlParam names. */
package com.didi.chameleon.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CmlEngine {
    private static final String TAG = "CmlEngine";
    private static final CmlEngine INSTANCE = new CmlEngine();

    private final Map<String, Class<?>> modules = new LinkedHashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private Context appContext;

    private static final Gson GSON = new Gson();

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

    /**
     * Runs the @CmlMethod of the module that a page calls: a Context or Activity parameter gets the
     * page's activity, a CmlCallback the page's callback, a @CmlParam one the page's argument of
     * that name (args is a JSON object), converted to the parameter's type.
     */
    public void callModule(Activity activity, String module, String method, String args, CmlCallback<Object> callback) throws Exception {
        Class<?> moduleClass;
        synchronized (modules) {
            moduleClass = modules.get(module);
        }
        if (moduleClass == null) {
            throw new IllegalArgumentException("no module " + module);
        }
        JsonObject json = args == null || args.isEmpty() ? new JsonObject() : JsonParser.parseString(args).getAsJsonObject();
        for (Method target : moduleClass.getMethods()) {
            CmlMethod alias = target.getAnnotation(CmlMethod.class);
            if (alias == null || !alias.alias().equals(method)) {
                continue;
            }
            Object instance = instances.get(moduleClass);
            if (instance == null) {
                instance = moduleClass.getDeclaredConstructor().newInstance();
                instances.put(moduleClass, instance);
            }
            Class<?>[] types = target.getParameterTypes();
            Type[] generic = target.getGenericParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                CmlParam param = null;
                for (Annotation annotation : target.getParameterAnnotations()[i]) {
                    if (annotation instanceof CmlParam) {
                        param = (CmlParam) annotation;
                    }
                }
                if (param != null) {
                    JsonElement value = json.get(param.name());
                    values[i] = value == null || value.isJsonNull() ? (types[i].isPrimitive() ? GSON.fromJson("0", types[i]) : null)
                            : types[i] == String.class && !value.isJsonPrimitive() ? value.toString() : GSON.fromJson(value, generic[i]);
                } else if (types[i].isInstance(activity)) {
                    values[i] = activity;
                } else if (types[i] == CmlCallback.class) {
                    values[i] = callback;
                }
            }
            target.invoke(instance, values);
            return;
        }
        throw new IllegalArgumentException("no method " + module + "." + method);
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

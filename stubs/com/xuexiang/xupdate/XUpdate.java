/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.impl.OkHttpUpdateService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 版本更新的全局配置（get() 链式设置后 init），newBuild(context) 发起一次检查
 */
public final class XUpdate {

    static final String TAG = "XUpdate";

    private static final XUpdate INSTANCE = new XUpdate();

    private Application application;
    private boolean debug;
    private boolean wifiOnly;
    private boolean isGet = true;
    private boolean autoMode;
    private boolean silentInstall;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 只在 wifi 下检查版本
     */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /**
     * 检查版本用 get（否则 post）
     */
    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /**
     * 自动模式：有新版本时不提示，直接下载
     */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /**
     * 每次检查都带上的公共参数
     */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /**
     * The flag is only stored in this stub, and installing always opens the system installer; in
     * XUpdate it makes the install try a silent install first.
     */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        this.application = application;
        log("init: get=" + isGet + " wifiOnly=" + wifiOnly + " autoMode=" + autoMode + " params=" + params);
    }

    /**
     * 发起一次版本检查
     */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /**
     * Before init this gives null, so DefaultUpdateDownloader reports an error instead of
     * downloading; XUpdate throws when it is used before init.
     */
    public static Context getContext() {
        return INSTANCE.application;
    }

    // ---------------- 供 UpdateManager / 下载使用 ----------------

    static boolean isWifiOnly() {
        return INSTANCE.wifiOnly;
    }

    static boolean isGetMethod() {
        return INSTANCE.isGet;
    }

    static boolean isAutoMode() {
        return INSTANCE.autoMode;
    }

    static boolean isSilentInstall() {
        return INSTANCE.silentInstall;
    }

    static Map<String, Object> getParams() {
        return new LinkedHashMap<>(INSTANCE.params);
    }

    /**
     * 配置的网络请求，没有配置时用 OkHttp 的默认实现
     */
    public static IUpdateHttpService getHttpService() {
        if (INSTANCE.httpService == null) {
            INSTANCE.httpService = new OkHttpUpdateService();
        }
        return INSTANCE.httpService;
    }

    static void onUpdateError(UpdateError error) {
        log("update error: " + error);
        if (INSTANCE.failureListener != null) {
            INSTANCE.failureListener.onFailure(error);
        }
    }

    static void log(String message) {
        if (INSTANCE.debug) {
            Log.d(TAG, message);
        }
    }
}

/*
 * Push setup with no delivery channel: register only sets a static flag and logs, and init logs
 * that flag, so the log shows whether register ran before init.
 */
package com.bravitia.merchant.push;

import android.content.Context;
import android.util.Log;

/**
 * 推送入口。推送服务不在本应用内重建：这里的注册和初始化不连接任何推送通道，只记录调用
 */
public class PushFactory {

    private static final String TAG = "PushFactory";
    private static boolean registered;

    /**
     * 注册推送（同意隐私协议后调用）
     */
    public static void register() {
        registered = true;
        Log.i(TAG, "push register: no push channel in this build");
    }

    /**
     * 应用启动时初始化推送
     */
    public static void init(Context context) {
        Log.i(TAG, "push init: no push channel in this build, registered=" + registered);
    }
}

/*
 * Keeps a static application context and starts third-party SDK setup only once the stored privacy
 * flag says the user agreed.
 */
package quaralix.esaisj.basic_core.base;

import android.app.Application;
import android.content.Context;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;

/**
 * Application 基类：保存全局 Context；用户已同意隐私政策时在 onCreate 中初始化第三方 SDK（initSDK），
 * 未同意时由同意隐私政策的地方调用 initSDK()
 */
public class BaseApp extends Application {

    /**
     * 隐私政策开关：true（或未保存）表示用户还没有同意
     */
    public static final String KEY_PRIVACY_AND_PROTOCOL = "privacy_and_protocol_enable";

    protected static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 尽早可用：子类在 super.onCreate() 之前的初始化也会用到
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // A missing key reads as true, meaning not yet agreed, so a fresh install skips initSDK
        // here.
        if (!PreferencesHelper.getBoolean(this, KEY_PRIVACY_AND_PROTOCOL, true)) {
            initSDK();
        }
    }

    /**
     * 初始化第三方 SDK，子类实现
     */
    public void initSDK() {
    }
}

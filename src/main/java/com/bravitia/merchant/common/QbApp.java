/*
 * Serves as the merchant app's Application object and sets up the SDKs and network stacks the rest
 * of the app relies on. onCreate loads the URL config first, then the EasyHttp and OkHttp/Retrofit
 * clients, which both read Config.URL, then installs the default TLS socket factory, push and
 * toast. It calls super.onCreate last. initSDK starts the X5 web core, the update framework,
 * WeChat, push registration, IM, analytics, crash reporting, map privacy flags and the HA crash
 * plugin. A static activity list, kept up to date through addActivity and removeActivity, backs
 * the top-activity lookup, the class check, finishing all activities and killing the process.
 */
package com.bravitia.merchant.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.silencedut.router.Router;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.bravitia.merchant.R;
import com.bravitia.merchant.cml.CmlUtil;
import com.bravitia.merchant.http.MyInterceptor;
import com.bravitia.merchant.interceptor.DynamicTimeOutInterceptor;
import com.bravitia.merchant.interceptor.RetryInterceptor;
import com.bravitia.merchant.interceptor.SupportHttpRedirectInterceptor;
import com.bravitia.merchant.lifecycle.KillDialogLifecycleCallbacks;
import com.bravitia.merchant.push.PushFactory;
import com.bravitia.merchant.router.TimConnectStatusRouter;
import com.bravitia.merchant.update.CustomUpdateParser;
import com.bravitia.merchant.update.CustomUpdatePrompter;
import com.bravitia.merchant.update.FuncUpdateParser;
import com.bravitia.merchant.update.FuncUpdatePrompter;
import com.bravitia.merchant.utils.AppMarketUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.model.HttpHeaders;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import quaralix.esaisj.basic_core.base.BaseApp;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.http.OKHttpUpdateHttpService;
import quaralix.esaisj.basic_core.utils.OkHttpUtils;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SystemInfoUtils;

/**
 * A single instance is expected: the constructor stores itself in sInstance, and the static
 * getters and tuiLogin depend on that one instance having been created.
 */
public class QbApp extends BaseApp {

    //微信接口
    public static IWXAPI api;

    /**
     * A process-wide flag changed only through setIsInitCaptcha and read through isIsInitCaptcha;
     * it starts false at every process start.
     */
    public static boolean isInitCaptcha = false;

    public static boolean isImClose = false;


    /**
     * Stays null until the framework constructs the application, so getInstance called earlier
     * returns null.
     */
    private static QbApp sInstance;

    public static boolean isIsInitCaptcha() {
        return isInitCaptcha;
    }

    public static void setIsInitCaptcha(boolean isInitCaptcha) {
        QbApp.isInitCaptcha = isInitCaptcha;
    }

    @Override
    public void initSDK() {
        // initX5 runs first, so the privacy switches it sets on QbSdk come before
        // initX5Environment in the same method.
        initX5();
        setUpdateApk();
        CmlUtil.initCml(this);
        // The same app id is passed to createWXAPI and to registerApp; getApi returns null until
        // initSDK has run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //注册api接口到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 推送初始化
        PushFactory.register();
        initIM();
        initAnalytics();
        initBugly();
        // Privacy display and consent are both reported as granted before any location client is
        // used, which the map SDK requires before its location client works.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        initAliHa();
    }

    /**
     * 阿里云HA初始化（崩溃上报）
     */
    private void initAliHa() {
        /**
         * 阿里HA（High Availability的缩写）是常用的高可用方案。
         */
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALIHA_APP_KEY";/** 应用的appKey，注意不是应用包名 */
        // The integer version code is converted to a string, so version code 125 becomes "125".
        config.appVersion = UpdateUtils.getVersionCode(this)+"";/** 应用版本 */
        config.appSecret =  "YOUR_ALIHA_APP_SECRET";/** 阿里云秘钥管理 */
        config.channel = "mqc_test";/**频道号，用于区分不同的渠道*/
        config.userNick = null;/** 设置账户昵称 */
        config.application = this;/** Context上下文*/
        config.context = this.getApplicationContext();/** Context 上下文*/
        config.isAliyunos = false;/** 是否是阿里云操作系统 */
        config.rsaPublicKey = "YOUR_ALIHA_RSA_PUBLIC_KEY";/** 公钥信息*/
        // The crash reporter plugin is added before start, so it is active from the moment the
        // adapter starts; preStart was already called in onCreate.
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);//插件添加
        AliHaAdapter.getInstance().openDebug(false);// 调试日志
        AliHaAdapter.getInstance().start(config);// 启动
    }
    
    public static IWXAPI getApi() {
        return api;
    }

    public static QbApp getInstance() {
        return sInstance;
    }

    public QbApp() {
        sInstance = this;
    }

    /**
     * The list holds strong references, so callers must pair addActivity with removeActivity. The
     * null checks below never trigger, because the list is created at declaration and never set to
     * null.
     */
    private static List<Activity> mActivityList = new ArrayList<>();

    /**
     * Duplicates are allowed: adding the same activity twice stores it twice, and removeActivity
     * drops only the first match.
     */
    public void addActivity(Activity act) {
        if (mActivityList == null) mActivityList = new ArrayList<>();
        mActivityList.add(act);
    }

    public void removeActivity(Activity act) {
        if (mActivityList != null) mActivityList.remove(act);
    }

    /**
     * 返回当前activity的实例
     */
    public Activity getTopActivity() {
        // Scans from the end, so the most recently added live activity counts as top. With [A, B]
        // where B is finishing, A is returned. An empty list or one with only finishing or
        // destroyed entries returns null.
        if (mActivityList != null && mActivityList.size() > 0) {
            for (int i = mActivityList.size() - 1; i >= 0; i--) {
                Activity activity = mActivityList.get(i);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Matches the exact runtime class only, so a subclass of clazz does not count. Entries must be
     * non-null because getClass is called on each one.
     */
    public boolean hasActivity(Class<?> clazz) {
        boolean hasActivity = false;
        if (mActivityList != null) {
            for (Activity activity : mActivityList) {
                if (activity.getClass().equals(clazz)) {
                    hasActivity = true;
                    break;
                }
            }
        }
        return hasActivity;
    }

    /**
     * Asks every tracked activity to finish, then kills this process and calls System.exit. Code
     * after this call never runs.
     */
    public void exitApp() {
        if (mActivityList != null) {
            synchronized (this) {
                for (Activity activity : mActivityList) {
                    activity.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Finishes activities but leaves them in the list; they leave it only when removeActivity is
     * called for each one.
     */
    public void cleanActivityList() {
        if (mActivityList != null) {
            synchronized (mActivityList) {
                for (Activity activity : mActivityList) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * 获取Context
     */

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        // Must come first because setEasyHttp, initRetrofit and the update URLs all read
        // Config.URL.
        Config.initUrl();
        // Relies on the constructor having set sInstance before onCreate.
        Utils.init(sInstance);
        // EasyHttp.init must come before setEasyHttp, which configures EasyHttp.getInstance().
        EasyHttp.init(this);
        setEasyHttp();
        initRetrofit();
        // Replaces the process-wide default socket factory for HttpsURLConnection, which affects
        // every later connection of that type.
        handleSSLHandshake();

        registerActivityLifecycleCallbacks(new KillDialogLifecycleCallbacks());
        //初始化推送
        PushFactory.init(this);
        ToastUtils.init(this);
        /**
         * 阿里云的日志服务初始化
         */
        AliHaAdapter.getInstance().preStart(this);
        // The base class's onCreate runs only after all of the setup above.
        super.onCreate();
    }

    /**
     * Sets the global defaults once; upDateApk and upDateApkByFunc then build separate requests
     * that use these settings.
     */
    private void setUpdateApk() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                    //默认设置使用get请求检查版本
                .isAutoMode(false)                                              //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))       //设置默认公共请求参数
                .param("clientType", 1)
                .setOnUpdateFailureListener(error -> error.getCode())          //设置版本更新出错的监听
                .supportSilentInstall(true)                                     //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())            //必须设置，实现网络请求功能。
                .init(this);                                              //这个必须初始化
    }


    //检查版本更新
    public void upDateApk() {
        // A one-element array lets the parser's lambda write the flag it reports, since a captured
        // local variable cannot be reassigned.
        boolean[] zs = {false};
        CustomUpdateParser customUpdateParser = new CustomUpdateParser().setListener((boolean z) -> {
            zs[0] =  z;
        });
        // Each call builds a new update request against Config.URL plus the version path, with its
        // own prompter, parser and downloader.
        XUpdate.newBuild(mContext)
                .updateUrl(Config.URL + "metaconfig/home/getAppVersion")            //必须设置，更新地址
                .promptTopDrawable(getResources().getDrawable(R.mipmap.bg_update_top))        //设置更新对话框背景图片
                .promptButtonTextColor(getResources().getColor(R.color.white))
                .promptThemeColor(getResources().getColor(R.color.colorPrimary))
                .updatePrompter(new CustomUpdatePrompter(this))
                .updateParser(customUpdateParser)
                .updateDownLoader(new DefaultUpdateDownloader() {
                    @Override
                    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
                           // If an app market was opened, the listener gets onError(null) so the
                           // update flow ends without downloading the APK. Otherwise the default
                           // downloader fetches the file.
                           if (AppMarketUtils.getTools().startMarket(mContext)) {
                               if (downloadListener != null) {
                                   downloadListener.onError(null);
                               }
                           }else {
                               super.startDownload(updateEntity, downloadListener);
                           }
                    }

                    @Override
                    public void cancelDownload() {
                        super.cancelDownload();
                    }

                    @Override
                    public void backgroundDownload() {
                        super.backgroundDownload();
                    }
                })
                .update();
    }

    /**
     * Same flow as upDateApk, but uses FuncUpdateParser and FuncUpdatePrompter to parse and show
     * the result.
     */
    public void upDateApkByFunc() {

        boolean[] zs = {false};
        FuncUpdateParser customUpdateParser = new FuncUpdateParser().setListener((boolean z) -> {
            zs[0] = z;
        });
        XUpdate.newBuild(mContext)
                .updateUrl(Config.URL + "metaconfig/home/getAppVersion")            //必须设置，更新地址
                .promptTopDrawable(getResources().getDrawable(R.mipmap.bg_update_top))        //设置更新对话框背景图片
                .promptButtonTextColor(getResources().getColor(R.color.white))
                .promptThemeColor(getResources().getColor(R.color.colorPrimary))
                .updatePrompter(new FuncUpdatePrompter(this))
                .updateParser(customUpdateParser)
                .updateDownLoader(new DefaultUpdateDownloader() {
                    @Override
                    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
                        // Same market-first rule as upDateApk: the APK is downloaded only when no
                        // market could be opened.
                        if (AppMarketUtils.getTools().startMarket(mContext)) {
                            if (downloadListener != null) {
                                downloadListener.onError(null);
                            }
                        }else {
                            super.startDownload(updateEntity, downloadListener);
                        }
                    }

                    @Override
                    public void cancelDownload() {
                        super.cancelDownload();
                    }

                    @Override
                    public void backgroundDownload() {
                        super.backgroundDownload();
                    }
                })
                .update();

    }

    private void setEasyHttp() {
        HttpHeaders headers = new HttpHeaders();
        // The version is joined directly after the user agent with no separator, so agent "X" and
        // version "2.1.0" give "Xversion:2.1.0".
        headers.put("User-Agent", SystemInfoUtils.getUserAgent(this) + "version:" + UpdateUtils.getVersionName(this));
        headers.put("X-CLIENT-ID", "Android_SJ");
        // The timestamp is read once here during setup and stored in the shared headers object
        // that is also handed to MyInterceptor.
        headers.put("X-TIMESTAMP", TimeUtils.getNowMills() + "");
        headers.put("X-APP-VERSION", UpdateUtils.getVersionName(this));
        //必须调用初始化
        EasyHttp.getInstance()
                .debug("YiSiEasyHttp", false)
                .setReadTimeOut(20 * 1000)
                .setWriteTimeOut(20 * 1000)
                .setConnectTimeout(20 * 1000)
                .setRetryCount(0)//不自动重试
                .setRetryDelay(500)//每次延时500ms重试
                .setRetryIncreaseDelay(500)//每次延时叠加500ms
                .setBaseUrl(Config.URL)
                .setCacheDiskConverter(new SerializableDiskConverter())//默认缓存使用序列化转化
                .setCacheMaxSize(50 * 1024 * 1024)//设置缓存大小为50M
                .setCacheVersion(1)//缓存版本为1
                .addCommonHeaders(headers)//设置全局公共头
                .addInterceptor(new MyInterceptor(headers));
        /*
        设置默认cookie的管理
        */
        EasyHttp.getOkHttpClientBuilder()
                .cookieJar(CookieJarImpl.getInstance(this))
                .addNetworkInterceptor(new SupportHttpRedirectInterceptor());
    }

    private void initX5() {//初始化X5 WebView内核（腾讯TBS）
        // A missing preference defaults to true, so device, Android and subscriber ID access stays
        // disabled unless the preference has been saved as false.
        if (PreferencesHelper.getBoolean(QbApp.getContext(), "privacy_and_protocol_enable", true)) {
            QbSdk.canGetDeviceId(false);
            QbSdk.canGetAndroidId(false);
            QbSdk.canGetSubscriberId(false);
            QbSdk.disableSensitiveApi();
        }

        // The result of the overseas download check is only logged and does not change the flow.
        LogUtils.e("needDownload " + TbsDownloader.needDownload(this, TbsDownloader.DOWNLOAD_OVERSEA_TBS));
        // Both init callbacks only log; nothing waits for X5 to finish before startup continues.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.e("onCoreInitFinished ");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("onViewInitFinished: " + b);
            }
        });
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.e("onDownloadFinish: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.e("onInstallFinish: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.e("onDownloadProgress: " + i);
            }
        });
    }

    /**
     * Starts analytics with both the application and its context, as the service's init call
     * expects.
     */
    private void initAnalytics() {
        MANServiceProvider.getService().getMANAnalytics().init(this, getApplicationContext());
    }

    public void initRetrofit() {

        // The callback configures the builder in place and must return a value, so it returns null
        // at the end.
        OkHttpUtils.INSTANCE.init(this, builder -> {
            builder.cookieJar(CookieJarImpl.getInstance(this));
            builder.addInterceptor(new DynamicTimeOutInterceptor());
            // Unlike setEasyHttp, these headers are rebuilt on every request, so X-TIMESTAMP holds
            // the send time; header() replaces any existing value with the same name.
            builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()
                    .newBuilder()
                    .header("User-Agent", SystemInfoUtils.getUserAgent(getApplicationContext()) + "version:" + UpdateUtils.getVersionName(this))
                    .header("X-CLIENT-ID", "Android_SJ")
                    .header("X-TIMESTAMP", TimeUtils.getNowMills() + "")
                    .header("X-APP-VERSION", UpdateUtils.getVersionName(this))
                    .build()));
            builder.addNetworkInterceptor(new SupportHttpRedirectInterceptor());
            // Application interceptors run in the order added, so DynamicTimeOutInterceptor wraps
            // RetryInterceptor, which is given the configured domain list.
            builder.addInterceptor(new RetryInterceptor(Config.DOMAINS));
            return null;
        });
        // Runs after OkHttpUtils is configured and uses Config.URL as its base URL.
        RetrofitUtils.INSTANCE.init(this, Config.URL);
    }


    public void handleSSLHandshake() {
        try {
            // Any failure is swallowed, which leaves the previous default socket factory in place.
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


    public void initIM() {
        // Each IM connection event is logged and forwarded as a fixed status string to the
        // TimConnectStatusRouter receiver, for example "connectFailed" or "kickedOffline".
        TUILogin.init(this, Config.SDK_APP_ID_TIM, null, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
                Log.e("TG", "onConnecting: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("connecting");
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                Log.e("TG", "onConnectSuccess: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("connectSuccess");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                // Only the status string is forwarded; the failure code and message stay in this
                // callback.
                super.onConnectFailed(code, error);
                Log.e("TG", "onConnectFailed: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("connectFailed");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                Log.e("TG", "onKickedOffline: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("kickedOffline");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Log.e("TG", "onUserSigExpired: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("userSigExpired");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo userFullInfo) {
                super.onSelfInfoUpdated(userFullInfo);
                Log.e("TG", "onSelfInfoUpdated: ");
                Router.instance().getReceiver(TimConnectStatusRouter.class).timConnectStatus("selfInfoUpdated");

            }
        });

    }


    /**
     * Logs in with the same SDK app id given to TUILogin.init in initIM, so initIM must have run
     * before this call.
     */
    public static void tuiLogin(String userId,String userSig, TUICallback callback) {
        TUILogin.login(getContext(), Config.SDK_APP_ID_TIM,userId,userSig, callback);
    }
}

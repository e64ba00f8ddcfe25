/*
 * Opens an app-store details page for a package, choosing the store from Build.BRAND. The
 * four-argument startMarket is the main path: XIAOMI_BRAND and REDMI_BRAND devices first ask the
 * server for a deep link through getMarketDeepLink, and other brands try their mapped store
 * through openMarket. The fallbacks are the TENCENT_PACKAGE_NAME store when it is installed, or
 * else the YINGYONGBAO_SCHEMA_URL web page. The shared instance from getTools probes once for an
 * alternative store on isOppoBrand devices and writes the result into the mutable
 * PACKAGE_NAME.OPPO_PACKAGE_NAME, so getMarketPackageName returns the probed name only after
 * getTools has run. Every launch adds FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can
 * start it.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.DeepLinkBean;
import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.service.IAccountApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * @Description : 跳应用市场
 */
public class AppMarketUtils {
    /**
     * Prefix of the platform's market details URI. The target package name is appended directly,
     * so it must already be a bare package id.
     */
    private static final String schemaUrl="market://details?id=";
    /**
     * Web fallback prefix. The package name is appended unencoded as the pkgname query value and
     * opened with a plain ACTION_VIEW intent when no store app can take the request.
     */
    private static final String YINGYONGBAO_SCHEMA_URL="https://a.app.qq.com/o/simple.jsp?pkgname=";
    public static final String QIBINGDAOJIA_PACKAGE_NAME="com.bravitia.merchant";
    /**
     * The one-argument startMarket passes this as the packageid argument, and getMarketDeepLink
     * forwards it to the server.
     */
    public static final String JUMP_TYPE_XXBB= "BraviTia_BraviTia_MI";
    public static final String JUMP_TYPE_GONGQIBING= "BraviTia_GongQiBing_MI";

    public static final String QONGQIBING_PACKAGE_NAME="quaralix.esaipay.com.app";
    /**
     * Lazily created shared instance. Only instances obtained through getTools have triggered the
     * OPPO_PACKAGE_NAME probe.
     */
    private static AppMarketUtils tools;

    public static AppMarketUtils getTools() {
        // The first call creates the instance and runs the store probe with the application
        // context from QbApp. Later calls return the cached instance without probing again.
        if (tools == null) {
            tools=new AppMarketUtils();
            findOPPOMarketPackageName(QbApp.getContext(),tools);
        }
        return tools;
    }

    /**
     * Shortcut for the app's own listing: it passes the current package name, enables the web
     * fallback, and uses JUMP_TYPE_XXBB as the server jump type.
     */
    public boolean startMarket(Context mContext){
      return  startMarket(mContext,
                mContext.getPackageName(),
                true
                , JUMP_TYPE_XXBB);
    }

    public boolean isMarketFound(Context mContext) {
        // Although it returns a flag, this method launches the mapped brand store on the
        // QIBINGDAOJIA_PACKAGE_NAME listing. True means the start call did not throw. False means
        // there is no brand, no mapped store, or the launch failed.
        String deviceBrand = this.getDeviceBrand().toUpperCase();
        if (TextUtils.isEmpty(deviceBrand)) {
            Log.e("MarketTools", "没有读取到手机厂商~~");
            return false;
        }
        // An empty result means the brand has no entry in getMarketPackageName, so nothing is
        // launched. For example, "SONY" maps to "".
        String marketPckageName = this.getMarketPackageName(deviceBrand);
        if (marketPckageName == null || "".equals(marketPckageName)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(schemaUrl+QIBINGDAOJIA_PACKAGE_NAME);
            Intent localIntent = new Intent("android.intent.action.VIEW", uri);
            // setPackage limits resolution to that one store app. If that app is not installed,
            // startActivity throws ActivityNotFoundException and the first catch returns false.
            localIntent.setPackage(marketPckageName);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(localIntent);
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
            return false;
        } catch (Exception activityNotFoundException) {
            Log.e("MarketTools", "其他错误：" + activityNotFoundException.getMessage());
            return false;
        }
    }



    /**
     * The request runs on the io scheduler and its callbacks arrive on the main thread, so this
     * method returns before any page opens. The server's answer picks the path: a payload opens
     * its deep link directly, while a missing payload or any error falls back to startMarketPlanB
     * with the same packageName.
     */
    public void getMarketDeepLink(Context mContext,String packageName,String jumpWxType,String packageid) {
        RetrofitUtils.create(IAccountApiService.class)
                .getMarketDeepLink(jumpWxType,packageid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeepLinkBean>() {
                    @Override
                    public void onSuccess(DeepLinkBean deepLinkBean) {
                        if (deepLinkBean!=null&&deepLinkBean.payload!=null) {
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            // miMarketDeepLink is used exactly as received. The intent is
                            // implicit, so whichever app handles that URI opens it.
                            it.setData(Uri.parse(deepLinkBean.payload.miMarketDeepLink));
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里是跳转而有界面的代码
                            mContext.startActivity(it);
                        }else {
                            startMarketPlanB(mContext,packageName);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        startMarketPlanB(mContext,packageName);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void startMarketPlanB(Context mContext,String packageName) {
        // Prefers the TENCENT_PACKAGE_NAME store when it is installed. Its launch result is
        // dropped because this runs inside an Rx callback with no caller to report to.
        if (isCheckBaiduOrYYB(mContext,AppMarketUtils.PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
            startMarket(mContext,
                    packageName,
                    AppMarketUtils.PACKAGE_NAME.TENCENT_PACKAGE_NAME);
        }else {
            // When that store app is absent, whichever app handles the web URL opens the
            // YINGYONGBAO_SCHEMA_URL page.
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(YINGYONGBAO_SCHEMA_URL+packageName));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里是跳转而有界面的代码
            mContext.startActivity(it);
        }
    }

    /**
     * Returns true once a path has been started, even on the asynchronous deep-link path where the
     * outcome is not yet known. It returns false when the brand is empty or an exception reaches
     * the catches below, such as a failed start of the web fallback; openMarket catches its own
     * failures. Example: Build.BRAND "vivo" becomes "VIVO" and maps to VIVO_PACKAGE_NAME, and a
     * successful openMarket returns true without touching the fallback.
     */
    public boolean startMarket(Context mContext, String pckName, boolean useYingYongBao,String packageid) {
        try {
            String deviceBrand = this.getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(deviceBrand)) {
                Log.e("MarketTools", "没有读取到手机厂商~~");
                return false;
            }
            // Compares the uppercased brand because every constant in BRAND is uppercase.
            if (BRAND.XIAOMI_BRAND.equals(deviceBrand) || BRAND.REDMI_BRAND.equals(deviceBrand)) {
                getMarketDeepLink(mContext,pckName,"Mi_Market",packageid);
            } else {
                String marketPckageName = this.getMarketPackageName(deviceBrand);
                // The TENCENT_PACKAGE_NAME store is the default only for brands with no mapped
                // store. If that store is not installed either, the empty store name still goes on
                // to openMarket below.
                if (((marketPckageName == null) || ("".equals(marketPckageName))) && (isCheckBaiduOrYYB( mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME))) {
                    //默认使用应用宝市场
                    this.startMarket(mContext,
                            pckName,
                            PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                }
                // False means the mapped store could not be started. The web fallback runs only
                // when useYingYongBao is set; otherwise nothing opens and true is still returned.
                if (!this.startMarket(mContext, pckName, marketPckageName)) {
                    if (useYingYongBao) {
                            //跳到应用宝商店
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(YINGYONGBAO_SCHEMA_URL+pckName));
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里是跳转而有界面的代码
                        mContext.startActivity(it);
                    }
                }
            }
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception activityNotFoundException) {
            Log.e("MarketTools", "其他错误：" + activityNotFoundException.getMessage());
        }
        return false;
    }

    /**
     * Returns openMarket's result and turns any exception into false.
     */
    public boolean startMarket(Context mContext, String pckName, String marketPckName) {
        try {
            return this.openMarket(mContext, pckName, marketPckName);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception activityNotFoundException) {
            Log.e("MarketTools", "其他错误：" + activityNotFoundException.getMessage());
        }
        return false;
    }

    /**
     * The details URI carries the listing package and setPackage names the store app. The platform
     * requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Returns true when
     * startActivity did not throw.
     */
    private boolean openMarket(Context mContext, String pckName, String marketPckName) {
        try {
            Uri uri = Uri.parse(schemaUrl + pckName);
            Intent localIntent = new Intent("android.intent.action.VIEW", uri);
            localIntent.setPackage(marketPckName);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(localIntent);
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception activityNotFoundException) {
            Log.e("MarketTools", "其他错误：" + activityNotFoundException.getMessage());
        }
        return false;
    }

    private boolean isCheckBaiduOrYYB(Context mContext,String packageName) {
        // Only an install check: it delegates to isInstalled with the arguments in that method's
        // order.
        return isInstalled(packageName, mContext);
    }


    public boolean isInstalled(String packagename, Context mContext) {
        boolean isValidPackage = false;
        // An empty name returns false without a lookup. The name must not be null.
        if (!"".equals(packagename) && packagename.length() > 0) {
            PackageInfo packinfo = null;
            try {
                // Flags 0 asks for no extra details because only success matters here.
                // NameNotFoundException means the package is not installed, and the result stays
                // false.
                packinfo = mContext.getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packinfo != null) {
                isValidPackage = true;
            }
        }
        return isValidPackage;
    }

    /**
     * Expects the uppercased brand. The oppo branch reads Build.BRAND itself rather than the
     * argument. HONOR_BRAND shares HUAWEI_PACKAGE_NAME, so a brand "honor", uppercased to "HONOR",
     * yields the same store as "HUAWEI". Unlisted brands return "", which callers treat as having
     * no store.
     */
    private String getMarketPackageName(String deviceBrand) {
        if (BRAND.HUAWEI_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }

        // Reads OPPO_PACKAGE_NAME at call time, so it reflects whatever findOPPOMarketPackageName
        // stored.
        if (isOppoBrand()) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }

        if (BRAND.VIVO_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        }

        if (BRAND.XIAOMI_BRAND.equals(deviceBrand) || BRAND.REDMI_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        }

        if (BRAND.HONOR_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }

        return "";
    }

    public boolean isOppoBrand() {
        // Compares Build.BRAND unmodified, so the match ignores case: any letter case of
        // OPPO_BRAND, REALME_BRAND or ONE_PLUS_BRAND counts.
        return BRAND.OPPO_BRAND.equalsIgnoreCase(getDeviceBrand()) ||
                BRAND.REALME_BRAND.equalsIgnoreCase(getDeviceBrand()) ||
                BRAND.ONE_PLUS_BRAND.equalsIgnoreCase(getDeviceBrand());
    }

    private static void findOPPOMarketPackageName(Context context, AppMarketUtils mAppMarketUtils) {
        // The uppercase copy is used only for the blank check; isOppoBrand reads Build.BRAND
        // again.
        String deviceBrand = mAppMarketUtils.getDeviceBrand().toUpperCase();
        if (StringUtils.isTrimEmpty(deviceBrand)) {
             return ;
        }

        if (mAppMarketUtils.isOppoBrand()) {
            try {
                // The lookup succeeds only when the alternative store package is installed. In
                // that case the static OPPO_PACKAGE_NAME is replaced for every later caller. When
                // the package is missing, NameNotFoundException leaves the default name in place.
                context.getPackageManager().getPackageInfo("com.heytap.market", PackageManager.GET_META_DATA);
                PACKAGE_NAME.OPPO_PACKAGE_NAME = "com.heytap.market";
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
    }


    private String getDeviceBrand() {
        // The device maker sets Build.BRAND and its letter case varies, so callers uppercase it or
        // compare ignoring case.
        return Build.BRAND;
    }


    /**
     * Uppercase brand names, matched against Build.BRAND after it is uppercased.
     */
    public static class BRAND {
        public static final String HTC_BRAND = "HTC";
        public static final String VIVO_BRAND = "VIVO";
        public static final String OPPO_BRAND = "OPPO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String REDMI_BRAND = "REDMI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String HONOR_BRAND = "HONOR";
        public static final String SONY_BRAND = "SONY";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String REALME_BRAND = "REALME";
        public static final String MEITU_BRAND = "MEITU";
        public static final String QH360_BRAND = "360";
        public static final String ZUK_BRAND = "ZUK";
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String ZTE_BRAND = "ZTE";
        public static final String NIUBIA_BRAND = "NUBIA";
    }

    public static class PACKAGE_NAME {
        /**
         * Not final, because findOPPOMarketPackageName may overwrite it at runtime. Every other
         * store name here is a constant.
         */
        public static String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
    }
}

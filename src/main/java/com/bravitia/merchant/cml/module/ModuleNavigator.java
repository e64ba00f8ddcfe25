/*
 * Routes CML navigation requests either to CML pages or to native activities. Each entry point
 * parses the path with UrlUtil into a base URL and a parameter map. naviType "0" selects a CML
 * page via gotoCmlPage; any other value goes to gotoActivity, which maps known page paths to
 * native screens through ActivityRequestUtils. Before a CML page is launched, two interceptors can
 * claim the URL: type-1 video pages open in a WebView, and add-goods pages open the native order
 * screen. redirectTo and reLaunch also prune the activity stack, and close returns a result to the
 * opener.
 */
package com.bravitia.merchant.cml.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.webview.WebViewActivity;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.utils.ActivityRequestUtils;
import com.bravitia.merchant.utils.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;

@CmlModule(alias = "ModuleNavigator")
public class ModuleNavigator {

    @CmlMethod(alias = "navigateTo")
    public void navigateTo(Activity context, CmlCallback cmlCallback, @CmlParam(name = "path") String path, @CmlParam(name = "naviType") String naviType) {
        Log.e("TG", "navigateTo: " + path);
        // Every entry point except close requires a callback and silently does nothing without
        // one, although none of them ever invokes it.
        if (cmlCallback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            // TextUtils.equals is null-safe, so a missing naviType takes the native-activity
            // branch.
            if (TextUtils.equals(naviType, "0")) {
                gotoCmlPage(context, urlEntity);
            } else {
                gotoActivity(context, urlEntity);
            }
        }
    }

    private void gotoCmlPage(Activity context, UrlUtil.UrlEntity urlEntity) {
        String cmlUrl = CmlUrl.createCmlUrl(urlEntity.baseUrl, urlEntity.params);
        // The interceptors run in order, and the first one to return true stops the launch. Only
        // an unclaimed URL reaches launchPage, with request code 201.
        if (isPlayCmlUrl(context, cmlUrl, urlEntity)) return;
        if (isReCreateOrder(context, cmlUrl, urlEntity)) return;
        CmlEngine.getInstance().launchPage(context, cmlUrl, null, 201, null);
    }

    private boolean isReCreateOrder(Activity context, String cmlUrl, UrlUtil.UrlEntity urlEntity) {
        // Matching is a substring test on the full CML URL, so any URL containing
        // ordercenter/addgoods is sent to the native order screen.
        if (cmlUrl.contains("ordercenter/addgoods")) {
            Intent intent = new Intent(context, OrderModelActivity.class);
            String payOrderId = "";
            // A missing payOrderId or reCreateOrder is sent as an empty string rather than
            // omitted.
            if (urlEntity.params.containsKey("payOrderId")) {
                payOrderId = urlEntity.params.get("payOrderId");
            }
            String reCreateOrder = "";
            if (urlEntity.params.containsKey("reCreateOrder")) {
                reCreateOrder = urlEntity.params.get("reCreateOrder");
            }
            intent.putExtra("payOrderId", payOrderId);
            intent.putExtra("reCreateOrder", reCreateOrder);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    private boolean isPlayCmlUrl(Activity context, String cmlUrl, UrlUtil.UrlEntity urlEntity) {
        //video页面且type为1时用WebView打开，优先取playUrl，其次取src
        if (cmlUrl.contains("merchant-o/video") || cmlUrl.contains("merchant/video")) {
            // A missing type, or any value other than "1", leaves the video page to open as a
            // normal CML page.
            if (urlEntity.params.get("type") == null) return false;
            if (urlEntity.params.get("type") != null && !urlEntity.params.get("type").equals("1"))
                return false;
            if (TextUtil.textNotEmpty(urlEntity.params.get("playUrl"))) {
                try {
                    WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("playUrl"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (TextUtil.textNotEmpty(urlEntity.params.get("src"))) {
                try {
                    WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("src"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Returns true even when neither playUrl nor src is present, so the navigation is
            // consumed without opening anything.
            return true;
        }
        return false;
    }

    /**
     * Only the exact base paths listed here open a native screen, and query parameters travel
     * along in urlEntity. An unknown path falls through to default and does nothing, with no error
     * reported.
     */
    private void gotoActivity(Context context, UrlUtil.UrlEntity urlEntity) {
        switch (urlEntity.baseUrl) {
            case "/pages/index/index":
                ActivityRequestUtils.goMainActivityHome(context, urlEntity);
                break;
            case "/pages/orderprogress/index":
                ActivityRequestUtils.goShigongjinduActivity(context, urlEntity);
                break;
            case "/pages/ordertail/index":
                ActivityRequestUtils.goDingdanxiangqingActivity(context, urlEntity);
                break;
            case "/pages/ordercenter/addgoods/index":
                ActivityRequestUtils.goOrderModelActivity(context, urlEntity);
                break;
            case "/pages/orderRefund/index":
                ActivityRequestUtils.goShenqingtuikuanActivity(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/index":
                ActivityRequestUtils.gotoShenQingShouHou(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/serviceDetail":
                ActivityRequestUtils.gotoSalesService(context, urlEntity);
                break;
            case "/package/pages/aftersaleCompensate/index":
                ActivityRequestUtils.goShenqingshouhoupeichangActivity(context, urlEntity);
                break;
            case "/package/pages/aftersaleCompensate/detail":
                ActivityRequestUtils.goShouhoupeichangxiangqingActivity(context, urlEntity);
                break;
            case "/pages/orderSearch/index":
                // The search screen takes no parameters; any passed in the path are ignored.
                ActivityRequestUtils.goShousuoActivity(context);
                break;
            case "/pages/ordertail/checkpromotehigh":
                ActivityRequestUtils.goHaopingshenheActivity(context, urlEntity);
                break;
            case "/package/pages/problem/extraservice":
                ActivityRequestUtils.gotoExtraService(context, urlEntity);
                break;
            case "/pages/orderManage/index":
                ActivityRequestUtils.gotoOrderManagerIndex(context, urlEntity);
                break;
            case "/pages/ordertail/urgent":
                ActivityRequestUtils.goJiajidingdanActivity(context, urlEntity);
                break;
            case "/pages/ordercenter/make/index":
                ActivityRequestUtils.gotoOrderCenterMakeIndex(context, urlEntity);
                break;
            case "/pages/refuseExtension/index":
                ActivityRequestUtils.goJujuebukuanActivity(context, urlEntity);
                break;
            case "/pages/ordertail/promotehighopinion":
                ActivityRequestUtils.goCuhaopingActivity(context, urlEntity);
                break;
            case "/package/pages/applyWastedTripFee/index":
                ActivityRequestUtils.goShenqingkongpaofeiActivity(context, urlEntity);
                break;
            case "/package/pages/applyAddItem/index":
                ActivityRequestUtils.goZengxiangbukuanActivity(context, urlEntity);
                break;
            case "/package/pages/contactService/index":
                ActivityRequestUtils.gotoContactService(context, urlEntity);
                break;
            case "/package/pages/replaceLocksmith/index":
                ActivityRequestUtils.goHuanshifuActivity(context, urlEntity);
                break;
            case "/cmlPackage/pages/workerDetail/index":
                ActivityRequestUtils.goShifuxinxiActivity(context, urlEntity);
                break;
            case "/package/pages/quotedLock/index":
                ActivityRequestUtils.goGuyongshifuActivity(context, urlEntity);
                break;
            case "/package/pages/couponlist/index":
                ActivityRequestUtils.gotoMyCouponList(context, urlEntity);
                break;
            case "/package/pages/editCustomerInfo/index":
                ActivityRequestUtils.gotoXiuGaiKeHuXinXi(context, urlEntity);
                break;
            case "/pages/paysuccess/index":
                ActivityRequestUtils.gotoPaySuccess(context, urlEntity);
                break;
            default:
                break;
        }
    }


    /**
     * Navigates like navigateTo, then finishes the calling activity, so the new screen replaces
     * it. Native routes start from mContext, while CML routes start from the Activity.
     */
    @CmlMethod(alias = "redirectTo")
    public void redirectTo(Context mContext, Activity context, CmlCallback cmlCallback, @CmlParam(name = "path") String path, @CmlParam(name = "naviType") String naviType) {
        if (cmlCallback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            if (TextUtils.equals(naviType, "0")) {
                gotoCmlPage(context, urlEntity);
            } else {
                gotoActivity(mContext, urlEntity);
            }
            // finish runs right after the launch call, whichever branch was taken and even when
            // gotoActivity matched no path.
            context.finish();
        }
    }

    @CmlMethod(alias = "close")
    public void close(Activity context, @CmlParam(name = "result") String result, @CmlParam(name = "storageKey") String storageKey) {
        // Hands result and storageKey back as RESULT_OK to the screen that started this one for a
        // result, then finishes. No callback is needed because the page is closing.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("storageKey", storageKey);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }

    @CmlMethod(alias = "reLaunch")
    public void reLaunch(Context context, Activity mContext, CmlCallback cmlCallback, @CmlParam(name = "path") String path) {
        if (cmlCallback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            // The order-creation page is gated by a publish permission check, and the cast
            // requires context to be an Activity. Navigation and stack pruning happen only inside
            // onNext.
            if (urlEntity.baseUrl.equals("/pages/ordercenter/make/index")) {
                PermissUtils.hasPermissPublishEx((Activity) context, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        gotoActivity(context, urlEntity);
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }
                });
                return;
            }
            gotoActivity(context, urlEntity);
            // After the target is started, every activity other than MainActivity is finished.
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }
    }


    @CmlMethod(alias = "open")
    public void open(Context context, Activity activity, CmlCallback cmlCallback, @CmlParam(name = "path") String path) {
        if (cmlCallback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            // The parameters are copied into a HashMap and passed with the raw base URL, unlike
            // gotoCmlPage, which builds a CML URL first. Request code 202 is used here instead of
            // the 201 used there.
            HashMap map1 = new HashMap<>();
            for (Map.Entry<String, String> entry : urlEntity.params.entrySet()) {
                map1.put(entry.getKey(), entry.getValue());
            }
            CmlEngine.getInstance().launchPage(activity, urlEntity.baseUrl, map1, 202, null);

        }
    }
}

/*
 * Routes a banner link to the right screen. Links starting with "http" open in
 * WebViewNativeActivity with client, version and timestamp parameters appended. Non-web links with
 * the "qbdj" scheme go to the caller's CustomCallBack. Everything else is parsed by UrlUtil, and
 * gotoActivity dispatches it on its exact path to an ActivityRequestUtils screen. Unknown paths
 * open as a CML page through CmlEngine, except video pages with type "1", which open their decoded
 * playUrl or src in WebViewActivity instead.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.didi.chameleon.sdk.CmlEngine;
import com.bravitia.merchant.R;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.module.activity.webview.WebViewActivity;
import com.bravitia.merchant.module.activity.webview.WebViewNativeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import quaralix.esaisj.basic_core.utils.SystemInfoUtils;
import quaralix.esaisj.basic_utils.TextUtil;

public abstract class BannerNavigator {

    public static void navigateTo(Activity context, String url, CustomCallBack customCallBack) {
        // An empty link does nothing. url must be non-null.
        if (url.isEmpty()) return;

        Uri uri = Uri.parse(url);
        if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(context, WebViewNativeActivity.class);
            // The separator depends on whether a query already exists. A link without "?" gets
            // "?client=android&app_version=…&t=…" appended, while one with a query gets
            // "&client=…". The millisecond t value makes each opened URL differ.
            intent.putExtra("intent_url",
                    url + (url.contains("?") ? "&" : "?") + "client=android&app_version=" + SystemInfoUtils.getAppVersionName(context) + "&t=" + System.currentTimeMillis());
            intent.putExtra("isToolbarWhite", true);
            context.startActivity(intent);
        } else {
            // A "qbdj" link that is not a web URL is left to the caller, and the callback receives
            // the raw, unparsed string. Checking getScheme for null first avoids calling equals on
            // null for scheme-less paths such as "/pages/index/index", which fall through to
            // gotoActivity.
            if (!Patterns.WEB_URL.matcher(url).matches() && uri.getScheme() != null && uri.getScheme().equals("qbdj")) {
                customCallBack.customeImp(url);
            } else {
                // UrlUtil.parse supplies the baseUrl used as the switch key and the params map
                // read by the handlers.
                gotoActivity(context, UrlUtil.parse(url));
            }
        }
    }

    private static void gotoCmlPage(Activity context, UrlUtil.UrlEntity urlEntity) {
        // The link params are built into the CML URL. The separate map below holds launch options
        // for CmlEngine.
        String cmlUrl = CmlUrl.createCmlUrl(urlEntity.baseUrl, urlEntity.params);
        HashMap<String, Object> params = new HashMap<>();
        // Any CML URL containing "activity/" opens with a white toolbar background, passed as a
        // resolved color int.
        if (cmlUrl.contains("activity/")) {
            params.put("toolBarBackgroundColor", ContextCompat.getColor(context, R.color.white));
        }
        // The video check runs first. When it returns true, the CML page is not launched at all.
        if (isPlayCmlUrl(context, cmlUrl, urlEntity)) return;
        CmlEngine.getInstance().launchPage(context, cmlUrl, params);
    }


    /**
     * 需客户端进行播放的视频地址，通知客户端进行视频播放
     */
    private static boolean isPlayCmlUrl(Activity context,String cmlUrl, UrlUtil.UrlEntity urlEntity) {
        boolean flag = false;
        // Returns true only for video paths whose type param is exactly "1". Any other type, or a
        // missing one, returns false and lets the CML page open. Once true, the result stays true
        // even if neither playUrl nor src is present or decoding fails, so in those cases nothing
        // opens.
        if (!cmlUrl.contains("merchant-o/video") && !cmlUrl.contains("merchant/video")) return flag;
        if (urlEntity.params.get("type") == null) return flag;
        if (urlEntity.params.get("type") != null && !urlEntity.params.get("type").equals("1")) return flag;
        flag = true;
        try {
            // playUrl takes priority over src. The value arrives percent-encoded, so "a%2Fb" is
            // decoded to "a/b" before it reaches WebViewActivity.
            if (TextUtil.textNotEmpty(urlEntity.params.get("playUrl"))) {
                WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("playUrl"), "UTF-8"));
            } else if (TextUtil.textNotEmpty(urlEntity.params.get("src"))) {
                WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("src"), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Dispatches by exact baseUrl match; an unlisted path opens as a CML page. return and break act the
     * same here because nothing follows the switch.
     */
    private static void gotoActivity(Context context, UrlUtil.UrlEntity urlEntity) {
        // baseUrl must be non-null for the switch. Matching is exact, so a trailing slash or a
        // different letter case falls to the default.
        switch (urlEntity.baseUrl) {
            case "/package/pages/quotedLock/index"://锁匠详情
                ActivityRequestUtils.goGuyongshifuActivity(context, urlEntity);
                return;
            case "/package/pages/aftersaleCompensate/index"://申请赔偿
                ActivityRequestUtils.goShenqingshouhoupeichangActivity(context, urlEntity);
                return;
            case "/pages/ordertail/index"://订单详情
                ActivityRequestUtils.goDingdanxiangqingActivity(context, urlEntity);
                return;
            case "/pages/index/index"://首页
                ActivityRequestUtils.goMainActivityHome(context, urlEntity);
                return;
            case "/cmlPackage/pages/workerDetail/index"://师傅详情
                ActivityRequestUtils.goShifuxinxiActivity(context, urlEntity);
                return;
            case "/pages/orderprogress/index"://施工进度
                ActivityRequestUtils.goShigongjinduActivity(context, urlEntity);
                return;
            case "/pages/ordercenter/addgoods/index"://补加单
                ActivityRequestUtils.goOrderModelActivity(context, urlEntity);
                return;
            case "/pages/orderRefund/index"://申请退款
                ActivityRequestUtils.goShenqingtuikuanActivity(context, urlEntity);
                return;
            case "/pages/refuseExtension/index"://拒绝补款
                ActivityRequestUtils.goJujuebukuanActivity(context, urlEntity);
                return;
            case "/package/pages/applyAddItem/index"://增项补款
                ActivityRequestUtils.goZengxiangbukuanActivity(context, urlEntity);
                return;
            case "/pages/ordercenter/make/index"://点击完成订单 底部多个
                ActivityRequestUtils.gotoOrderCenterMakeIndex(context, urlEntity);
                return;
            case "/pages/ordertail/checkpromotehigh"://好评审核
                ActivityRequestUtils.goHaopingshenheActivity(context, urlEntity);
                return;
            case "/pages/ordertail/promotehighopinion"://催好评
                ActivityRequestUtils.goCuhaopingActivity(context, urlEntity);
                return;
            case "/pages/ordertail/urgent"://加急到单
                ActivityRequestUtils.goJiajidingdanActivity(context, urlEntity);
                return;
            case "/package/pages/applyWastedTripFee/index"://空跑费
                ActivityRequestUtils.goShenqingkongpaofeiActivity(context, urlEntity);
                return;
            case "/pages/orderSearch/index"://订单搜索
                // The search screen takes no link parameters, so urlEntity is not passed on.
                ActivityRequestUtils.goShousuoActivity(context);
                return;
            case "/pages/paysuccess/index"://支付成功
                ActivityRequestUtils.gotoPaySuccess(context,urlEntity);
                break;
            case "/pages/orderManage/index"://订单管理
                ActivityRequestUtils.gotoOrderManagerIndex(context,urlEntity);
                break;
            case "/package/pages/contactService/index"://联系客服
                ActivityRequestUtils.gotoContactService(context, urlEntity);
                break;
            case "/package/pages/aftersaleCompensate/detail"://售后赔偿详情
                ActivityRequestUtils.goShouhoupeichangxiangqingActivity(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/serviceDetail"://售后服务详情
                ActivityRequestUtils.gotoSalesService(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/index"://申请售后
                ActivityRequestUtils.gotoShenQingShouHou(context, urlEntity);
                break;
            case "/package/pages/editCustomerInfo/index"://修改客户信息
                ActivityRequestUtils.gotoXiuGaiKeHuXinXi(context, urlEntity);
                break;
            case "/package/pages/couponlist/index"://优惠券
                ActivityRequestUtils.gotoMyCouponList(context,urlEntity);
                break;
            case "/package/pages/replaceLocksmith/index"://换师傅
                ActivityRequestUtils.goHuanshifuActivity(context,urlEntity);
                break;
            case "/package/pages/problem/extraservice"://增值服务
                ActivityRequestUtils.gotoExtraService(context,urlEntity);
                break;
            default:
                // The default path casts to Activity, so callers must pass an Activity context.
                // navigateTo always does, since its own parameter is an Activity.
                gotoCmlPage((Activity) context, urlEntity);
                break;
        }
    }

    /**
     * Implemented by callers of navigateTo to handle "qbdj" links with their own logic.
     */
    public static abstract class CustomCallBack {
        public abstract void customeImp(String url);
    }
}

/*
 * Static navigation helpers that open app screens from a parsed URL entity. Each helper copies
 * selected entries of urlEntity.params into Intent extras under the keys that the target screen
 * uses. Most helpers launch through ActivityUtils instead of the passed context. A few use
 * context.startActivity, or open a Chameleon page through CmlEngine, and several cast context to
 * Activity or FragmentActivity, so callers must pass one. Parameter keys are case-sensitive and
 * differ between helpers ("orderid", "orderId", "payOrderID", "payOrderId"). Some helpers read a
 * missing key as null, while others default it to "".
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanActivity;
import com.bravitia.merchant.module.fragment.order.cuhaoping.CuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import com.bravitia.merchant.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import com.bravitia.merchant.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import com.bravitia.merchant.module.fragment.order.shigongjindu.ShigongjinduActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import com.bravitia.merchant.module.fragment.order.shousuo.ShousuoActivity;
import com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import com.bravitia.merchant.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.module.fragment.pushorder.fujiafuwu.FujiawufuActivity;
import com.bravitia.merchant.permission.PermissUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ActivityRequestUtils {
    /**
     * The URL entity is ignored; this simply brings up MainActivity.
     */
    public static void goMainActivityHome(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, MainActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public static void goShifuxinxiActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShifuxinxiActivity.class);
        // The URL's "locksmithID" becomes the "Id" extra; if that key is absent, the extra is
        // null.
        intent.putExtra("Id", urlEntity.params.get("locksmithID"));
        ActivityUtils.startActivity(intent);
    }

    public static void goDingdanxiangqingActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, DingdanxiangqingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("orderid"));
        intent.putExtra("extensionPayID", urlEntity.params.get("extensionPayID"));
        ActivityUtils.startActivity(intent);
    }

    public static void goOrderModelActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, OrderModelActivity.class);
        // The category defaults to "" when the URL has no "categoryid". Unlike most helpers here,
        // this one starts the activity with the given context itself.
        intent.putExtra("categoryId", urlEntity.params.containsKey("categoryid") ? urlEntity.params.get("categoryid") : "");
        context.startActivity(intent);
    }

    public static void goShousuoActivity(Context context){
        Intent intent = new Intent(context, ShousuoActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public static void goShenqingtuikuanActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShenqingtuikuanActivity.class);
        intent.putExtra("Id", urlEntity.params.get("id"));
        // Extra keys are literal strings, including the Chinese "费用", and must match exactly what
        // the target screen reads.
        intent.putExtra("费用", urlEntity.params.get("cost"));
        ActivityUtils.startActivity(intent);
    }

    public static void goJujuebukuanActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, JujuebukuanActivity.class);
        intent.putExtra("orderExtensionPayID", urlEntity.params.get("extensionPayID"));
        intent.putExtra("费用", urlEntity.params.get("cost"));
        // A constant origin value, not taken from the URL.
        intent.putExtra("方式", "订单管理");
        ActivityUtils.startActivity(intent);
    }

    public static void goJiajidingdanActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShenqingjiajiActivity.class);
        // The lower-case "payorderid" is copied to "Id", together with "tradeOrderId"; either
        // extra is null when its key is missing.
        intent.putExtra("Id", urlEntity.params.get("payorderid"));
        intent.putExtra("tradeOrderId", urlEntity.params.get("tradeOrderId"));
        ActivityUtils.startActivity(intent);
    }

    public static void goCuhaopingActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShenqingcuhaopingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("payorderid"));
        intent.putExtra("tradeOrderId", urlEntity.params.get("tradeOrderId"));
        ActivityUtils.startActivity(intent);
    }

    public static void goGuyongshifuActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShifubaojiaActivity.class);
        intent.putExtra("Id", urlEntity.params.get("orderid"));
        ActivityUtils.startActivity(intent);

    }

    public static void goHaopingshenheActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, CuhaopingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("payorderid"));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens a Chameleon page instead of a native activity. The URL's "payOrderID" is forwarded as
     * "payOrderId", and context must be an Activity because of the cast.
     */
    public static void goHuanshifuActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Map<String, String> params = new HashMap<>();
        params.put("payOrderId", urlEntity.params.get("payOrderID"));
        CmlEngine.getInstance().launchPage((Activity) context, CmlUrl.createCmlUrl(CmlUrl.H5_URL_CHANGE_MASTAER, params), null, 32, null);
    }

    public static void goShenqingshouhoupeichangActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShouhoupeichangshenqingActivity.class);
        intent.putExtra("payOrderId", urlEntity.params.get("payOrderId"));
        ActivityUtils.startActivity(intent);
    }

    public static void goShenqingkongpaofeiActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, KongpaofeixiangqingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("orderId"));
        // The URL's "extensionPayType" is passed on under the shorter extra name "type".
        intent.putExtra("type", urlEntity.params.get("extensionPayType"));
        intent.putExtra("oStatus", urlEntity.params.get("oStatus"));
        intent.putExtra("serviceProcesses", urlEntity.params.get("serviceProcesses"));
        ActivityUtils.startActivity(intent);
    }

    public static void goZengxiangbukuanActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ZengxiangxiangqingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("orderId"));
        intent.putExtra("oStatus", urlEntity.params.get("oStatus"));
        ActivityUtils.startActivity(intent);
    }

    public static void goShigongjinduActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShigongjinduActivity.class);
        intent.putExtra("Id", urlEntity.params.get("orderid"));
        intent.putExtra("payOrderId", urlEntity.params.get("payOrderId"));
        ActivityUtils.startActivity(intent);
    }

    public static void goShouhoupeichangxiangqingActivity(Context context, UrlUtil.UrlEntity urlEntity){
        Intent intent = new Intent(context, ShouhoupeichangxiangqingActivity.class);
        intent.putExtra("Id", urlEntity.params.get("claimApplyId"));
        intent.putExtra("payOrderId", urlEntity.params.get("payOrderId"));
        ActivityUtils.startActivity(intent);
    }


    /**
     * Parameters are ignored; only the screen is opened.
     */
    public static void gotoMyCouponList(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, PeichangquanActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoPaySuccess(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
        // Missing values default to "", except allQuote, which defaults to "0".
        String ids = urlEntity.params.containsKey("ids") ? urlEntity.params.get("ids") : "";
        String price = urlEntity.params.containsKey("price") ? urlEntity.params.get("price") : "";
        String allQuote = urlEntity.params.containsKey("allQuote") ? urlEntity.params.get("allQuote") : "0";
        intent.putExtra("Id", ids);
        intent.putExtra("已付金额", price);
        intent.putExtra("allQuote", allQuote);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Reuses MainActivity, passing "type" from the URL, or "" when it is absent.
     */
    public static void gotoOrderManagerIndex(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        String type = urlEntity.params.containsKey("type") ? urlEntity.params.get("type") : "";
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoSalesService(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, FuwuxiangqingActivity.class);
        // The only extra set is "Id", which is "" when the URL has no "id".
        String id = urlEntity.params.containsKey("id") ? urlEntity.params.get("id") : "";
        String penaltyMoney = "";
        if (urlEntity.params.containsKey("penaltyMoney ")) {
            penaltyMoney = urlEntity.params.get("penaltyMoney ");
        }
        intent.putExtra("Id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Navigation happens only inside the onNext callback of PermissUtils.hasPermissPublishEx.
     * Context must be both an Activity and a FragmentActivity.
     */
    public static void gotoOrderCenterMakeIndex(Context context, UrlUtil.UrlEntity urlEntity) { //发布服务
        PermissUtils.hasPermissPublishEx((Activity) context, new PermissUtils.IListener() {
            @Override
            public void onNext() {
                // A stored categoryId that is neither null nor empty jumps straight to the order
                // model page for that category. Otherwise MainActivity opens with type "publish".
                if (SPUtils.getValue(context,"categoryId", String.class) != null
                        && !TextUtils.isEmpty(SPUtils.getValue(context,"categoryId", String.class))){
                    MainActivity.jumpToOrderModelPage((FragmentActivity) context,
                    SPUtils.getValue(context,"categoryId", String.class));
                }else{
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "publish");
                    ActivityUtils.startActivity(intent);
                }
            }
        });

    }

    /**
     * Convenience overload that passes "" as the changeOrderType.
     */
    public static void gotoOrderCenterAddGoods(Context context, String payOrderId, String reCreateOrder) {
        gotoOrderCenterAddGoods(context, payOrderId, reCreateOrder,"");
    }

    public static void gotoOrderCenterAddGoods(Context context, String payOrderId, String reCreateOrder, String changeOrderType){
        // Null ids and flags are normalized to "" so these two extras are always present.
        // changeOrderType is forwarded unchanged, even if it is null.
        if (payOrderId == null) {
            payOrderId = "";
        }
        if (reCreateOrder == null) {
            reCreateOrder = "";
        }
        Intent intent = new Intent(context, OrderModelActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("reCreateOrder", reCreateOrder);
        intent.putExtra("changeOrderType", changeOrderType);
        // Started with the given context, like goOrderModelActivity.
        context.startActivity(intent);
    }

    public static void gotoContactService(Context context, UrlUtil.UrlEntity urlEntity) {
        // Both context and URL are ignored; the screen is started by class alone.
        ActivityUtils.startActivity(ServiceCenterActivity.class);
    }

    public static void gotoExtraService(Context context, UrlUtil.UrlEntity urlEntity) {
        ActivityUtils.startActivity(FujiawufuActivity.class);
    }

    public static void gotoShenQingShouHou(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, ShenqingshouhouActivity.class);
        String payOrderId = "";
        if (urlEntity.params.containsKey("payOrderID")) {
            payOrderId = urlEntity.params.get("payOrderID");
        }
        String payOrderTitle = "";
        if (urlEntity.params.containsKey("title")) {
            payOrderTitle = urlEntity.params.get("title");
        }
        // The title arrives URL-encoded and is decoded as UTF-8 (for example "a%20b" or "a+b"
        // becomes "a b"). If decoding throws UnsupportedEncodingException, the raw value is kept.
        try {
            payOrderTitle = URLDecoder.decode(payOrderTitle, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        intent.putExtra("Id", payOrderId);
        intent.putExtra("title", payOrderTitle);
        ActivityUtils.startActivity(intent);
    }

    /**
     * All three values default to "" when their keys are absent.
     */
    public static void gotoXiuGaiKeHuXinXi(Context context, UrlUtil.UrlEntity urlEntity) {
        Intent intent = new Intent(context, XiugaikehuxinxiActivity.class);
        String payOrderId = "";
        if (urlEntity.params.containsKey("payOrderID")) {
            payOrderId = urlEntity.params.get("payOrderID");
        }
        String type = "";
        if (urlEntity.params.containsKey("type")) {
            type = urlEntity.params.get("type");
        }
        String serviceProcess = "";
        if (urlEntity.params.containsKey("serviceProcesses")) {
            serviceProcess = urlEntity.params.get("serviceProcesses");
        }
        intent.putExtra("Id", payOrderId);
        intent.putExtra("type", type);
        // The URL key "serviceProcesses" is stored under the singular extra "serviceProcess",
        // unlike goShenqingkongpaofeiActivity, which keeps the plural.
        intent.putExtra("serviceProcess", serviceProcess);
        ActivityUtils.startActivity(intent);
    }
}

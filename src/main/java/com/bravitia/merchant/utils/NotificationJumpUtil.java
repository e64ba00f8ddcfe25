/*
 * Turns a push-notification URL into screen navigation. parseUrl splits the URL with UrlUtil, and
 * a naviType of "0" sends it straight to a cml page. Otherwise matchNativePage maps known paths to
 * native activities, and matchWebUrl sends unmatched paths to cml through MainActivity extras.
 * Each branch checks hasActivity(MainActivity) first, so a cold start always places MainActivity
 * under the target page.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.order.cuhaoping.CuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

public class NotificationJumpUtil {

    public static void parseUrl(Context context, String url) {

        UrlUtil.UrlEntity pushEntity = UrlUtil.parse(url);

        // Only a naviType parameter exactly equal to "0" takes the cml branch; any other value
        // falls through to native matching.
        if (TextUtil.textNotEmpty(pushEntity.params.get("naviType")) && StringUtils.equals("0", pushEntity.params
                .get("naviType"))) {
            //cml页面

            // 规范Url
            if (pushEntity.baseUrl.startsWith("/h5/merchant")) {
                // Example: "/h5/merchant/order/list" splits into ["", "h5", "merchant", "order",
                // "list"]. Indexes 1 and 2 become "/h5" and "merchant-o", and the loop skips the
                // empty first piece, giving "/h5/merchant-o/order/list". A path already starting
                // "/h5/merchant-o" also matches startsWith and comes out unchanged.
                String[] split = pushEntity.baseUrl.split("/");
                split[1] = "/h5";
                split[2] = "merchant-o";

                String baseUrl = "";
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (TextUtil.textNotEmpty(s)) {
                        baseUrl += s;
                        if (i != split.length - 1) {
                            baseUrl += "/";
                        }
                    }
                }
                pushEntity.baseUrl = baseUrl;
            }

            // With no MainActivity alive, MainActivity is started in a new task and handed the cml
            // URL as the "cmlUrl" extra. With MainActivity alive but a non-Activity context, this
            // branch starts nothing.
            if (!hasActivity(MainActivity.class)) {
                //如果没有在主页面 则走主页面
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("cmlUrl", CmlUrl.createCmlUrl(pushEntity.baseUrl, pushEntity
                        .params));
                context.startActivity(intent);
            } else if (context instanceof Activity) {
                //当前在任意页面 直接跳转
                jumpCml((Activity) context, CmlUrl.createCmlUrl(pushEntity.baseUrl, pushEntity
                        .params));
            }
            return;
        }

        // An empty baseUrl leaves matchIntent null and skips to the final else branch. A non-empty
        // path with no native match is handed to matchWebUrl and ends here.
        Intent matchIntent = null;
        if (!TextUtils.isEmpty(pushEntity.baseUrl)) {
            matchIntent = matchNativePage(context, pushEntity);
            if (matchIntent == null) {
                //没有匹配到原生 就匹配cml
                matchWebUrl(context, pushEntity, url);
                return;
            }
        }

        if (matchIntent != null) {
            //跳转原生
            if (!hasActivity(MainActivity.class)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivities stacks MainActivity below the matched page, so pressing back
                // from the page returns to the main screen.
                context.startActivities(new Intent[]{intent, matchIntent});
            } else {
                if (!(context instanceof Activity)) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    matchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(matchIntent);
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reached only when baseUrl was empty. The raw URL is forwarded as "relaunchCml" only
            // if it starts with "http", otherwise MainActivity opens with no extra.
            if (url.startsWith("http")) {
                intent.putExtra("relaunchCml", url);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Compares exact classes, so a subclass of cl does not count. An empty or null activity list
     * gives false.
     */
    public static boolean hasActivity(Class<?> cl) {
        List<Activity> activityList = ActivityUtils.getActivityList();

        if (activityList == null || activityList.isEmpty()) {
            return false;
        }

        for (Activity activity : activityList) {
            if (activity.getClass() == cl) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips one leading slash and compares the rest with fixed "h5/merchant/..." paths. Any other
     * path returns null. A parameter missing from params is passed on as a null "Id" extra.
     */
    public static Intent matchNativePage(Context context, UrlUtil.UrlEntity urlEntity) {
        String url = urlEntity.baseUrl;
        if (urlEntity.baseUrl.startsWith("/")) {
            url = urlEntity.baseUrl.substring(1);
        }

        Intent intent = null;

        if (TextUtils.equals("h5/merchant/order/detail", url)) {
            //订单主页
            intent = new Intent(context, DingdanxiangqingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra("Id", urlEntity.params.get("orderId"));
        } else if (TextUtils.equals("h5/merchant/myCoupons", url)) {
            String status = urlEntity.params.get("status");
            // 各状态均跳转优惠券中心
            if (!TextUtils.equals(status, "2")) {
                TextUtils.equals(status, "3");
            }
            intent = new Intent(context, CouponCenterAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else if (TextUtils.equals("h5/merchant/order/promoteReviewDetail", url)) {
            intent = new Intent(context, CuhaopingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra("Id", urlEntity.params.get("orderId"));
        } else if (TextUtils.equals("h5/merchant/aftersale/detail", url)) {
            //取缔cml 售后详情
            intent = new Intent(context, FuwuxiangqingActivity.class);
            // The after-sale and compensation pages do not get FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
            // unlike the three pages above.
            intent.putExtra("Id", urlEntity.params.get("id"));//这个是售后进去的
        } else if (TextUtils.equals("h5/merchant/compensation/detail", url)) {
            //取缔cml赔偿详情
            intent = new Intent(context, ShouhoupeichangxiangqingActivity.class);
            intent.putExtra("Id", urlEntity.params.get("claimApplyId"));//赔偿id
            intent.putExtra("payOrderId", urlEntity.params.get("payOrderId"));//付款单id
        }
        return intent;
    }

    //匹配cml
    public static void matchWebUrl(Context context, UrlUtil.UrlEntity urlEntity, String url) {
        // A relative path is rebuilt into a cml URL from its params, while a path starting with
        // "http" uses the original full URL.
        String web = "";
        if (!urlEntity.baseUrl.startsWith("http")) {
            web = CmlUrl.createCmlUrl(urlEntity.baseUrl, urlEntity.params);
        } else {
            web = url;
        }

        // Example: "…/h5/merchant/shop" becomes "…/h5/merchant-o/shop". Anything already
        // containing "h5/merchant-" is left alone, so the rewrite never runs twice.
        if (!web.contains("h5/merchant-")) {
            if (web.contains("h5/merchant")) {
                web = web.replace("h5/merchant", "h5/merchant-o");
            }
        }

        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The URL goes into "relaunchCml" when MainActivity is already running and into "cmlUrl"
        // on a cold start.
        if (hasActivity(MainActivity.class)) {
            intent.putExtra("relaunchCml", web);
        } else {
            intent.putExtra("cmlUrl", web);
        }
        context.startActivity(intent);
    }

    public static void jumpCml(Activity activity, String url) {
        CmlEngine.getInstance().launchPage(activity, url, null);
    }
}

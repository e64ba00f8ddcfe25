/*
 * Builds addresses of H5 pages. The base path is picked once, when the class loads: the saved
 * cml_url preference if url_option is Dev or Test, otherwise the fixed production path. Every page
 * constant is that base plus a page path. createCmlUrl joins a path onto Config.URL and adds the
 * optional cml_url and other query parameters.
 */
package com.bravitia.merchant.cml;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

import quaralix.esaisj.basic_core.base.Config;

public class CmlUrl {

    public static final String H5_URL_WORKER_BASE_PRD = "h5/merchant-o/";

    public static final String CML_H5_ROOT = Config.URL;
    /**
     * Not final, but every constant below copies its value while the class loads. Changing the
     * preferences or this field later does not change those constants in the running process.
     */
    public static String H5_URL_BASE = getDynamicCmlUrl();

    /**
     * Example: on the production path this is "h5/merchant-o/orderManage"; in Dev with cml_url
     * set, the saved path comes first instead.
     */
    public static final String H5_URL_ORDERMANAGE = H5_URL_BASE + "orderManage";
    public static final String H5_URL_Gallery = H5_URL_BASE + "gallery";
    public static final String H5_URL_VIDEO = H5_URL_BASE + "video";
    public static final String H5_URL_NOTE_TEMPLATES = H5_URL_BASE + "noteTemplates";
    public static final String H5_URL_CATEGORY_SEARCH = H5_URL_BASE + "categorySearch";
    public static final String H5_URL_CAPTCHA_SEARCH = H5_URL_BASE + "captcha";
    public static final String H5_URL_PRODUCT_TEMPLATE = H5_URL_BASE + "productTemplete/index";
    public static final String H5_URL_ORDER_DETAIL = H5_URL_BASE + "orderDetail";
    public static final String H5_URL_MY_COUPONS = H5_URL_BASE + "myCoupons";
    public static final String H5_URL_ORDER_DETAIL_NOTIFICATION_SPECIAL = H5_URL_BASE + "order/detail";
    public static final String H5_URL_ORDER_PROMOTE_REVIEW_DETAIL = H5_URL_BASE + "order/promoteReviewDetail";
    public static final String H5_URL_AFTERSALE_DETAIL = H5_URL_BASE + "aftersale/detail";
    public static final String H5_URL_COMPENSATION_DETAIL = H5_URL_BASE + "compensation/detail";
    public static final String H5_URL_COUPON_RULE = H5_URL_BASE + "couponRule";
    public static final String H5_URL_COUPON_REPARATION_RULE = H5_URL_BASE + "reparationCoupon/tips";
    public static final String H5_URL_WORKER_MANAGEMENT = H5_URL_BASE + "workerManagement";
    public static final String H5_URL_FEEDBACK_FOR_UPFITTER = H5_URL_BASE + "feedbackForUpfitter";
    public static final String H5_URL_MODIFY_LOGISTICES_INFO = H5_URL_BASE + "modifyLogisticsInfo";
    public static final String H5_URL_ORDER_CENTER = H5_URL_BASE + "ordercenter/make/index";
    public static final String H5_URL_ORDER_CENTER_ADD_GOODS = H5_URL_BASE + "ordercenter/addgoods";
    public static final String H5_URL_ORDER_MEASUREMENT_DATA = H5_URL_BASE + "measurementData";
    public static final String H5_URL_ORDER_MARK_MANAGE = H5_URL_BASE + "orderMarkManage";
    public static final String H5_URL_ORDER_MARK_SUBMIT = H5_URL_BASE + "orderMarkSubmit";
    public static final String H5_URL_WALLETPAY_DETAIL = H5_URL_BASE + "walletPaydetail";
    public static final String H5_URL_SELECT_COUPON = H5_URL_BASE + "couponlist/selectCoupon";
    public static final String H5_URL_MY_COUPON = H5_URL_BASE + "myCoupons";
    public static final String H5_URL_GUIDE = H5_URL_BASE + "guide";
    public static final String H5_URL_ORDER_NOTIFICATION_SETTING = H5_URL_BASE + "orderNotificationSettings";
    public static final String H5_URL_NEW_USER = H5_URL_BASE + "activity/new-user";
    public static final String H5_URL_SAFE_GUARD = H5_URL_BASE + "systemMaintenance";
    public static final String H5_URL_CHANGE_MASTAER = H5_URL_BASE + "replaceLocksmith";
    public static final String H5_URL_NOTE_TAMPLATES= H5_URL_BASE + "noteTemplates";
    public static final String H5_URL_OTHER_SERVICE_TIPS= H5_URL_BASE + "problem/extraservice";
    public static final String H5_URL_ORDER_COUPON= H5_URL_BASE + "couponList";
    public static final String H5_URL_ORDER_HISTORY_LIST = H5_URL_BASE + "ordercenter/historyOrder";
    public static final String H5_URL_SEARCH_GOODS = H5_URL_BASE + "categorySearchNew";
    public static final String H5_URL_SEARCH_LOGISTICS = H5_URL_BASE + "logistics";
    public static final String H5_URL_ORDER_FROM = H5_URL_BASE + "ordercenter/orderFrom";
    public static final String H5_URL_ORDER_MARKER = H5_URL_BASE + "orderMarkSubmit";
    public static final String H5_URL_PAY_RETURN = H5_URL_BASE + "account-splitting/pay-result";


    /**
     * Shortcut with no bundle and no parameters, so the result is the root plus the path.
     */
    public static String createCmlUrl(String url) {
        return createCmlUrl(url,null);
    }

    /**
     * Same as the three-argument form with cml_url left out.
     */
    public static String createCmlUrl(String url,Map<String,String> params){
        return createCmlUrl(url,null,params);
    }

    public static String createCmlUrl(String url, String cmlBundle, Map<String,String> params){
        Uri.Builder uriBuilder = Uri.parse(CML_H5_ROOT).buildUpon();
        // One leading slash is removed so "/guide" and "guide" give the same result. The path is
        // added as already encoded, so it is not escaped.
        uriBuilder.appendEncodedPath(url.startsWith("/") ? url.substring(1) : url);
        // cml_url is added only if it is non-empty; null and "" both skip it.
        if(!TextUtils.isEmpty(cmlBundle)){
            uriBuilder.appendQueryParameter("cml_url",cmlBundle);
        }
        if(params != null){
            // Keys and values are escaped by appendQueryParameter and follow the map's iteration
            // order; a null map adds no parameters.
            for(String key:params.keySet()){
                uriBuilder.appendQueryParameter(key,params.get(key));
            }
        }
        return uriBuilder.toString();
    }

    /**
     * Dev/Test环境下读取本地配置的H5路径，否则使用正式路径
     */
    private static String getDynamicCmlUrl() {

        // A missing preference reads as "", which matches neither environment and so gives the
        // production path.
        String url_name = SPUtils.getInstance().getString("url_option", "");

        if (url_name.equals("Dev") || url_name.equals("Test")) {
            // In Dev or Test, the production path is still used if cml_url was never saved.
            String url = SPUtils.getInstance().getString("cml_url", H5_URL_WORKER_BASE_PRD);
            return url;
        }

        return H5_URL_WORKER_BASE_PRD;
    }
}

/*
 * Stores the logged-in user's data in blankj's "settings" preferences file: the login JSON, the
 * access token, the phone number and the permission tree as JSON. Getters return "" or null when a
 * value is missing, and also when stored JSON fails to parse.
 */
package com.bravitia.merchant.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravitia.merchant.bean.LoginBean;
import com.bravitia.merchant.bean.PermissionBean;

import quaralix.esaisj.basic_core.base.Config;

/**
 * 登录用户相关的本地存储：登录信息（LoginBean 的 JSON）、token、手机号和子账号权限
 */
public class SettingsUtil {

    private static final String SP_NAME = "settings";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PERMISS_INFO = "permiss_info";
    /**
     * 与 LoginActivity.NEED_IMPERFECT_KEY 相同：企业信息未完善
     */
    private static final String IDENTITY_INCOMPLETE = "Incomplete";

    /**
     * Every call asks blankj SPUtils for the "settings" instance, so all methods here read and
     * write the same file.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * EasyHttp 请求头 Authorization: Bearer 用的 token，没有时为空串
     */
    public static String getToken() {
        // The key comes from Config.ACCESSTOKEN, so whoever writes the token must use that same
        // key in this file.
        return sp().getString(Config.ACCESSTOKEN, "");
    }

    /**
     * 退出或重新登录前清掉 token（登录信息由随后的 setUserInfo 覆盖）
     */
    public static void removeToken() {
        sp().remove(Config.ACCESSTOKEN);
    }

    /**
     * 保存的登录信息，没有登录过或已退出时为 null
     */
    public static LoginBean getUserInfo() {
        String json = sp().getString(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, LoginBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setUserInfo(String userInfoJson) {
        // The text "null", which is what Gson writes for a null object, is treated like an empty
        // value and clears the stored login.
        if (TextUtils.isEmpty(userInfoJson) || "null".equals(userInfoJson)) {
            sp().remove(KEY_USER_INFO);
        } else {
            sp().put(KEY_USER_INFO, userInfoJson);
        }
    }

    /**
     * 登录信息是否已完善：有商户信息且企业认证状态不是 "Incomplete"。
     * 完善的用户启动后直接进首页，否则回登录页
     */
    public static boolean isImperfect() {
        LoginBean userInfo = getUserInfo();
        // With no saved login, or no payload, the result is false.
        if (userInfo == null || userInfo.getPayload() == null) {
            return false;
        }
        LoginBean.PayloadEntity.MerchantEntity merchant = userInfo.getPayload().getMerchant();
        // The result is true only when a merchant exists and its identity status is not exactly
        // "Incomplete". For example, a null status also gives true.
        return merchant != null && !IDENTITY_INCOMPLETE.equals(merchant.getIdentityStatus());
    }

    public static String getPhone() {
        return sp().getString(KEY_PHONE, "");
    }

    public static void setPhone(String phone) {
        // A null phone is saved as "", which getPhone cannot tell apart from no phone being saved.
        sp().put(KEY_PHONE, phone == null ? "" : phone);
    }

    /**
     * 子账号的权限树（PermissUtils.getPermissData 取回后保存），主账号或未取到时为 null
     */
    public static PermissionBean getPermissInfo() {
        String json = sp().getString(KEY_PERMISS_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, PermissionBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setPermissInfo(PermissionBean permissionBean) {
        if (permissionBean == null) {
            sp().remove(KEY_PERMISS_INFO);
        } else {
            // Passing null removes the key, so getPermissInfo returns null afterwards.
            sp().put(KEY_PERMISS_INFO, GsonUtils.toJson(permissionBean));
        }
    }
}

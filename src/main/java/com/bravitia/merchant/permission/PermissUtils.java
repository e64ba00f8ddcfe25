/*
 * Decides whether the logged-in account may perform an action, and keeps static page flags in step
 * with its permissions. check lets a main account through at once. For a sub account it uses the
 * PermissionBean cached in SettingsUtil or, when none is cached, fetches it first and then
 * decides. In this class only requestPermissData writes the cache and the flags: a successful
 * fetch caches the bean, recomputes every flag from permission names and hands the bean to a
 * waiting check. Codes gate actions through onNext, names drive the flags, and both come from the
 * selected entries of the permission tree.
 */
package com.bravitia.merchant.permission;

import android.app.Activity;
import android.text.TextUtils;

import com.bravitia.merchant.bean.LoginBean;
import com.bravitia.merchant.bean.PermissionBean;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.pay.BaseDialogCallbackAreClear;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.SettingsUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 子账号权限：主账号（没有 subAccountId）拥有全部权限；
 * 子账号的权限树由 getPermissData 从 merchantapi/subPermission/findAllPermission 取回，保存在 SettingsUtil，
 * 并刷新下面这些页面开关。没有权限的操作弹提示框，不走 onNext
 */
public class PermissUtils {

    /** 账户余额 */
    public static boolean zhanghuyue = true;
    /** 优惠券 */
    public static boolean youhuiquan = true;
    /** 账户明细 */
    public static boolean zhanghumingxi = true;
    /** 收支明细 */
    public static boolean shouzhimingxi = true;
    /** 师傅管理 */
    public static boolean shifuguanli = true;
    /** 售后管理 */
    public static boolean shouhouguanli = true;
    /** 售后赔偿 */
    public static boolean shouhoupeichang = true;
    /** 售后/退款 */
    public static boolean shouhoutuikuan = true;
    /** 促好评 */
    public static boolean cuhaoping = true;
    /** 加急订单 */
    public static boolean jiajidingdan = true;
    /** 确认验收 */
    public static boolean querenyanshou = true;
    /** 取消订单 */
    public static boolean quxiaodingdan = true;
    /** 完工验证码 */
    public static boolean wangongquerenma = true;
    /** 完工照片 */
    public static boolean wangongzhaopian = true;
    /** 修改业主联系方式 */
    public static boolean xiugaiyezhulianxifangshi = true;
    /** 常用备注 */
    public static boolean changyongbeizhu = true;
    /** 订单标记 */
    public static boolean dingdanbiaoji = true;
    /** 订单标记设置 */
    public static boolean dingdanbiaojishezhi = true;

    /**
     * 发布订单的权限码
     */
    public static final String PUBLISH_ORDER = "PUBLISH_ORDER";

    private static final String NO_PERMISSION_TIP = "您暂无此权限，请联系主账号开通";

    /**
     * onNext is the only callback. A denial is reported through the dialog and, for
     * BaseDialogCallbackAreClear listeners, through its extra hooks.
     */
    public interface IListener {
        /**
         * 有权限，继续
         */
        void onNext();
    }

    /**
     * 检查 code 对应的权限，有则回调 onNext，没有则弹提示框
     */
    public static void hasPermiss(BaseRobotVerifyActivity activity, String code, IListener listener) {
        // The activity is used only to show the denial dialog.
        check(activity, code, listener);
    }

    /**
     * 检查发布订单的权限
     */
    public static void hasPermissPublishEx(Activity activity, IListener listener) {
        check(activity, PUBLISH_ORDER, listener);
    }

    /**
     * 取当前子账号的权限并刷新开关；主账号全部打开
     */
    public static void getPermissData(BaseRobotVerifyActivity activity) {
        // Fetches without a callback, so only the cache and flags change; for a main account the
        // cache is cleared and every flag is set to true.
        requestPermissData(null);
    }

    private static void check(Activity activity, String code, IListener listener) {
        // Main accounts are allowed without reading the cache or the network.
        if (!isSubAccount()) {
            next(listener);
            return;
        }
        // A cached tree is reused as is; it changes only when requestPermissData runs again.
        PermissionBean info = SettingsUtil.getPermissInfo();
        if (info != null) {
            decide(activity, code, info, listener);
            return;
        }
        // 还没有取到权限时先取，再判断
        requestPermissData(bean -> decide(activity, code, bean, listener));
    }

    private static void decide(Activity activity, String code, PermissionBean info, IListener listener) {
        if (hasCode(info, code)) {
            next(listener);
        } else {
            denied(activity, listener);
        }
    }

    private static void next(IListener listener) {
        if (listener != null) {
            listener.onNext();
        }
    }

    /**
     * The hooks run before the activity check, so cancelAllDialog and then mhasntPermiss are
     * called even when no dialog can be shown.
     */
    private static void denied(Activity activity, IListener listener) {
        if (listener instanceof BaseDialogCallbackAreClear) {
            ((BaseDialogCallbackAreClear) listener).cancelAllDialog();
            ((BaseDialogCallbackAreClear) listener).mhasntPermiss();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog has a single button, and both click handlers are empty, so closing it has no
        // further effect.
        new CommonDialog.Builder(activity)
                .setTitle("提示")
                .setContent(NO_PERMISSION_TIP)
                .setRight("知道了")
                .isRightButtonBlack(true)
                .setClickListener(new CommonDialog.IClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Receives the tree that decide checks; requestPermissData never passes null to it.
     */
    private interface PermissCallback {
        void onPermiss(PermissionBean bean);
    }

    private static String subAccountId() {
        LoginBean userInfo = SettingsUtil.getUserInfo();
        if (userInfo == null || userInfo.getPayload() == null) {
            return null;
        }
        return userInfo.getPayload().subAccountId;
    }

    private static boolean isSubAccount() {
        // An empty subAccountId counts as a main account, like a missing one.
        return !TextUtils.isEmpty(subAccountId());
    }

    private static void requestPermissData(PermissCallback callback) {
        String subAccountId = subAccountId();
        // The callback is not called on this path; clearing the cache and calling applyFlags(null)
        // turns every flag on.
        if (TextUtils.isEmpty(subAccountId)) {
            SettingsUtil.setPermissInfo(null);
            applyFlags(null);
            return;
        }
        RetrofitUtils.create(IAccountApiService.class)
                .findAllPermission(subAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PermissionBean>() {
                    @Override
                    public void onSuccess(PermissionBean bean) {
                        // A missing payload becomes an empty tree, which is cached. Since no name
                        // then matches, every flag becomes false and every code is denied.
                        if (bean == null || bean.payload == null) {
                            bean = new PermissionBean();
                            bean.payload = new ArrayList<>();
                        }
                        // Caching first means later checks reuse this tree instead of fetching
                        // again.
                        SettingsUtil.setPermissInfo(bean);
                        applyFlags(bean);
                        if (callback != null) {
                            callback.onPermiss(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // 取不到权限时不放行，保持原有开关
                        if (callback != null) {
                            // The cache stays empty, so the next check fetches again. The pending
                            // check is decided on an empty tree and is therefore denied.
                            PermissionBean empty = new PermissionBean();
                            empty.payload = new ArrayList<>();
                            callback.onPermiss(empty);
                        }
                    }
                });
    }

    /**
     * 按权限树刷新页面开关；null（主账号）时全部打开。
     * 开关按权限名称对应，名称以页面上的文字为准
     */
    private static void applyFlags(PermissionBean info) {
        // For example, a tree whose only selected entry is named 账户明细 leaves zhanghumingxi true
        // and all other flags false; null sets them all true.
        zhanghuyue = info == null || hasName(info, "账户余额");
        youhuiquan = info == null || hasName(info, "优惠券");
        zhanghumingxi = info == null || hasName(info, "账户明细");
        shouzhimingxi = info == null || hasName(info, "收支明细");
        shifuguanli = info == null || hasName(info, "师傅管理");
        shouhouguanli = info == null || hasName(info, "售后管理");
        shouhoupeichang = info == null || hasName(info, "售后赔偿");
        shouhoutuikuan = info == null || hasName(info, "售后/退款");
        cuhaoping = info == null || hasName(info, "促好评");
        jiajidingdan = info == null || hasName(info, "加急订单");
        querenyanshou = info == null || hasName(info, "确认验收");
        quxiaodingdan = info == null || hasName(info, "取消订单");
        wangongquerenma = info == null || hasName(info, "完工验证码");
        wangongzhaopian = info == null || hasName(info, "完工照片");
        xiugaiyezhulianxifangshi = info == null || hasName(info, "修改业主联系方式");
        changyongbeizhu = info == null || hasName(info, "常用备注");
        dingdanbiaoji = info == null || hasName(info, "订单标记");
        dingdanbiaojishezhi = info == null || hasName(info, "订单标记设置");
    }

    private static boolean hasCode(PermissionBean info, String code) {
        // Matches index 0 (permissionCode) exactly; the selected list is rebuilt on every call.
        for (String[] selected : selectedPermissions(info)) {
            if (selected[0] != null && selected[0].equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasName(PermissionBean info, String name) {
        for (String[] selected : selectedPermissions(info)) {
            // Matches index 1 (permissionName) exactly, so a name such as 售后/退款 must match
            // character for character.
            if (selected[1] != null && selected[1].equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选中的权限（父权限和子权限）的 {permissionCode, permissionName}
     */
    private static List<String[]> selectedPermissions(PermissionBean info) {
        // Returns an empty list when there is no tree or payload, which leaves every code and name
        // unmatched.
        List<String[]> result = new ArrayList<>();
        if (info == null || info.payload == null) {
            return result;
        }
        for (PermissionBean.PayloadDTO group : info.payload) {
            // Null groups, parents and children are skipped rather than failing.
            if (group == null || group.parentPermission == null) {
                continue;
            }
            for (PermissionBean.PayloadDTO.ParentPermissionDTO parent : group.parentPermission) {
                if (parent == null) {
                    continue;
                }
                // A parent and its children are judged separately. A selected child under an
                // unselected parent is still included, and a selected parent does not add its
                // unselected children. A null selected counts as not selected.
                if (Boolean.TRUE.equals(parent.selected)) {
                    result.add(new String[]{parent.permissionCode, parent.permissionName});
                }
                if (parent.subPermission == null) {
                    continue;
                }
                for (PermissionBean.PayloadDTO.ParentPermissionDTO.SubPermission sub : parent.subPermission) {
                    if (sub != null && Boolean.TRUE.equals(sub.selected)) {
                        result.add(new String[]{sub.permissionCode, sub.permissionName});
                    }
                }
            }
        }
        return result;
    }
}

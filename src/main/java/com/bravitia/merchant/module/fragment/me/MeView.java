/*
 * Callbacks that MePresenter uses to hand mall account, finance, coupon and logout results to the
 * screen. onErrorToast has an empty default, so an implementer that does not override it shows
 * nothing.
 */
package com.bravitia.merchant.module.fragment.me;

import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseView;

public interface MeView extends BaseView {

    void onMallApiAccountInfo(GetMallApiAccountInfo mallApiAccountInfo, boolean showLoading);

    void onError(ApiException errorBean);

    void onFinanceAccount(GetFinanceAccount getFinanceAccount);
    void logout();

    default void onErrorToast(String err) {

    }

    void onUserCouponInfo(UserCouponInfo.PayloadBean payload);
}

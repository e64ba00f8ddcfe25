/*
 * Callbacks WallPresenter uses to hand the wallet screen its finance account, coupon info and
 * withdrawal check results, or a finance account error.
 */
package com.bravitia.merchant.module.fragment.wall;

import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.UserCouponInfo;

import quaralix.esaisj.basic_core.base.BaseView;

public interface WallView extends BaseView {
    void onFinanceAccount(GetFinanceAccount getFinanceAccount);
    void onFinanceAccountError(String msg);
    void onUserCouponInfo(UserCouponInfo.PayloadBean payload);
    void onValidateWithdrawalsCondition(Boolean payload);
}

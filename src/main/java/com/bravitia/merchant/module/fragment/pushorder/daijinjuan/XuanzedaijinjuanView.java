/*
 * Callback through which the presenter hands a parsed coupon reply to the screen.
 */
package com.bravitia.merchant.module.fragment.pushorder.daijinjuan;

import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;

import quaralix.esaisj.basic_core.base.BaseView;

public interface XuanzedaijinjuanView extends BaseView {
    void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon);
}

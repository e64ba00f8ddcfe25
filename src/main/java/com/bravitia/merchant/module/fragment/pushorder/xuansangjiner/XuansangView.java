/*
 * Callbacks through which XuansangPresenter delivers replies to the order screen. Unlike
 * Tianjiasangping2View, these methods have no default bodies, so an implementing screen must
 * provide every one of them.
 */
package com.bravitia.merchant.module.fragment.pushorder.xuansangjiner;

import com.bravitia.merchant.bean.AddMerchantPhotos;
import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;
import com.bravitia.merchant.bean.NewSubmitOrderForApp;

import quaralix.esaisj.basic_core.base.BaseView;

public interface XuansangView extends BaseView {

    void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon
            , String jisuanjiaji);

    void addMerchantPhotos(AddMerchantPhotos addMerchantPhotos);

    /**
     * Receives the raw response string, unparsed.
     */
    void GetTenMapResult(String s);

    void GetSameOrder(String s);

    void newSubmitOrderForApp(NewSubmitOrderForApp newSubmitOrderForApp);
}

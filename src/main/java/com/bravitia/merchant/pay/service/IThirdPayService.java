package com.bravitia.merchant.pay.service;

import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.pay.ThirdPayContract;

/**
 * 第三方支付（支付宝）调起服务
 */
public interface IThirdPayService {

    /**
     * 用下单返回的支付参数调起支付，结果回给 listener
     *
     * @param aliPayInfo 支付参数
     * @param listener   支付结果回调
     * @param payAmount  支付金额
     */
    void pay(AliPayInfo aliPayInfo, ThirdPayContract.CmlPayResultListener listener, double payAmount);

    /**
     * 充值等没有结果回调的支付
     *
     * @param aliPayInfo 支付参数
     * @param payType    支付类型
     */
    void pay(AliPayInfo aliPayInfo, int payType);
}

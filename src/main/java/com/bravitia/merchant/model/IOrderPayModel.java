/*
 * Declares the payment operations behind an order's checkout. These cover prepay information,
 * wallet payments with an optional password, penalty and deposit payments, extension-fee and
 * increase-fee payments, and pay-channel queries. Each method passes its result to the given
 * BaseObserver, typed to that operation's bean, instead of returning it. Early methods take plain
 * IDs or amounts, while the later group takes a HashMap whose keys the caller assembles.
 */
package com.bravitia.merchant.model;

import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.ChannelListBean;
import com.bravitia.merchant.bean.ChannelPayBean;
import com.bravitia.merchant.bean.DepositBean;
import com.bravitia.merchant.bean.IncreaseFeeDetailBean;
import com.bravitia.merchant.bean.OrderExtensionPayBean;
import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;
import com.bravitia.merchant.bean.PayChannelBean;
import com.bravitia.merchant.bean.SubmitAllBean;
import com.bravitia.merchant.bean.SubmitPayBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

/**
 * Nine methods are abstract and ten are defaults with empty bodies. A default that an
 * implementation does not override does nothing: no request is sent and the observer never gets a
 * callback. Every default a caller relies on must therefore be overridden, and OrderPayModel
 * overrides all ten.
 */
public interface IOrderPayModel {

    /**
     * 获取支付宝信息
     */
    void getAliPayInfo(String ids, BaseObserver<AliPayInfo> baseObserver);

    /**
     * 加价费用获取支付宝信息
     */
    default void extensionAliPay(String ids, BaseObserver<OrderExtensionPayBean> baseObserver){}

    /**
     * 获取预支付信息
     */
    void getOrderPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver);

    /**
     * 加价费用获取预支付信息
     */
    void getExtensionGetPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver);

    /**
     * 平台钱包支付
     */
    void getWalletPay(String ids, String pwd, BaseObserver<BaseBean> baseObserver);

    /**
     * 加价费用-平台钱包支付
     */
    void getExtensionWalletPay(String ids, String pwd, String extensionId, BaseObserver<BaseBean> baseObserver);

    /**
     * 平台钱包支付-支付违约金
     */
    void getWalletPayPenalty(String ids, String pwd, BaseObserver<BaseBean> baseObserver);

    /**
     * 查询待处理交易保障金
     */
    void getWaitHandleTraderPenalty(BaseObserver<WaitHandleTraderPenaltys> baseObserver);

    /**
     * 平安-托管佣金手续费查询
     */
    default  void getProfitSharingPayChannel(String ids, String extensionId, BaseObserver<PayChannelBean> baseObserver){}
    /**
     * 充值保证金
     */
    void deposit(String ids, BaseObserver<DepositBean> baseObserver);


    /**
     * 检验订单加价弹窗
     */
    void checkOrderExtensionPayPrompt(String ids, BaseObserver<BaseBean> baseObserver);

    /**
     * 增加商户费用详情
     */
    default void getOrderIncreaseFeeDetail( String increaseFeeId, BaseObserver<IncreaseFeeDetailBean> baseObserver){}

    /**
     * 增加商户费用支付
     */
    default void orderIncreaseFeePay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver){}
    // ======== 平安 ===========
    /**
     * 报价单预支付（适用于平安）
     */
    default void getOrderPayInfoByPingAn(HashMap<String, Long[]> hashMap, BaseObserver<OrderPayInfoBean> baseObserver){}

    /**
     * 下单押金与修改金额全部支付
     */
    default void submitPay(HashMap<String, Object> hashMap, BaseObserver<SubmitPayBean> baseObserver){}
    /**
     * 加价费用修改金额支付
     */
    default void getOrderExtensionPay(HashMap<String, String> hashMap, BaseObserver<OrderExtensionPayBean> baseObserver){}

    /**
     * 全部支付
     */
    default void submitAllPay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver){}
    /**
     * 查询订单支付渠道部分
     */
    default void getChannelPayVersion(String fundingChannel, BaseObserver<ChannelPayBean> baseObserver){}
    /**
     * 获取订单支付方式
     */
    default void getPayChannelList(String thePayType, String oId, String extensionPayID, BaseObserver<ChannelListBean> baseObserver){}
}

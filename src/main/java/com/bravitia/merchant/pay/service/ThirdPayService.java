/*
 * Answers each pay call with a failed Alipay result, posted to the main looper rather than
 * delivered inside pay. The listener gets RESULT_CODE_FAILED, MSG_NOT_PAID and the given amount,
 * and the same message then travels in a PayResultBean.
 */
package com.bravitia.merchant.pay.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.router.PayResultRouter;
import com.silencedut.router.Router;

/**
 * 第三方支付服务。支付 SDK 在本工程里不接入，这里是一个替身：
 * 每次调起都回答"未支付"（失败）：结果回给 listener，并以 PayResultBean 交给发起支付的页面（PayResultRouter），
 * 页面不是 PayResultRouter 时经 Router 广播给登记的 PayResultRouter。
 */
public class ThirdPayService implements IThirdPayService {

    private static final String MSG_NOT_PAID = "未支付：当前版本不支持第三方支付";

    private final Activity activity;
    /**
     * Uses the main looper, so results reach UI callbacks on the main thread even when pay is
     * called from another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThirdPayService(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(AliPayInfo aliPayInfo, ThirdPayContract.CmlPayResultListener listener, double payAmount) {
        // 与真实 SDK 一样异步回调结果
        mainHandler.post(() -> {
            // A finishing activity gets nothing, neither the listener call nor the bean. A null
            // activity still proceeds, and since null is no PayResultRouter, the bean goes through
            // Router.
            if (activity != null && activity.isFinishing()) {
                return;
            }
            if (listener != null) {
                listener.onResult(ThirdPayContract.CmlPayResultListener.RESULT_CODE_FAILED, MSG_NOT_PAID, payAmount);
            }
            PayResultBean result = new PayResultBean(PayResultRouter.TYPE_ALI, PayResultRouter.CODE_FAILURE, MSG_NOT_PAID);
            if (activity instanceof PayResultRouter) {
                ((PayResultRouter) activity).onPayResult(result);
            } else {
                // 发起的页面是 Fragment 时，经 Router 交给登记过的页面，由各页面判断自己是否在前台
                Router.instance().getReceiver(PayResultRouter.class).onPayResult(result);
            }
        });
    }

    @Override
    public void pay(AliPayInfo aliPayInfo, int payType) {
        // Passes no listener and an amount of 0, so only the PayResultBean is delivered.
        pay(aliPayInfo, null, 0);
    }
}

package com.bravitia.merchant.pay.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.pay.ThirdPayContract;

/**
 * 第三方支付服务。支付 SDK 在本工程里不接入，这里是一个替身：
 * 每次调起都回答"未支付"（失败），由调用方按失败处理。
 */
public class ThirdPayService implements IThirdPayService {

    private static final String MSG_NOT_PAID = "未支付：当前版本不支持第三方支付";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThirdPayService(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(AliPayInfo aliPayInfo, ThirdPayContract.CmlPayResultListener listener, double payAmount) {
        if (listener == null) {
            return;
        }
        // 与真实 SDK 一样异步回调结果
        mainHandler.post(() -> {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            listener.onResult(ThirdPayContract.CmlPayResultListener.RESULT_CODE_FAILED, MSG_NOT_PAID, payAmount);
        });
    }

    @Override
    public void pay(AliPayInfo aliPayInfo, int payType) {
        // 没有回调的支付：未支付，不做任何事
    }
}

/*
 * Carries a third-party payment outcome as a type, a result code, a message and an optional
 * amount. A no-argument constructor serves setter-based filling, and a three-argument one leaves
 * price null. isAliPay lets a page decide whether a received result is an Alipay one that this
 * page, as the top page, should handle.
 */
package com.bravitia.merchant.bean;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.router.PayResultRouter;

/**
 * 第三方支付结果，经 PayResultRouter 广播给各页面。
 * type：PayResultRouter.TYPE_WEIXIN / TYPE_ALI；code：CODE_SUCCESS / CODE_FAILURE / CODE_CANCEL。
 */
public class PayResultBean {

    private int type;
    private int code;
    private String msg;
    /**
     * 支付金额（元），支付方知道时带上，没有为 null
     */
    private Double price;

    public PayResultBean() {
    }

    /**
     * price is left null here; call setPrice when the amount is known.
     */
    public PayResultBean(int type, int code, String msg) {
        this.type = type;
        this.code = code;
        this.msg = msg;
    }

    /**
     * 是支付宝的结果，并且 context 是当前最上层的页面（只有前台页面处理广播来的结果）。
     */
    public boolean isAliPay(Context context) {
        if (type != PayResultRouter.TYPE_ALI) {
            return false;
        }
        // A non-Activity context, such as the application context, never matches.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity top = ActivityUtils.getTopActivity();
        // When no top Activity is found, every Activity context is accepted, so more than one page
        // could handle the same result in that case.
        return top == null || top == context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}

/*
 * Payment-result callback plus shared int constants; a result code and a payment type can both be
 * 0, so compare each only against its own kind of value.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.PayResultBean;

public interface PayResultRouter {
    int CODE_SUCCESS = 0; //支付成功
    int CODE_FAILURE = -1; //支付失败
    int CODE_CANCEL = -2; //支付取消
    int TYPE_WEIXIN = 0; //微信
    int TYPE_ALI = 1; //支付宝

    void onPayResult(PayResultBean bean);
}

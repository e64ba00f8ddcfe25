/*
 * Turns a click in the payment dialog into one call on ThirdPayPresenter. The constructor stores
 * the order, extension-payment and channel-availability values in final fields. Each click then
 * passes all of them, plus the chosen pay type, to handlePayDialogClick. Because the listener
 * holds no logic of its own, every click from a dialog built with it uses the values fixed at
 * construction.
 */
package com.bravitia.merchant.pay;

import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;

import quaralix.esaisj.basic_ui.dialog.PayDialog;

/**
 * 支付弹窗点击监听
 */
public final class PayDialogClickListener implements PayDialog.OnPayClickListener{
    public final ThirdPayPresenter presenter;
    public final String type;
    public final OrderPayInfoBean pingAnBean;
    public final String oId;
    public final String extensionPayID;
    public final boolean haveWxPay;
    public final boolean haveAliPay;
    public final boolean haveBalance;
    public final OrderPayInfoBean finalOrderPayInfoBean;
    public final double finalTotalPrice;
    public final Number sharingChannel;
    public final OrderPayInfo finalOrderPayInfo;

    /**
     * Arguments are stored as given with no checks, so a null bean or id reaches the presenter
     * unchanged.
     */
    public PayDialogClickListener(
            ThirdPayPresenter presenter,
            String type,
            OrderPayInfoBean pingAnBean,
            String oId, String extensionPayID,
            boolean haveWxPay, boolean haveAliPay,
            boolean haveBalance,
            OrderPayInfoBean finalOrderPayInfoBean,
            double finalTotalPrice, Number sharingChannel,
            OrderPayInfo finalOrderPayInfo) {
        this.presenter = presenter;
        this.type = type;
        this.pingAnBean = pingAnBean;
        this.oId = oId;
        this.extensionPayID = extensionPayID;
        this.haveWxPay = haveWxPay;
        this.haveAliPay = haveAliPay;
        this.haveBalance = haveBalance;
        this.finalOrderPayInfoBean = finalOrderPayInfoBean;
        this.finalTotalPrice = finalTotalPrice;
        this.sharingChannel = sharingChannel;
        this.finalOrderPayInfo = finalOrderPayInfo;
    }

    @Override
    public final void onPayClick(int payType) {
        // Arguments go in field order, with the dialog's payType added last as the only value that
        // changes between clicks.
        presenter.handlePayDialogClick(type, pingAnBean, oId, extensionPayID, haveWxPay, haveAliPay,
                haveBalance, finalOrderPayInfoBean, finalTotalPrice, sharingChannel,
                finalOrderPayInfo, payType);
    }
}

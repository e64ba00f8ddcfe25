/*
 * Runs the payment action chosen in the pay dialog once PermissUtils calls onNext. The constructor
 * stores the selected payType together with the order, extension and channel values. onNext then
 * switches on payType and calls back into ThirdPayPresenter, which does the actual work and
 * supplies the isAddFee flag and PAY_TYPE constants read here. Codes 0, 1, 2, 3 and 5 each start
 * an action; any other code, including 4, only shows a prompt to pick a method.
 */
package com.bravitia.merchant.pay;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.utils.ToastUtils;

/**
 * Holds the same captured values as the dialog click listener, plus the selected payType.
 */
class PayPermissionListener implements PermissUtils.IListener{
    final ThirdPayPresenter presenter;
    final int payType;
    final OrderPayInfoBean pingAnBean;
    final String type;
    final String oId;
    final String extensionPayID;
    final boolean haveWxPay;
    final boolean haveAliPay;
    final boolean haveBalance;
    final OrderPayInfoBean finalOrderPayInfoBean;
    final double finalTotalPrice;
    final Number sharingChannel;
    final OrderPayInfo finalOrderPayInfo;

    PayPermissionListener(ThirdPayPresenter presenter, int payType, OrderPayInfoBean pingAnBean, String type, String oId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, double finalTotalPrice, Number sharingChannel, OrderPayInfo finalOrderPayInfo) {
        this.presenter = presenter;
        this.payType = payType;
        this.pingAnBean = pingAnBean;
        this.type = type;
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
    public void onNext() {
        switch (payType) {
            //取消支付
            case 0:
                // The literal "2" is the PAY_TYPE_DEBT value from CmlPayResultListener, so a debt
                // settlement skips the view's cancel hook but still reports the cancel result.
                if (!type.equals("2")) {
                    presenter.getBaseView().onPayActiveCancel();
                }
                // "0" matches RESULT_CODE_CANCEL in CmlPayResultListener.
                presenter.setCmlCallback("0", "用户取消支付");
                break;
            case 1:
                // An attach payment that has a PingAn bean and is not an add-fee flow goes
                // straight to the extension pay request. Other attach payments are routed to the
                // prompt check instead.
                if (pingAnBean != null && StringUtils.equals(presenter.PAY_TYPE_ATTACH_PAYMENT, type) && !presenter.isAddFee) {
                    presenter.getOrderExtensionPay(type, oId, extensionPayID, haveWxPay, haveAliPay, haveBalance, pingAnBean, finalOrderPayInfoBean);
                }else if (StringUtils.equals(presenter.PAY_TYPE_ATTACH_PAYMENT, type)) {
                    if (pingAnBean != null) {
                        // The channel name depends only on whether a PingAn bean exists; for
                        // example, type "1" with a null bean is sent as "ALI_PAY". Either way the
                        // mail number is empty and isWalletPay is true.
                        presenter.checkOrderExtensionPayPrompt("PING_AN_PAY", pingAnBean, oId, type, "", extensionPayID, true, finalTotalPrice, sharingChannel);
                    } else {
                        presenter.checkOrderExtensionPayPrompt("ALI_PAY", null, oId, type, "", extensionPayID, true, finalTotalPrice, sharingChannel);
                    }
                }else if (!presenter.PAY_TYPE_DEBT.equals(type)){
                    if (pingAnBean != null) {
                        presenter.getChannelPayVersion("PING_AN_PAY", oId, pingAnBean, "", finalTotalPrice, finalOrderPayInfoBean, sharingChannel);
                    } else {
                        presenter.getChannelPayVersion("ALI_PAY", oId, null, "", finalTotalPrice, finalOrderPayInfoBean, sharingChannel);
                    }
                }
                break;
            case 2:
                // The literal "BALANCE" is passed first, ahead of the captured values.
                presenter.showBalancePayDialog("BALANCE", pingAnBean, type, oId, extensionPayID, finalOrderPayInfo, finalOrderPayInfoBean,
                        sharingChannel);
                break;
            case 3:
                // Opens the account recharge screen without any presenter or result callback.
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case 5:
                // Union pay needs only the order bean; the other captured values are ignored.
                presenter.postUnionPay(finalOrderPayInfoBean);
                break;
            default:
                // Reached for any payType not listed above.
                ToastUtils.show("请选择支付方式");
                break;
        }
    }
}

/*
 * Declares the payment contract between a presenter and its view. Presenter lists the entry points
 * that open the payment dialogs and request wallet, Alipay, penalty and extension payments. View
 * lists the callbacks through which results come back, each with an empty default, so a screen
 * overrides only the outcomes it handles. CmlPayResultListener fixes the string codes for payment
 * kinds and results, which reach onResult together with the paid amount.
 */
package com.bravitia.merchant.pay;

import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface ThirdPayContract {
    interface Presenter {
        /**
         * 自定义支付
         */
        void showCmlPayDialog(String orderNum, String payExamount, String type, String extensionPayID, boolean isShowAdd,
                              boolean isShowDebtPay, boolean isShowBalancePay, boolean isShowSupervisionPay, CmlPayResultListener listener);

        /**
         * Shorter overload with no extensionPayID and no supervision-pay flag.
         */
        void showNativePayDialog(String orderNum, String payExamount, String type, boolean isShowAdd,
                                 boolean isShowDebtPay, boolean isShowBalancePay);

        /**
         * @param isShowSupervisionPay 是否显示监理支付
         */
        void showNativePayDialog(String orderNum, String payExamount, String type, String extensionPayID, boolean isShowAdd,
                                 boolean isShowDebtPay, boolean isShowBalancePay, boolean isShowSupervisionPay);
        void showPayDialog(String title, String extensionStatus, String extensionPayID, String type, OrderPayInfo orderPayInfo,
                           OrderPayInfoBean pingAnBean, boolean showWxPay, boolean showAliPay, boolean showBalancePay, OrderPayInfoBean pingAnExtensionBean, boolean showDebtPay, Number sharingChannel);

        /**
         * Unlike showPayDialog, this takes an extensionStatus string and no channel-availability
         * flags.
         */
        void showBalancePayDialog(String type, OrderPayInfoBean pingAnBean, String orderNum, String extensionPayID, String extensionStatus, OrderPayInfo orderPayInfo, OrderPayInfoBean pingAnExtensionBean, Number sharingChannel);

        void deposit(String money);

        void getWalletPayPenalty(String orderNum, String extensionPayID);

        void showPenaltyDialog(WaitHandleTraderPenaltys bean, double sumPrice);

        /**
         * Pays an order from the wallet using the entered password; sumPrice is a boxed Double, so
         * callers may pass null.
         */
        void getWalletPay(String passWord, String orderNum, Double sumPrice);

        /**
         * Same wallet payment, with extensionPayID identifying which extension payment is being
         * settled.
         */
        void getExtensionWalletPay(String passWord, String orderNum, String extensionPayID, Double sumPrice);

        void getWaitHandleTraderPenalty();

        /**
         * The first argument names the channel, such as "PING_AN_PAY" or "ALI_PAY" as passed by
         * PayPermissionListener. bean may be null when no PingAn data exists.
         */
        void checkOrderExtensionPayPrompt(String type, OrderPayInfoBean bean, String orderNum, String extensionPay, String mailNo, String extensionPayID, boolean isWalletPay, Double sumPrice, Number sharingChannel);

        void getAliPayInfo(String orderNum, Double sumPrice);
    }

    interface View extends BaseView {
        /**
         * Every View callback is an empty default, so an unhandled result is silently ignored.
         */
        default void onPayActiveCancel() {

        }

        default void onOrderPayInfo(OrderPayInfo orderPayInfo) {

        }

        default void onOrderExtensionPay() {

        }

        default void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys bean) {

        }

        default void submitPayCallback(Double sumPrice) {

        }

        default void onWalletPay(BaseBean bean, Double sumPrice) {

        }

        default void onWalletPayPenalty(BaseBean bean) {

        }

        default void onExtensionWalletPay(BaseBean bean, Double sumPrice) {

        }

        default void onExtensionGetPayInfo(OrderPayInfo orderPayInfo) {

        }

        default void onAliPayInfo(AliPayInfo aliPayInfo) {

        }

        default void onDoAlipayPenalty(AliPayInfo aliPayInfo) {

        }

        default void onAliPayInfoByAmount(AliPayInfo aliPayInfo) {

        }
    }

    public interface CmlPayResultListener {
        /**
         * Type codes are strings and must be compared with equals; for example, "2" marks a debt
         * settlement.
         */
        String PAY_TYPE_PAYMENT = "0";//支付账款
        String PAY_TYPE_ATTACH_PAYMENT = "1";//追加账款
        String PAY_TYPE_DEBT = "2";//清结算罚款
        String PAY_TYPE_ADD_FEE = "3";//追加服务费

        String RESULT_CODE_SUCCESS = "1";//成功
        /**
         * A single code covers both failure and an unsupported payment type, so a caller cannot
         * tell them apart from the code alone.
         */
        String RESULT_CODE_FAILED = "-1";//失败或不支持支付类型
        String RESULT_CODE_CANCEL = "0";//取消支付

        /**
         * payAmount is a primitive double, unlike the Double sumPrice in the View callbacks, so it
         * can never be null.
         */
        void onResult(String resultCode, String resultMsg, double payAmount);
    }
}

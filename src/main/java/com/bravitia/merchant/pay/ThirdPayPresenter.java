/*
 * Runs the merchant payment flow. It loads what orders, an extension charge or an add-fee request
 * cost, shows a PayDialog with the allowed methods, and turns the user's choice into a request
 * through IOrderPayModel. The result then goes to thirdPayService.pay, UnifyPayPlugin, an Alipay
 * deep link or a direct balance response. A typical path is showNativePayDialog or
 * showCmlPayDialog, then isPingAnPay or getExtensionGetPayInfo to load amounts, then
 * showPayDialog, then getChannelPayVersion or showBalancePayDialog, which pick a legacy call or
 * submitPayNew. State shared across these asynchronous steps lives in fields: the current
 * payDialog, the result listener, the isAddFee flag with increaseFeeDetailBean, and showErrorMsg.
 * Most outcomes pass through setCmlCallback, which reports "1", "0" or "-1" to the listener or
 * falls back to a toast.
 */
package com.bravitia.merchant.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AddFeeAlreadyBean;
import com.bravitia.merchant.bean.AddFeeBukuanBean;
import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.ChannelPayBean;
import com.bravitia.merchant.bean.DepositBean;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.IncreaseFeeDetailBean;
import com.bravitia.merchant.bean.OrderExtensionPayBean;
import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;
import com.bravitia.merchant.bean.StringBean;
import com.bravitia.merchant.bean.SubmitAllBean;
import com.bravitia.merchant.bean.SubmitPayBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.dialog.YuerzhifuDialog;
import com.bravitia.merchant.model.IOrderPayModel;
import com.bravitia.merchant.model.OrderPayModel;
import com.bravitia.merchant.module.activity.webview.WebViewActivity;
import com.bravitia.merchant.module.fragment.me.denglumima.DenglumimaActivity;
import com.bravitia.merchant.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.module.fragment.wall.PaySettingActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import com.bravitia.merchant.pay.service.IThirdPayService;
import com.bravitia.merchant.pay.service.ThirdPayService;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.AppMarketUtils;
import com.bravitia.merchant.utils.DecodeUtil;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.CueOfTitleContentOneBtnAndXDialog;
import com.bravitia.merchant.widget.CueOfTitleContentTwoBtnAndXDialog;
import com.bravitia.merchant.widget.SangjiaqiankuanDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.PayDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

public class ThirdPayPresenter extends BasePresenter<ThirdPayContract.View> implements ThirdPayContract.Presenter {
    /**
     * Both are created in init from the activity; the no-argument constructor leaves them null, so
     * the request methods below need a presenter built with an activity.
     */
    private IThirdPayService thirdPayService;
    private IOrderPayModel thirdPayModel;
    /**
     * Receives reported results through setCmlCallback. It is overwritten by showAddFeeDialog,
     * showCmlPayDialog and isPingAnPay, so a newer flow replaces the listener of an older one, and
     * getExtensionGetPayInfo clears it on error.
     */
    private ThirdPayContract.CmlPayResultListener cmlPayResultListener;

    /**
     * Holds the most recently created PayDialog. showPayDialog replaces it on each call, and later
     * asynchronous callbacks (getBalance, getSkipPassword, the balance branch of submitPayNew,
     * showBalancePayDialog) read whichever instance is current when they run.
     */
    PayDialog payDialog;
    private YuerzhifuDialog yuerzhifuDialog;
    private SangjiaqiankuanDialog sangjiaqiankuanDialog;


    // 是否显示错误信息
    private boolean showErrorMsg = true;

    /**
     * Payment type codes compared with the type argument of the dialog flows: "0" pays orders, "1"
     * pays an extension charge and is also used by showAddFeeDialog, and "2" is the penalty/debt
     * type used by showPenaltyDialog. In showBalancePayDialog any type other than these three,
     * such as "3", goes to getExtensionWalletPay. They are plain instance fields, not constants.
     */
    String PAY_TYPE_PAYMENT = "0";
    String PAY_TYPE_DEBT = "2";
    String PAY_TYPE_ATTACH_PAYMENT = "1";
    String PAY_TYPE_ADD_FEE = "3";

    /**
     * When false, failures that arrive with no listener set are dropped instead of toasted; see
     * setCmlCallback. getExtensionGetPayInfo forces it back to true on error.
     */
    public void setShowErrorMsg(boolean showErrorMsg) {
        this.showErrorMsg = showErrorMsg;
    }

    /**
     * Leaves the model, service and view unset; only the two activity constructors call init.
     */
    public ThirdPayPresenter() {

    }


    /**
     * Attaches an anonymous view that overrides nothing, so the getBaseView() calls below run that
     * type's own bodies; this suits callers that read results through a CmlPayResultListener.
     */
    public ThirdPayPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity, new ThirdPayContract.View() {
        });
        init(fragmentActivity);
    }

    /**
     * Attaches the caller's view; the extra false is passed straight to BasePresenter.
     */
    public ThirdPayPresenter(FragmentActivity fragmentActivity, ThirdPayContract.View thirdPayView) {
        super(fragmentActivity, thirdPayView, false);
        init(fragmentActivity);
    }


    /**
     * Builds the order model and the payment service from the same activity; this must happen
     * before any request method runs.
     */
    private void init(FragmentActivity fragmentActivity) {
        thirdPayModel = new OrderPayModel(fragmentActivity);
        thirdPayService = new ThirdPayService(fragmentActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sangjiaqiankuanDialog != null && sangjiaqiankuanDialog.isShowing()) {
            sangjiaqiankuanDialog.dismiss();
        }
        if (yuerzhifuDialog != null && yuerzhifuDialog.isShowing()) {
            yuerzhifuDialog.dismiss();
        }
    }


    /**
     * 补款支付跳转参数
     */
    public IncreaseFeeDetailBean.PayloadDTO increaseFeeDetailBean;

    /**
     * Switches later steps into add-fee mode: showCmlPayDialog, showPayDialog,
     * checkOrderExtensionPayPrompt, submitPayNew and unionSubmitPay all branch on isAddFee.
     * showAddFeeDialog sets it to true, and nothing in this class sets it back to false.
     */
    public void setAddFee(boolean isAddFee) {
        this.isAddFee = isAddFee;
    }

    boolean isAddFee = false;

    /**
     * Loads the add-fee detail for id, stores its payload in increaseFeeDetailBean, turns on
     * add-fee mode and opens the pay dialog as an attach payment using the detail's orderId. The
     * loading dialog is shown here and closed on error or completion. When the response or its
     * payload is null, no dialog opens and the listener is never called.
     */
    public void showAddFeeDialog(String id, ThirdPayContract.CmlPayResultListener thirdPayService) {

        cmlPayResultListener = thirdPayService;
        showLoadingDialog();
        thirdPayModel.getOrderIncreaseFeeDetail(id, new BaseObserver<IncreaseFeeDetailBean>() {
            @Override
            public void onSuccess(IncreaseFeeDetailBean orderPayInfo) {
                if (orderPayInfo != null && orderPayInfo.payload != null) {
                    increaseFeeDetailBean = orderPayInfo.payload;
                    ThirdPayPresenter.this.setAddFee(true);
                    // Because isAddFee is already true, showCmlPayDialog skips the order-info
                    // request and calls showPayDialog directly, which then takes its amounts from
                    // increaseFeeDetailBean.
                    showNativePayDialog(PAY_TYPE_ATTACH_PAYMENT, increaseFeeDetailBean.orderId, increaseFeeDetailBean.orderId, id, false, true, true, true, thirdPayService);
                }

            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Passes a null listener, which clears any stored listener, so results of this flow surface
     * only as toasts from setCmlCallback.
     */
    @Override
    public void showNativePayDialog(String thePayType, String Ids, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance) {
        showCmlPayDialog(thePayType, Ids, null, extensionPayID, haveWxPay, haveAliPay, haveBalance, false, null);
    }

    /**
     * Also passes a null listener; nId is forwarded as given.
     */
    @Override
    public void showNativePayDialog(String thePayType, String oId, String nId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnionPay) {
        showCmlPayDialog(thePayType, oId, nId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnionPay, null);
    }


    /**
     * Forwards the caller's listener with no nId and union pay turned off.
     */
    public void showNativePayDialog(String thePayType, String Ids, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        showCmlPayDialog(thePayType, Ids, null, extensionPayID, haveWxPay, haveAliPay, haveBalance, false, cmlPayResultListener);
    }

    /**
     * Forwards to showCmlPayDialog with the caller's listener, which then receives the outcome of
     * whichever method the user picks; extensionPayID and nId may be null or empty.
     */
    public void showNativePayDialog(String thePayType, String oId, String nId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnionPay, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        if (extensionPayID != null && !extensionPayID.equals("")) {
            showCmlPayDialog(thePayType, oId, nId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnionPay, cmlPayResultListener);
        } else if (nId != null && !nId.equals("")) {
            showCmlPayDialog(thePayType, oId, nId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnionPay, cmlPayResultListener);
        } else {
            showCmlPayDialog(thePayType, oId, nId, extensionPayID, haveWxPay, haveAliPay, haveBalance, haveUnionPay, cmlPayResultListener);
        }
    }

    /**
     * Stores the listener, then either opens the dialog at once in add-fee mode or loads the order
     * amounts first. The method flags are fixed here. The add-fee call shows Alipay and balance.
     * isPingAnPay gets WeChat off, Alipay and balance on, union off and no sharingChannel.
     */
    @Override
    public void showCmlPayDialog(String thePayType, String oId, String nId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean haveUnionPay, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        this.cmlPayResultListener = cmlPayResultListener;

        if (isAddFee) {
            showPayDialog(thePayType, oId, nId, extensionPayID, null, null, false, true, true, null, false, null);
        } else {
            isPingAnPay(thePayType, oId, nId, extensionPayID, false, true, true, false, false, null, cmlPayResultListener);
        }
    }

    /**
     * Loads the amount to pay and then opens showPayDialog. Attach payments (type "1") are priced
     * from extensionPayID instead and return early. For other types oId holds one id or a comma
     * list, sent as a Long array under orderIdSet. ispingAnPay decides whether the loaded bean is
     * also passed as showPayDialog's balance-visibility argument, and whether failures report
     * amount 0 or -1.
     */
    private void isPingAnPay(String thePayType, String oId, String nId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean ispingAnPay, boolean haveUnionPay, Number sharingChannel, ThirdPayContract.CmlPayResultListener cmlPayResultListener) {
        if (PAY_TYPE_ATTACH_PAYMENT.equals(thePayType)) {
            // A non-null bean here reaches showPayDialog as its balance-visibility argument, and
            // since type is "1" on this path that hides the balance option. showCmlPayDialog
            // passes false, so balance stays visible.
            getExtensionGetPayInfo(thePayType, oId, extensionPayID, haveWxPay, haveAliPay, haveBalance, ispingAnPay ? new OrderPayInfoBean() : null);
            return;
        }
        this.cmlPayResultListener = cmlPayResultListener;
        HashMap<String, Long[]> map = new HashMap<>();
        // Example: "12,,34" splits into "12", "", "34"; the empty part is skipped, giving [12,
        // 34]. A non-numeric part throws NumberFormatException from Long.valueOf, and so does an
        // empty single id in the else branch.
        if (oId.contains(",")) {
            String[] oIds = oId.split(",");
            ArrayList<Long> idList = new ArrayList<>();
            for (String temp : oIds) {
                if (TextUtil.textNotEmpty(temp))
                    idList.add(Long.valueOf(temp));
            }
            Long[] longs = new Long[idList.size()];
            for (int i = 0; i < longs.length; i++) {
                longs[i] = idList.get(i);
            }
            map.put("orderIdSet", longs);
        } else {
            map.put("orderIdSet", new Long[]{Long.valueOf(oId)});
        }
        if (ispingAnPay) {
            thirdPayModel.getOrderPayInfoByPingAn(map, new BaseObserver<OrderPayInfoBean>() {
                @Override
                public void onSuccess(OrderPayInfoBean orderPayInfoBean) {
                    if (orderPayInfoBean.isSuccess() && orderPayInfoBean.payload != null) {
                        // oId is passed as both the id list and nId. The same bean serves as the
                        // amount source and as the balance-visibility argument.
                        showPayDialog(thePayType, oId, oId, extensionPayID, null, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, orderPayInfoBean, haveUnionPay, sharingChannel);
                    } else {
                        setCmlCallback("-1", orderPayInfoBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    super.onError(exceptionBean);
                    setCmlCallback("-1", exceptionBean.getError());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingDialog();
                }
            });
        } else {
            thirdPayModel.getOrderPayInfoByPingAn(map, new BaseObserver<OrderPayInfoBean>() {
                @Override
                public void onSuccess(OrderPayInfoBean orderPayInfoBean) {
                    if (orderPayInfoBean.isSuccess() && orderPayInfoBean.payload != null) {
                        // Only the amount-source argument is set here; the balance-visibility
                        // argument stays null, so showPayDialog keeps showBalance as given.
                        showPayDialog(thePayType, oId, oId, extensionPayID, null, orderPayInfoBean, haveWxPay, haveAliPay, haveBalance, null, haveUnionPay, sharingChannel);
                    } else {
                        // Failures in this branch report -1 as the amount, while the other branch
                        // reports 0 through the two-argument overload.
                        setCmlCallback("-1", orderPayInfoBean.getMsg(), -1);
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    super.onError(exceptionBean);
                    setCmlCallback("-1", exceptionBean.getError(), -1);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingDialog();
                }
            });
        }

    }

    /**
     * Requests an extension payment on channel "5", sub-channel "0", for extensionPayID. The view
     * is notified before the result is checked. A success with a non-empty Alipay codeUrl sends
     * the user to the Alipay app and dismisses the pay dialog, and a success without one stops
     * there. Error code 10087 opens the recharge prompt instead of reporting to the listener.
     */
    final void getOrderExtensionPay(String thePayType, String oId, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean pingAnOrderPayInfo, OrderPayInfoBean unionPayInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", "5");
        map.put("subChannel", "0");
        map.put("extensionPayId", extensionPayID);
        thirdPayModel.getOrderExtensionPay(map, new BaseObserver<OrderExtensionPayBean>() {
            @Override
            public void onSuccess(OrderExtensionPayBean orderExtensionPayBean) {
                getBaseView().onOrderExtensionPay();
                if (orderExtensionPayBean.isSuccess()) {
                    if (orderExtensionPayBean.payload != null && orderExtensionPayBean.payload.createPayResponse != null && orderExtensionPayBean.payload.createPayResponse.alipayParam != null) {
                        OrderExtensionPayBean.PayloadDTO.CreatePayResponseDTO.AlipayParamDTO paramDTO = orderExtensionPayBean.payload.createPayResponse.alipayParam;
                        // 支付宝二维码
                        if (TextUtil.textNotEmpty(paramDTO.codeUrl)) {

                            // 支付宝支付
                            toAliPayByCodeUrl(paramDTO.codeUrl, true);

                        }
                    }
                } else {
                    setCmlCallback("-1", orderExtensionPayBean.getMsg(), -1);
                }

            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                    showBalanceNotEnoughDialog();
                } else {
                    setCmlCallback("-1", exceptionBean.getError());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Wraps codeUrl, URL-encoded as UTF-8, in an alipays: deep link and starts a VIEW intent for
     * it. If no app takes the intent, the catch shows an install toast and tries the app market,
     * with a second toast when no market opens. When isExtensionPay is true, payDialog is also
     * dismissed, so such callers must already have shown one.
     */
    private void toAliPayByCodeUrl(String codeUrl, boolean isExtensionPay) {
        String strUrl = null;
        try {
            strUrl = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(codeUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // strUrl is always built with the alipays: prefix, so this test fails only when encoding
        // threw and strUrl is still null.
        if (TextUtil.textNotEmpty(strUrl) && (strUrl.startsWith("alipays:") || strUrl.startsWith("alipay"))) {
            try {
                getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(strUrl)));
            } catch (Exception e) {
                ToastUtils.show("请先下载并安装支付宝");
                if (!AppMarketUtils.getTools().startMarket(getContext(), "com.eg.android.AlipayGphone", true, "QiBingDaoJia_QiBingDaoJia_Mi")) {
                    ToastUtils.show(getContext().getResources().getString(R.string.main_me_not_market));
                }
            }
        } else {
            WebViewActivity.startActivity(getContext(), strUrl);
        }
        if (isExtensionPay) {
            payDialog.dismiss();
        }
    }

    /**
     * Loads the extension charge's price for extensionPayID and notifies the view. On success it
     * opens showPayDialog with the legacy OrderPayInfo as the amount source, an empty nId and
     * sharingChannel -1; a failed response reports "-1" with amount -1.
     */
    private void getExtensionGetPayInfo(String thePayType, String Ids, String extensionPayID, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean pingAnOrderPayInfo) {
        thirdPayModel.getExtensionGetPayInfo(extensionPayID, new BaseObserver<OrderPayInfo>() {
            @Override
            public void onSuccess(OrderPayInfo orderPayInfo) {
                getBaseView().onExtensionGetPayInfo(orderPayInfo);
                if (orderPayInfo.isSuccess()) {
                    showPayDialog(thePayType, Ids, "", extensionPayID, orderPayInfo, null, haveWxPay, haveAliPay, haveBalance, pingAnOrderPayInfo, false, -1);
                } else {
                    setCmlCallback("-1", orderPayInfo.getMsg(), -1);
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                // Restoring showErrorMsg and clearing the listener before reporting makes this
                // error appear as a toast instead of reaching the caller. The listener stays null
                // for later steps until a new flow sets one.
                showErrorMsg = true;
                cmlPayResultListener = null;
                setCmlCallback("-1", exceptionBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }


    @Override
    public void getAliPayInfo(String ids, Double totalPrice) {
        showLoadingDialog();
        thirdPayModel.getAliPayInfo(ids, new BaseObserver<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo aliPayBean) {
                getBaseView().onAliPayInfo(aliPayBean);
                if (aliPayBean.isSuccess()) {
                    thirdPayService.pay(aliPayBean, cmlPayResultListener, totalPrice);
                } else {
                    String msg = aliPayBean.getResult();
                    if (TextUtils.isEmpty(msg)) {
                        msg = aliPayBean.getMsg();
                    }
                    setCmlCallback("-1", msg);
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                    ToastUtils.show(exceptionBean.getMsg());
                } else {
                    setCmlCallback("-1", exceptionBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getWalletPay(String ids, String payPassword, Double totalPrice) {
        showLoadingDialog();
        thirdPayModel.getWalletPay(ids, payPassword, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean aliPayBean) {
                getBaseView().onWalletPay(aliPayBean, totalPrice);
                if (aliPayBean.isSuccess()) {
                    //关闭弹窗
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    setCmlCallback("1", "付款成功", totalPrice);
                } else {
                    setCmlCallback("-1", aliPayBean.getMsg(), -1);
                }
            }


            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                setCmlCallback("-1", exceptionBean.getError(), -1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getExtensionWalletPay(String ids, String payPassword, String extensionPayID, Double totalPrice) {
        showLoadingDialog();
        thirdPayModel.getExtensionWalletPay(ids, payPassword, extensionPayID, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean aliPayBean) {
                getBaseView().onExtensionWalletPay(aliPayBean, totalPrice);
                if (aliPayBean.isSuccess()) {
                    //关闭弹窗
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    if (cmlPayResultListener != null) {
                        cmlPayResultListener.onResult("1", "付款成功", totalPrice);
                    }
                } else {
                    setCmlCallback("-1", aliPayBean.getMsg());
                }
            }


            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                    showBalanceNotEnoughDialog();
                } else {
                    setCmlCallback("-1", exceptionBean.getError());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getWalletPayPenalty(String ids, String payPassword) {
        showLoadingDialog();
        thirdPayModel.getWalletPayPenalty(ids, payPassword, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                getBaseView().onWalletPayPenalty(baseBean);
                if (baseBean.isSuccess()) {
                    //关闭弹窗
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    setCmlCallback("1", "付款成功");
                } else {
                    setCmlCallback("-1", baseBean.getMsg());
                }
            }


            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                setCmlCallback("-1", exceptionBean.getError());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Builds and shows a new PayDialog and wires its buttons. Two beans arrive separately.
     * pingAnOrderPayInfo supplies amounts and goes to the Alipay path. pinganOrderPayInfo only
     * decides whether balance is offered and goes to the balance path. orderPayInfo is the legacy
     * amount source, used when the first bean has no payload.
     */
    @Override
    public void showPayDialog(String type, String Ids, String nId, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean pingAnOrderPayInfo, boolean showWXPay, boolean showAliPay, boolean showBalance, OrderPayInfoBean pinganOrderPayInfo, boolean showUnionPay, Number sharingChannel) {

        payDialog = new PayDialog(getContext());
        // With no second bean, balance follows showBalance; with one, balance is hidden for type
        // "1". Example: type "0" with showBalance true gives true, and type "1" gives false.
        boolean isBalance = pinganOrderPayInfo == null ? showBalance : (!type.equals("1") && showBalance ? true : false);
        double totalFee = 0, balance = 0;
        OrderPayInfo cmlPayInfo = null;
        OrderPayInfoBean taikeInfoBean = pingAnOrderPayInfo;
        // Amounts are taken in rising priority: legacy orderPayInfo, then the bean's payload, then
        // the add-fee detail. Example: orderPayInfo 80/20 and a payload 100/50 give totalFee 100
        // and balance 50; in add-fee mode applyMoney and the detail's balance replace both.
        if (orderPayInfo != null) {
            totalFee = orderPayInfo.getTotalPrice();
            balance = orderPayInfo.getBalance();
        }
        if (pingAnOrderPayInfo != null && pingAnOrderPayInfo.payload != null) {
            totalFee = pingAnOrderPayInfo.payload.totalFee;
            balance = pingAnOrderPayInfo.payload.balance;
            cmlPayInfo = new OrderPayInfo();
            cmlPayInfo = pingAnOrderPayInfo.transToOrderPayInfo();
        } else {
            cmlPayInfo = orderPayInfo;
        }
        // Add-fee mode needs increaseFeeDetailBean to be set, as showAddFeeDialog does, or this
        // block throws. taikeInfoBean becomes an empty bean, which later reaches postUnionPay if
        // the server asks for union pay.
        if (isAddFee) {
            taikeInfoBean = new OrderPayInfoBean();
            cmlPayInfo = new OrderPayInfo();
            totalFee = increaseFeeDetailBean.applyMoney;
            balance = increaseFeeDetailBean.balance;
            cmlPayInfo = increaseFeeDetailBean.addFeeTransToOrderPayInfo();
        }

        // Effectively final copies, so the listener lambdas below can capture the values chosen
        // above.
        OrderPayInfoBean finalTaikeInfoBean = taikeInfoBean;
        double finalTotalFee = totalFee;
        OrderPayInfo finalCmlPayInfo = cmlPayInfo;

        // The recharge hint depends on whether the balance is below the amount: balance 30 against
        // totalFee 50 selects the show value, while 50 against 50 does not.
        String showChongzhi = balance < totalFee ? "显示" : "不显示";
        payDialog.setData(totalFee, balance, showChongzhi).haveWXPay(showWXPay).haveAliPay(showAliPay).haveBalance(isBalance).
                haveUnion(showUnionPay).setListener((payType) -> {
                    // payType comes from PayDialog: 4 cancels, 3 opens recharge, 1 pays by Alipay
                    // and 2 pays by balance. Any other value passes the permission check and then
                    // does nothing, because the switch has no case for it.
                    if (payType == 4) {
                        // 取消支付
                        if (!type.equals(PAY_TYPE_DEBT)) {
                            // Debt payments skip the view's cancel hook, but every type still
                            // reports "0" to the listener below.
                            getBaseView().onPayActiveCancel();
                        }
                        setCmlCallback("0", "");

                    } else if (payType == 3) {
                        //充值点击
                        ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                    } else {
                        // Every pay choice first passes an ORDER_PAY permission check.
                        // getContext() must be a BaseRobotVerifyActivity or this cast throws
                        // ClassCastException. A denied permission does nothing, and
                        // cancelAllDialog closes the pay dialog.
                        PermissUtils.hasPermiss((BaseRobotVerifyActivity) getContext(), "ORDER_PAY", new BaseDialogCallbackAreClear() {
                            @Override
                            public void mhasPermiss() {
                                switch (payType) {
                                    case PayDialog.ALI_PAY:
                                        // Alipay goes through getChannelPayVersion, which picks
                                        // the legacy or the new submit API; the empty string is
                                        // the password, which the Alipay path does not read.
                                        getChannelPayVersion("ALI_PAY", Ids, pingAnOrderPayInfo, "", finalTotalFee, finalTaikeInfoBean, sharingChannel);
                                        break;
                                    case 2:
                                        // Balance opens the password step, or pays at once when
                                        // auto pay is on. It passes the balance-visibility bean
                                        // and the resolved OrderPayInfo, whose total becomes the
                                        // charged amount.
                                        showBalancePayDialog("BALANCE", pinganOrderPayInfo, type, Ids, extensionPayID, finalCmlPayInfo, finalTaikeInfoBean, sharingChannel);
                                        break;
                                }
                            }

                            @Override
                            public void mhasntPermiss() {

                            }

                            @Override
                            public void cancelAllDialog() {
                                payDialog.dismiss();
                            }
                        });
                    }
                }).setYueLisener(new PayDialog.OnClickYuEListener() {
                    @Override
                    public void togetSkipPassword() {
                        // The balance link queries the skip-password setting again; the other two
                        // callbacks open payment settings and reload the balance into this dialog.
                        getSkipPassword();
                    }

                    @Override
                    public void toPaySettingActivity() {
                        ActivityUtils.startActivity(PaySettingActivity.class);

                    }

                    @Override
                    public void refreshBalance() {
                        getBalance();
                    }


                }).show();
        // The balance click handler is set after show(), and the show listener then asks
        // getSkipPassword for the auto-pay setting.
        payDialog.setBalanceClick();
        payDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getSkipPassword();

            }
        });

    }

    /**
     * 查询余额
     */
    private void getBalance() {
        // Fetches the finance account on the io scheduler and delivers it to the main thread. The
        // main balance is written into the current payDialog only while the view is still
        // attached; errors just close the loading dialog.
        RetrofitUtils.create(IAccountApiService.class).getFinanceAccount().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetFinanceAccount>() {
                    @Override
                    public void onSuccess(GetFinanceAccount homebean) {
                        if (!isAttach()) {
                            return;
                        }
                        if (homebean != null && homebean.getResult() != null) {
                            payDialog.setBalance(homebean.getResult().getMainBalance());

                        }

                    }

                    @Override
                    public void onError(BaseErrorBean exceptionBean) {
                        if (!isAttach()) {
                            return;
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /*
        查询是否需要输入密码
         */
    private void getSkipPassword() {
        // Asks whether payments may skip the password. A payload of "1" turns on auto pay in
        // payDialog, so showBalancePayDialog pays without the password dialog and submitPayNew
        // omits encryptPassword. Login type 2 also marks the dialog as a child account.
        RetrofitUtils.create(IAccountApiService.class).getSkipPassword().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StringBean>() {
                    @Override
                    public void onSuccess(StringBean homebean) {
                        dismissLoadingDialog();
                        if (!isAttach()) {
                            return;
                        }
                        if (homebean != null && homebean.payload != null) {
                            if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && SettingsUtil.getUserInfo().getPayload().loginType.intValue() == 2) {
                                payDialog.isChildAccount = true;
                            } else {
                                payDialog.isChildAccount = false;
                            }
                            if (homebean.payload.equals("1")) {
                                payDialog.setAutoPay(true);
                            } else {
                                payDialog.setAutoPay(false);
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean exceptionBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Falls back to union pay only when a bean exists and Alipay is installed; isInstallZFB
     * already toasts and opens the market when it is not. A null bean, as
     * checkOrderExtensionPayPrompt passes through submitPayNew, makes this do nothing.
     */
    final void postUnionPay(OrderPayInfoBean orderPayInfoBean) {
        if (orderPayInfoBean != null && isInstallZFB()) {
            unionSubmitPay(orderPayInfoBean);
        }
    }

    /**
     * Asks the server which API version a channel uses. "V0" keeps the legacy calls: PING_AN_PAY
     * goes to submitPay, BALANCE to getWalletPay and ALI_PAY to getAliPayInfo. Any other non-empty
     * version goes to submitPayNew. An empty version or failed response reports "-1", while a
     * network error still falls back to submitPayNew.
     */
    final void getChannelPayVersion(String channel, String Ids, OrderPayInfoBean pingAnOrderPayInfo, String payPassword, double finalTotalFee, OrderPayInfoBean finalTaikeInfoBean, Number sharingChannel) {
        showLoadingDialog();
        thirdPayModel.getChannelPayVersion(channel, new BaseObserver<ChannelPayBean>() {
            @Override
            public void onSuccess(ChannelPayBean payBean) {
                if (payBean.isSuccess() && TextUtil.textNotEmpty(payBean.payload)) {
                    if (payBean.payload.equals("V0")) {
                        if (channel.equals("PING_AN_PAY"))
                            submitPay(pingAnOrderPayInfo, finalTotalFee, finalTaikeInfoBean);
                        else if (channel.equals("BALANCE")) {
                            getWalletPay(Ids, payPassword, finalTotalFee);
                        } else if (channel.equals("ALI_PAY")) {
                            getAliPayInfo(Ids, finalTotalFee);
                        }
                    } else {
                        submitPayNew(channel, Ids, pingAnOrderPayInfo, payPassword, finalTotalFee, finalTaikeInfoBean, sharingChannel);
                    }
                } else {
                    setCmlCallback("-1", payBean.getMsg());
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                submitPayNew(channel, Ids, pingAnOrderPayInfo, payPassword, finalTotalFee, finalTaikeInfoBean, sharingChannel);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();

            }
        });
    }

    /**
     * Builds the unified submit request and maps the channel name to a number: PING_AN_PAY is 5,
     * BALANCE is 2, ALI_PAY is 8 when sharingChannel is 1 and 0 otherwise, and anything else is 0.
     * Outside add-fee mode, deduplicated order ids go to submitAllPay; in add-fee mode the channel
     * fields plus increaseFeeId go to orderIncreaseFeePay. Results branch per channel: a code URL,
     * a direct balance success, or SDK params.
     */
    private void submitPayNew(String channel, String Ids, OrderPayInfoBean pingAnOrderPayInfo, String payPassword, double finalTotalFee, OrderPayInfoBean finalTaikeInfoBean, Number sharingChannel) {
        HashMap<String, Object> hashMap = new HashMap<>();
        List<HashMap<String, Object>> orderParamList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        int mChannel = 0;
//        0：支付宝；2：余额；5：平安付
        if (channel.equals("PING_AN_PAY")) {
            mChannel = 5;
            // PING_AN_PAY needs pingAnOrderPayInfo with a payload; its legacyPayOrderId values
            // replace Ids as the orders to pay.
            for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean infoListBean : pingAnOrderPayInfo.payload.orderPaymentInfoList) {
                ids.add(infoListBean.legacyPayOrderId);
            }
            hashMap.put("returnUrl", CmlUrl.createCmlUrl(CmlUrl.H5_URL_PAY_RETURN));//参照cml支付跳转
        } else if (channel.equals("BALANCE")) {
            mChannel = 2;
            if (TextUtil.textNotEmpty(Ids)) {
                ids.addAll(Arrays.asList(Ids.split(",")));
            }
            // The password is encrypted only when auto pay is off; if encryption throws, the stack
            // trace is printed and the request goes out without encryptPassword.
            try {
                if (!payDialog.isAutoPay)
                    hashMap.put("encryptPassword", DecodeUtil.RSAEncrypt(payPassword));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (channel.equals("ALI_PAY")) {
            // 支付宝
            if (sharingChannel != null && sharingChannel.intValue() == 1) {
                mChannel = 8;
            } else {
                mChannel = 0;
            }
            if (TextUtil.textNotEmpty(Ids)) {
                ids.addAll(Arrays.asList(Ids.split(",")));
            }
        } else {
            mChannel = 0;
        }


        // Duplicates are removed through a HashSet, so "7,5,7" yields two entries, 7 and 5, in no
        // guaranteed order.
        HashSet hs = new HashSet(ids);
        String[] idsNew = (String[]) hs.toArray(new String[0]);
        for (String temp : idsNew) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", temp);
            orderParamList.add(map);
        }
        hashMap.put("channel", mChannel);
        // subChannel is sent only for channel 5.
        if (mChannel == 5)
            hashMap.put("subChannel", 0);


        if (!isAddFee) {

            hashMap.put("terminalType", "APP");
            hashMap.put("orderPayParamList", orderParamList);
            // A one-element array lets the anonymous observer replace the amount: a non-null
            // transactionMoney from the server overrides the locally computed total in the view
            // and listener callbacks.
            double[] finalPrice = {finalTotalFee};
            thirdPayModel.submitAllPay(hashMap, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean allBean) {
                    if (allBean.isSuccess()) {
                        if (allBean.payload.createPayResponse != null && allBean.payload.createPayResponse.transactionMoney != null) {
                            finalPrice[0] = allBean.payload.createPayResponse.transactionMoney;
                        }
                        if (channel.equals("PING_AN_PAY")) {
                            getBaseView().submitPayCallback(finalPrice[0]);
                            toAliPayByCodeUrl(allBean.payload.createPayResponse.alipayParam.codeUrl, false);
                        } else if (channel.equals("BALANCE")) {
                            // A balance success notifies the view with the whole response, closes
                            // the pay dialog and reports "1" with the price, which the server may
                            // have adjusted.
                            getBaseView().onWalletPay(allBean, finalPrice[0]);
                            if (allBean.isSuccess()) {
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                setCmlCallback("1", "付款成功", finalPrice[0]);
                            }
                        } else if (channel.equals("ALI_PAY")) {
                            // The Alipay app params are wrapped in an AliPayInfo result and passed
                            // to thirdPayService.pay with the stored listener. Without them, a
                            // non-empty message is reported as "-1"; otherwise nothing happens.
                            if (allBean.payload.createPayResponse != null && allBean.payload.createPayResponse.alipayParam != null) {
                                AliPayInfo aliPayBean = new AliPayInfo();
                                aliPayBean.setResult(allBean.payload.createPayResponse.alipayParam.appPayParam);
                                getBaseView().onAliPayInfo(aliPayBean);
                                thirdPayService.pay(aliPayBean, cmlPayResultListener, finalPrice[0]);
                            } else {
                                if (!TextUtils.isEmpty(allBean.getMsg())) {
                                    setCmlCallback("-1", allBean.getMsg());
                                }
                            }
                        }
                    } else {
                        setCmlCallback("-1", allBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    // Errors never reach the listener here. Codes 1, 400 and unknown codes are
                    // toasted, 10083 switches to union pay with the info bean from showPayDialog,
                    // and 10087 opens the recharge prompt.
                    super.onError(exceptionBean);
                    if (exceptionBean != null) {
                        if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("400")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10083")) {
                            //需要切换到银联支付
                            postUnionPay(finalTaikeInfoBean);
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                            showBalanceNotEnoughDialog();
                        } else {
                            ToastUtils.show(exceptionBean.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        } else {
            // Add-fee payments identify the charge only by increaseFeeId. Their callbacks use
            // finalTotalFee from showPayDialog, with no transactionMoney override.
            hashMap.put("increaseFeeId", increaseFeeDetailBean.increaseFeeId);

            thirdPayModel.orderIncreaseFeePay(hashMap, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean allBean) {
                    if (allBean.isSuccess()) {
                        if (channel.equals("PING_AN_PAY")) {
                            getBaseView().submitPayCallback(finalTotalFee);
                            toAliPayByCodeUrl(allBean.payload.createPayResponse.alipayParam.codeUrl, false);
                        } else if (channel.equals("BALANCE")) {
                            getBaseView().onWalletPay(allBean, finalTotalFee);
                            if (allBean.isSuccess()) {
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                setCmlCallback("1", "付款成功", finalTotalFee);
                            }
                        } else if (channel.equals("ALI_PAY")) {
                            if (allBean.payload.createPayResponse != null && allBean.payload.createPayResponse.alipayParam != null) {
                                AliPayInfo aliPayBean = new AliPayInfo();
                                aliPayBean.setResult(allBean.payload.createPayResponse.alipayParam.appPayParam);
                                getBaseView().onAliPayInfo(aliPayBean);
                                thirdPayService.pay(aliPayBean, cmlPayResultListener, finalTotalFee);
                            } else {

                                if (!TextUtils.isEmpty(allBean.getMsg())) {
                                    setCmlCallback("-1", allBean.getMsg());
                                }
                            }
                        }
                    } else {
                        setCmlCallback("-1", allBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    super.onError(exceptionBean);
                    if (exceptionBean != null) {
                        if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("400")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10083")) {
                            //需要切换到银联支付
                            postUnionPay(finalTaikeInfoBean);
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                            showBalanceNotEnoughDialog();
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10086")) {

                            // Code 10086 carries the add-fee details in the error body, parsed
                            // into AddFeeBukuanBean; the dialog's left button passes that payload
                            // to showBukuanDialog.
                            AddFeeBukuanBean addFeeBukuanBean = GsonUtils.fromJson(exceptionBean.getErrorBody(), AddFeeBukuanBean.class);
                            new CommonDialog.Builder(getContext())
                                    .setContent(exceptionBean.getError())
                                    .setLeft("补款明细").isRightButtonBlack(true)
                                    .isClickLeftDismiss(false)
                                    .setRight("知道了")
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {
                                            //补款详情
                                            showBukuanDialog(addFeeBukuanBean.payload);
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10085")) {
                            // Code 10085 parses the error body into AddFeeAlreadyBean, and no
                            // dialog is shown when that yields null. The dialog is built on the
                            // top activity rather than getContext().
                            AddFeeAlreadyBean othText = GsonUtil.json2Bean(exceptionBean.getErrorBody(), AddFeeAlreadyBean.class);
                            if (othText == null) return;
                            new CommonDialog.Builder(ActivityUtils.getTopActivity())
                                    .setContent(exceptionBean.getError())
                                    .setLeft("取消")
                                    .setRight("立即审核").isRightButtonBlack(true)
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                            // Only extensionPayType 9 with a non-empty
                                            // aftersalesServiceId opens the service detail page.
                                            // Every other case with a payload opens the order detail page, with
                                            // "type" set to "4" for extensionPayType 6 and "7" for
                                            // anything else.
                                            if (othText.payload == null) return;
                                            if (othText.payload == null || !TextUtil.textNotEmpty(othText.payload.aftersalesServiceId) || othText.payload.extensionPayType.intValue() != 9) {
                                                //跳转订单详情
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                                intent.putExtra("Id", othText.payload.orderId);
                                                if (othText.payload.extensionPayType.intValue() == 6) {
                                                    intent.putExtra("type", "4");
                                                } else {
                                                    intent.putExtra("type", "7");
                                                }
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                                intent.putExtra("Id", othText.payload.aftersalesServiceId);

                                                intent.putExtra("方式", "检测维修");
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            ToastUtils.show(exceptionBean.getMsg());
                        }
                    }

                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        }


    }


    /**
     * Fills the add-fee detail layout from the payload: reason, the amount formatted by ArithUtil,
     * the status text and the customer handling date. The OK view dismisses it. getContext() must
     * be an AppCompatActivity for the cast, while the layout is inflated with the top activity.
     */
    private void showBukuanDialog(AddFeeBukuanBean.PayloadBean payload) {
        View vv = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_bukuan_tips, null);
        CustomDialog.show((AppCompatActivity) getContext(), vv, (dialog, v) -> {
            TextView tvReason = v.findViewById(R.id.tv_reason);
            TextView tvMoney = v.findViewById(R.id.tv_money);
            TextView tvStatus = v.findViewById(R.id.tv_status);
            TextView tvTime = v.findViewById(R.id.tv_time);
            tvReason.setText(payload.applyReason);
            tvMoney.setText(ArithUtil.doubleToString(payload.applyMoney.doubleValue()));
            tvStatus.setText(payload.extensionPayStatus);
            tvTime.setText(payload.dateCustomerHandle);
            TextView tv = v.findViewById(R.id.tv_ok);
            tv.setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Resubmits the orders on channel 6 after the server answered 10083. Ids come from
     * legacyPayOrderId and are deduplicated in first-seen order, so A, B, A becomes A, B. Outside
     * add-fee mode, payload.totalFee is read, so the bean must carry a payload. The response's
     * subMode picks the UnifyPayPlugin call, and any other subMode launches nothing.
     */
    private void unionSubmitPay(OrderPayInfoBean orderPayInfoBean) {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        List<HashMap<String, Object>> orderParamList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (orderPayInfoBean != null && orderPayInfoBean.payload != null) {
            for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean infoListBean : orderPayInfoBean.payload.orderPaymentInfoList) {
                if (!ids.contains(infoListBean.legacyPayOrderId)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderId", infoListBean.legacyPayOrderId);
                    orderParamList.add(map);
                    ids.add(infoListBean.legacyPayOrderId);    //同一个订单只放进去支付一次
                }
            }
        }
        hashMap.put("channel", 6);

        if (!isAddFee) {
            hashMap.put("terminalType", "APP");
            hashMap.put("orderPayParamList", orderParamList);

            double[] finalPrice = {orderPayInfoBean.payload.totalFee};
            thirdPayModel.submitAllPay(hashMap, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean allBean) {
                    if (allBean.isSuccess()) {
                        if (allBean.payload.createPayResponse != null && allBean.payload.createPayResponse.transactionMoney != null) {
                            finalPrice[0] = allBean.payload.createPayResponse.transactionMoney;
                        }
                        // The view is told the amount before createPayResponse is checked, so it
                        // is notified even when no payment app is launched.
                        getBaseView().submitPayCallback(finalPrice[0]);
                        if (allBean.payload.createPayResponse == null) return;
                        if (TextUtil.textNotEmpty(allBean.payload.createPayResponse.subMode) &&
                                allBean.payload.createPayResponse.subMode.equals("UmsAlipayApp")) {
                            //支付宝支付
                            payAliPay(allBean.payload.createPayResponse.umsAppPayParams);
                        } else if (TextUtil.textNotEmpty(allBean.payload.createPayResponse.subMode) &&
                                allBean.payload.createPayResponse.subMode.equals("AlipayJsapi")) {
                            //支付宝小程序
                            payAliPayMiniPro(allBean.payload.createPayResponse.umsAppPayParams);
                        }
                    } else {
                        setCmlCallback("-1", allBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    super.onError(exceptionBean);
                    if (exceptionBean != null) {
                        if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("400")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                            showBalanceNotEnoughDialog();
                        } else {
                            ToastUtils.show(exceptionBean.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        } else {
            hashMap.put("increaseFeeId", increaseFeeDetailBean.increaseFeeId);

            thirdPayModel.orderIncreaseFeePay(hashMap, new BaseObserver<SubmitAllBean>() {
                @Override
                public void onSuccess(SubmitAllBean allBean) {
                    if (allBean.isSuccess()) {

                        // The add-fee path reports the bean's totalFee, or the add-fee amount when
                        // the bean has no payload, and never reads transactionMoney.
                        getBaseView().submitPayCallback(orderPayInfoBean.payload != null ? orderPayInfoBean.payload.totalFee : increaseFeeDetailBean.applyMoney);
                        if (TextUtil.textNotEmpty(allBean.payload.createPayResponse.subMode) &&
                                allBean.payload.createPayResponse.subMode.equals("UmsAlipayApp")) {
                            //支付宝支付
                            payAliPay(allBean.payload.createPayResponse.umsAppPayParams);
                        } else if (TextUtil.textNotEmpty(allBean.payload.createPayResponse.subMode) &&
                                allBean.payload.createPayResponse.subMode.equals("AlipayJsapi")) {
                            //支付宝小程序
                            payAliPayMiniPro(allBean.payload.createPayResponse.umsAppPayParams);
                        }
                    } else {
                        setCmlCallback("-1", allBean.getMsg());
                    }
                }

                @Override
                public void onError(BaseErrorBean exceptionBean) {
                    super.onError(exceptionBean);
                    if (exceptionBean != null) {
                        if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("400")) {
                            ToastUtils.show(exceptionBean.getMsg());
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10086")) {

                            AddFeeBukuanBean addFeeBukuanBean = GsonUtils.fromJson(exceptionBean.getErrorBody(), AddFeeBukuanBean.class);
                            // Code 10086 on the union path shows the same add-fee details dialog
                            // as in submitPayNew.
                            new CommonDialog.Builder(getContext())
                                    .setContent(exceptionBean.getError())
                                    .setLeft("补款明细").isRightButtonBlack(true)
                                    .isClickLeftDismiss(false)
                                    .setRight("知道了")
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {
                                            //补款详情
                                            showBukuanDialog(addFeeBukuanBean.payload);
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10085")) {
                            AddFeeAlreadyBean othText = GsonUtil.json2Bean(exceptionBean.getErrorBody(), AddFeeAlreadyBean.class);
                            if (othText == null) { dismissLoadingDialog(); return; }
                            // This dialog shows the parsed bean's message, and a null parse result
                            // also closes the loading dialog before returning.
                            new CommonDialog.Builder(ActivityUtils.getTopActivity())
                                    .setContent(othText.getMsg())
                                    .setLeft("取消")
                                    .setRight("立即审核").isRightButtonBlack(true)
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                            if (othText.payload == null) return;
                                            if (othText.payload == null || !TextUtil.textNotEmpty(othText.payload.aftersalesServiceId) || othText.payload.extensionPayType.intValue() != 9) {
                                                //跳转订单详情
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                                intent.putExtra("Id", othText.payload.orderId);
                                                if (othText.payload.extensionPayType.intValue() == 6) {
                                                    intent.putExtra("type", "4");
                                                } else {
                                                    intent.putExtra("type", "7");
                                                }
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                                intent.putExtra("Id", othText.payload.aftersalesServiceId);

                                                intent.putExtra("方式", "检测维修");
                                                ActivityUtils.getTopActivity().startActivity(intent);
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                            showBalanceNotEnoughDialog();
                        } else {
                            ToastUtils.show(exceptionBean.getMsg());
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onComplete() {
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
        }


    }


    /**
     * 支付宝app支付
     */
    private void payAliPay(Object createPayResponseUmsAppPayParams) {

        // Serializes the server's params to JSON with Gson and sends them to UnifyPayPlugin with
        // payChannel "02". Any exception is only printed, so the user sees no error and the
        // listener is not called.
        try {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "02";

            request.payData = new Gson().toJson(createPayResponseUmsAppPayParams);
            UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝小程序
     */
    private void payAliPayMiniPro(Object createPayResponseUmsAppPayParams) {
        // Same as payAliPay but with payChannel "04"; unionSubmitPay uses it when the server
        // answers with subMode AlipayJsapi.
        try {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "04";

            request.payData = new Gson().toJson(createPayResponseUmsAppPayParams);
            UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns whether the Alipay package is installed. When it is not, this also toasts and tries
     * to open the app market, so callers need not show their own prompt.
     */
    private boolean isInstallZFB() {
        boolean installed = AppMarketUtils.getTools().isInstalled("com.eg.android.AlipayGphone", getContext());
        if (!installed) {
            ToastUtils.show("请先下载并安装支付宝");
            if (!AppMarketUtils.getTools().startMarket(getContext(), "com.eg.android.AlipayGphone", true, "QiBingDaoJia_QiBingDaoJia_Mi")) {
                ToastUtils.show(getContext().getResources().getString(R.string.main_me_not_market));
            }
        }
        return installed;
    }


    /**
     * Legacy PING_AN_PAY submit. It builds a bill with one entry per trade order, each listing its
     * payment lines, and expects a codeUrl back to open in Alipay. The subject is the first
     * entry's goodsInfo, so the list must not be empty. totalFee is used only for the view
     * callback; the charged amount comes from the bean.
     */
    private void submitPay(OrderPayInfoBean orderPayInfoBean, Double totalFee, OrderPayInfoBean taikeInfoBean) {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountType", "Merchant");
        hashMap.put("balancePassword", "");
        hashMap.put("paymentMethod", "PingAnYun");
        hashMap.put("returnUrl", CmlUrl.createCmlUrl(CmlUrl.H5_URL_PAY_RETURN));
        hashMap.put("subChannel", "Alipay");
        hashMap.put("subject", orderPayInfoBean.payload.orderPaymentInfoList.get(0) != null ? orderPayInfoBean.payload.orderPaymentInfoList.get(0).goodsInfo : "");
        hashMap.put("terminalType", "App");
        // totalMoney is sent in cents: totalFee * 100, rounded to the nearest cent. A fee of
        // 12.5 becomes 1250, and a fraction of a cent is rounded rather than dropped.
        hashMap.put("totalMoney", (int) Math.round(orderPayInfoBean.payload.totalFee * 100));
        List<HashMap<String, Object>> orderBillInfoList = new ArrayList<>();
        for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean infoListBean : orderPayInfoBean.payload.orderPaymentInfoList) {
            HashMap<String, Object> orderBillInfoListMap = new HashMap<>();
            orderBillInfoListMap.put("tradeOrderId", infoListBean.tradeOrderId);
            List<HashMap<String, Object>> paymentInfoList = new ArrayList<>();
            for (OrderPayInfoBean.PayloadBean.OrderPaymentInfoListBean.PaymentInfoListBean paymentInfoListBean : infoListBean.paymentInfoList) {
                HashMap<String, Object> paymentInfoListMap = new HashMap<>();
                // Each payment line sends actualMoney as realPayMoney and originalMoney as
                // shouldMoney.
                paymentInfoListMap.put("paymentId", paymentInfoListBean.paymentId);
                paymentInfoListMap.put("realPayMoney", paymentInfoListBean.actualMoney);
                paymentInfoListMap.put("shouldMoney", paymentInfoListBean.originalMoney);
                paymentInfoListMap.put("paymentType", paymentInfoListBean.paymentType);
                paymentInfoList.add(paymentInfoListMap);
            }
            orderBillInfoListMap.put("payMoneyDetailList", paymentInfoList);
            orderBillInfoList.add(orderBillInfoListMap);
        }
        hashMap.put("orderBillInfoList", orderBillInfoList);
        thirdPayModel.submitPay(hashMap, new BaseObserver<SubmitPayBean>() {
            @Override
            public void onSuccess(SubmitPayBean submitPayBean) {
                if (submitPayBean.isSuccess()) {
                    getBaseView().submitPayCallback(totalFee);

                    toAliPayByCodeUrl(submitPayBean.payload.codeUrl, false);
                } else {
                    setCmlCallback("-1", submitPayBean.getMsg());
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                // Code 1 is toasted, 10083 moves to union pay with the info bean, 10087 opens the
                // recharge prompt, and other codes report "-1" with getMsg.
                if (exceptionBean.getCode().equals("1")) {
                    ToastUtils.show(exceptionBean.getMsg());
                } else if (exceptionBean.getCode().equals("10083")) {
                    //需要切换到银联支付
                    postUnionPay(taikeInfoBean);
                } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                    showBalanceNotEnoughDialog();
                } else {
                    setCmlCallback("-1", exceptionBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Runs the balance payment for the pay type. With auto pay on, it pays at once with an empty
     * password; otherwise it shows YuerzhifuDialog and waits for its listener value. In both cases
     * type "1" first checks the extension prompt, "2" pays a penalty, "0" goes through
     * getChannelPayVersion, and any other type pays the extension from the wallet.
     */
    @Override
    public void showBalancePayDialog(String accept, OrderPayInfoBean pingAnOrderPayInfo, String type, String Ids, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean finalTaikeInfoBean, Number sharingChannel) {
        if (payDialog.isAutoPay) {
            if (StringUtils.equals(PAY_TYPE_ATTACH_PAYMENT, type)) {
                // In add-fee mode the type is "1", so balance payments reach submitPayNew through
                // checkOrderExtensionPayPrompt, which checks isAddFee first.
                checkOrderExtensionPayPrompt(accept, pingAnOrderPayInfo, Ids, type, "", extensionPayID, false, orderPayInfo.getTotalPrice(), sharingChannel);
            } else if (StringUtils.equals(PAY_TYPE_DEBT, type)) {
                getWalletPayPenalty(Ids, "");
            } else if (StringUtils.equals(PAY_TYPE_PAYMENT, type)) {
                // Order payments re-enter getChannelPayVersion so the API version check also
                // covers balance; sharingChannel is read only for ALI_PAY, so -1 has no effect
                // here.
                getChannelPayVersion("BALANCE", Ids, null, "", orderPayInfo.getTotalPrice(), finalTaikeInfoBean, -1);
            } else {
                getExtensionWalletPay(Ids, "", extensionPayID, orderPayInfo.getTotalPrice());
            }

        } else {
            // Child accounts (login type 2) are treated as having a password set; others use the
            // flag from orderPayInfo, with null meaning false.
            boolean setWithpassword = SettingsUtil.getUserInfo()!=null&&
                        SettingsUtil.getUserInfo().getPayload()!=null&&
                        SettingsUtil.getUserInfo().getPayload().loginType.intValue()==2;
            yuerzhifuDialog = new YuerzhifuDialog(getContext())
                            .setData( setWithpassword?true:
                                       ((orderPayInfo.getSetWithpassword() == null) ? false : orderPayInfo.getSetWithpassword()))
                            .setListener((password) -> {
                                // The listener value is compared with two literals before it is
                                // used as a password. The first opens the page to set a password
                                // and reports "0"; the second ends the flow with no callback.
                                if (StringUtils.equals("设置支付密码", password)) {
                                    Intent intent = new Intent(getContext(), DenglumimaActivity.class);
                                    intent.putExtra("密码", "设置支付密码");
                                    intent.putExtra("电话", SettingsUtil.getPhone());
                                    ActivityUtils.startActivity(intent);
                                    setCmlCallback("0", "用户去设置支付密码");
                                } else if (StringUtils.equals("用户取消支付", password)) {

                                } else {
                                    if (StringUtils.equals(PAY_TYPE_ATTACH_PAYMENT, type)) {
                                        checkOrderExtensionPayPrompt(accept, pingAnOrderPayInfo, Ids, type, password, extensionPayID, false, orderPayInfo.getTotalPrice(), sharingChannel);
                                    } else if (StringUtils.equals(PAY_TYPE_DEBT, type)) {
                                        getWalletPayPenalty(Ids, password);
                                    } else if (StringUtils.equals(PAY_TYPE_PAYMENT, type)) {
                                        getChannelPayVersion("BALANCE", Ids, null, password, orderPayInfo.getTotalPrice(), finalTaikeInfoBean, -1);
                                    } else {
                                        getExtensionWalletPay(Ids, password, extensionPayID, orderPayInfo.getTotalPrice());
                                    }
                                }
                            });


            yuerzhifuDialog.show();

        }
    }

    /**
     * Shows the penalty dialog for the first pending entry, so getData() must hold at least one.
     * The detail button opens that entry's service page. The pay button opens showPayDialog as
     * type "2" with the penalty money and balance. With no info bean, balance is offered and the
     * balance choice ends in getWalletPayPenalty.
     */
    @Override
    public void showPenaltyDialog(WaitHandleTraderPenaltys waitHandleTraderPenaltys, double balance) {

        sangjiaqiankuanDialog = new SangjiaqiankuanDialog(getContext());
        sangjiaqiankuanDialog.setWaitHandleTraderPenaltys(waitHandleTraderPenaltys);
        sangjiaqiankuanDialog.setOnButtonClickListener(new SangjiaqiankuanDialog.OnDialogButtonClickListener() {
            @Override
            public void chakanxiangqingButtonClick() {
                Intent intent = new Intent(getContext(), FuwuxiangqingActivity.class);
                intent.putExtra("Id", waitHandleTraderPenaltys.getData().get(0).getCustomerServiceId());
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void lijizhifuButtonClick() {

                OrderPayInfo orderPayInfo = new OrderPayInfo(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney(), true, balance);
                showPayDialog("2", waitHandleTraderPenaltys.getData().get(0).getId(), "", null, orderPayInfo, null, false, true, true, null, false, -1);

            }
        });
        sangjiaqiankuanDialog.show();


    }

    /**
     * Top-up for amount. The response converted by trans2AliPayBeana goes to the view and, on
     * success, to the pay overload that takes no listener argument, with amount 0. Errors notify
     * the view with null and report "-1".
     */
    @Override
    public void deposit(String amount) {
        thirdPayModel.deposit(amount, new BaseObserver<DepositBean>() {
            @Override
            public void onSuccess(DepositBean aliPayBean) {
                getBaseView().onAliPayInfoByAmount(aliPayBean.trans2AliPayBeana());
                if (aliPayBean.isSuccess()) {
                    thirdPayService.pay(aliPayBean.trans2AliPayBeana(), 0);
                } else {
                    String msg = aliPayBean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        msg = aliPayBean.getMsg();
                    }
                    setCmlCallback("-1", msg);
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                getBaseView().onAliPayInfoByAmount(null);
                setCmlCallback("-1", exceptionBean.getError());
            }
        });
    }

    /**
     * Checks with the server whether the extension payment may go ahead. Only code "0" continues.
     * Add-fee mode goes to submitPayNew with accept as the channel. isAddPay goes to Alipay for an
     * extension or for orders. Otherwise type picks penalty, order or extension wallet pay. Codes
     * 10056 and 10057 only inform, 10055 asks for confirmation, and other codes report "-1".
     */
    @Override
    public void checkOrderExtensionPayPrompt(String accept, OrderPayInfoBean pingAnOrderPayInfo, String Ids, String type, String payPassword, String extensionPayID, boolean isAddPay, Double totalFee, Number sharingChannel) {

        showLoadingDialog();
        thirdPayModel.checkOrderExtensionPayPrompt(Ids, new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean aliPayBean) {
                // A success response whose code is not "0" ends the flow here without any
                // callback.
                if (aliPayBean != null && StringUtils.equals("0", aliPayBean.getCode())) {
                    if (isAddFee) {
                        // Passing null as the info bean means a later 10083 from submitPayNew does
                        // nothing, because postUnionPay ignores null.
                        submitPayNew(accept, Ids, pingAnOrderPayInfo, payPassword, totalFee, null, sharingChannel);
                    } else if (isAddPay) {
                        if (!PAY_TYPE_DEBT.equals(type)) {
                            if (PAY_TYPE_ATTACH_PAYMENT.equals(type)) {
                                getExtensionAliPayInfo(extensionPayID, totalFee);
                            } else {
                                getAliPayInfo(Ids, totalFee);
                            }
                        }

                    } else {
                        if (StringUtils.equals(PAY_TYPE_DEBT, type)) {
                            getWalletPayPenalty(Ids, payPassword);
                        } else if (StringUtils.equals("0", type)) {

                            getWalletPay(Ids, payPassword, totalFee);
                        } else {
                            getExtensionWalletPay(Ids, payPassword, extensionPayID, totalFee);
                        }
                    }
                }
            }


            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                // A missing or blank error code falls through with no dialog and no callback.
                if (exceptionBean != null && !StringUtils.isTrimEmpty(exceptionBean.getCode())) {
                    switch (exceptionBean.getCode()) {
                        case "10056":
                        case "10057":
                            new CueOfTitleContentOneBtnAndXDialog(getContext(), "温馨提示", exceptionBean.getMsg(), "好的，知道了").show();
                            break;
                        case "10055":
                            CueOfTitleContentTwoBtnAndXDialog dialog = new CueOfTitleContentTwoBtnAndXDialog(getContext(), "温馨提示", exceptionBean.getMsg(), "不支付了", "确定支付");
                            dialog.setClickListener(new CueOfTitleContentTwoBtnAndXDialog.OnDialogButtonClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    // On confirm, isAddPay pays the ids with getAliPayInfo for any
                                    // type except "2"; otherwise the same type routing as in
                                    // onSuccess runs.
                                    if (isAddPay) {
                                        if (!PAY_TYPE_DEBT.equals(type)) {
                                            getAliPayInfo(Ids, totalFee);
                                        }

                                    } else {
                                        if (StringUtils.equals(PAY_TYPE_DEBT, type)) {
                                            getWalletPayPenalty(Ids, payPassword);
                                        } else if (StringUtils.equals("0", type)) {

                                            getWalletPay(Ids, payPassword, totalFee);
                                        } else {
                                            getExtensionWalletPay(Ids, payPassword, extensionPayID, totalFee);
                                        }
                                    }
                                }
                            });
                            dialog.show();
                            break;
                        default:
                            setCmlCallback("-1", exceptionBean.getError());
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches Alipay app params for an extension charge, passes them to thirdPayService.pay with
     * the stored listener, then closes the pay dialog. A success without alipayParam does nothing.
     * Code 1 is toasted, 10087 shows the same recharge prompt as showBalanceNotEnoughDialog, and
     * other codes report "-1".
     */
    private void getExtensionAliPayInfo(String extensionPayID, Double totalFee) {
        showLoadingDialog();
        thirdPayModel.extensionAliPay(extensionPayID, new BaseObserver<OrderExtensionPayBean>() {
            @Override
            public void onSuccess(OrderExtensionPayBean orderExtensionPayBean) {
                if (orderExtensionPayBean.isSuccess()) {
                    if (orderExtensionPayBean.payload.createPayResponse != null && orderExtensionPayBean.payload.createPayResponse.alipayParam != null) {
                        AliPayInfo aliPayBean = new AliPayInfo();
                        aliPayBean.setResult(orderExtensionPayBean.payload.createPayResponse.alipayParam.appPayParam);
                        getBaseView().onAliPayInfo(aliPayBean);
                        thirdPayService.pay(aliPayBean, cmlPayResultListener, totalFee);
                        payDialog.dismiss();
                    }
                } else {
                    String msg = orderExtensionPayBean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        msg = orderExtensionPayBean.getMsg();
                    }
                    setCmlCallback("-1", msg);
                }
            }

            @Override
            public void onError(BaseErrorBean exceptionBean) {
                super.onError(exceptionBean);
                if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("1")) {
                    ToastUtils.show(exceptionBean.getMsg());
                } else if (TextUtil.textNotEmpty(exceptionBean.getCode()) && exceptionBean.getCode().equals("10087")) {
                    new CommonDialog.Builder(getContext())
                            .setContent("余额不足，请充值余额后再支付订单")
                            .setLeft("知道了").isRightButtonBlack(true)
                            .setRight("去充值")
                            .setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    //跳转充值页面
                                    ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                                }
                            })
                            .create()
                            .show();
                } else {
                    setCmlCallback("-1", exceptionBean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Closes any loading dialog, then fetches pending penalties and passes them to the view;
     * errors use BaseObserver's default handling.
     */
    @Override
    public void getWaitHandleTraderPenalty() {
        dismissLoadingDialog();
        thirdPayModel.getWaitHandleTraderPenalty(new BaseObserver<WaitHandleTraderPenaltys>() {
            @Override
            public void onSuccess(WaitHandleTraderPenaltys waitHandleTraderPenaltys) {
                getBaseView().onWaitHandleTraderPenalty(waitHandleTraderPenaltys);
            }
        });
    }

    /**
     * Reports with amount 0, the form used for most failure and cancel paths.
     */
    final void setCmlCallback(String resultCode, String resultMsg) {
        setCmlCallback(resultCode, resultMsg, 0);
    }

    /**
     * Delivers a result to the stored listener, for example ("1", message, amount) on success,
     * ("0", "") on cancel and ("-1", message, amount) on failure. With no listener, only a
     * non-empty message is toasted, and only while showErrorMsg is true; the amount is then
     * dropped.
     */
    private void setCmlCallback(String resultCode, String resultMsg, double cmlPayAmount) {
        if (cmlPayResultListener != null) {
            cmlPayResultListener.onResult(resultCode, resultMsg, cmlPayAmount);
        } else if (showErrorMsg && TextUtil.textNotEmpty(resultMsg)) {
            ToastUtils.show(resultMsg);
        }
    }

    /**
     * Does nothing when no pay dialog has been created yet.
     */
    public void closePayDialog() {
        if (null != payDialog) {
            payDialog.dismiss();
        }
    }

    /**
     * Tells the user the balance is short. The right button opens the recharge page and the left
     * one only closes; nothing is reported to the listener.
     */
    private void showBalanceNotEnoughDialog() {
        new CommonDialog.Builder(getContext())
                .setContent("余额不足，请充值余额后再支付订单")
                .setLeft("知道了").isRightButtonBlack(true)
                .setRight("去充值")
                .setClickListener(new CommonDialog.IClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        //跳转充值页面
                        ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);

                    }
                })
                .create()
                .show();
    }
}

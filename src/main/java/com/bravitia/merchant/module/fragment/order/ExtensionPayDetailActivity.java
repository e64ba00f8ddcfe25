package com.bravitia.merchant.module.fragment.order;

import com.bravitia.merchant.bean.IsExtensionPaidBean;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 补款详情（空跑费/二次上门费、增项补款）的付款部分：同意补款后付款、付款结果、申请客服介入的结果。
 * 详情在每次回到页面、付款成功和申请客服介入成功后重新加载（loadDetail）。
 */
public abstract class ExtensionPayDetailActivity<P extends MvpPresenter> extends BaseActivity<P>
        implements ThirdPayContract.View, PayResultRouter {

    /** Created in initPresenter with this activity as context and view. */
    protected ThirdPayPresenter thirdPayPresenter;

    /**
     * Set by onOrderExtensionPay and cleared by onExtensionPaid. While it is true, onResume asks
     * the server whether the extension payment went through.
     */
    private boolean isPingAnAliPay = false;

    protected abstract void loadDetail();

    /** The loaded extension's id; null before the detail arrives. */
    protected abstract String extensionId();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from message, refusal or payment screens shows
        // the current state.
        loadDetail();
        if (isPingAnAliPay && TextUtil.textNotEmpty(extensionId())) {
            isExtensionPaid(extensionId());
        }
    }

    /**
     * Asks to confirm with message, then opens the payment dialog for the extension.
     */
    protected void agreeToPay(String message, String payOrderId, String extensionPayID) {
        TipDialog.with(getContext())
                .message(message)
                .noText("点错了").yesText("确定").lianggelanseBtn()
                .onYes(view1 -> thirdPayPresenter.showNativePayDialog("1", payOrderId, extensionPayID, false, true, true))
                .show();
    }

    public void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck) {
        // Reload on success; the server message is always shown.
        if (runningFeeWaitCheck.getCode() == 0) {
            loadDetail();
        }
        ToastUtils.show(runningFeeWaitCheck.getMsg());
    }

    /**
     * The detail is reloaded so the status and the paid amount show what the server now holds.
     */
    private void toPaySuccess() {
        ToastUtils.show("付款成功");
        loadDetail();
    }

    @Override
    public void onExtensionWalletPay(BaseBean bean, Double totalPrice) {
        if (bean.isSuccess()) {
            toPaySuccess();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that are not Alipay results for this activity are ignored.
        if (!bean.isAliPay(this)) return;
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onOrderExtensionPay() {
        isPingAnAliPay = true;
    }

    /**
     * Asks the server whether the extension was paid; a failed request counts as not paid.
     */
    public void isExtensionPaid(String extensionId) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).isExtensionPaid(extensionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean tIsExtensionPaidBean) {
                        onExtensionPaid(tIsExtensionPaidBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean tBaseErrorBean) {
                        dismissLoadingDialog();
                        onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    private void onExtensionPaid(boolean extensionPaid) {
        isPingAnAliPay = false;
        if (extensionPaid) {
            toPaySuccess();
        } else {
            ToastUtils.show("付款失败");
        }
    }
}

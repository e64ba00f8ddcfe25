/*
 * Lets the user enter an urgent fee for the order whose id comes in the intent extra "Id", submit
 * it, and pay it. On start it asks the presenter for the fee bounds and, separately, uses EasyHttp
 * to fetch the order's current urgent cost and who pays. The bounds drive isCheckInput, and the
 * cost response sets isShifoufukuan. Confirming validates the amount and submits it with
 * FactoryUrgent. A zero code then opens ThirdPayPresenter's dialog on one of two payment paths
 * chosen by isShifoufukuan. Two flags set during payment make onResume re-check the paid status
 * when the screen comes back.
 */
package com.bravitia.merchant.module.fragment.order.jiajifei;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.FactoryUrgent;
import com.bravitia.merchant.bean.FeeQuotaBean;
import com.bravitia.merchant.bean.OrderAdditionalDetail;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.PayStatusBean;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IGoodsApiService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

public class ShenqingjiajiActivity extends BaseActivity<ShenqingjiajiPresenter> implements ShenqingjiajiView, PayResultRouter, ThirdPayContract.View {

    @BindView(R.id.tv_jiajijiner)
    TextView tvJiajijiner;
    @BindView(R.id.re_queding)
    RelativeLayout re_queding;
    @BindView(R.id.rl_urgent)
    RelativeLayout rl_urgent;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_urgent_price)
    EditText et_urgent_price;
    @BindView(R.id.ll_urgent_modify)
    LinearLayout ll_urgent_modify;

    private Context context;
    private double money;
    private FeeQuotaBean feeQuotaBean;
    private FactoryUrgent factoryUrgent;
    /**
     * Set from the detail response's isIsCustomerPay flag. It stays false until that response
     * arrives, so a submit made before then takes the nowPay path.
     */
    private boolean isShifoufukuan;
    private ThirdPayPresenter thirdPayPresenter;
    /**
     * Set by onOrderExtensionPay and cleared only in onExtensionPaid. While it is set, every
     * onResume asks the server whether the extension was paid.
     */
    private boolean isPingAnAliPay = false;
    /**
     * Set by submitPayCallback and cleared on the next onResume, so the paid-order check runs once
     * per submission.
     */
    private boolean submitPay = false;

    @Override
    protected ShenqingjiajiPresenter initPresenter() {
        // Created here next to the main presenter, with this activity serving as both its context
        // and its View callback.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ShenqingjiajiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        // Tapping anywhere in rl_urgent moves focus to the price field, which fires the focus
        // listener below.
        rl_urgent.setOnClickListener(view -> et_urgent_price.requestFocus());
        et_urgent_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // ll_urgent_modify is hidden while the field is being edited. It is shown again
                // when focus leaves, and the entry is validated at that point; the result is used
                // only for its toasts.
                if (hasFocus) {
                    ll_urgent_modify.setVisibility(View.GONE);
                } else {
                    ll_urgent_modify.setVisibility(View.VISIBLE);
                    isCheckInput();
                }
            }
        });
        // Fetches the minimum and maximum. ongetExpeditedFeeQuota stores them and prefills the
        // field with the minimum.
        presenter.getExpeditedFeeQuota();
    }

    /**
     * Returns true only for a parsable number within the quota bounds. The bounds are truncated
     * with intValue, so minPrice 20.5 and maxPrice 200.9 give an accepted range of 20 to 200:
     * "19.9" fails, "20" passes, "200.5" fails. If no quota has arrived, any parsable number
     * passes. Empty text also hides ll_urgent_modify.
     */
    private Boolean isCheckInput() {
        if (TextUtil.textNotEmpty(et_urgent_price.getText().toString())) {
            Double price;
            try {
                // Text such as "abc" or "." throws here and gets the same toast as empty input.
                price = Double.valueOf(et_urgent_price.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入加急费");
                return false;
            }
            if (feeQuotaBean != null) {
                Integer minPriceInt = feeQuotaBean.payload.minPrice.intValue();
                Integer maxPriceInt = feeQuotaBean.payload.maxPrice.intValue();
                if (price < minPriceInt) {
                    ToastUtils.show("加急费不能低于" + minPriceInt + "元");
                    return false;
                }
                if (price > maxPriceInt) {
                    ToastUtils.show("加急费不能高于" + maxPriceInt + "元");
                    return false;
                }
            }
        } else {
            ToastUtils.show("请输入加急费");
            ll_urgent_modify.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void loadData() {
        // This order id is used for the detail request, the submit, both payment dialogs and the
        // paid check.
        String payOrderID = getIntent().getStringExtra("Id");//订单id
        orderAdditionalDetail(payOrderID);
    }

    public void orderAdditionalDetail(String payOrderID) {
        // Sends the session token as a Bearer header. The loading dialog is shown on start and
        // dismissed on completion or error.
        EasyHttp.post("api/Additional/OrderAdditionalDetail?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", payOrderID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        OrderAdditionalDetail orderAdditionalDetail = GsonUtils.fromJson(response, OrderAdditionalDetail.class);
                        // Formats the cost to two decimals, e.g. 25.5 becomes "¥ 25.50".
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        tvJiajijiner.setText("¥ " + decimalFormat.format(orderAdditionalDetail.getData().getFactoryUrgentCost()));
                        // Decides which path FactoryUrgent takes: customer-paid orders go through
                        // extensionPay, all others through nowPay.
                        if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                            isShifoufukuan = true;
                        } else {
                            isShifoufukuan = false;
                        }
                    }
                });
    }

    @Override
    public void FactoryUrgent(FactoryUrgent factoryUrgent) {
        // A zero code means the submit was accepted. The bean is kept so onResume can later pass
        // its data to isExtensionPaid.
        if (factoryUrgent.getCode() == 0) {
            this.factoryUrgent = factoryUrgent;
            if (isShifoufukuan) {
                extensionPay(factoryUrgent.getData());
            } else {
                nowPay();
            }
        } else {
            ToastUtils.show(factoryUrgent.getMsg());
        }
    }

    @Override
    public void onExtensionPaid(boolean isExtensionPaidBean) {
        // Cleared whatever the answer is, so later resumes stop querying again.
        isPingAnAliPay = false;
        if (isExtensionPaidBean) {
            finish();
            ToastUtils.show("加急成功");
        } else {
            ToastUtils.show("加急失败");
        }
    }

    @Override
    public void ongetExpeditedFeeQuota(FeeQuotaBean feeQuotaBean) {
        this.feeQuotaBean = feeQuotaBean;
        // showRange is inserted into both the tip text and the field's hint only when it is
        // non-empty.
        if (TextUtil.textNotEmpty(feeQuotaBean.payload.showRange)) {
            tv_tips.setText("加急费" + feeQuotaBean.payload.showRange + "，加急成功后，平台会火速通知该区域师傅接单。师傅接单后，会立即联系客户预约上门服务。");
            et_urgent_price.setHint("请输入加急费" + feeQuotaBean.payload.showRange);
        }
        // A non-null minimum becomes the default amount in the field.
        if (feeQuotaBean.payload.minPrice != null) {
            et_urgent_price.setText(feeQuotaBean.payload.minPrice.toString());
        }
    }

    @Override
    public void showMsg(BaseErrorBean baseErrorBean) {
        ToastUtils.show(baseErrorBean.getError());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingjiaji;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Both ids share this handler: img_wenhao only shows an info dialog, while re_queding
     * validates and submits.
     */
    @OnClick({R.id.re_queding, R.id.img_wenhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wenhao:
                TipDialog.with(getContext())
                        .title("加急订单")
                        .message("加急费最低20元起，订单价格超过100元，按订单价格的20%收取加急费。加急成功后，我们会火速通知该区域的师傅报价或接单。")
                        .singleYesBtn().singisLanseBtn().yesText("朕知道了")
                        .onYes(v -> {
                        }).show();
                break;
            case R.id.re_queding:
                // Clearing focus fires the focus listener, which restores ll_urgent_modify before
                // validation runs.
                et_urgent_price.clearFocus();
                if (isCheckInput()) {
                    // Sends the trimmed text rather than the parsed value, so the server receives
                    // exactly the string that passed validation.
                    presenter.FactoryUrgent(getIntent().getStringExtra("Id"), et_urgent_price.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results for which bean.isAliPay(this) is false are ignored here.
        if (!bean.isAliPay(this)){
            return;
        }
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        }else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            ToastUtils.show("加急成功");
            finish();
        }else {
            ToastUtils.show("加急失败");
        }
    }

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            ToastUtils.show("加急成功");
            finish();
        }else {
            ToastUtils.show("加急失败");
        }
    }

    @Override
    public void onPayActiveCancel() {
        if (!isShifoufukuan) {
            finish();
        }
    }

    /**
     * Path "0" passes the intent's "tradeOrderId". extensionPay below uses path "1" with the data
     * string returned by the submit instead.
     */
    private void nowPay() {
        thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"), getIntent().getStringExtra("tradeOrderId"), "", false, true, true, true);
    }

    private void extensionPay(String data) {
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), data, false, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two independent checks run here. The first queries extension payment status while
        // isPingAnAliPay is set; the second runs once after submitPayCallback.
        if (isPingAnAliPay && factoryUrgent != null) {
            presenter.isExtensionPaid(factoryUrgent.getData());
        }
        if (submitPay) {
            // Reset before the request so later resumes don't repeat it.
            submitPay = false;
            if (thirdPayPresenter != null)
                thirdPayPresenter.closePayDialog();
            Map<String, String> params = new HashMap<>();
            params.put("ids", getIntent().getStringExtra("Id"));
            showLoadingDialog();
            RetrofitUtils.create(IGoodsApiService.class).checkOrderPaidByOrderIds(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean baseBean) {
                            // A true payload means the server reports the order id as paid.
                            if (baseBean.payload) {
                                finish();
                                ToastUtils.show("加急成功");
                            } else {
                                ToastUtils.show("加急失败");
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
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

    @Override
    public void onOrderExtensionPay() {
        // Marks that payment went through the extension path, so the next onResume queries
        // isExtensionPaid.
        isPingAnAliPay = true;
    }

    @Override
    public void submitPayCallback(Double totalPrice) {
        // Defers the paid check to onResume; totalPrice is not used.
        submitPay = true;
    }
}

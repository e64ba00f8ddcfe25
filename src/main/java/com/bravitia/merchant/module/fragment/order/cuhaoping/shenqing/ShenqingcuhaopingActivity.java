/*
 * Lets a merchant choose a review-promotion fee for an order, either by tapping a preset of 5, 10,
 * 20 or 30 or by typing an amount up to 200000, and then pay it. On load it fetches the order's
 * additional detail to set isShifoufukuan, which later decides which payment mode opens.
 * Confirming sends the order ID and amount to the presenter. A successful PromoteHighOpinion
 * response is stored in selectQuoted and opens the ThirdPayPresenter dialog. Wallet payments
 * report back directly. Other payments only set the isPingAnAliPay or submitPay flags, and
 * onResume turns those into server-side payment checks that finish the screen on success.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.IsExtensionPaidBean;
import com.bravitia.merchant.bean.OrderAdditionalDetail;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.PayStatusBean;
import com.bravitia.merchant.bean.PromoteHighOpinion;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IGoodsApiService;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Serves as the presenter's view, as a PayResultRouter receiving onPayResult, and as the
 * ThirdPayContract.View that the payment dialog calls back into.
 */
public class ShenqingcuhaopingActivity extends BaseActivity<ShenqingcuhaopingPresenter> implements ShenqingcuhaopingView, PayResultRouter, ThirdPayContract.View {
    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.et_qian)
    MoneyEditText etQian;
    /**
     * Set to this activity in initView and passed to TosUtil.tosInit.
     */
    private Context context;
    /**
     * False until orderAdditionalDetail succeeds with a customer-pay order. If confirm is pressed
     * before that response arrives, or the request fails, the false value sends the flow to
     * nowPay.
     */
    private boolean isShifoufukuan;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingcuhaoping;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Built in initPresenter with this activity as both arguments, so its dialog callbacks such as
     * onOrderExtensionPay and submitPayCallback land here. onResume null-checks it before closing
     * the dialog.
     */
    private ThirdPayPresenter thirdPayPresenter;

    @Override
    protected ShenqingcuhaopingPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ShenqingcuhaopingPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        // Only the upper limit is set on the field; the lower limit of 5 is checked when
        // re_queding is tapped.
        etQian.setMax(200000.0);
        // Places the cursor after any text already in the field.
        etQian.setSelection(etQian.getText().length());
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        // The "Id" extra is the order ID used throughout: for this detail request, the promotion
        // request, both payment dialogs and the paid-status check in onResume.
        orderAdditionalDetail(getIntent().getStringExtra("Id"));
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread, so the field write in onSuccess
     * happens on the UI thread. The loading dialog is closed in onError or onComplete, not in
     * onSuccess.
     */
    public void orderAdditionalDetail(String payOrderID) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", payOrderID);
        RetrofitUtils.create(IOrderApiService.class)
                .orderAdditionalDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderAdditionalDetail>() {
                    @Override
                    public void onSuccess(OrderAdditionalDetail orderAdditionalDetail) {
                        // Copies the customer-pay flag from the response; the field is read later
                        // in PromoteHighOpinion.
                        if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                            isShifoufukuan = true;
                        } else {
                            isShifoufukuan = false;
                        }


                    }

                    // On failure the flag keeps its earlier value, which is false unless a
                    // previous call set it.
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

    @Override
    protected void initListen() {
        etQian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @BindView(R.id.tv_5)
    TextView tv5;

    /**
     * Highlights tv5 with the foreground colour and bg_color_primary background, and greys the
     * other three presets. The three setters below follow the same pattern, so at most one preset
     * looks selected after a tap.
     */
    public void setTv5() {
        tv5.setTextColor(getResources().getColor(R.color.foreground));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv10.setTextColor(getResources().getColor(R.color.zhushi));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.zhushi));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.zhushi));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }
    @BindView(R.id.tv_10)
    TextView tv10;

    /**
     * Same as setTv5 but highlights tv10.
     */
    public void setTv10() {
        tv10.setTextColor(getResources().getColor(R.color.foreground));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv20.setTextColor(getResources().getColor(R.color.zhushi));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv5.setTextColor(getResources().getColor(R.color.zhushi));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.zhushi));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }
    @BindView(R.id.tv_20)
    TextView tv20;

    /**
     * Same as setTv5 but highlights tv20.
     */
    public void setTv20() {
        tv20.setTextColor(getResources().getColor(R.color.foreground));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(R.color.zhushi));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.zhushi));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(R.color.zhushi));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    @BindView(R.id.tv_30)
    TextView tv30;

    /**
     * Same as setTv5 but highlights tv30.
     */
    public void setTv30() {
        tv30.setTextColor(getResources().getColor(R.color.foreground));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv10.setTextColor(getResources().getColor(R.color.zhushi));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv5.setTextColor(getResources().getColor(R.color.zhushi));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.zhushi));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    /**
     * A single handler for the help icon, the four presets and the confirm button; ids are matched
     * in the switch below.
     */
    @OnClick({R.id.img_wenhao, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.tv_30, R.id.re_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wenhao:
                // Help dialog with one confirm button; its onYes does nothing, so tapping it only
                // dismisses the dialog.
                TipDialog.with(getContext())
                        .title("促好评")
                        .message("师傅完成服务后现场邀请客户前往您的店铺给予产品好评并拍照上传，等待您确认后即可获得该促好评费，若师傅未邀请到好评，该费用将退回。")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("朕知道了")
                        .onYes(v -> {

                        })
                        .show();
                break;
            case R.id.tv_5:
                // Works as a toggle on the trimmed text. For example, tapping 5 while the field
                // shows "10" highlights 5 and writes "5", and tapping it again clears the field
                // and greys 5. Text typed by hand does not change which preset is highlighted.
                if (!etQian.getText().toString().trim().equals("5")) {
                    setTv5();
                    etQian.setText("5");
                } else {
                    etQian.setText("");
                    tv5.setTextColor(getResources().getColor(R.color.zhushi));
                    tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
                }
                break;
            case R.id.tv_10:
                if (!etQian.getText().toString().trim().equals("10")) {
                    setTv10();
                    etQian.setText("10");
                } else {
                    etQian.setText("");
                    tv10.setTextColor(getResources().getColor(R.color.zhushi));
                    tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
                }

                break;
            case R.id.tv_20:
                if (!etQian.getText().toString().trim().equals("20")) {
                    setTv20();
                    etQian.setText("20");
                } else {
                    etQian.setText("");
                    tv20.setTextColor(getResources().getColor(R.color.zhushi));
                    tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
                }

                break;
            case R.id.tv_30:
                if (!etQian.getText().toString().trim().equals("30")) {
                    setTv30();
                    etQian.setText("30");
                } else {
                    etQian.setText("");
                    tv30.setTextColor(getResources().getColor(R.color.zhushi));
                    tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
                }

                break;
            case R.id.re_queding:
                // An empty value shows a prompt. Otherwise the value is parsed: "4.5" is below 5
                // and only toasts, while "5" is sent to the presenter together with the order ID.
                String value = etQian.getValue();
                if (StringUtils.isEmpty(value)) {
                    TipDialog.with(getContext())
                            .message("请选择促好评费用")
                            .singleYesBtn()
                            .yesText("朕知道了")
                            .onYes(view1 -> {

                            })
                            .show();
                } else {
                    if (ArithUtil.stringToDouble(value) < 5) {
                        ToastUtils.show("您输入的金额不能小于5元，请重新输入");
                    } else {
                        presenter.PromoteHighOpinion(getIntent().getStringExtra("Id"), value);
                    }
                }
                break;
        }
    }

    @Override
    public void PromoteHighOpinion(PromoteHighOpinion t) {
        // Code 0 means accepted. The response is kept for onResume, and its data, used as the
        // extension ID, selects type "1" extensionPay when the customer pays, or type "0" nowPay
        // otherwise. Any other code shows the server message.
        if (t.getCode() == 0) {
            selectQuoted = t;
            if (isShifoufukuan) {
                extensionPay(t.getData());
            } else {
                nowPay();
            }
        } else {
            ToastUtils.show(t.getMsg());
        }
    }

    @Override
    public void onPayResult(PayResultBean resultBean) {
        // Handles only results for which isAliPay(this) is true. Success requires both type 1 and
        // code 0 and leads to MainActivity; any other combination shows the result's message.
        if (resultBean.isAliPay(this)) {
            if (resultBean.getType() == 1 && resultBean.getCode() == 0) {
                ToastUtils.show("支付成功");
                MainActivity.startActivity(this);
            } else {
                ToastUtils.show(resultBean.getMsg());
            }
        }
    }

    /**
     * Wallet payment in extension mode; success closes the screen, failure leaves it open for
     * another try.
     */
    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double integral) {
        if (baseBean.isSuccess()) {
            ToastUtils.show("促好评成功");
            finish();
        } else {
            ToastUtils.show("促好评失败");
        }
    }

    /**
     * Wallet payment in the regular mode; it has the same outcome as onExtensionWalletPay.
     */
    @Override
    public void onWalletPay(BaseBean baseBean, Double integral) {
        if (baseBean.isSuccess()) {
            finish();
            ToastUtils.show("促好评成功");
        } else {
            ToastUtils.show("促好评失败");
        }
    }

    /**
     * Opens the dialog in type "0" with the order ID and the "tradeOrderId" extra.
     */
    private void nowPay() {
        thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"), getIntent().getStringExtra("tradeOrderId"),
                "", false, true, true, true);
    }

    /**
     * Opens the dialog in type "1", using the extension ID from the promotion response in place of
     * the trade order ID.
     */
    private void extensionPay(String extensionID) {
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), extensionID,
                true, true, true);
    }

    /**
     * Set only by a code-0 PromoteHighOpinion response; onResume needs it to know which extension
     * to check.
     */
    private PromoteHighOpinion selectQuoted;

    @Override
    protected void onResume() {
        super.onResume();
        // After onOrderExtensionPay the user is returned here from an outside payment, so the
        // extension's paid status is queried. If selectQuoted is null, no query runs and the flag
        // stays set.
        if (isPingAnAliPay) {
            if (selectQuoted != null)
                isExtensionPaid(selectQuoted.getData());
        }
        // The flag is cleared before the request so later resumes do not check again. The dialog
        // is closed, and the order is checked through the "ids" key. If both flags are set, both
        // requests run.
        if (submitPay) {
            submitPay = false;
            if (thirdPayPresenter != null)
                thirdPayPresenter.closePayDialog();

            Map<String,String > map=new HashMap<>();
            map.put("ids",getIntent().getStringExtra("Id"));
            showLoadingDialog();
            RetrofitUtils.create(IGoodsApiService.class)
                    .checkOrderPaidByOrderIds(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean bean) {
                            // A true payload means the order is paid; the toast is shown after
                            // finish is requested.
                            if (bean.payload) {
                                finish();
                                ToastUtils.show("促好评成功");
                            }else {
                                ToastUtils.show("促好评失败");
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



    /**
     * Queries by extension ID. Both success and error end in onExtensionPaid, and a failed request
     * counts as unpaid.
     */
    public void isExtensionPaid(String extensionID) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(extensionID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean isExtensionPaidBean) {
                        // The payload, read as a paid flag, is passed on; the loading dialog
                        // closes in onComplete.
                        onExtensionPaid(isExtensionPaidBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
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


    /**
     * Clears isPingAnAliPay first, so a later onResume does not query again whatever the outcome.
     */
    public void onExtensionPaid(boolean isExtensionPaidBean) {
        isPingAnAliPay = false;
        if (isExtensionPaidBean) {
            finish();
            ToastUtils.show("促好评成功");
        } else {
            ToastUtils.show("促好评失败");
        }
    }

    /**
     * Set by onOrderExtensionPay, read and acted on in onResume, and cleared in onExtensionPaid.
     */
    private boolean isPingAnAliPay = false;
    @Override
    public void onOrderExtensionPay() {
        isPingAnAliPay = true;
    }

    /**
     * Set by submitPayCallback and cleared in onResume; the amount passed to the callback is not
     * used.
     */
    private boolean submitPay = false;
    @Override
    public void submitPayCallback(Double money) {
        submitPay = true;
    }
}

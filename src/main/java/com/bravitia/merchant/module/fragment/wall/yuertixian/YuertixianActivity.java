/*
 * Runs the withdrawal screen. refresh loads the Alipay binding through the presenter and the
 * balance directly from IAccountApiService, and each of these ends the pull-to-refresh on its own.
 * Submitting goes through a chain of presenter calls, certification and then fee calculation,
 * where each result hands the amount and type to the next step. The chain ends in a dialog naming
 * the account and the fee. The remaining view callbacks are required by YuertixianView and do
 * nothing here.
 */
package com.bravitia.merchant.module.fragment.wall.yuertixian;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AddWithdrawal;
import com.bravitia.merchant.bean.AliPayAuthorizeCallback;
import com.bravitia.merchant.bean.AlipayAuthorizationData;
import com.bravitia.merchant.bean.CalculateWithdrawalPoundage;
import com.bravitia.merchant.bean.GetAuthorizationBindingList;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.GetWithdrawalBaseSetting;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.bean.RemoveBinding;
import com.bravitia.merchant.bean.TenpyaAuthorizationBinding;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 余额提现 (legacy): withdraw to the bound Alipay account. Shows the withdrawable balance and the
 * binding state; binding goes through the Alipay authorization request. Submitting checks the
 * certification, shows the fee for the amount and then the account to withdraw to.
 */
public class YuertixianActivity extends BaseActivity<YuertixianPresenter> implements YuertixianView {

    @BindView(R.id.bind_tixianjiner)
    MoneyEditText bindTixianjiner;
    @BindView(R.id.tv_ketixianjiner)
    TextView tv_ketixianjiner;
    @BindView(R.id.tv_tixiancishu)
    TextView tv_tixiancishu;
    @BindView(R.id.tv_zhifubaobangdingzhuangtai)
    TextView tv_bangdingzhuangtai;
    @BindView(R.id.tv_weixinbangdingzhuangtai)
    TextView tv_weixinbangdingzhuangtai;
    @BindView(R.id.tv_wenxintishi)
    TextView tv_wenxintishi;
    @BindView(R.id.tv_chaoguocishu)
    TextView tv_chaoguocishu;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * The balance, binding and error callbacks all call success, so the indicator stops whichever
     * answer arrives.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Withdrawable balance from the last GetFinanceAccount answer; 0 until it arrives.
     */
    private double balance = 0.0;
    /**
     * The bound Alipay account, null while none is bound.
     */
    private GetAuthorizationBindingList.DataBean alipayBinding;

    @Override
    protected YuertixianPresenter initPresenter() {
        return new YuertixianPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuertixian;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        bindTixianjiner.setTakeCashToast(true);
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh reruns both loads.
        mSmartRefreshUtils.setRefreshListener(this::refresh);
    }

    @Override
    protected void loadData() {
        refresh();
    }

    private void refresh() {
        // The two requests run independently, and either may finish first.
        presenter.getAuthorizationBindingList();
        getFinanceAccount();
    }

    /**
     * The balance comes straight from IAccountApiService. Its result sets balance, the label and
     * the field limit together.
     */
    private void getFinanceAccount() {
        RetrofitUtils.INSTANCE.create(IAccountApiService.class)
                .getFinanceAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFinanceAccount>() {
                    @Override
                    public void onSuccess(GetFinanceAccount bean) {
                        // A null answer keeps the last balance but still stops the refresh.
                        if (bean != null && bean.getResult() != null) {
                            balance = bean.getResult().getMainBalance();
                            tv_ketixianjiner.setText(ArithUtil.doubleToString(balance));
                            // Caps the amount field at the balance.
                            bindTixianjiner.setMax(balance);
                        }
                        mSmartRefreshUtils.success();
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // On error, the balance and the field limit stay as they were.
                        mSmartRefreshUtils.success();
                    }
                });
    }

    @OnClick({R.id.lin_zhifubao, R.id.re_tijiaoshenqing, R.id.lin_weixin, R.id.tv_quanbutixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhifubao:
                // Authorization is requested only while no Alipay account is bound; tapping when
                // bound does nothing.
                if (alipayBinding == null) {
                    presenter.AlipayRequestParameters(SettingsUtil.getToken());
                }
                break;
            case R.id.lin_weixin:
                // Only Alipay withdrawals are offered here; the WeChat row shows its state.
                break;
            case R.id.tv_quanbutixian:
                // Fills the field with the whole balance and moves the cursor after it. Before the
                // first balance answer arrives, this fills in the value 0.
                bindTixianjiner.setText(ArithUtil.doubleToString(balance));
                bindTixianjiner.setSelection(bindTixianjiner.getText().length());
                break;
            case R.id.re_tijiaoshenqing:
                String amount = bindTixianjiner.getText().toString().trim();
                // The checks run in order, amount present and then Alipay bound, and neither
                // failure reaches the server.
                if (!TextUtil.textNotEmpty(amount)) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                if (alipayBinding == null) {
                    ToastUtils.show("请先绑定支付宝");
                    return;
                }
                // "1" is the withdraw type that the presenter hands back with the amount in
                // onMerchantCertification.
                presenter.getMerchantCertification(amount, "1");
                break;
            default:
                break;
        }
    }

    /**
     * The presenter calls this with the binding list. It sets alipayBinding, which both the Alipay
     * row and submit depend on.
     */
    @Override
    public void getAuthorizationBindingList(GetAuthorizationBindingList authorizationBindingList) {
        // Resetting first means that a reply with no Alipay entry, or with an error code, shows
        // 未绑定 rather than a stale binding.
        alipayBinding = null;
        if (authorizationBindingList != null && authorizationBindingList.getCode() == 0
                && authorizationBindingList.getData() != null) {
            for (GetAuthorizationBindingList.DataBean bean : authorizationBindingList.getData()) {
                // Binding type 1 is taken as Alipay, and the first such entry wins.
                if (bean.getBindingType() == 1) {
                    alipayBinding = bean;
                    break;
                }
            }
        }
        if (alipayBinding != null) {
            // Shows the account, or 已绑定 when the account text is empty.
            tv_bangdingzhuangtai.setText(TextUtil.textNotEmpty(alipayBinding.getAccount()) ? alipayBinding.getAccount() : "已绑定");
        } else {
            tv_bangdingzhuangtai.setText("未绑定");
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void alipayRequestParameters(AlipayAuthorizationData data) {
        // The Alipay app is not part of this build, so the authorization cannot be completed here.
        ToastUtils.show("无法打开支付宝授权");
    }

    @Override
    public void aliPayAuthorizeCallback(AliPayAuthorizeCallback aliPayAuthorizeCallback) {
        // A non-zero code shows the server message. Either way the binding list is reloaded to
        // show the current state.
        if (aliPayAuthorizeCallback != null && aliPayAuthorizeCallback.getCode() != 0) {
            ToastUtils.show(aliPayAuthorizeCallback.getMsg());
        }
        presenter.getAuthorizationBindingList();
    }

    @Override
    public void Error(String newTips) {
        // Also stops the refresh, so a failed load does not leave the indicator spinning.
        mSmartRefreshUtils.success();
        if (TextUtil.textNotEmpty(newTips)) {
            ToastUtils.show(newTips);
        }
    }

    @Override
    public void onMerchantCertification(MerchantCertificationBean bean, String trim, String s) {
        // Passes the amount and type unchanged to the fee step.
        presenter.calculateWithdrawalPoundage(trim, s);
    }

    @Override
    public void calculateWithdrawalPoundage(CalculateWithdrawalPoundage calculateWithdrawalPoundage, String WithdrawType) {
        // A null result is dropped silently; a non-zero code shows the message and stops the
        // chain.
        if (calculateWithdrawalPoundage == null) {
            return;
        }
        if (calculateWithdrawalPoundage.getCode() != 0) {
            ToastUtils.show(calculateWithdrawalPoundage.getMsg());
            return;
        }
        // Shows the bound account and the server's fee in a single-button dialog.
        TipDialog.with(getContext())
                .message("提现到支付宝账户：" + alipayBinding.getAccount() + "\n手续费："
                        + ArithUtil.doubleToString(calculateWithdrawalPoundage.getData()) + "元")
                .singleYesBtn()
                .yesText("知道了")
                .show();
    }

    /**
     * This callback and the ones after it are left empty on this screen.
     */
    @Override
    public void getWithdrawalBaseSetting(GetWithdrawalBaseSetting getWithdrawalBaseSetting) {
    }

    @Override
    public void addWithdrawal(AddWithdrawal addWithdrawal) {
    }

    @Override
    public void tenpyaAuthorizationBinding(TenpyaAuthorizationBinding tenpyaAuthorizationBinding) {
    }

    @Override
    public void removeBinding(RemoveBinding removeBinding) {
    }

    @Override
    public void getMallApiAccountInfo(GetMallApiAccountInfo mallApiAccountInfo, String type) {
    }
}

/*
 * Shows one after-sales repair request, chosen by the intent extra "Id", and lets the merchant act
 * on it. The presenter loads the details on every resume and on pull-to-refresh, and
 * getCustomerServiceDetails turns the applydata flags into visible buttons and labels. Click
 * handlers read mGetCustomerServiceDetails and then call presenter actions, open other screens, or
 * start an extension fee payment through thirdPayPresenter. Presenter callbacks that succeed
 * reload the details so the screen reflects the new state. onOrderExtensionPay sets
 * isPingAnAliPay, the next onResume polls isExtensionPaid, and onExtensionPaid clears the flag.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.FuwuxiangqingMultipleItemQuickAdapter;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.CustomerServiceApplyArbitration;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.bean.IsExtensionPaidBean;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou.ChexiaoshouhouActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.NormalDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Acts as three views at once: the view for FwuwuxiangqingPresenter callbacks, the
 * ThirdPayContract.View for the payment dialog flow, and a PayResultRouter that receives
 * onPayResult.
 */
public class FuwuxiangqingActivity extends BaseActivity<FwuwuxiangqingPresenter> implements FuwuxiangqingView, ThirdPayContract.View, PayResultRouter {

    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon actionBar;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_weixiufei)
    TextView tvWeixiufei;
    @BindView(R.id.tv_diyihangtishi)
    TextView tvDiyihangtishi;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.lin_heji)
    LinearLayout linHeji;
    @BindView(R.id.lin_dibu)
    LinearLayout linDibu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouhouweixiufuwuxiangqing;
    }

    @Override
    protected FwuwuxiangqingPresenter initPresenter() {
        // Built here next to the main presenter so that extensionPay can use it; this activity is
        // passed for both constructor arguments.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new FwuwuxiangqingPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private Context context;
    /**
     * Holds the last response whose code was 0. It stays null until the first such load, and every
     * click handler and payment callback reads applydata from it.
     */
    private GetCustomerServiceDetails mGetCustomerServiceDetails;
    /**
     * Replaced by a new adapter on each successful load rather than being updated in place.
     */
    private FuwuxiangqingMultipleItemQuickAdapter fuwuxiangqingMultipleItemQuickAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.tv_diwuhangtishi)
    TextView tvDiwuhangtishi;
    @BindView(R.id.tv_dierhangtishi)
    TextView tvDierhangtishi;
    @BindView(R.id.tv_jiner)
    TextView tvJiner;
    @BindView(R.id.tv_disihangtishi)
    TextView tvDisihangtishi;
    @BindView(R.id.tv_tongyibukuan)
    TextView tv_tongyibukuan;
    @BindView(R.id.tv_jujueukuan)
    TextView tv_jujueukuan;
    @BindView(R.id.tv_qurenyanshou)
    TextView tv_qurenyanshou;
    @BindView(R.id.tv_wangongyanzhengma)
    TextView tv_wangongyanzhengma;
    @BindView(R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru)
    TextView tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.lin_shifouyishangmen)
    LinearLayout linShifouyishangmen;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        context = this;
        mSmartRefreshUtils = SmartRefreshUtils.with(refreshLayout);
        // Pulling only triggers the reload listener set in initListen; no paging is wired.
        mSmartRefreshUtils.pureScrollMode();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private ThirdPayPresenter thirdPayPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        // The details reload on every resume, so returning from the message, undo, refuse or
        // refund screens shows the server's current state.
        presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        // Set by onOrderExtensionPay before leaving for payment. The check reads the details from
        // the previous load, because the reload on the line above finishes asynchronously. It
        // polls only when that load held a non-empty extension pay ID.
        if (isPingAnAliPay) {
            if (mGetCustomerServiceDetails != null) {
                if (mGetCustomerServiceDetails.getApplydata() != null) {
                    if (TextUtil.textNotEmpty(mGetCustomerServiceDetails.getApplydata().getExtensionPayId()))
                        isExtensionPaid(mGetCustomerServiceDetails.getApplydata().getExtensionPayId());
                }
            }

        }

    }

    @Override
    protected void initListen() {

        // When the extra "方式" equals "检测维修", the stack unwinds to DingdanxiangqingActivity if it
        // exists, otherwise to MainActivity. The false argument keeps that target open. Any other
        // entry mode just finishes this screen.
        actionBar.setOnLeftIconClickListener(v -> {
            if (StringUtils.equals("检测维修", getIntent().getStringExtra("方式"))) {
                if (ActivityUtils.isActivityExistsInStack(DingdanxiangqingActivity.class)) {
                    ActivityUtils.finishToActivity(DingdanxiangqingActivity.class, false, true);
                } else {
                    ActivityUtils.finishToActivity(MainActivity.class, false, true);
                }
            } else {
                finish();
            }
        });

        // Pull-to-refresh repeats the same load as onResume, using the same "Id" extra.
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id")));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same routing as the back icon. The event is still passed to super after the
        // routing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtils.equals("检测维修", getIntent().getStringExtra("方式"))) {
                if (ActivityUtils.isActivityExistsInStack(DingdanxiangqingActivity.class)) {
                    ActivityUtils.finishToActivity(DingdanxiangqingActivity.class, false, true);
                } else {
                    ActivityUtils.finishToActivity(MainActivity.class, false, true);
                }
            } else {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void loadData() {
    }

    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.lin_dianhua)
    LinearLayout lin_dianhua;

    /**
     * One handler serves seven views. Every branch except the message button reads
     * mGetCustomerServiceDetails, so it relies on a load having succeeded first.
     */
    @OnClick({R.id.lin_dianhua, R.id.tv_qurenyanshou, R.id.tv_wangongyanzhengma, R.id.tv_woyaoliuyan, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, R.id.tv_jujueukuan, R.id.tv_tongyibukuan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_qurenyanshou:
                // Acceptance runs only after the dialog is confirmed. It sends the service pay
                // order ID, and confirmOrder receives the result.
                TipDialog.with(getContext())
                        .title("确认验收")
                        .singisLanseBtn()
                        .message("请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。")
                        .noText("暂不验收").yesText("确认验收").onYes(view1 -> presenter.ConfirmOrder(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID())).show();

                break;
            case R.id.tv_wangongyanzhengma:
                // The code comes back in getConfirmCode, which shows it in a dialog.
                presenter.GetConfirmCode(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID());
                break;
            case R.id.lin_dianhua:
                // lin_dianhua is only visible when getCustomerServiceDetails found a non-empty
                // locksmith phone.
                AllUtils.callPhone(context, mGetCustomerServiceDetails.getApplydata().getLocksmithPhone());
                break;
            case R.id.tv_woyaoliuyan:
                /**
                 * 信息区
                 */
                intent = new Intent(context, WoyaoliuyanActivity.class);
                // Passes the same request "Id" this screen was opened with, tagged with the type
                // "售后维修".
                intent.putExtra("type", "售后维修");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                startActivity(intent);
                break;
            case R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru:
                // This button has four roles, picked by its current text.
                // getCustomerServiceDetails sets that text, so the strings compared here must
                // match the ones set there exactly, or the click does nothing.
                if (StringUtils.equals("申请客服", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    TipDialog.with(getContext())
                            .message("您确定要申请客服吗？")
                            .noText("点错了")
                            .yesText("确定")
                            .onYes((View vTip) -> {
                                // For service type 0 the arbitration request goes through the
                                // refund screen, using the pay order ID and the mode "客服介入". For
                                // any other type the presenter requests arbitration directly, with
                                // the apply ID.
                                if (mGetCustomerServiceDetails.getApplydata().getServiceType() == 0) {
                                    Intent intent4 = new Intent(context, YiwanchengshenqingtuikuanActivity.class);
                                    intent4.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getPayOrderID());
                                    intent4.putExtra("方式", "客服介入");
                                    startActivity(intent4);
                                } else {
                                    presenter.CustomerServiceApplyArbitration(mGetCustomerServiceDetails.getApplydata().getId());
                                }
                            }).show();
                } else if (StringUtils.equals("撤销售后", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    // This text is shown when the cancel flag is set and the service type is not
                    // 0. The undo screen opens only when the listener reports isRight as false.
                    // The lambda returns null because the listener type expects a return value.
                    NormalDialog.instance(context, "", "您确定要撤销售后么？", "点错了", "确定").setOnButtonClickListener((view1, isRight) -> {
                        if (!isRight) {
                            Intent intent4 = new Intent(context, ChexiaoshouhouActivity.class);
                            intent4.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getId());
                            startActivity(intent4);
                        }

                        return null;
                    }).show();
                } else if (StringUtils.equals("重新申请", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    TipDialog.with(getContext())
                            .message("您确定要重新申请吗？")
                            .noText("点错了")
                            .yesText("确定")
                            .onYes((View vTip) -> {
                                Intent intent4 = new Intent(context, YiwanchengshenqingtuikuanActivity.class);
                                // Only the first data entry with modelType 10 is passed on. If no
                                // entry has that type, the confirmed dialog starts nothing.
                                for (GetCustomerServiceDetails.DataBean dataBean : mGetCustomerServiceDetails.getData()) {
                                    if (dataBean.getModelType() == 10) {
                                        intent4.putExtra("data", dataBean);
                                        intent4.putExtra("applydata", mGetCustomerServiceDetails.getApplydata());
                                        intent4.putExtra("Id", mGetCustomerServiceDetails.getApplydata().getPayOrderID());
                                        intent4.putExtra("方式", "服务详情");
                                        startActivity(intent4);
                                        break;
                                    }
                                }
                            }).show();
                } else if (StringUtils.equals("撤销申请", tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.getText().toString().trim())) {
                    // Shown for cancellable requests of service type 0. The undo goes to the
                    // presenter with the apply ID, and UndoCustomerServiceApply handles the
                    // result.
                    NormalDialog.instance(context, "", "您确定要撤销退款申请么？", "点错了", "确定").setOnButtonClickListener((view1, isRight) -> {
                        if (!isRight) {
                            presenter.undoCustomerServiceApply(mGetCustomerServiceDetails.getApplydata().getId());
                        }
                        return null;
                    }).show();
                }
                break;
            case R.id.tv_tongyibukuan:
                // An extra confirmation appears only when the fee type is "空跑费" and the request
                // still needs repair. Every other case goes straight to payment. Both paths pass
                // the service pay order ID and the extension pay ID.
                if (StringUtils.equals("空跑费", mGetCustomerServiceDetails.getApplydata().getExtensionPayType()) && mGetCustomerServiceDetails.getApplydata().isNeedRepair()) {
                    TipDialog.with(getContext()).message("是否不维修并支付师傅空跑费，支付后维修申请关闭").noText("点错了").yesText("确定").lianggelanseBtn()
                            .onYes(view1 -> extensionPay(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID(), mGetCustomerServiceDetails.getApplydata().getExtensionPayId()))
                            .show();
                } else {
                    extensionPay(mGetCustomerServiceDetails.getApplydata().getServicePayOrderID(), mGetCustomerServiceDetails.getApplydata().getExtensionPayId());
                }

                break;
            case R.id.tv_jujueukuan:
                // The refusal screen gets the extension pay ID and the fee formatted by ArithUtil,
                // tagged with "售后维修" as its mode.
                intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", mGetCustomerServiceDetails.getApplydata().getExtensionPayId());
                intent.putExtra("费用", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
                intent.putExtra("方式", "售后维修");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getCustomerServiceDetails(GetCustomerServiceDetails getCustomerServiceDetails) {
        // The refresh indicator stops before the code is checked, so a failed load also ends it. A
        // non-zero code leaves the cached details and all views unchanged.
        mSmartRefreshUtils.success();
        if (getCustomerServiceDetails.getCode() == 0) {
            mGetCustomerServiceDetails = getCustomerServiceDetails;
            // The phone row hides for a null or empty phone. Otherwise it shows the number as
            // formatted by AllUtils.phone.
            if (StringUtils.isEmpty(getCustomerServiceDetails.getApplydata().getLocksmithPhone())) {
                lin_dianhua.setVisibility(View.GONE);
            } else {
                lin_dianhua.setVisibility(View.VISIBLE);

                tvDianhua.setText(AllUtils.phone(getCustomerServiceDetails.getApplydata().getLocksmithPhone()));
            }
            tvZhuangtai.setText(getCustomerServiceDetails.getApplydata().getServiceStatuStr());
            tvWeixiufei.setText(getCustomerServiceDetails.getApplydata().getExtensionPayType());
            // An empty detail leaves the previous text in place instead of clearing it.
            if (!ObjectUtils.isEmpty(getCustomerServiceDetails.getApplydata().getServiceStatuDetail())) {
                tvDiyihangtishi.setText(getCustomerServiceDetails.getApplydata().getServiceStatuDetail());
            }
            tvShijan.setText(getCustomerServiceDetails.getApplydata().getApplyTime());
            // Only a positive fee shows the total row. A fee of 0 hides it.
            if (getCustomerServiceDetails.getApplydata().getExtensionPayMoney() > 0) {
                linHeji.setVisibility(View.VISIBLE);
                tvJiner.setText(ArithUtil.doubleToString(getCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            } else {
                linHeji.setVisibility(View.GONE);
            }
            /**
             * 底部按钮
             */
            if (!getCustomerServiceDetails.getApplydata().isIsShowExtensionPayAgreedBtn()
                    && !getCustomerServiceDetails.getApplydata().isIsShowExtensionPayRefusedBtn()
                    && !getCustomerServiceDetails.getApplydata().isShowConfirmBtn()) {
                if (getCustomerServiceDetails.getApplydata().getExtensionPayMoney() > 0) {
                    linDibu.setVisibility(View.VISIBLE);
                } else {
                    linDibu.setVisibility(View.GONE);
                }
                tv_jujueukuan.setVisibility(View.GONE);
                tv_tongyibukuan.setVisibility(View.GONE);
                tv_wangongyanzhengma.setVisibility(View.GONE);
                tv_qurenyanshou.setVisibility(View.GONE);
            } else {
                linDibu.setVisibility(View.VISIBLE);
                if (getCustomerServiceDetails.getApplydata().isIsShowExtensionPayAgreedBtn()) {
                    tv_tongyibukuan.setVisibility(View.VISIBLE);
                } else {
                    tv_tongyibukuan.setVisibility(View.GONE);
                }
                if (getCustomerServiceDetails.getApplydata().isIsShowExtensionPayRefusedBtn()) {
                    tv_jujueukuan.setVisibility(View.VISIBLE);
                } else {
                    tv_jujueukuan.setVisibility(View.GONE);
                }
                if (getCustomerServiceDetails.getApplydata().isShowConfirmBtn()) {
                    tv_wangongyanzhengma.setVisibility(View.VISIBLE);
                    tv_qurenyanshou.setVisibility(View.VISIBLE);
                } else {
                    tv_wangongyanzhengma.setVisibility(View.GONE);
                    tv_qurenyanshou.setVisibility(View.GONE);
                }
            }


            // The first true flag wins, in the order cancel, arbitration, reapply. Cancel text
            // depends on service type: 0 gives "撤销申请" and any other value gives "撤销售后".
            // onViewClicked branches on these exact strings.
            if (getCustomerServiceDetails.getApplydata().isIsShowCancelBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                if (getCustomerServiceDetails.getApplydata().getServiceType() == 0) {
                    tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("撤销申请");
                } else {
                    tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("撤销售后");
                }
            } else if (getCustomerServiceDetails.getApplydata().isIsShowArbitrationBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("申请客服");
            } else if (getCustomerServiceDetails.getApplydata().isShowAgainApplyBtn()) {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.VISIBLE);
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setText("重新申请");
            } else {
                tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru.setVisibility(View.GONE);
            }


            // The adapter gets the data list and the service type with each load. The last
            // argument is the constant 2.
            fuwuxiangqingMultipleItemQuickAdapter = new FuwuxiangqingMultipleItemQuickAdapter(getCustomerServiceDetails.getData(), getCustomerServiceDetails.getApplydata().getServiceType(), 2);
            recyclerView.setAdapter(fuwuxiangqingMultipleItemQuickAdapter);
        }
    }

    @Override
    public void customerServiceApplyArbitration(CustomerServiceApplyArbitration customerServiceApplyArbitration) {
        // Only a success reloads the details, but the server message is shown either way.
        if (customerServiceApplyArbitration.getCode() == 0) {
            presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        }
        ToastUtils.show(customerServiceApplyArbitration.getMsg());
    }

    @Override
    public void getConfirmCode(GetConfirmCode getConfirmCode) {
        // The code is shown as the dialog title. The "复制验证码" button copies it and then confirms
        // with a toast.
        if (getConfirmCode.getCode() == 0) {
            TipDialog.with(getContext())
                    .title(getConfirmCode.getData())
                    .biaotilanse()
                    .singisLanseBtn()
                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                    .noText("复制验证码").yesText("我知道了").onNo(v -> {
                AllUtils.SystemCopy(context, getConfirmCode.getData());
                ToastUtils.show("复制成功");
            }).show();
        } else {
            ToastUtils.show(getConfirmCode.getMsg());
        }
    }


    @Override
    public void confirmOrder(ConfirmOrder confirmOrder) {
        // Like arbitration: a success reloads the details, and the message is always shown.
        if (confirmOrder.getCode() == 0) {
            presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
        }
        ToastUtils.show(confirmOrder.getMsg());
    }

    @Override
    public void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply) {
        // A code of 0 with operationStatus false shows nothing and skips the reload. A non-zero
        // code only shows the message.
        if (undoCustomerServiceApply.getCode() == 0) {
            if (undoCustomerServiceApply.isOperationStatus()) {
                ToastUtils.show(undoCustomerServiceApply.getMsg());
                presenter.getCustomerServiceDetails(getIntent().getStringExtra("Id"));
            }
        } else {
            ToastUtils.show(undoCustomerServiceApply.getMsg());
        }
    }

    @Override
    public void getError(String error) {
        // Errors are matched by exact text. A 401 sends the user to login, and the DNS failure
        // text gets a network toast. Any other error shows no toast. The loading dialog is
        // dismissed in every case.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }

    @Override
    public void onExtensionWalletPay(BaseBean bean, Double totalPrice) {
        // On success the amount shown comes from the cached extension fee, not from the totalPrice
        // argument.
        if (bean.isSuccess()) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            intent.putExtra("方式", "售后维修");
            startActivity(intent);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }


    /**
     * Both callers pass the service pay order ID as ids and the fee's own ID as extensionPayID.
     * The other arguments are fixed.
     */
    private void extensionPay(String ids, String extensionPayID) {
        thirdPayPresenter.showNativePayDialog("1", ids, extensionPayID, false, true, true);
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that bean.isAliPay(this) rejects are ignored here. A successful one closes the
        // screen instead of refreshing it.
        if (!bean.isAliPay(this)) return;
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Called from onResume after a payment started. It shows the loading dialog and routes the
     * server's payload, or false on error, to onExtensionPaid.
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
                        // The error path dismisses the dialog itself, because onComplete handles
                        // only the normal end of the stream.
                        dismissLoadingDialog();
                        onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        // onSuccess leaves the dialog open, so this is where the success path
                        // dismisses it.
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void onExtensionPaid(boolean extensionPaid) {
        // The flag is cleared first so later resumes do not poll again, whatever the outcome.
        isPingAnAliPay = false;
        if (extensionPaid) {
            // Opens the same success screen as onExtensionWalletPay, with the same amount and mode
            // extras.
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(mGetCustomerServiceDetails.getApplydata().getExtensionPayMoney()));
            intent.putExtra("方式", "售后维修");
            startActivity(intent);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show("付款失败");
        }
    }

    /**
     * True between onOrderExtensionPay and the next onExtensionPaid. onResume uses it to decide
     * whether to query the payment status.
     */
    private boolean isPingAnAliPay = false;

    @Override
    public void onOrderExtensionPay() {
        // Marks that an extension payment has left this screen, so the next onResume verifies it
        // with the server.
        isPingAnAliPay = true;
    }

}

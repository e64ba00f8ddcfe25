/*
 * Shows the user's referral code, rebate amounts and two pageable lists of referred traders,
 * switched by two tabs. The presenter makes the requests and reports back through
 * getRebateTraderRebate, getRebateTraders, referenceInfo and getError. onResume reloads all three
 * data sets. Pull-to-refresh and load-more reload only the list for the tab stored in isChoose,
 * and a refresh also reloads the code and amounts. Tapping a tab changes only its colors,
 * visibility and isChoose; it fetches nothing.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.WodetuijianAdapter;
import com.bravitia.merchant.adapter.YonghutuijianAdapter;
import com.bravitia.merchant.bean.GetRebateTraderRebate;
import com.bravitia.merchant.bean.GetRebateTraders;
import com.bravitia.merchant.bean.ReferenceInfo;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;

public class WodetuijianActivity extends BaseActivity<WodetuijianPresenter> implements WodetuijianView {


    @BindView(R.id.tv_jinrishouyi)
    TextView tv_jinrishouyi;
    @BindView(R.id.tv_benyueshouyi)
    TextView tv_benyueshouyi;
    @BindView(R.id.tv_zongshouyi)
    TextView tv_zongshouyi;
    @BindView(R.id.tv_ketixianjiner)
    TextView tv_ketixianjiner;
    @BindView(R.id.rv_wodetuijian)
    RecyclerView rvWodetuijian;
    @BindView(R.id.rv_yonghuduijian)
    RecyclerView rvYonghuduijian;
    @BindView(R.id.tv_jianjietuijian)
    TextView tv_jianjietuijian;
    @BindView(R.id.tv_zhijietuijian)
    TextView tv_zhijietuijian;
    @BindView(R.id.tv_tuijianma)
    TextView tvTuijianma;
    @BindView(R.id.lin_yonghutuijianyonghuyinchang)
    LinearLayout lin_yonghutuijianyonghuyinchang;
    @BindView(R.id.lin_zhijietuijianyinchang)
    LinearLayout lin_zhijietuijianyinchang;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srl;
    @BindView(R.id.lin_jianjiebiaoti)
    LinearLayout lin_jianjiebiaoti;
    @BindView(R.id.lin_zhijiebiaoti)
    LinearLayout lin_zhijiebiaoti;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;


    private WodetuijianAdapter wodetuijianAdapter;
    private YonghutuijianAdapter yonghutuijianAdapter;
    /**
     * Each list has its own empty view, inflated once in initView and attached when a first-page
     * reply reports a total of 0.
     */
    private View notDataView;
    private View notDataView2;
    /**
     * Holds one of two tab labels, set only by the tab clicks. The refresh and load-more listeners
     * compare it exactly, so any other value would route them to the indirect-list branch.
     */
    private String isChoose = "直接推荐";
    private SmartRefreshUtils mSmartRefreshUtils;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wodetuijian;
    }

    @Override
    protected WodetuijianPresenter initPresenter() {
        return new WodetuijianPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);

        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        rvWodetuijian.setLayoutManager(new LinearLayoutManager(getContext()));
        rvYonghuduijian.setLayoutManager(new LinearLayoutManager(getContext()));
        wodetuijianAdapter = new WodetuijianAdapter(null);
        yonghutuijianAdapter = new YonghutuijianAdapter(null);
        rvWodetuijian.setAdapter(wodetuijianAdapter);
        rvYonghuduijian.setAdapter(yonghutuijianAdapter);
        // The parent is passed only for layout params; attachToRoot is false, so the view stays
        // detached until setEmptyView adds it.
        notDataView = getLayoutInflater().inflate(R.layout.item_empy, ((ViewGroup) rvWodetuijian.getParent()), false);
        notDataView2 = getLayoutInflater().inflate(R.layout.item_empy, ((ViewGroup) rvYonghuduijian.getParent()), false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including the first show, which is why loadData
        // is empty. Both lists and the summary reload each time.
        presenter.getRebateTraderRebate(true, "");
        presenter.getRebateTraders(true, "");
        presenter.referenceInfo();
    }

    @Override
    protected void initListen() {
        // Refresh reloads the first page of the visible tab's list plus the summary; the other tab
        // keeps its last loaded data.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (StringUtils.equals(isChoose, "直接推荐")) {
                presenter.getRebateTraders(true, "");
            } else {
                presenter.getRebateTraderRebate(true, "");
            }
            presenter.referenceInfo();
        });

        // Load-more asks for the next page of the visible tab's list only and does not touch the
        // summary.
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            if (StringUtils.equals(isChoose, "直接推荐")) {
                presenter.getRebateTraders(false, "");
            } else {
                presenter.getRebateTraderRebate(false, "");
            }
        });
    }


    @Override
    protected void loadData() {

    }


    @OnClick({R.id.lmag_wenhao, R.id.lmag_wenhao2, R.id.tv_jianjietuijian, R.id.tv_zhijietuijian, R.id.tv_fuzhi, R.id.tv_qutixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both question-mark icons show the same explanation. The single button only closes
            // the dialog.
            case R.id.lmag_wenhao:
            case R.id.lmag_wenhao2:
                TipDialog.with(getContext())
                        .message("当月成交是指被推荐的用户当月下单的成交金额。当月下的订单，次月成交，交易额累计到次月。")
                        .singleYesBtn()
                        .yesText("确定")
                        .onYes(v -> {
                        }).show();
                break;
            case R.id.tv_jianjietuijian:
                tv_zhijietuijian.setTextColor(getResources().getColor(R.color.toast_bg));
                tv_jianjietuijian.setTextColor(getResources().getColor(R.color.colorPrimary));
                lin_zhijietuijianyinchang.setVisibility(View.GONE);
                lin_yonghutuijianyonghuyinchang.setVisibility(View.VISIBLE);
                view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                view1.setBackgroundColor(getResources().getColor(R.color.bg));
                // The list to show is already loaded from onResume, so switching only toggles
                // visibility, and isChoose now sends later refreshes to the indirect list.
                isChoose = "间接推荐";
                break;
            case R.id.tv_zhijietuijian://直接推荐
                tv_zhijietuijian.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_jianjietuijian.setTextColor(getResources().getColor(R.color.toast_bg));
                lin_zhijietuijianyinchang.setVisibility(View.VISIBLE);
                lin_yonghutuijianyonghuyinchang.setVisibility(View.GONE);
                view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                view2.setBackgroundColor(getResources().getColor(R.color.bg));
                isChoose = "直接推荐";
                break;
            case R.id.tv_fuzhi:
                // Copies the code as currently shown, trimmed, so before referenceInfo succeeds it
                // copies the layout's placeholder text.
                AllUtils.SystemCopy(context, tvTuijianma.getText().toString().trim());
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_qutixian:
                // Withdrawal is not offered here. The "no" button opens ServiceCenterActivity, and
                // the "yes" button only closes the dialog.
                TipDialog.with(getContext())
                        .message("推荐提现暂不支持手机端提现，请到\n【示例平台】PC端用支付宝提现")
                        .noText("联系客服")
                        .yesText("知道了")
                        .onNo(v -> {
                            startActivity(new Intent(this, ServiceCenterActivity.class));
                        }).show();
                break;
        }
    }

    @Override
    public void getRebateTraderRebate(GetRebateTraderRebate getRebateTraderRebate, int textType) {
        // With a non-zero code nothing changes, not even the refresh state, and no message is
        // shown.
        if (getRebateTraderRebate.getCode() == 0) {
            // textType 1 replaces the list and updates the tab count; for example, total 3 gives
            // "间接推荐（3人）". Any other value appends rows, and a page with no rows calls loadNot.
            if (textType == 1) {
                if (getRebateTraderRebate.getData().getTotal() == 0) {
                    lin_jianjiebiaoti.setVisibility(View.GONE);
                    yonghutuijianAdapter.setEmptyView(notDataView2);
                } else {
                    lin_jianjiebiaoti.setVisibility(View.VISIBLE);
                    yonghutuijianAdapter.setNewData(getRebateTraderRebate.getData().getRows());
                }
                tv_jianjietuijian.setText("间接推荐（" + getRebateTraderRebate.getData().getTotal() + "人）");
            } else {
                if (getRebateTraderRebate.getData().getRows().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    yonghutuijianAdapter.addData(getRebateTraderRebate.getData().getRows());
                }
            }
            mSmartRefreshUtils.success();
        }

    }

    /**
     * Works the same way as getRebateTraderRebate but for the direct list, its header, its empty
     * view and the other tab's label.
     */
    @Override
    public void getRebateTraders(GetRebateTraders getRebateTraders, int textType) {
        if (getRebateTraders.getCode() == 0) {
            if (textType == 1) {
                if (getRebateTraders.getData().getTotal() == 0) {
                    lin_zhijiebiaoti.setVisibility(View.GONE);
                    wodetuijianAdapter.setEmptyView(notDataView);
                } else {
                    lin_zhijiebiaoti.setVisibility(View.VISIBLE);
                    wodetuijianAdapter.setNewData(getRebateTraders.getData().getRows());
                }
                tv_zhijietuijian.setText("直接推荐（" + getRebateTraders.getData().getTotal() + "人）");

            } else {
                if (getRebateTraders.getData().getRows().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    wodetuijianAdapter.addData(getRebateTraders.getData().getRows());
                }
            }
            mSmartRefreshUtils.success();
        }

    }

    @Override
    public void referenceInfo(ReferenceInfo referenceInfo) {
        if (referenceInfo.getCode() == 0) {
            tvTuijianma.setText(referenceInfo.getData().getReferenceCode());
            tv_jinrishouyi.setText(ArithUtil.doubleToString(referenceInfo.getData().getTodayRebate()));
            tv_benyueshouyi.setText(ArithUtil.doubleToString(referenceInfo.getData().getMonthRebate()));
            // The total is shown as the server-formatted string, while the other three amounts are
            // doubles formatted by ArithUtil.
            tv_zongshouyi.setText(referenceInfo.getData().getTotalRebateStr());
            tv_ketixianjiner.setText(ArithUtil.doubleToString(referenceInfo.getData().getReferenceBalance()));
        } else {
            ToastUtils.show(referenceInfo.getMsg());
        }
    }

    @Override
    public void getError(String throwableMsg) {
        // Only exact message matches get special handling: a 401 sends the user to login, and a
        // name-resolution failure shows a network toast. Every error, whatever its text, closes
        // the loading dialog.
        if (StringUtils.equals(throwableMsg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(throwableMsg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }
}

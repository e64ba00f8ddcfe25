/*
 * Shows a paged list of after-sales records in a multi-state view that switches between loading,
 * empty, error and content. Every list request passes "-1" as its first argument. onResume, the
 * retry click, pull-to-refresh and a successful status update each reload the first page, and
 * load-more asks for the next one. The presenter answers through customerServiceListPage or
 * getError. The isEmpty flag is written by those answers and read by the refresh listener.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.quanbu;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ShouhouguanlimeAdapter;
import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.bean.UpdateCustomerServiceStatus;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShouhouguanliPresenter;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShoushouguanliView;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class QuanbuFragment extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Built once in initView and reused. Refreshes replace its rows and load-more appends to them.
     */
    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;

    /**
     * True while the empty or error view is showing, false once content is shown. The refresh
     * listener reads it to decide whether to show the loading view.
     */
    private boolean isEmpty;
    private SmartRefreshUtils mSmartRefreshUtils;


    /**
     * Attaches an empty Bundle as arguments, so the fragment carries no per-instance parameters.
     */
    public static QuanbuFragment getInstance() {
        Bundle bundle = new Bundle();
        QuanbuFragment quanbuFragment = new QuanbuFragment();
        quanbuFragment.setArguments(bundle);
        return quanbuFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // Starts with null data. Rows arrive later through setNewData or addData in
        // customerServiceListPage.
        shouhouguanlimeAdapter = new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, shows the loading view and reloads
        // the first page.
        MultiStateUtils.toLoading(msv);
        // Clears any no-more-data state set earlier by loadNot, so load-more can run again after
        // this reload.
        mSmartRefreshUtils.resetNoMoreData();

        presenter.customerServiceListPage("-1", true);
    }

    @Override
    protected void initListen() {
        // Tapping the empty or error view retries the first-page request after showing the loading
        // view.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);

            presenter.customerServiceListPage("-1", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view is shown only over an empty or error state. When rows are visible,
            // the refresh header alone shows progress.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("-1", true);
        });
        // Load-more passes false as the second argument, unlike every first-page reload, which
        // passes true.
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.customerServiceListPage("-1", false);
        });

    }

    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
    }


    /**
     * Left empty because loading starts from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int flag) {
        // flag 1 is a first-page answer: the view state comes from getTotal and the rows replace
        // the list. For example, a total of 0 shows the empty view and sets isEmpty, so the next
        // pull-to-refresh shows the loading view first.
        if (flag == 1) {
            if (claimApplyPageListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            shouhouguanlimeAdapter.setNewData(claimApplyPageListForApp.getRows());
        } else {
            // Any other flag is a load-more answer. Zero rows ends paging through loadNot, and
            // otherwise the rows are appended to the current list.
            if (claimApplyPageListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());
            }
        }

        // Runs after both branches, so the refresh or load-more indicator stops whichever request
        // this answers.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String string) {
        // These two exact messages get their own handling. Any other error text shows the error
        // view when the list has no rows, and the refresh layout is always told the request ended.
        if (StringUtils.equals(string, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(string, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else if (shouhouguanlimeAdapter.getData().isEmpty()) {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        // The list reloads only when the code is 0. The returned message is shown either way.
        if (updateCustomerServiceStatus.getCode() == 0) {
            presenter.customerServiceListPage("-1", true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }
}

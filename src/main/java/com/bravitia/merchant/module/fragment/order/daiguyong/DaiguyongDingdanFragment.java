/*
 * Shows a paged list of orders requested from OrderPresenter with a fixed status argument "6", and
 * swaps a MultiStateView between loading, empty and content states. Pull-to-refresh, the
 * empty/error tap handler and the Router callback all reload with true, while load-more passes
 * false. Replies arrive in getOrderListForApp, which replaces the adapter data when skipCount is 1
 * and appends otherwise. Replies and errors set the isEmpty flag, and the refresh listener reads
 * it. The fragment registers with Router in initView and unregisters in onDestroy, so other
 * screens can ask it to reload while it exists.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.DingdanguanliAdapter;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.order.OrderPresenter;
import com.bravitia.merchant.module.fragment.order.OrderView;
import com.bravitia.merchant.router.Dingdanguanlishuaxin;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class DaiguyongDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True after an empty first page or any error, so a refresh shows the loading view only when
     * content is not already on screen.
     */
    private boolean isEmpty;

    public static DaiguyongDingdanFragment getInstance() {
        Bundle args = new Bundle();
        DaiguyongDingdanFragment fragment = new DaiguyongDingdanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it the dingdanguanlishuaxin receiver is
        // never reached.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext_2()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with null data; getOrderListForApp fills in the rows.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        System.out.println("A---->");
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("6", "", true);
    }

    @Override
    protected void initListen() {
        //点击错误和空页面的时候执行的点击事件
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("6", "", true);
        });

        mSmartRefreshUtils.setRefreshListener(() -> {
            // With content already shown, the refresh header is the only progress indicator, so
            // the loading view is skipped.
            if (isEmpty) MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("6", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("6", "", false);
        });
    }


    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // A skipCount of 1 is treated as the first page: a total of 0 shows the empty view,
        // anything else shows content, and the rows replace whatever the adapter held.
        if (skipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                }
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }

            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {

            // A later page with no rows marks the end of the list instead of appending.
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();

            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());

            }

        }

        // Runs after both branches so the refresh or load-more indicator is always closed on a
        // reply.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void getError(String error) {
        // Matched on the exact message text; a 401 opens the login screen and leaves the current
        // view state as it was.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        } else {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }

        // Both indicators are finished as failed, since the error may come from either a refresh
        // or a load-more.
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);

    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("6", "", true);
    }

}

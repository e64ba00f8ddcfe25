/*
 * Shows one paged, pull-to-refresh list of orders, always requested from OrderPresenter with the
 * fixed first argument "5". A true third argument asks for a fresh first page, and false is passed
 * only for load-more. Results return through getOrderListForApp, which either replaces or appends
 * rows and switches the MultiStateView between content and empty. Failures return through
 * getError. The fragment registers with Router in initView and unregisters in onDestroy, so other
 * screens can force a reload through dingdanguanlishuaxin.
 */
package com.bravitia.merchant.module.fragment.order.daibaojia;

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

public class DaibaojiaDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set when the last first-page load returned no rows or an error left the empty view showing.
     * The refresh listener reads it to show the loading state instead of the stale empty page.
     */
    private boolean isEmpty;

    //创建fragment，一般会传值
    public static DaibaojiaDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaibaojiaDingdanFragment fragment = new DaibaojiaDingdanFragment();
        fragment.setArguments(bundle);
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
        // This registration lets Router deliver dingdanguanlishuaxin calls to this fragment. It
        // must be balanced by the unregister in onDestroy.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows and false as its flag. The pay-pending list passes true
        // and reads selections from the adapter; this list does not.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("5", "", true);
    }


    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("5", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view is shown only when coming from the empty state. With rows already
            // visible, the refresh header alone shows progress.
            if (isEmpty)
                MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("5", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("5", "", false);
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // A skipCount of 1 marks a first page: the rows replace the list, and a total of 0 selects
        // the empty view. Any other value is a further page; an empty one calls loadNot instead of
        // appending.
        if (skipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            if (orderListForApp.getRows().size() == 0)
                mSmartRefreshUtils.loadNot();
            else
                dingdanguanliAdapter.addData(orderListForApp.getRows());
        }
        // Called on every path so the refresh or load-more indicator always stops.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {

        // A 401 response opens the login screen and leaves the list state as it is. Every other
        // error shows the empty view, and only the DNS failure message also shows a network toast.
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
        mSmartRefreshUtils.success();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("5", "", true);
    }
}

/*
 * Shows the merchant's completed orders as a list, with OrderPresenter fetching pages and the
 * OrderView callbacks rendering them. Every fetch passes the same status argument "4" and an empty
 * second argument. The third argument is true for the first load, retry, refresh and
 * router-triggered reloads, and false only for load-more. getOrderListForApp treats a skipCount of
 * 1 as a first page that replaces the list, and any other value as a later page that is appended.
 * The isEmpty flag, set by results and errors, decides whether a pull-to-refresh first switches
 * the state view back to loading; the listeners rely on mSmartRefreshUtils built in initView, so
 * initView must have run first.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng;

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

/**
 * 已完成订单
 */
public class YiwanchengDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    //刷新控件工具类
    private SmartRefreshUtils mSmartRefreshUtils;
    //订单列表适配器
    private DingdanguanliAdapter dingdanguanliAdapter;
    //是否是空页面
    private boolean isEmpty;


    /**
     * Creates the fragment with an empty argument Bundle, so it carries no per-instance settings.
     */
    public static YiwanchengDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        YiwanchengDingdanFragment fragment = new YiwanchengDingdanFragment();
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
        // Registers with Router so calls to dingdanguanlishuaxin reach this fragment; onDestroy
        // undoes the registration.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data; rows arrive later through setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // The state view stays on loading until getOrderListForApp or getError replaces it.
        presenter.OrderListForApp("4", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("4", "", true);
    }

    @Override
    protected void initListen() {
        //为msv设置点空白页和出错页点击监听器
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("4", "", true);
        });
        //刷新监听
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only an empty or error page is swapped for the loading view; a list that is already
            // showing stays visible while it refreshes.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("4", "", true);
        });
        //加载更多监听
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("4", "", false);
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp mOrderListForApp, int skipCount) {
        // Example: a first page with total 0 sets isEmpty and shows the empty view, while total 12
        // shows the content view. Either way, the adapter's data is replaced by this page's rows.
        if (skipCount == 1) {
            if (mOrderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(mOrderListForApp.getRows());
        } else {
            // A later page with no rows calls loadNot and leaves the list as it is; otherwise its
            // rows are appended after the existing ones.
            if (mOrderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(mOrderListForApp.getRows());
            }
        }
        mSmartRefreshUtils.success();
    }


    @Override
    public void getError(String error) {
        // An unauthorized response opens the login screen and leaves both the state view and
        // isEmpty unchanged.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            // A domain-resolution failure and any other error both show the empty view and set
            // isEmpty, so the next pull-to-refresh shows loading first.
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        } else {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        // Both indicators are ended as failed, because either a refresh or a load-more may have
        // led to the error.
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId mDeleteOrderByPayOrderId) {

    }
}

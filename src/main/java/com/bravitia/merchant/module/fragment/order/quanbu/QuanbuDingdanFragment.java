/*
 * Shows the full order list in a refreshable RecyclerView and switches a MultiStateView between
 * the loading, empty and content states. Every load calls presenter.OrderListForApp with empty
 * filter strings. It passes true for the first load, retries, pull-to-refresh and router-triggered
 * reloads, and false for load-more. Results arrive in getOrderListForApp, where skipCount 1
 * replaces the list and any other value appends to it; failures arrive in getError. The fragment
 * registers with Router in initView and unregisters in onDestroy, so its router callbacks can
 * reach it only between those two calls.
 */
package com.bravitia.merchant.module.fragment.order.quanbu;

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
import com.bravitia.merchant.router.Qunbushuaxin;
import com.bravitia.merchant.router.Yuertishi;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

/**
 * 全部订单数展示
 */
public class QuanbuDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin, Yuertishi, Qunbushuaxin {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set to true when a first page had zero total or an error left the empty view showing. The
     * refresh listener reads it to put the loading view back before reloading.
     */
    private boolean isEmpty;

    public static QuanbuDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        QuanbuDingdanFragment jieshudingdanFragment = new QuanbuDingdanFragment();
        jieshudingdanFragment.setArguments(bundle);
        return jieshudingdanFragment;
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
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows; the first page fills it through setNewData.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("", "", true);
    }

    @Override
    protected void initListen() {
        //空view点击
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("", "", true);
        });

        //刷新监听
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Switch to loading only while the empty view is up; if rows are already shown, they
            // stay visible during the refresh.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("", "", true);

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("", "", false);
        });
    }


    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // skipCount 1 is treated as the first page: a total of 0 shows the empty state, otherwise
        // the content state, and the rows replace the adapter data. On later pages, a page with 0
        // rows calls loadNot instead of appending.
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
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Runs on both paths so the refresh or load-more indicator is finished whatever the page
        // held.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void getError(String error) {
        // Errors are matched by their exact message text. A 401 opens login and shows a re-login
        // toast but leaves the view state as it is. The domain-resolution message shows a network
        // toast and the empty view. Any other error shows the empty view without a toast.
        if (StringUtils.equals(error,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }else {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        // Finishing here keeps a failed refresh or load-more from leaving its indicator running.
        mSmartRefreshUtils.success();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        // dingdanguanlishuaxin and qunbushuaxin both do the same full reload, starting from the
        // loading view.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("", "", true);
    }

    @Override
    public void yuertishi(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void qunbushuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("", "", true);
    }
}

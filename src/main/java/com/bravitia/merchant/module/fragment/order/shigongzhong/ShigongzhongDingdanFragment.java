/*
 * Lists orders in a single list with pull-to-refresh and load-more. Every fetch goes through
 * OrderPresenter.OrderListForApp with the same first two arguments; a true flag reloads and false
 * asks for the next page. Results come back through getOrderListForApp and failures through
 * getError, and both switch the multi-state view between content and empty. The isEmpty flag links
 * those callbacks to the refresh listener. Registering with Router in initView, and unregistering
 * in onDestroy, lets dingdanguanlishuaxin calls from elsewhere reload the list.
 */
package com.bravitia.merchant.module.fragment.order.shigongzhong;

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

public class ShigongzhongDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * True whenever the empty view is showing, after a zero total or any error other than the 401
     * case, and false once content is shown.
     */
    private boolean isEmpty;
    /**
     * The arguments bundle is empty, so the fragment needs nothing passed in.
     */
    public static ShigongzhongDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        ShigongzhongDingdanFragment fragment = new ShigongzhongDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; while registered, Router can call
        // dingdanguanlishuaxin on this fragment.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no rows; the first page of data is installed by setNewData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // Passing true asks for a reload, as opposed to the false passed by the load-more
        // listener.
        presenter.OrderListForApp("1", "", true);
    }

    @Override
    protected void initListen() {
        // Lets the user retry from the empty or error view; it shows loading first so the empty
        // view is replaced while the request runs.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("1", "", true);
        });

        mSmartRefreshUtils.setRefreshListener(() -> {
            // Loading is shown only when the empty view is up. When rows are visible they stay on
            // screen while the refresh runs.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("1", "", true);
        });

        // Passing false appends the next page instead of replacing the list.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("1", "", false));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("1", "", true);
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int startIndex) {
        // startIndex 1 marks the first page. For example, a total of 0 shows the empty view and
        // sets isEmpty, so the next pull-to-refresh also shows loading; the rows still replace the
        // adapter's data in both branches.
        if (startIndex == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }

            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            // On later pages an empty rows list ends paging through loadNot, and otherwise the
            // rows are appended.
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }

        // Runs on both the first-page and later-page paths, so the refresh or load-more indicator
        // always finishes.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Errors are told apart by their exact message text. On the 401 message the login screen
        // opens and a toast shows, and the state view is left as it was.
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
        // Ends the refresh or load-more indicator on every error path.
        mSmartRefreshUtils.success();
    }
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }
}

/*
 * Shows a paged order list fetched from OrderPresenter with status code "12", with a loading,
 * empty or content state, pull-to-refresh and load-more. initView registers the fragment with
 * Router so that dingdanguanlishuaxin can reload the list from elsewhere, and onDestroy
 * unregisters it. loadData, the retry click, pull-to-refresh and the Router callback all request
 * with true as the last argument, and load-more passes false. The presenter answers through
 * getOrderListForApp or getError. The shared isEmpty flag records whether the empty view is
 * showing, and the refresh listener reads it.
 */
package com.bravitia.merchant.module.fragment.order.daiyanshoujiesuan;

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

public class DaiyanshoujiesuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * True after a first page with total 0 or after any error, which both leave the empty view on
     * screen. False after a first page with rows. The refresh listener reads it to decide whether
     * to cover the list with the loading view.
     */
    private boolean isEmpty;

    /**
     * The arguments Bundle is empty, so the fragment needs no caller input; the status filter is
     * fixed in each request.
     */
    public static DaiyanshoujiesuanDingdanFragment getInstance(){
        Bundle bundle = new Bundle();
        DaiyanshoujiesuanDingdanFragment daiyanshoujiesuanDingdanFragment = new DaiyanshoujiesuanDingdanFragment();
        daiyanshoujiesuanDingdanFragment.setArguments(bundle);
        return daiyanshoujiesuanDingdanFragment;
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
        // initListen attaches listeners through mSmartRefreshUtils, so this helper must exist
        // before initListen runs.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with null data and gets rows only from setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("12","",true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        // Called through Router by other screens; it reloads from the first page and shows the
        // loading view meanwhile.
        presenter.OrderListForApp("12","",true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("12","",true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // When rows are visible, the refresh header already shows progress. The full loading
            // view is used only to replace the empty view.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("12","",true);
        });
        // false asks for the next page rather than a reload.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("12","",false));
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // skipCount 1 marks a first page, so the rows replace the adapter data. The total picks
        // the view: total 0 gives the empty view and isEmpty true; any other total gives the
        // content.
        if (skipCount==1){
            if (orderListForApp.getTotal()==0){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        }else {
            // On a later page, zero rows means the end, so load-more is marked finished; otherwise
            // the rows are appended after the existing ones.
            if (orderListForApp.getRows().size()==0){
                mSmartRefreshUtils.loadNot();
            }else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Runs after both branches to end the pending refresh or load-more gesture.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Matches the exact error text. An unauthorized reply opens the login screen and does not
        // change the visible state.
        if (StringUtils.equals(error,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }else {
            // Any other error also shows the empty view, whose click listener from initListen lets
            // the user retry.
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        mSmartRefreshUtils.success();
    }

    /**
     * This callback from the shared order view does nothing on this list.
     */
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }
}

/*
 * Shows a paged order list in a RecyclerView inside a MultiStateView. It asks OrderPresenter for
 * orders with status argument "2" and renders what comes back through the OrderView callbacks. A
 * load can start from loadData, the empty/error retry click, pull refresh, load-more or the Router
 * refresh callback, and every one of these except load-more passes true as the third argument.
 * getOrderListForApp replaces the list when skipCount is 1 and appends rows otherwise. getError
 * switches to the empty state except in the 401 case. isEmpty records whether the last first page
 * or error left the screen empty.
 */
package com.bravitia.merchant.module.fragment.order.tuikuanzhong;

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

public class TuikuanzhongDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView,Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * Set true after a first page whose total is 0, or after any error other than 401, and set
     * false after a first page with rows; the refresh listener reads it to decide whether to cover
     * the list with the loading view.
     */
    private boolean isEmpty;


    /**
     * The arguments bundle is left empty, and nothing in this class reads arguments back.
     */
    public static TuikuanzhongDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        TuikuanzhongDingdanFragment fragment = new TuikuanzhongDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; while registered, Router can deliver
        // dingdanguanlishuaxin to this fragment, including while it is off screen.
        Router.instance().register(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // Starts with no data; rows arrive only through setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("2","",true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        // Same request as loadData, so an external refresh always reloads from the first-page form
        // of the call.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("2","",true);

    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("2","",true);

        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view is shown only over an empty screen, so a refresh while rows are
            // visible keeps them on screen until the result replaces them.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("2","",true);


        });
        // The only call that passes false; how the result is merged is decided by the skipCount
        // the callback receives, not by this flag.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("2","",false));
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {

        // skipCount 1 is handled as a first page: a total of 0 shows the empty view, anything else
        // shows content, and in both cases the adapter's list is replaced. Any other skipCount is
        // a later page, where an empty rows list only calls loadNot and a non-empty one is
        // appended.
        if (skipCount == 1) {
            if (orderListForApp.getTotal()==0) {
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
        // Runs for both first and later pages, so the refresh or load-more indicator is finished
        // whatever the result.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {

        // Exact string match on the error text. The 401 branch opens LoginActivity and shows a
        // toast but leaves the state view unchanged, unlike the two branches below.
        if (StringUtils.equals(error,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());

            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);


        }else  {

            isEmpty = true;
            MultiStateUtils.toEmpty(msv);

        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

}

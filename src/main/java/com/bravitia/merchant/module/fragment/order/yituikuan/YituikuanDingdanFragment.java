/*
 * Shows a paged order list fetched from OrderPresenter with the fixed first argument "3", drawn by
 * a DingdanguanliAdapter inside a MultiStateView. Router registration in initView lets a
 * dingdanguanlishuaxin call reload the list until onDestroy unregisters. Initial load, empty/error
 * taps and pull-to-refresh pass true, and load-more passes false. Replies come back through
 * getOrderListForApp, where skipCount 1 marks a first page, or through getError. Only the srl, msv
 * and rv views are bound; the layout's merge-payment views go unused here.
 */
package com.bravitia.merchant.module.fragment.order.yituikuan;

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

public class YituikuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DingdanguanliAdapter dingdanguanliAdapter;

    /**
     * Arguments are an empty Bundle; nothing is read from them.
     */
    public static YituikuanDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        YituikuanDingdanFragment fragment = new YituikuanDingdanFragment();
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

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True once the empty state is shown, by an empty total or by any error other than the 401
     * text.
     */
    private boolean isEmpty;


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so Router stops calling the fragment after it is
        // destroyed.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("3","",true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("3","",true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("3","",true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading overlay covers the page only when it shows empty, so existing rows stay
            // visible during a refresh.
            if (isEmpty){
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("3","",true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("3","",false));

    }


    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // skipCount 1 replaces the list and sets empty or content from getTotal; a later page is
        // appended, and a later page with zero rows calls loadNot.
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
            if (orderListForApp.getRows().size()==0){
                mSmartRefreshUtils.loadNot();
            }else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Only the 401 text leaves the view state as it was. Every other error, including the
        // domain-resolution text, switches to the empty state even if rows were already shown.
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
        // Called after every branch so the refresh or load-more indicator always stops.
        mSmartRefreshUtils.success();
    }

}

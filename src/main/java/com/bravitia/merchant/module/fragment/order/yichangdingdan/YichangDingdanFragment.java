/*
 * Shows a paged order list fetched from OrderPresenter with the fixed first argument "9", drawn by
 * a DingdanguanliAdapter inside a MultiStateView that switches between loading, empty and content.
 * initView builds the list and registers with Router so that a dingdanguanlishuaxin call from
 * elsewhere reloads it; onDestroy unregisters. Initial load, empty/error taps and pull-to-refresh
 * request with true, and load-more requests with false. The presenter answers through
 * getOrderListForApp, where skipCount 1 marks a first page, or through getError. The isEmpty flag,
 * set in both callbacks, decides whether a pull refresh also shows the loading overlay.
 */
package com.bravitia.merchant.module.fragment.order.yichangdingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class YichangDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView,Dingdanguanlishuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DingdanguanliAdapter dingdanguanliAdapter;

    /**
     * Arguments are an empty Bundle, so the fragment reads nothing from them.
     */
    public static YichangDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        YichangDingdanFragment fragment = new YichangDingdanFragment();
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
    @BindView(R.id.tv_hebingfukuan)
    TextView tvHebingfukuan;
    @BindView(R.id.lin_hebingbuju)
    LinearLayout linHebingbuju;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True while the empty state is showing; read by the refresh listener.
     */
    private boolean isEmpty;

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroy, or Router keeps calling a destroyed
        // fragment.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The merge-payment bar in the shared layout is hidden on this screen.
        linHebingbuju.setVisibility(View.GONE);
        Dialogv3Util.init();
        // The adapter starts with no data; rows arrive only through setNewData or addData in
        // getOrderListForApp.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("9","",true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("9","",true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading overlay appears only when the empty page is up, so loaded rows stay
            // visible while refreshing.
            if (isEmpty){
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("9","",true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("9","",false));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("9","",true);
    }


    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // A first page replaces the adapter data. A later page is appended, and a later page with
        // zero rows calls loadNot to stop further paging.
        if (skipCount==1){
            // The empty state depends on the server total, not on the size of this page's rows.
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
        // Runs for both first and later pages so the refresh or load-more indicator always
        // finishes.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // The indicator is stopped and content shown first; the branches below switch to empty
        // only if the adapter holds no rows, so rows already loaded survive a failed request.
        mSmartRefreshUtils.success();
        MultiStateUtils.toContent(msv);
        // Matches exact error texts: the 401 text opens LoginActivity and shows a re-login toast,
        // leaving the view on content.
        if (StringUtils.equals(error,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            if (dingdanguanliAdapter.getData().isEmpty()){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }else {
            if (dingdanguanliAdapter.getData().isEmpty()){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }
    }

}

/*
 * Shows unused compensation coupons (used flag 0) in a list with pull-to-refresh and load-more,
 * and switches a MultiStateView between loading, empty, content and error. loadData, the refresh
 * listener and the Router callback shuaXinWeishiyong all ask the presenter for page 1; load-more
 * asks for the next page. The presenter answers through getCoupons with the page number, which
 * decides whether the list is replaced or extended. The fragment registers with the Router in
 * initView and unregisters in onDestroyView, so it receives refresh signals only while its view
 * exists.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan.weishiyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.PeichangAdapter;
import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanPresenter;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanView;
import com.bravitia.merchant.router.Shuaxinweishiyong;
import com.bravitia.merchant.utils.AllUtils;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class WeishiyongFragment extends BaseFragment<PeichangquanPresenter> implements PeichangquanView, Shuaxinweishiyong {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    //管理刷新和加载的工具类
    private SmartRefreshUtils mSmartRefreshUtils;

    //适配器
    private PeichangAdapter daijinquanAdapter;

    /**
     * True after an empty first page or any error, so the next pull-to-refresh shows the loading
     * state instead of leaving the empty or error view on screen.
     */
    private boolean isEmpty;

    public static WeishiyongFragment getInstance() {
        Bundle args = new Bundle();

        WeishiyongFragment fragment = new WeishiyongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_weishiyong; //xml布局，必须复写的方法
    }

    @Override
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter(); // 实例化presenter
    }

    @Override
    protected void initView() {
        // Registration lets shuaXinWeishiyong be triggered from elsewhere; onDestroyView undoes
        // it.
        Router.instance().register(this);

        //1.初始化RecycleView 显示
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //srl配置
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();//纯滑动
        // The adapter starts with no data; getCoupons fills it.
        daijinquanAdapter = new PeichangAdapter(0, null, getActivity());
        rv.setAdapter(daijinquanAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCoupons(0, true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCoupons(0, true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.getCoupons(0, false);
        });
    }

    @Override
    public void getCoupons(CouponPageBean data, int page) {
        // A null payload counts as a failure: the error state is shown only for page 1, so pages
        // already loaded stay visible, and a toast appears either way.
        if (data.payload != null) {
            //刷新优惠券列表
            if (page == 1) {
                // The empty state depends on totalElements for the whole query, not on the size of
                // this page.
                if (data.payload.totalElements == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                //setData
                daijinquanAdapter.setNewData(data.payload.elementList);
            } else {
                // An empty later page means there is nothing more to load; otherwise its items are
                // appended.
                if (data.payload.elementList.size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    daijinquanAdapter.addData(data.payload.elementList);
                }
            }
            mSmartRefreshUtils.success();
        } else {
            if (page == 1) {
                MultiStateUtils.toError(msv);
            }
            Toasty.error(getContext(),"获取数据失败").show();
        }
    }

    @Override
    public void getCouponsError(String err) {
        AllUtils.chuliError(err, getActivity());
        // Any error, including one from load-more, switches the whole view to the error state and
        // marks it as empty for the next refresh.
        isEmpty = true;
        MultiStateUtils.toError(this.msv);
    }

    /**
     * No-op: this fragment never asks the presenter for unreceived coupons.
     */
    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean bean) {

    }

    /**
     * No-op: this fragment never claims coupons.
     */
    @Override
    public void postReceivedCoupon(CouponPostResponse response, int index) {

    }

    @Override
    public void shuaXinWeishiyong() {
        //刷新优惠券列表
        presenter.getCoupons(0, true);
    }

    @Override
    public void onDestroyView() {
        // Unregister before super tears down the view, so no refresh signal reaches a fragment
        // without views.
        Router.instance().unregister(this);
        super.onDestroyView();
    }
}

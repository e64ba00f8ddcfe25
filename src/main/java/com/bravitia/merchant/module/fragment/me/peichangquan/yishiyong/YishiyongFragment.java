/*
 * Shows pages of coupons of type 1 in a RecyclerView under a refresh layout, with a MultiStateView
 * for loading, empty, error and content states. The first page is requested in loadData with true.
 * Pull-to-refresh repeats that call, and load-more passes false. Results come back through
 * getCoupons, which replaces the list for skipCount 1 and appends for later pages, or through
 * getCouponsError. isEmpty is shared between those callbacks and the refresh listener.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan.yishiyong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.PeichangAdapter;
import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanPresenter;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanView;
import com.bravitia.merchant.utils.AllUtils;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class YishiyongFragment extends BaseFragment<PeichangquanPresenter>  implements PeichangquanView{

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Holds the rows shown in rv; created with null data and the same type 1 used for the
     * presenter calls.
     */
    private PeichangAdapter peichangAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * True while nothing is listed, after an empty first page, a first page without payload or an
     * error callback.
     */
    private boolean isEmpty;

    public static YishiyongFragment getInstance() {
        Bundle args = new Bundle();
        YishiyongFragment fragment = new YishiyongFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter();
    }

    @Override
    protected void initView() {
        //recyclerview
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // 设置数据
        peichangAdapter = new PeichangAdapter(1, null, getActivity());
        rv.setAdapter(peichangAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        //加载赔偿券数据
        presenter.getCoupons(1, true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_yishiyong;
    }

    @Override
    protected void initListen() {

        // 刷新中
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view is brought back only when the list was empty or failed, so shown
            // rows are not hidden during a refresh.
            if(isEmpty){
                // 显示加载中
                MultiStateUtils.toLoading(msv);

            }
            //重新加载第一页
            presenter.getCoupons(1, true);
        });
        // 加载中
        mSmartRefreshUtils.setLoadMoreListener(()->{
            // 加载下一页
            presenter.getCoupons(1, false);
        });
    }

    @Override
    public void getCoupons(CouponPageBean couponPage, int skipCount) {
        if(couponPage.payload!=null){
            // skipCount 1 marks the first page: totalElements of 0 shows the empty view, and any
            // other count shows content before the data is replaced.
            if(skipCount==1){
                if(couponPage.payload.totalElements==0){
                    isEmpty=true;
                    MultiStateUtils.toEmpty(msv);
                }else{
                    isEmpty=false;
                    MultiStateUtils.toContent(msv);
                }
                peichangAdapter.setNewData(couponPage.payload.elementList);
            }else{
                // An empty later page signals the end of the list through loadNot, and nothing is
                // appended.
                if(couponPage.payload.elementList.size()==0){
                    mSmartRefreshUtils.loadNot();
                }else{
                    peichangAdapter.addData(couponPage.payload.elementList);
                }
            }
            // Ends the current refresh or load-more for any page with a payload.
            mSmartRefreshUtils.success();
        }else{
            // A first page without payload shows the error view and sets isEmpty; a later one
            // keeps the shown rows and only shows the toast.
            if(skipCount==1){
                isEmpty=true;
                MultiStateUtils.toError(msv);
            }
            Toasty.error(getContext(),"获取数据失败").show();
        }
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean) {

    }

    @Override
    public void postReceivedCoupon(CouponPostResponse couponPostResponse, int index) {

    }

    @Override
    public void getCouponsError(String error) {
        AllUtils.chuliError(error,getActivity());
        // isEmpty is set so the next pull-to-refresh switches from the error view to loading.
        isEmpty=true;
        MultiStateUtils.toError(msv);

    }
}

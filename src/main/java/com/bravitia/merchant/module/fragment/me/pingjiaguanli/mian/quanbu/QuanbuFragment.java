/*
 * Shows the merchant's evaluations in a fragment that wraps a list in a loading, empty and error
 * state view. initView attaches the evaluation adapter to the RecyclerView and creates the refresh
 * helper. loadData then passes the state view, the adapter and an empty type filter to
 * PingjiaguanliFragment.loadEvaluations, which fills both. The helper is created in initView and
 * read in initListen, so initView has to run first.
 */
package com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.quanbu;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.PingjiaguanliFragment;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

/**
 * List fragment with a multi-state view around a RecyclerView in a refresh layout: loadData shows
 * all the merchant's evaluations of masters. It has no presenter, and its refresh hooks take no action.
 */
public class QuanbuFragment extends BaseFragment {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * The adapter class is nested in ShifuxinxiActivity. There is one instance per fragment, built
     * with the fragment so initView and loadData both work on the same object.
     */
    private final ShifuxinxiActivity.PingjiaAdapter adapter = new ShifuxinxiActivity.PingjiaAdapter();

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    public static QuanbuFragment getInstance() {
        // No arguments are stored; the empty Bundle only gives the fragment a non-null arguments
        // object.
        Bundle args = new Bundle();
        QuanbuFragment fragment = new QuanbuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_quanbu;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // initListen reads this field, so calling initListen before initView would fail with a
        // NullPointerException.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
    }

    @Override
    protected void loadData() {
        // An empty filter string is passed here, while ZhongpingFragment passes a type list to the
        // same call.
        PingjiaguanliFragment.loadEvaluations(msv, adapter, "");
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

}

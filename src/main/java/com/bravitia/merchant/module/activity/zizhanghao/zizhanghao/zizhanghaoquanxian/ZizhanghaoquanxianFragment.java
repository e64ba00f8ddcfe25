/*
 * Shows a list of sub-account personnel inside a refresh layout. The list is filled once in
 * initView from DataServer sample data. initListen and loadData are empty and no presenter is
 * created, so nothing in this class reloads or changes that list afterwards.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ZizhanghaoquanxianrenyuanAdapter;
import com.bravitia.merchant.utils.DataServer;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

/**
 * 子账号权限：按人员列出子账号（接口接入前用 DataServer 的占位数据），没有 presenter
 */
public class ZizhanghaoquanxianFragment extends BaseFragment<MvpPresenter> {

    private SmartRefreshLayout srl;
    private RecyclerView rv;
    private SmartRefreshUtils mSmartRefreshUtils;
    //子账号权限人员
    private ZizhanghaoquanxianrenyuanAdapter zizhanghaoquanxianrenyuanAdapter;

    /**
     * 参数为空 Bundle
     */
    public static ZizhanghaoquanxianFragment getInstance() {
        Bundle args = new Bundle();
        ZizhanghaoquanxianFragment fragment = new ZizhanghaoquanxianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_zizhanghaoquanxian;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created here, so code added to this fragment must not assume that one
        // exists.
        return null;
    }

    @Override
    protected void initView() {
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext_2()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        // The refresh layout is wrapped by SmartRefreshUtils and put into pureScrollMode, and no
        // refresh or load-more listener is registered on it.
        mSmartRefreshUtils.pureScrollMode();
        // The adapter gets its whole data set when it is built. Showing other data later would
        // need new data to be given to this adapter.
        zizhanghaoquanxianrenyuanAdapter = new ZizhanghaoquanxianrenyuanAdapter(DataServer.getSampleData(4, false, null, null));
        rv.setAdapter(zizhanghaoquanxianrenyuanAdapter);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
}

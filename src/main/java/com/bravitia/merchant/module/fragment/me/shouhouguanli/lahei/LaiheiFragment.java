/*
 * Lists workers in the "block" state with DingdanguanliAdapter inside a MultiStateView and
 * requests the first page from LaheiPresenter on every resume. The fragment registers with Router
 * in initView and unregisters in onDestroy, so these two calls must stay paired. getBlockList
 * reacts only to the null result that a failed request delivers, and switches the screen to the
 * error view.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.lahei;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.DingdanguanliAdapter;
import com.bravitia.merchant.bean.WorkerStatusListData;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class LaiheiFragment  extends BaseFragment<LaheiPresenter> implements LaheiView {



    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    private boolean isEmpty;

    public static LaiheiFragment getInstance() {
        Bundle bundle = new Bundle();
        LaiheiFragment fragment = new LaiheiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LaheiPresenter initPresenter() {
        return new LaheiPresenter();
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils=SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The null list starts the adapter with no rows.
        dingdanguanliAdapter=new  DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MultiStateUtils.toLoading(msv);
        // Page 1 is always requested, so returning to the screen starts the list from the top.
        presenter.getBlockList(1);
    }
    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so Router keeps no reference to a destroyed
        // fragment.
        Router.instance().unregister(this);
    }

    @Override
    public void getBlockList(WorkerStatusListData workerStatusListData) {
        // Null when the request failed.
        if (workerStatusListData == null) {
            MultiStateUtils.toError(msv);
        }
    }
}

/*
 * Sets up a list screen with a light status bar, a SmartRefreshLayout in pure scroll mode, and a
 * RecyclerView backed by a DashangjilvAdapter that starts with no rows. It is the screen
 * DasangshifuActivity opens from its lin_dasangjinlv click. No presenter is created for this
 * activity.
 */
package com.bravitia.merchant.module.fragment.order.sangjiadasang;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.DashangjilvAdapter;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class DashangjilvActivity extends BaseActivity {
    @BindView(R.id.rv_wodetuijian)
    RecyclerView rvWodetuijian;
    private Context context;
    private View notDataView;
    private DashangjilvAdapter dashangjilvAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SmartRefreshUtils mSmartRefreshUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dasangjilv;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // initListen dereferences mSmartRefreshUtils, so it depends on initView having run first.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        rvWodetuijian.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with a null list, so the RecyclerView shows no rows until data is
        // given to the adapter.
        dashangjilvAdapter = new DashangjilvAdapter(null);
        rvWodetuijian.setAdapter(dashangjilvAdapter);
        // The empty-state view is inflated against the RecyclerView's parent to get its layout
        // params, but it is not attached because attachToRoot is false.
        notDataView = getLayoutInflater().inflate(R.layout.layout_state_empty, (ViewGroup) rvWodetuijian.getParent(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


}

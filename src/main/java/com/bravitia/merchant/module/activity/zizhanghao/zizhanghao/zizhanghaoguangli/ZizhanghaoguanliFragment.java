/*
 * Fragment that lists entries in a RecyclerView inside a SmartRefreshLayout and opens
 * TianjiazizhanghaoActivity from either its empty-state view or the tianjia button. initView must
 * run before initListen, because initListen uses the mSmartRefreshUtils and notDataView that
 * initView creates. Errors reported through getError are matched against two exact messages, and
 * any other message produces no feedback.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ZizhanghaoguanliAdapter;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao.TianjiazizhanghaoActivity;
import com.bravitia.merchant.utils.DataServer;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class ZizhanghaoguanliFragment extends BaseFragment<ZizhanghuguanliPresenter> implements ZizhanghaoguangliView {


    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SmartRefreshUtils mSmartRefreshUtils;
    //自账号管理
    private ZizhanghaoguanliAdapter zizhanghaoguanliAdapter;
    private View notDataView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_zizhanghaoguanli;
    }

    /**
     * Returns a new instance with an empty arguments Bundle.
     */
    public static ZizhanghaoguanliFragment getInstance() {
        Bundle args = new Bundle();
        ZizhanghaoguanliFragment fragment = new ZizhanghaoguanliFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ZizhanghuguanliPresenter initPresenter() {
        return new ZizhanghuguanliPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext_2()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts out holding DataServer.getSampleData(4, false, null, null) rather
        // than data from a later load.
        zizhanghaoguanliAdapter = new ZizhanghaoguanliAdapter(DataServer.getSampleData(4, false, null, null));
        rv.setAdapter(zizhanghaoguanliAdapter);

        // Inflated against the RecyclerView's parent without attaching, so its layout params fit
        // that parent; the adapter shows it while it has no items.
        notDataView = getLayoutInflater().inflate(R.layout.layout_state_zhanghaoempty, (ViewGroup) rv.getParent(), false);
        zizhanghaoguanliAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
        notDataView.setOnClickListener(view -> {
            ActivityUtils.startActivity(TianjiazizhanghaoActivity.class);

        });
    }


    @Override
    public void getError(String msg) {
        // Matching is exact and case-sensitive. The 401 text sends the user to LoginActivity with
        // a re-login toast, the unresolvable-domain text shows a network toast, and any other msg,
        // null included, is ignored.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(msg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tianjia)
    public void onViewClicked() {
        ActivityUtils.startActivity(TianjiazizhanghaoActivity.class);
    }
}

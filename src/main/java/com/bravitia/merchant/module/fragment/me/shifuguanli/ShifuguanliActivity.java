/*
 * Hosts the worker-management web page inside this activity's frame_layout by placing a
 * CmlFragment built from CmlUrl. initPresenter returns null, and the ShifuguanliView callbacks
 * have empty bodies, so all content comes from the fragment.
 */
package com.bravitia.merchant.module.fragment.me.shifuguanli;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.WorkerStatusListData;
import com.bravitia.merchant.cml.CmlFragment;
import com.bravitia.merchant.cml.CmlUrl;

import quaralix.esaisj.basic_core.base.BaseActivity;

public class ShifuguanliActivity extends BaseActivity<ShifuguanliPresenter> implements ShifuguanliView {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;


    @Override
    protected ShifuguanliPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifuguanli;
    }

    @Override
    protected void initView() {
        // replace swaps out any fragment already in frame_layout. commitAllowingStateLoss commits
        // even after state was saved instead of throwing, at the cost of the change possibly not
        // being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, CmlFragment.getInstance(CmlUrl.createCmlUrl(CmlUrl.H5_URL_WORKER_MANAGEMENT))).commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }


    @Override
    public void getFavoriteList(WorkerStatusListData workerStatusListData) {

    }

    @Override
    public void getBlockList(WorkerStatusListData workerStatusListData) {

    }

}

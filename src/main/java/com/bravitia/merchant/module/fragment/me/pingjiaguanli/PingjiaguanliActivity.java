/*
 * Hosts a single PingjiaguanliFragment in the fl_container view of its layout. It adds the
 * fragment only when findFragment returns none, so a recreated activity keeps the fragment it
 * already has. There is no presenter, and loadData and initListen do nothing.
 */
package com.bravitia.merchant.module.fragment.me.pingjiaguanli;

import android.content.Context;

import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.PingjiaguanliFragment;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class PingjiaguanliActivity extends BaseActivity {

    private Context context;

    @Override
    protected void initView() {
        context = this;
        //判断是否已经加载,没有的话,加载这个fragment
        PingjiaguanliFragment fragment = findFragment(PingjiaguanliFragment.class);
        // Without this check every run of initView would load another root fragment into the
        // container.
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, PingjiaguanliFragment.newInstance());
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_pingjiaguanli;
    }


    @Override
    protected MvpPresenter initPresenter() {
        // Returns no presenter; this activity only hosts the fragment.
        return null;
    }

    @Override
    protected void initListen() {

    }

}

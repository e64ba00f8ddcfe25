/*
 * Shows a screen built only from its layout: on setup it keeps itself as the context and switches
 * the status bar to light mode, and it declares no listeners, presenter or data loading.
 */
package com.bravitia.merchant.module.fragment.order.shigongjinduchaxun;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class ShigongjindugenzongActivity extends BaseActivity {


    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shigongjindugenzong;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    protected void loadData() {

    }

}

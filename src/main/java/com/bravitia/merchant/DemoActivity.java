/*
 * Minimal screen built on BaseActivity's lifecycle hooks. It supplies the activity_demo layout,
 * keeps itself as its context and turns on light status-bar mode in initView, and leaves data
 * loading, listeners and the presenter empty.
 */
package com.bravitia.merchant;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class DemoActivity extends BaseActivity {
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

}

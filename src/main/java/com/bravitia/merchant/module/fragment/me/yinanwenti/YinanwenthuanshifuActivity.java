/*
 * Shows a fixed layout with the status bar hidden. initView keeps the activity as its Context and
 * calls setStatusBarVisibility with false; no data, listeners or presenter are set up.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class YinanwenthuanshifuActivity extends BaseActivity {

    private Context context;


    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarVisibility(this, false);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitihuanshifu;
    }


}

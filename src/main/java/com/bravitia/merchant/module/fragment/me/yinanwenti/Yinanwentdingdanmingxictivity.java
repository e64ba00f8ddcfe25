/*
 * Shows a fixed layout with no data loading, listeners or presenter; initView only keeps the
 * activity as its Context.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;

import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class Yinanwentdingdanmingxictivity extends BaseActivity {

    private Context context;

    @Override
    protected void initView() {
        context = this;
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
        return R.layout.activity_yinanweitidingdanmingxi;
    }


}

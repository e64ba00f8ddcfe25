package com.bravitia.merchant.module.fragment.me.tuijianfanli.tuijianshifu;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * "Recommend a master" page of the partner plan. Static: the layout holds the content, there is
 * no presenter and no request.
 */
public class TuijianshifuActivity extends BaseActivity {

    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianshifu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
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
    protected void loadData() {

    }
}

/*
 * Screen that only shows a fixed layout. It sets dark status-bar text and initialises TosUtil with
 * this activity. It has no presenter, listeners or data loading.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class ChakandatuActivity extends BaseActivity {

    private Context context;

    @Override
    protected void initView() {
        //上下文
        context=this;
        //黑色文字
        BarUtils.setStatusBarLightMode(ChakandatuActivity.this,true);
        TosUtil.tosInit(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chakandatu;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used, so null is returned here.
        return null;
    }

    @Override
    protected void loadData() {

    }
}

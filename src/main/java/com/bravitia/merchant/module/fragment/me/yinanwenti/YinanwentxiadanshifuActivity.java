/*
 * Shows a static full-screen page: initView hides the status bar, and no listeners or data loading
 * are set up, so everything on screen comes from the layout resource.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class YinanwentxiadanshifuActivity extends BaseActivity {


    private Context context;

    @Override
    protected void initView() {
        this.context = this;
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitixiadanshifu;
    }


    @Override
    protected void initListen() {


    }

    /**
     * No presenter is supplied, because this screen makes no requests.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }


}

/*
 * Shows the payment-failed result page under a titled action bar. The back arrow and the
 * retry-payment button both just close it, so control returns to the screen that opened it.
 */
package com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 支付失败页：说明订单已保存，返回后可在确认订单页重新支付。
 */
public class ZhifushibaiActivity extends BaseActivity<MvpPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifushibai;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // There is no presenter: the page loads nothing and keeps no state.
        return null;
    }

    @Override
    protected void initView() {
        ActionBarCommon abc = findViewById(R.id.abc);
        abc.getTitleTextView().setText("支付结果");
        abc.getLeftIconView().setOnClickListener(v -> finish());
    }

    @Override
    protected void initListen() {
        findViewById(R.id.tv_chongxinzhifu).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }
}

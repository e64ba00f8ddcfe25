package com.bravitia.merchant.module.fragment.wall;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseDesignActivity;

/**
 * 支付设置（余额支付弹窗里"自动支付"入口打开）
 */
public class PaySettingActivity extends BaseDesignActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.act_pay_settting;
    }

    @Override
    public void initData() {
        ActionBarCommon abc = findViewById(R.id.abc);
        abc.getTitleTextView().setText("支付设置");
        abc.setOnLeftIconClickListener(v -> finish());
    }
}

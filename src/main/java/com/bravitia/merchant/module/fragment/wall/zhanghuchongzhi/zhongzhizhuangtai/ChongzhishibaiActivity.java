/*
 * Shows the text from the "失败原因" intent extra and decides how to leave from the "方式" extra. When
 * that extra equals "下单", both the re_queding button and the back key open MainActivity; otherwise
 * they finish this screen. No data is loaded.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.module.activity.main.MainActivity;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 账户充值充值失败
 */

public class ChongzhishibaiActivity extends BaseActivity {

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The imported R belongs to another package, so this app's resources are written with
        // their full package name.
        return com.bravitia.merchant.R.layout.activity_chongzhishibai;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏黑色字体
        // A missing extra gives null, which leaves the reason text empty.
        tvShibaiyuanyin.setText(getIntent().getStringExtra("失败原因"));
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(com.bravitia.merchant.R.id.re_queding)
    public void onViewClicked() {
        // StringUtils.equals accepts null, so a missing "方式" extra counts as not "下单" and the
        // screen finishes.
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "下单"))
            MainActivity.startActivity(this);
        else finish();

    }

    /**
     * 返回键：来自下单时回到主页，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (StringUtils.equals(getIntent().getStringExtra("方式"), "下单")) MainActivity.startActivity(this);
                else finish();
                // After MainActivity is opened or finish() is called, the back event is still
                // passed to super.onKeyDown.
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * abc takes its id from the imported R class, unlike the fields that use this app's R.
     */
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.tv_shibaiyuanyin)
    TextView tvShibaiyuanyin;
    private Context context;
}

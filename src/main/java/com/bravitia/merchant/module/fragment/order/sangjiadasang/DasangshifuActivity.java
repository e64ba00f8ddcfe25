/*
 * Screen with an amount field, a note field and two text views. Its click handler checks that an
 * amount was entered when tv_zhifushangjin is tapped, and opens DashangjilvActivity when
 * lin_dasangjinlv is tapped. No presenter is created for this activity.
 */
package com.bravitia.merchant.module.fragment.order.sangjiadasang;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_utils.MoneyEditText;

/**
 * 打赏师傅页面
 */
public class DasangshifuActivity extends BaseActivity {
    @BindView(R.id.tv_sasangshifu)
    TextView tvSasangshifu;
    private Context context;
    @BindView(R.id.et_dasangjiner)
    MoneyEditText etDasangjiner;
    @BindView(R.id.et_dasangshuoming)
    EditText etDasangshuoming;
    @BindView(R.id.tv_dingdanbiaohao)
    TextView tvDingdanbiaohao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dasangshifu;
    }

    @Override
    protected void initView() {
        context = this;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    /**
     * Receives clicks from both ids through the binding class and picks the branch by view id; any
     * other id matches no case.
     */
    @OnClick({R.id.tv_zhifushangjin, R.id.lin_dasangjinlv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhifushangjin:
                // The text is trimmed before the check, so an amount of only spaces counts as
                // empty: it shows the enter-amount toast and returns.
                if (StringUtils.isEmpty(etDasangjiner.getText().toString().trim())) {
                    ToastUtils.show("请输入打赏金额");
                    return;
                }

                break;
            case R.id.lin_dasangjinlv:
                ActivityUtils.startActivity(DashangjilvActivity.class);
                break;
        }
    }
}

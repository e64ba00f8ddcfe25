package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * Static page answering the login password question. The layout holds the content; there is no
 * presenter.
 */
public class YinanwentdenglumimaActivity extends BaseActivity {

    @BindView(R.id.img_fangshi)
    AppCompatImageView imgFangshi;

    private Context context;

    @Override
    protected void initView() {
        this.context = this;
        // Like the other static FAQ pages, the status bar stays hidden.
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitidenglumima;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}

/*
 * Shows a list screen whose action-bar title comes from the launching intent's "标题" extra. The
 * back text view is shown only when that title equals one specific string. initView first sets the
 * title and back-view visibility, then gives the RecyclerView a LinearLayoutManager and an adapter
 * holding four entries from DataServer.getSampleData. Tapping the back container closes the
 * screen; no presenter is created, and the listener and data-loading hooks do nothing.
 */
package com.bravitia.merchant.module.activity.zizhanghao.qihuanzhanghao;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.adapter.QiehuanzhanghaoAdapter;
import com.bravitia.merchant.utils.DataServer;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

import per.goweii.actionbarex.common.ActionBarCommon;

public class QiehuanzhanghaoActivity extends BaseActivity {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.rv)
    RecyclerView rv;
    @BindView(com.bravitia.merchant.R.id.tv_fanhui)
    TextView tvFanhui;
    private Context context;
    private QiehuanzhanghaoAdapter qiehuanzhanghaoAdapter;

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_qiehuanzhanghao;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText(getIntent().getStringExtra("标题"));
        // StringUtils.equals accepts null, so a missing extra goes to the GONE branch instead of
        // throwing.
        if (StringUtils.equals("切换账号",getIntent().getStringExtra("标题"))) {
            tvFanhui.setVisibility(View.VISIBLE);
        } else {
            tvFanhui.setVisibility(View.GONE);
        }
        // The RecyclerView lays out no items until it has a layout manager, so this is set before
        // the adapter is attached.
        rv.setLayoutManager(new LinearLayoutManager(QiehuanzhanghaoActivity.this.getContext()));
        qiehuanzhanghaoAdapter = new QiehuanzhanghaoAdapter(DataServer.getSampleData(4, false, null, null));
        rv.setAdapter(qiehuanzhanghaoAdapter);
    }


    @Override
    protected void initListen() {

    }


    /**
     * Only cl_back is wired; a click finishes the activity and returns to the previous screen.
     */
    @OnClick({com.bravitia.merchant.R.id.cl_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void loadData() {

    }
}

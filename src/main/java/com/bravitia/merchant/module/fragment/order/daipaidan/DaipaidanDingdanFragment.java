/*
 * Fragment that shows a list inside a pull-to-refresh container wrapped in a multi-state view,
 * with a bottom bar (linHebingbuju) that is made visible during setup. Tapping one of that bar's
 * text views opens a two-button tip dialog whose message is a phone-number string. BaseFragment
 * drives the hooks: getLayoutRes supplies the layout, initView configures the list and creates the
 * refresh helper, and initListen attaches refresh and load-more callbacks to that helper.
 * initListen must therefore run after initView, because the helper does not exist until then.
 */
package com.bravitia.merchant.module.fragment.order.daipaidan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

public class DaipaidanDingdanFragment extends BaseFragment {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Wraps srl and is the single place where the refresh mode and listeners are set. It is null
     * until initView assigns it.
     */
    private SmartRefreshUtils mSmartRefreshUtils;

    @BindView(R.id.tv_hebingquxiaodingdan)
    TextView tvHebingquxiaodingdan;
    @BindView(R.id.tv_hebingfukuan)
    TextView tvHebingfukuan;
    @BindView(R.id.lin_hebingbuju)
    LinearLayout linHebingbuju;

    /**
     * 获取实例
     */
    public static DaipaidanDingdanFragment getInstance() {
        // The empty Bundle means getArguments() on the new instance returns a Bundle rather than
        // null.
        Bundle bundle = new Bundle();
        DaipaidanDingdanFragment fragment = new DaipaidanDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // LinearLayoutManager(context) defaults to vertical orientation, so rows stack top to
        // bottom.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //需要自行设置LayoutManager
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        //刷新模式
        mSmartRefreshUtils.pureScrollMode();
        // Forces the bottom bar visible whatever visibility the layout XML gives it.
        linHebingbuju.setVisibility(View.VISIBLE);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        // The binding class requires msv, rv, srl, tv_hebingquxiaodingdan, tv_hebingfukuan and
        // lin_hebingbuju, so this layout must contain all of them with matching view types.
        return R.layout.fragemnt_dingdanguanli;
    }

    //合并布局的电话按钮
    @OnClick({R.id.tv_hebingquxiaodingdan, R.id.tv_hebingfukuan})
    public void onViewClicked(View view) {
        // Both bound bar buttons route here, and the view id selects the action.
        switch (view.getId()) {
            case R.id.tv_hebingquxiaodingdan://电话按钮
                // Builds a confirm dialog with the number as its message and "cancel"/"dial"
                // labels, then shows it at once.
                TipDialog.with(getContext())
                        .message("400-000-0000")
                        .noText("取消")
                        .yesText("拨打")
                        .onYes(v -> {
                        })
                        .show();
                break;
        }
    }
}

/*
 * Presents a menu of help entries, each opening its own screen, plus an unregister row that is
 * shown only on some devices. Clicks from all bound rows arrive in one handler that dispatches on
 * the view id. The unregister row opens a dialog offering a phone call instead of a screen.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.AppMarketUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

public class YinanwentHtmlActivity extends BaseActivity {

    private Context context;


    @BindView(R.id.llt_unregister)
    View lltUnregister;

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // Visibility is decided once here from isOppoBrand(); GONE also removes the row from
        // layout, so it takes no space when hidden.
        if (AppMarketUtils.getTools().isOppoBrand()) {
            lltUnregister.setVisibility(View.VISIBLE);
        } else {
            lltUnregister.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitihtml;
    }


    /**
     * The unregister row is in this list even when hidden, so the binding still needs it present
     * in the layout.
     */
    @OnClick({R.id.lin_xiadanzhaoshifu, R.id.lin_baojiadanguyongshifu, R.id.lin_duijiebumanyi,
            R.id.lin_wangongyanzhengma, R.id.lin_denglimima, R.id.lin_zhifumima, R.id.lin_dingdanmingxi,
            R.id.lin_lianxikefu,R.id.llt_unregister})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case; there is no default, so any other view id is
        // ignored.
        switch (view.getId()) {
            case R.id.lin_xiadanzhaoshifu:
                ActivityUtils.startActivity(YinanwentxiadanshifuActivity.class);
                break;
            case R.id.lin_baojiadanguyongshifu:
                ActivityUtils.startActivity(YinanwentbaojiashifuActivity.class);
                break;
            case R.id.lin_duijiebumanyi:
                ActivityUtils.startActivity(YinanwenthuanshifuActivity.class);
                break;
            case R.id.lin_wangongyanzhengma:
                ActivityUtils.startActivity(YinanwentwangongyanzhengmaActivity.class);
                break;
            case R.id.lin_denglimima:
                ActivityUtils.startActivity(YinanwentdenglumimaActivity.class);
                break;
            case R.id.lin_zhifumima:
                ActivityUtils.startActivity(Yinanwentzhifumimactivity.class);
                break;
            case R.id.lin_dingdanmingxi:
                ActivityUtils.startActivity(Yinanwentdingdanmingxictivity.class);
                break;
            case R.id.lin_lianxikefu:
                ActivityUtils.startActivity(Lixinkefuctivity.class);
                break;
            case R.id.llt_unregister:
                goUnregister();
                break;
        }
    }

    /**
     * Only the dialog's yes button calls AllUtils.callPhone with the fixed support number; the no
     * button just closes the dialog.
     */
    private void goUnregister() {
        TipDialog.with(getContext()).message("请联系人工客服")
                .noText("取消")
                .yesText("拨打")
                .onYes(v -> AllUtils.callPhone(getActivity(), "400-000-0000"))
                .show();
    }
}

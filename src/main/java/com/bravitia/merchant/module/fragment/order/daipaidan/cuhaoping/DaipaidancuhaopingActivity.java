/*
 * Screen where the user picks one of four preset option buttons (tv5, tv10, tv20, tv30) or types
 * into a money field, plus a help icon that explains the fee in a dialog. The selection is purely
 * visual: each setTvN gives its own button the foreground color and primary background, and resets
 * the other three to toast_bg with the grey drawable. After any tap exactly one button looks
 * selected, and no field records which one. onCreate binds views after super.onCreate, and every
 * click reaches onViewClicked through the binding's listeners.
 */
package com.bravitia.merchant.module.fragment.order.daipaidan.cuhaoping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.MoneyEditText;

public class DaipaidancuhaopingActivity extends BaseActivity {
    /**
     * Set to this in initView, and null before that.
     */
    private Context context;
    @BindView(R.id.et_qian)
    MoneyEditText etQian;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.tv_30)
    TextView tv30;

    @Override
    protected void initView() {
        context = this;
        // Light mode makes the status bar icons dark for a light background.
        BarUtils.setStatusBarLightMode(this, true);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daipaidancuhaoping;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view, so super.onCreate must already have inflated
        // getLayoutId's layout, or the required lookups throw. The @BindView fields stay null
        // until this returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_wenhao, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.tv_30, R.id.re_quedingzhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wenhao:
                // The message says the technician invites the customer to post a positive review.
                // Once the merchant confirms it, the fee is paid, and it is returned if no review
                // is obtained. The dialog has a single confirm button.
                TipDialog.with(getContext())
                        .message("师傅完成服务后现场邀请客户前往您的店铺给予产品好评并拍照上传，等待您确认后即可获得改促好评费，若师傅未邀请到好评，该费用将退回。")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("朕知道了")
                        .onYes(v -> {
                        })
                        .show();
                break;
            // Each preset id maps one-to-one to the setter that highlights it.
            case R.id.tv_5:
                setTv5();
                break;
            case R.id.tv_10:
                setTv10();
                break;
            case R.id.tv_20:
                setTv20();
                break;
            case R.id.tv_30:
                setTv30();
                break;
            case R.id.re_quedingzhifu:

                break;
            default:

                break;

        }
    }

    /**
     * Highlights tv5 and resets the other three. For example, tapping tv_10 and then tv_5 makes
     * setTv5 turn tv5 to foreground on bg_color_primary and tv10 back to toast_bg on beijinghuise.
     */
    public void setTv5()
    {
        tv5.setTextColor(getResources().getColor(R.color.foreground));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    /**
     * Same pattern with tv10 as the highlighted button. The reset order differs from setTv5, but
     * the resulting look does not.
     */
    public void setTv10()
    {
        tv10.setTextColor(getResources().getColor(R.color.foreground));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    /**
     * Highlights tv20 and resets tv5, tv10 and tv30 to the unselected look.
     */
    public void setTv20()
    {
        tv20.setTextColor(getResources().getColor(R.color.foreground));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(R.color.toast_bg));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }

    /**
     * Highlights tv30 and resets the other three. Any new preset would need a setter of its own,
     * and each existing setter would have to reset it too.
     */
    public void setTv30()
    {
        tv30.setTextColor(getResources().getColor(R.color.foreground));
        tv30.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(R.color.toast_bg));
        tv5.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(R.color.toast_bg));
        tv20.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(R.color.toast_bg));
        tv10.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijinghuise));

    }
}

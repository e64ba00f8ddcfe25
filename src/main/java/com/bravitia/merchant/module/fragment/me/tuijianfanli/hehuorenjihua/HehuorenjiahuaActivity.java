/*
 * Partner-plan screen that loads revenue-share settings and links to two other screens. loadData
 * sends an authenticated GET to api/Marketing/RevenueShare with type 1 and parses the JSON string
 * into RevenueShare. On code 0, it appends the first direct share's percentage to fixed text in
 * tvTuijianyonghu; otherwise it toasts the server message. The two rows open TuijianshifuActivity
 * and TuijianyonghuActivity. initPresenter returns null, so the screen runs without a presenter.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.hehuorenjihua;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.RevenueShare;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.tuijianshifu.TuijianshifuActivity;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.tuijianyonghu.TuijianyonghuActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class HehuorenjiahuaActivity extends BaseActivity  {


    @BindView(R.id.tv_tuijianyonghu)
    TextView tvTuijianyonghu;
    @BindView(R.id.tv_tuijianshifu)
    TextView tvTuijianshifu;
    private Context context;

    @Override
    protected void initView() {
        context = this;
    }

    @Override
    protected void loadData() {

        RevenueShare();
    }

    @Override
    protected void initListen() {

    }


    @OnClick({R.id.lin_tuijianshifou, R.id.lin_tuijianyonghu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_tuijianshifou:
                ActivityUtils.startActivity(TuijianshifuActivity.class);
                break;
            case R.id.lin_tuijianyonghu:
                ActivityUtils.startActivity(TuijianyonghuActivity.class);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hehuorenjihua;
    }


    private void RevenueShare() {
        // The token is read from SettingsUtil when the request is built, so the request uses
        // whatever token is stored when the screen loads.
        EasyHttp.get("api/Marketing/RevenueShare")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("type", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors surface only as a toast of the exception message; the text view
                        // keeps its layout text.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The callback is typed String, so Gson parsing happens here rather than
                        // inside the HTTP library.
                        RevenueShare revenueShare = GsonUtils.fromJson(s,RevenueShare.class);
                        if (revenueShare.getCode()==0){

                            // Reads only entry 0 of the direct-share list; for example, a share of
                            // 10 shows as the fixed prefix followed by 10%.
                            tvTuijianyonghu.setText("推荐用户下单成交，获平台受益分成"+revenueShare.getData().getDirectShares().get(0).getShare()+"%");

                        }else {
                            ToastUtils.show(revenueShare.getMsg());
                        }


                    }
                });
    }

    @Override
    protected MvpPresenter initPresenter() {
        // Returning null gives the base class no presenter; this screen makes its request itself
        // in RevenueShare.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the binding searches the window decor view, so the layout
        // must be in place by then.
        ButterKnife.bind(this);
    }
}

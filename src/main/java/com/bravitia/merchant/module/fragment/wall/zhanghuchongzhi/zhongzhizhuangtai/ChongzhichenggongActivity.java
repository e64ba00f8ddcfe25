/*
 * Displays the amount passed in the "充值金额" intent extra, then fetches the main account balance
 * over HTTP and shows it beside that amount. initView fills in the amount, and loadData starts the
 * balance request. The request callbacks show and hide the loading dialog, turn errors into a
 * login redirect or toasts, and write the formatted balance into tvZhanghuyuer. A click on
 * re_queding only finishes the activity.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 账户充值充值成功
 */

public class ChongzhichenggongActivity extends BaseActivity {

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the balance request is made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhichenggong;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);//设置状态栏黑色字体
        // If the extra is missing, getStringExtra returns null and setText(null) leaves the amount
        // field empty.
        tvChongzhijiner.setText(getIntent().getStringExtra("充值金额"));
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // Each call to loadData sends a new balance request.
        getFinanceAccount();
    }

    @OnClick({R.id.re_queding})
    public void onViewClicked() {
       finish();
    }

    /**
     * 获取余额（主账户）
     */
    private void getFinanceAccount() {
        // The Authorization header is built from the token saved at the moment of each call.
        EasyHttp.post("api/Wallet/GetFinanceAccount?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog opened in onStart is closed here and also at the
                        // start of onError.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        // Errors are matched by exact message text; only 401 sends the user to
                        // login, the missing-host text shows a network toast, and any other error
                        // shows a general failure toast.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        }else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                        } else {
                            ToastUtils.show("获取余额失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The raw response string is parsed with Gson into GetFinanceAccount, and
                        // its main balance is formatted by ArithUtil.doubleToString before it is
                        // shown.
                        GetFinanceAccount bean = GsonUtils.fromJson(response, GetFinanceAccount.class);
                        tvZhanghuyuer.setText(ArithUtil.doubleToString(bean.getResult().getMainBalance()));
                    }
                });
    }

    @BindView(R.id.tv_chongzhijiner)
    TextView tvChongzhijiner;
    @BindView(R.id.tv_zhanghuyuer)
    TextView tvZhanghuyuer;
    private Context context;
}

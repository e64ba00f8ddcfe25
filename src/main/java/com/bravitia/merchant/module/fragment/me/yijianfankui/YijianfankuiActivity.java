/*
 * Collects feedback text and submits it to the server. The submit click trims and checks the text,
 * then posts it as a form parameter with the stored token sent as a Bearer Authorization header.
 * While the request runs the callback shows a loading dialog, and it maps failures to toasts,
 * sending the user to login on an unauthorized reply. The screen closes only when the parsed reply
 * reports a true result.
 */
package com.bravitia.merchant.module.fragment.me.yijianfankui;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AddFeedback;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

public class YijianfankuiActivity extends BaseActivity {
    /**
     * Feedback input; its trimmed text serves both as the emptiness check and as the value sent,
     * so whitespace-only input never reaches the server.
     */
    @BindView(R.id.add_content)
    EditText addContent;

    @Override
    protected void initView() {
        //设置黑色文字
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(this);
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
        return R.layout.activity_yijianfankui;
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Stops before any request when the trimmed text is empty, e.g. "   " trims to "" and only
        // the prompt toast is shown.
        if (StringUtils.isEmpty(addContent.getText().toString().trim())) {
            ToastUtils.show("请输入意见或建议");
            return;
        }
        EasyHttp.post("api/Home/AddFeedback")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("feedBackContent", addContent.getText().toString().trim())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        //请求失败
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                        } else {
                            ToastUtils.show("提交失败");
                        }

                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed in both onError and onCompleted, so
                        // either ending path removes it.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        AddFeedback addFeedback = GsonUtils.fromJson(response, AddFeedback.class);
                        // The activity finishes only on a true result flag; a false flag keeps the
                        // screen and its typed text for another attempt.
                        if (addFeedback.isResult()) {
                            ToastUtils.show("提交成功");
                            finish();
                        } else {
                            ToastUtils.show("提交失败");
                        }

                    }
                });

    }
}

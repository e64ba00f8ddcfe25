/*
 * Lets the merchant refuse a requested extra fee with a written reason. initView shows the passed
 * fee, and the submit click blocks a blank reason before RefuseExtensionPay posts it. The network
 * callback drives the loading dialog. The server's message is toasted on every success response,
 * while only code 0 closes the screen.
 */
package com.bravitia.merchant.module.fragment.order.jujuebukuan;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 拒绝补款：商家填写理由，拒绝师傅申请的追加费用（空跑费、二次上门费、增项补款、售后维修费）。
 * Reads "orderExtensionPayID" (the extension to refuse), "费用" (the fee, already formatted) and
 * "方式" (where it was opened from: 订单管理 or 售后维修).
 */
public class JujuebukuanActivity extends BaseActivity {

    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.et_jujueyuanyin)
    EditText etJujueyuanyin;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jujuebukuan;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String feiyong = getIntent().getStringExtra("费用");
        // A null or empty fee leaves the label blank rather than showing a lone ¥; a fee of
        // "25.00" shows as ¥25.00.
        tvFeiyong.setText(TextUtil.textNotEmpty(feiyong) ? "¥" + feiyong : "");
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        // Whitespace-only text counts as empty, matching the trimmed value that is sent, so
        // nothing is posted until the reason has real characters.
        if (StringUtils.isEmpty(etJujueyuanyin.getText().toString().trim())) {
            ToastUtils.show("请输入拒绝理由");
            return;
        }
        RefuseExtensionPay();
    }

    /**
     * Posts the extension id and the reason as JSON with the bearer token. Code 0 closes the
     * screen, so the detail screen underneath reloads on resume.
     */
    private void RefuseExtensionPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("OrderExtensionPayID", getIntent().getStringExtra("orderExtensionPayID"));//追加费用ID
        map.put("RefuseReason", etJujueyuanyin.getText().toString().trim());//拒绝理由
        ((PostRequest) EasyHttp.post("api/ApplyExtension/RefuseExtensionPay")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map)))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error path closes the loading dialog itself, before choosing which
                        // message to show.
                        dismissLoadingDialog();
                        // Errors are told apart only by exact message text. The 401 text opens the
                        // login screen, the unresolvable-host text becomes a generic network
                        // toast, and any other message is shown as it is.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                        } else {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        RunningFeeWaitCheck result = GsonUtils.fromJson(s, RunningFeeWaitCheck.class);
                        // A non-zero code keeps the screen open so the reason can be edited and
                        // sent again; the msg toast below runs in both cases.
                        if (result.getCode() == 0) {
                            finish();
                        }
                        ToastUtils.show(result.getMsg());
                    }
                });
    }
}

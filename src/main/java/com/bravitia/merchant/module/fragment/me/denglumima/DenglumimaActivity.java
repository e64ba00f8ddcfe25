/*
 * Screen that changes, resets or sets a login or pay password after SMS or voice code
 * verification. The title intent extra picks the mode, both in initView and again on submit. The
 * mode decides whether the old-password row shows and which presenter call runs. Code requests go
 * through presenter.getCodeCount first. Its answer in getCodeCount(int) either sends the code
 * directly or first asks for an image code in CodeDialog, with fangshi choosing voice or text
 * delivery. Presenter replies come back through the DenglumimaView callbacks, and a status of 1
 * from any password call closes the screen.
 */
package com.bravitia.merchant.module.fragment.me.denglumima;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.bean.Result;
import com.bravitia.merchant.dialog.CodeDialog;
import com.bravitia.merchant.router.CodeSure;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.CountDownTextView;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.Allutils;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DenglumimaActivity extends BaseActivity<DenglumimaPresenter> implements DenglumimaView, CodeSure {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.bind_shoujihao)
    TextView bindShoujihao;
    @BindView(com.bravitia.merchant.R.id.bind_yanzhengma)
    EditText bindYanzhengma;
    @BindView(com.bravitia.merchant.R.id.tvCountDown)
    CountDownTextView tvCountDown;
    @BindView(com.bravitia.merchant.R.id.tv_tishi)
    TextView tvTishi;
    @BindView(com.bravitia.merchant.R.id.tv_zhifumimatishi)
    TextView tv_zhifumimatishi;
    @BindView(com.bravitia.merchant.R.id.bind_xinmima)
    EditText bindXinmima;
    @BindView(com.bravitia.merchant.R.id.bind_jiumima)
    EditText bindJiumima;
    @BindView(com.bravitia.merchant.R.id.bind_querenmima)
    EditText bindQuerenmima;
    @BindView(com.bravitia.merchant.R.id.lin_jiumima)
    LinearLayout linJiumima;
    @BindView(com.bravitia.merchant.R.id.view_jiumima)
    View viewJiumima;
    /**
     * Set to this activity in initView; used for toast setup and to build CodeDialog.
     */
    private Context context;
    /**
     * Phone number from the intent extra; sent with every code request and password call, and
     * shown only when it has at least 11 characters.
     */
    private String phone;
    /**
     * Delivery channel set by the last click: one literal for the countdown button (text code),
     * the other for tv_tishi (voice code). It is read when the code count arrives in
     * getCodeCount(int).
     */
    private String fangshi;
    /**
     * Sent as Type to changePayPassword: 1 when the old pay password is required, 2 for the pay
     * modes without it. It stays 0 for the login-password modes, which never send it.
     */
    private int type;
    /**
     * Old password passed to changePayPassword; empty string when the field is blank.
     */
    private String jiumima;

    @Override
    protected DenglumimaPresenter initPresenter() {
        return new DenglumimaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_denglumima;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // Registered with Router here and unregistered in onDestroy, so each instance is removed
        // when the screen goes away.
        Router.instance().register(this);
        // The same extra that titles the bar selects the mode below and in onViewClicked. A value
        // matching none of the branches leaves the old-password row as laid out and type at 0.
        abc.getTitleTextView().setText(getIntent().getStringExtra("密码"));
        phone = getIntent().getStringExtra("电话");
        parsePhone();
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        TosUtil.tosInit(context);
        // Only the change-pay-password mode shows the old-password row and sets type 1. All three
        // pay modes force numeric password input on the three password fields.
        if (StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码"))) {
            viewJiumima.setVisibility(View.VISIBLE);
            linJiumima.setVisibility(View.VISIBLE);
            type = 1;
            bindQuerenmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindXinmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindJiumima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (StringUtils.equals("忘记支付密码", getIntent().getStringExtra("密码"))) {
            //忘记支付密码
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);
            // Forgot and set both use type 2, since neither asks for the old password.
            type = 2;
            bindQuerenmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindXinmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindJiumima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (StringUtils.equals("设置支付密码", getIntent().getStringExtra("密码"))) {
            //设置新的密码
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);
            type = 2;
            bindQuerenmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindXinmima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            bindJiumima.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (StringUtils.equals("忘记登录密码", getIntent().getStringExtra("密码")) ||
                StringUtils.equals("修改登录密码", getIntent().getStringExtra("密码"))) {
            // Login-password modes hide the old-password row but keep the layout's default input
            // types.
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListen() {
        // While counting, the button is not clickable. When the count ends, the voice-code link
        // appears and the label changes to the retry text.
        tvCountDown.setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {

                })
                .setOnCountDownTickListener(l -> {

                })
                .setOnCountDownFinishListener(() -> {
                    // tv_tishi, the voice-code entry, only becomes visible after the first
                    // countdown ends.
                    tvTishi.setVisibility(View.VISIBLE);
                    tvCountDown.setNormalText("重新获取");
                }).setOnClickListener(view -> {

            // Asks the server how many codes were already requested; the reply lands in
            // getCodeCount(int).
            presenter.getCodeCount();

            // Marks a text-code request so getCodeCount(int) calls getVcodeWx.
            fangshi = "数字";


        });

    }

    @Override
    protected void loadData() {

    }

    /**
     * Both the submit row and the voice-code link arrive here; the click wiring is in
     * DenglumimaActivity_ViewBinding.
     */
    @OnClick({com.bravitia.merchant.R.id.re_wancheng, com.bravitia.merchant.R.id.tv_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bravitia.merchant.R.id.re_wancheng:
                // Validation runs in order and stops at the first failure. The order is code, old
                // password (change-pay mode only), new password, confirmation, then equality of
                // new and confirmation.
                if (StringUtils.isEmpty(bindYanzhengma.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码"))) {
                    if (StringUtils.isEmpty(bindJiumima.getText().toString().trim())) {
                        ToastUtils.show("请输入旧密码");
                        return;
                    }
                }
                if (StringUtils.isEmpty(bindXinmima.getText().toString().trim())) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(bindQuerenmima.getText().toString().trim())) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                // Compares trimmed text, so " 1234" and "1234" count as equal.
                if (!StringUtils.equals(bindQuerenmima.getText().toString().trim(), bindXinmima.getText().toString().trim())) {
                    ToastUtils.show("两次密码不一致");
                    return;
                }
                // Pay modes go to changePayPassword with type. Login modes split into
                // changePassword, with an empty old password, and SubmitForgotPassword.
                if (StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码")) ||
                        StringUtils.equals("忘记支付密码", getIntent().getStringExtra("密码")) ||
                        StringUtils.equals("设置支付密码", getIntent().getStringExtra("密码"))) {
                    if (ObjectUtils.isEmpty(bindJiumima.getText().toString().trim())) {
                        jiumima = "";
                    } else {
                        jiumima = bindJiumima.getText().toString().trim();
                    }
                    presenter.changePayPassword(bindXinmima.getText().toString().trim(),
                            jiumima,
                            bindYanzhengma.getText().toString().trim(),
                            phone, type);
                } else {
                    // If the title matches no login mode either, nothing is sent even after
                    // validation passes.
                    if (StringUtils.equals("修改登录密码", getIntent().getStringExtra("密码"))) {
                        presenter.changePassword(bindXinmima.getText().toString().trim(),
                                "",
                                bindYanzhengma.getText().toString().trim(),
                                phone);
                    } else if (StringUtils.equals("忘记登录密码", getIntent().getStringExtra("密码"))) {

                        presenter.SubmitForgotPassword(bindXinmima.getText().toString().trim(),
                                bindYanzhengma.getText().toString().trim(),
                                phone);
                    }


                }

                break;
            case com.bravitia.merchant.R.id.tv_tishi:
                presenter.getCodeCount();
                // A voice code goes through the same count check as a text code, but
                // getCodeCount(int) then calls sentVoiceCode.
                fangshi = "语音";
                break;
        }
    }


    @Override
    public void CodeError() {
        ToastUtils.show("验证码不能为空");
    }

    @Override
    public void getVcodeWxSuccess(String msg) {
        ToastUtils.show(msg);
        //开启倒计时
        tvCountDown.startCountDown(60);

    }

    @Override
    public void getCodeCount(int count) {
        // From the third request on, the user must first enter an image code. For example, a count
        // of 2 sends at once with an empty imgCode, while a count of 3 opens CodeDialog.
        if (count >= 3) {
            // The URL carries the phone and the current time string, so each dialog opening uses a
            // different query.
            CodeDialog codeDialog = (CodeDialog) new CodeDialog.Builder(context)
                    .setInputText(Config.URL + "api/WeixinOpen/RandomcodeNew?phoneNumber=" + phone + "&T=" + TimeUtils.getNowString(), "确定")
                    .build();
            codeDialog.show(getSupportFragmentManager());
            codeDialog.setOnButtonClickListener(new CodeDialog.OnDialogButtonClickListener() {

                @Override
                public void okButtonClick(String msg) {
                    // The dialog text becomes imgCode for whichever channel fangshi selected;
                    // cancel sends nothing.
                    if (StringUtils.equals("语音", fangshi)) {
                        presenter.sentVoiceCode(phone, msg);
                    } else {
                        presenter.getVcodeWx(phone, msg);
                    }

                }

                @Override
                public void cancelButtonClick() {

                }
            });
        } else {
            if (StringUtils.equals("语音", fangshi)) {
                presenter.sentVoiceCode(phone, "");
            } else {
                presenter.getVcodeWx(phone, "");
            }

        }
    }

    @Override
    public void getVcodeWxFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getResult(Result msg) {
        // Status 1 closes the screen after showing the server message; any other status keeps the
        // form open for another try.
        if (msg.getStatus() == 1) {
            ToastUtils.show(msg.getResult());
            finish();
        } else {
            ToastUtils.show(msg.getResult());
        }
    }

    private void parsePhone() {
        // A missing number or one shorter than 11 characters leaves the field untouched and
        // enabled.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return;
        }
        bindShoujihao.setText(Allutils.phone3(phone));
        // Disabled once filled from the intent.
        bindShoujihao.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }
}

/*
 * Form screen that collects a label picked from a four-item bottom sheet, a name, a phone number,
 * a verification code, a login password and a choice between two checkboxes. initView stores the
 * context. initListen wires the countdown button and the two checkboxes. onViewClicked handles the
 * label row and the bottom button. The checkbox listeners write isCheck, and the bottom-button
 * handler reads it as its last check, so one of the boxes must be clicked before the form passes.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.CountDownTextView;

public class TianjiazizhanghaoActivity extends BaseActivity {


    @BindView(R.id.bind_jiaose)
    TextView bindJiaose;
    @BindView(R.id.bind_xingming)
    EditText bindXingming;
    @BindView(R.id.bind_shoujihao)
    TextView bindShoujihao;
    @BindView(R.id.bind_yanzhengma)
    EditText bindYanzhengma;
    @BindView(R.id.tvCountDown)
    CountDownTextView tvCountDown;
    @BindView(R.id.check_kaiqi)
    CheckBox checkKaiqi;
    @BindView(R.id.check_jinyong)
    CheckBox checkJinyong;
    @BindView(R.id.bind_denglumima)
    EditText bind_denglumima;

    private Context context;
    private List<String> reasonsList;
    //判断是否开启还是禁用
    private String isCheck = "";

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiazizhanghao;
    }

    @Override
    protected void initView() {
        context = this;
    }

    @Override
    protected void initListen() {
        // Configures the code button with the text shown before any countdown, the text pieces
        // shown while counting, and a finish listener that swaps in a retry label.
        tvCountDown
                .setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {

                }).setOnCountDownTickListener(l -> {

        }).setOnCountDownFinishListener(() -> {
            // After the first countdown ends, the button keeps this retry text instead of the
            // initial label.
            tvCountDown.setNormalText("重新获取");

        }).setOnClickListener(view -> {
            // The phone is checked first for emptiness and then for an exact mobile pattern, and
            // only then does the countdown start; trimming makes a whitespace-only entry count as
            // empty, and a failure leaves the button idle.
            if (StringUtils.isEmpty(bindShoujihao.getText().toString().trim())) {
                ToastUtils.show("电话不能为空");
                return;
            }
            if (!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())) {
                ToastUtils.show("电话号码不正确");
                return;
            }
            // 60 combined with the SECONDS interval unit set above asks for a one-minute
            // countdown.
            tvCountDown.startCountDown(60);

        });

        // The two boxes act as a radio pair: clicking either forces it checked and the other
        // unchecked. A click on an already checked box keeps it checked, and isCheck always
        // matches the last box clicked.
        checkJinyong.setOnClickListener(view -> {
            isCheck = "禁用";
            checkJinyong.setChecked(true);
            checkKaiqi.setChecked(false);
        });
        checkKaiqi.setOnClickListener(view -> {
            isCheck = "开启";
            checkJinyong.setChecked(false);
            checkKaiqi.setChecked(true);
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.lin_jiaose, R.id.re_dibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jiaose:
                // Indexes 0 to 3 map to the same four labels in the array; e.g. tapping the third
                // item (index 2) writes "下单人员" into bindJiaose, and any other index leaves the
                // text unchanged.
                BottomSheetDialogUtil.init(getActivity(), new String[]{"管理人员", "客服人员", "下单人员", "财务人员"}, "", (itemView, index) -> {
                    if (index == 0) {
                        bindJiaose.setText("管理人员");
                    } else if (index == 1) {
                        bindJiaose.setText("客服人员");
                    } else if (index == 2) {
                        bindJiaose.setText("下单人员");
                    } else if (index == 3) {
                        bindJiaose.setText("财务人员");
                    }
                }).show();
                break;
            case R.id.re_dibu:
                // Checks run in this fixed order, and the first failure shows its toast and
                // returns, so each tap shows at most one message; e.g. with a label and a name
                // filled but an empty phone, only the phone toast appears.
                if (StringUtils.isEmpty(bindJiaose.getText().toString().trim())) {
                    ToastUtils.show("请选择所属角色");
                    return;
                }
                if (StringUtils.isEmpty(bindXingming.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(bindShoujihao.getText().toString().trim())) {
                    ToastUtils.show("请输入客户手机");
                    return;
                }
                // The same exact-mobile check that the countdown button uses before starting.
                if (!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                if (StringUtils.isEmpty(bindYanzhengma.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(bind_denglumima.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // isCheck is set only by the checkbox listeners, so this fails until one of them
                // has been clicked.
                if (StringUtils.isEmpty(isCheck)) {
                    ToastUtils.show("请先设置所选角色的权限");
                    return;
                }
                break;
        }
    }

}

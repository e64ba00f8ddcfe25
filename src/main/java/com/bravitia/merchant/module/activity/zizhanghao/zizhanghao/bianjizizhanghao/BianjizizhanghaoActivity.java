/*
 * Edit form for a sub-account, with a role chosen from a bottom sheet, name, phone and password
 * fields, and two check boxes used as an enable/disable switch. initView fills the phone and
 * password views with fixed values. initListen makes the check boxes exclude each other and
 * records the choice in isCheck. onViewClicked handles three clicks: it opens the role sheet,
 * validates the form from the bottom bar, or copies the phone and password to the clipboard.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.bianjizizhanghao;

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
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class BianjizizhanghaoActivity extends BaseActivity {

    @BindView(R.id.bind_jiaose)
    TextView bindJiaose;
    @BindView(R.id.bind_xingming)
    EditText bindXingming;
    @BindView(R.id.bind_denglumima)
    EditText bind_denglumima;
    @BindView(R.id.bind_shoujihao)
    TextView bindShoujihao;
    @BindView(R.id.check_kaiqi)
    CheckBox checkKaiqi;
    @BindView(R.id.check_jinyong)
    CheckBox checkJinyong;

    private Context context;
    private List<String> reasonsList;

    /**
     * Stays empty until a status box is tapped, then holds that box's label; the submit check
     * rejects the form while it is empty.
     */
    private String isCheck = "";

    @Override
    protected void initView() {
        context = this;

        bindShoujihao.setText("18000000000");
        bind_denglumima.setText("123456");

    }

    @Override
    protected void initListen() {

        // Each listener forces its own box checked, even if the tap just unchecked it, and clears
        // the other one. After any tap the tapped box is the only one checked.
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


    @OnClick({R.id.lin_jiaose, R.id.re_dibu, R.id.tv_fuzezhanghaohemima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jiaose: //角色
                // Sheet positions 0 to 3 map to the four labels in array order; for example,
                // tapping the second row (position 1) writes the second label. Any other position
                // leaves the role text unchanged.
                BottomSheetDialogUtil.init(getActivity(), new String[]{"管理人员", "客服人员", "下单人员", "财务人员"}, "", (sheetView, position) -> {
                    if (position == 0) {
                        bindJiaose.setText("管理人员");
                    } else if (position == 1) {
                        bindJiaose.setText("客服人员");
                    } else if (position == 2) {
                        bindJiaose.setText("下单人员");
                    } else if (position == 3) {
                        bindJiaose.setText("财务人员");
                    }
                }).show();
                break;
            case R.id.re_dibu://底部
                // Checks run in a fixed order: role, name, phone present, phone format, password,
                // status. The first failure shows its toast and returns, so only one message
                // appears per tap.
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
                // The format check comes after the emptiness check, so an empty field gets the
                // "please enter" prompt rather than the "invalid number" one.
                if (!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                if (StringUtils.isEmpty(bind_denglumima.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(isCheck)) {
                    ToastUtils.show("请先设置所选角色的权限");
                    return;
                }
                break;


            case R.id.tv_fuzezhanghaohemima://复制账号和密码
                ToastUtils.show("复制成功");
                // The copied text puts the phone and the password on separate lines, each after
                // its own label.
                AllUtils.SystemCopy(context, "手机号：" + bindShoujihao.getText().toString().trim() + "\n登录密码:" + bind_denglumima.getText().toString().trim());
                break;

        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zizhanghaobianji;
    }

    @Override
    protected void loadData() {

    }
}

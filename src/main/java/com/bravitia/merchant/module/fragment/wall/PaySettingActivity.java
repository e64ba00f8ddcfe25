/*
 * Shows and changes the no-password payment switch. On open it reads the current state from
 * getSkipPassword. Each tap either turns the option off at once, or, to turn it on, first asks
 * skipPasswordCaptcha and then takes the payment password in YuerzhifuDialog. Apart from the
 * initial read, the switch changes only when setSkipPassword succeeds.
 */
package com.bravitia.merchant.module.fragment.wall;

import android.widget.CompoundButton;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.StringBean;
import com.bravitia.merchant.dialog.YuerzhifuDialog;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.DecodeUtil;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseDesignActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 支付设置（钱包和余额支付弹窗里"自动支付"入口打开）：免密支付开关。
 * 开启前问 skipPasswordCaptcha 能否免密，再输入支付密码确认；关闭直接提交
 */
public class PaySettingActivity extends BaseDesignActivity {

    /**
     * The switch mirrors the server state, not the user's last tap.
     */
    private CompoundButton swSkipPassword;

    @Override
    public int getLayoutResId() {
        return R.layout.act_pay_settting;
    }

    @Override
    public void initData() {
        ActionBarCommon abc = findViewById(R.id.abc);
        abc.getTitleTextView().setText("支付设置");
        abc.setOnLeftIconClickListener(v -> finish());
        swSkipPassword = findViewById(R.id.sw_skip_password);
        // A CompoundButton has already toggled itself when its click listener runs. After the next
        // line, isChecked therefore shows the state before the tap, so off means the user wants to
        // enable.
        swSkipPassword.setOnClickListener(v -> {
            // 开关的状态以服务端为准，提交成功后才改变
            swSkipPassword.setChecked(!swSkipPassword.isChecked());
            if (swSkipPassword.isChecked()) {
                setSkipPassword(false, null);
            } else {
                checkSkipPassword();
            }
        });
        RetrofitUtils.create(IAccountApiService.class).getSkipPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StringBean>() {
                    @Override
                    public void onSuccess(StringBean bean) {
                        // Anything other than "1", including a null payload, shows the switch off.
                        swSkipPassword.setChecked("1".equals(bean.payload));
                    }
                });
    }

    private void checkSkipPassword() {
        RetrofitUtils.create(IAccountApiService.class).skipPasswordCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean bean) {
                        // A null or false payload means enabling is not allowed; the server
                        // message is shown and the switch stays off.
                        if (bean.payload != null && bean.payload) {
                            new YuerzhifuDialog(PaySettingActivity.this).setData(true).setListener(password -> {
                                // The dialog reports a cancel with this text instead of a
                                // password, so cancelling sends nothing.
                                if (!"用户取消支付".equals(password)) {
                                    setSkipPassword(true, password);
                                }
                            }).show();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        ToastUtils.show(baseErrorBean.getMsg());
                    }
                });
    }

    private void setSkipPassword(boolean skip, String password) {
        HashMap<String, Object> map = new HashMap<>();
        // The flag is sent as "1" or "0". A password is sent only when enabling, encrypted with
        // DecodeUtil.RSAEncrypt.
        map.put("skipPassword", skip ? "1" : "0");
        if (password != null) {
            map.put("encryptPassword", DecodeUtil.RSAEncrypt(password));
        }
        RetrofitUtils.create(IAccountApiService.class).setSkipPassword(RetrofitUtils.convertParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Sets the switch to the state actually saved, because the tap handler
                        // reverted it.
                        swSkipPassword.setChecked(skip);
                        ToastUtils.show(skip ? "已开启免密支付" : "已关闭免密支付");
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // On failure the switch keeps its earlier state.
                        ToastUtils.show(baseErrorBean.getMsg());
                    }
                });
    }
}

/*
 * Runs the final step of account cancellation, where the user requests an SMS code and confirms
 * cancellation. The phone number and reason come from the launching intent, and both requests go
 * through CancelAccountViewModel. initData observes the two LiveData results: a successful code
 * send dims the button and starts a 60-second CountDownTimer that relabels it, and a successful
 * cancellation shows a toast whose dismissal forces a logout through the router. The timer is
 * built in initView before the observers are registered and is cancelled in onDestroy.
 */
package com.bravitia.merchant.module.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.bean.SendVerifyCodeBean;
import com.bravitia.merchant.databinding.ActivityCancelAccount3Binding;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.dialog.TRToast;
import com.bravitia.merchant.router.LogoutRouter;
import com.bravitia.merchant.utils.TRToastUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.CancelAccountViewModel;

import quaralix.esaisj.basic_utils.Allutils;

/**
 * 注销账号，第三个步骤，验证码页面
 */
public class CancelAccount3Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount3Binding> {

    private String phone;
    private CountDownTimer timer;
    private String reason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account3;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Either extra may be absent. A null phone skips the hint below but is still passed to
            // postSendSmsCaptcha, and reason is passed unchanged to postCancelAccount.
            phone = getIntent().getStringExtra("string_phone");
            reason = getIntent().getStringExtra("string_reason");
        }
        if (!StringUtils.isTrimEmpty(phone)){
            SpanUtils.with(binding.tvPhoneTip)
                    .append("短信验证码将发送至").append(Allutils.phone3(phone))
                    .setForegroundColor(ContextCompat.getColor(this,R.color.orangeDeep))
                    .append("手机号码，请注意查收。请注意查收")
                    .create();
        }
        // Counts 60000 ms, ticking every 1000 ms. onTick shows whole seconds left, so 59000 ms
        // becomes "59s后重新获取". The "s" in that label is what getCode checks to block repeat
        // requests while the countdown runs.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText( (millisUntilFinished / 1000) + "s后重新获取");

            }

            @Override
            public void onFinish() {
                // Restoring this label removes the "s", so getCode accepts taps again. It also
                // puts back the normal background and colour in place of the dimmed style set when
                // a code was sent.
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setBackgroundResource(R.drawable.shape_stroke_primary_corners_20);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(CancelAccount3Activity.this,R.color.orangeDeep));
            }
        };
        initData();
    }

    private void initData() {
        mViewModel.liveDataCode.observe(this, new Observer<BaseLiveDataWrapper<SendVerifyCodeBean>>() {
            @Override
            public void onChanged(BaseLiveDataWrapper<SendVerifyCodeBean> sendVerifyCodeBeanBaseLiveDataWrapper) {
                if (sendVerifyCodeBeanBaseLiveDataWrapper == null)
                    return;
                // A failed or empty response is ignored without any message, so the button stays
                // in its normal style and the countdown does not start.
                if (!sendVerifyCodeBeanBaseLiveDataWrapper.isOk())
                    return;
                if (sendVerifyCodeBeanBaseLiveDataWrapper.data == null)
                    return;
                if (sendVerifyCodeBeanBaseLiveDataWrapper.data.isSuccess()) {
                    // The dimmed style marks the countdown period and lasts until onFinish runs.
                    binding.tvGetCode.setBackgroundResource(R.drawable.shape_stroke_primary_60_corner_20);
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(CancelAccount3Activity.this,R.color.orangeDeep_60));
                    if (timer != null){
                        timer.start();
                    }
                }
            }
        });
        mViewModel.liveDataCancelAccount.observe(this, cancelAccountBean->{
            if (cancelAccountBean == null){
                return;
            }
            if (!cancelAccountBean.isOk()){
                return;
            }
            if (cancelAccountBean.data == null){
                return;
            }
            // A true payload means the server accepted the cancellation. Otherwise the server's
            // message is shown and the user stays on this page.
            if (cancelAccountBean.data.payload){
                TRToastUtil.success(this, "注销成功", new TRToast.OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The forced logout runs only after the success toast is dismissed, not
                        // when the response arrives.
                        Router.instance().getReceiver(LogoutRouter.class).onForceLogout();
                    }
                });
            }else {
                ToastUtils.show(cancelAccountBean.data.getMsg());
            }
        });
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls from touching the binding after the
        // activity is gone.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public class ClickEvent {
        public void getCode() {
            // A label containing "s" means the countdown is running, so the tap is dropped. The
            // "获取验证码" label has no "s", so requests go through before the first send and after
            // onFinish.
            if (binding.tvGetCode.getText() != null && !StringUtils.isTrimEmpty(binding.tvGetCode.getText().toString())){
                if (binding.tvGetCode.getText().toString().contains("s")) {
                    return;
                }
            }
            mViewModel.postSendSmsCaptcha(phone);
        }
        public void cancelAccount(){
            // A blank or whitespace-only code shows a prompt, and no confirmation dialog opens.
            if (StringUtils.isTrimEmpty(binding.etCode.getText().toString())){
                ToastUtils.show("请输入验证码");
                return;
            }
            new CommonDialog.Builder(CancelAccount3Activity.this)
                    .setTitle("注销账号确认")
                    .setContent("注销账号后，您将无法恢复云朵商户账号下的所有内容、信息以及已自动放弃的相关权益（如优惠券、售后等），确定注销吗？")
                    .setLeft("取消")
                    .setRight("确定注销")
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // The cancellation request is sent only from the dialog's confirm
                            // button. leftClick does nothing here.
                            mViewModel.postCancelAccount(binding.etCode.getText().toString(),reason);
                        }
                    })
                    .create().show();
        }
    }
}

/*
 * First step of account cancellation: it shows which account will be cancelled, bolds part of the
 * first warning, and holds the phone number read from the launching intent. A checkbox flag,
 * toggled through the layout's click handler, gates moving on to the second step, which receives
 * the same phone extra.
 */
package com.bravitia.merchant.module.activity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.bravitia.merchant.R;
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.databinding.ActivityCancelAccount1Binding;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiActivity;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.CancelAccountViewModel;

import quaralix.esaisj.basic_utils.Allutils;

public class CancelAccount1Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount1Binding> {
    /**
     * Starts false, so the agreement counts as unticked until onCheck runs once; each call flips
     * it.
     */
    private boolean isChecked;
    /**
     * Stays null when the launching intent lacks the "string_phone" extra, and is then forwarded
     * as null to step 2.
     */
    private String phone;
    String content;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("string_phone");
            binding.tvAccount.setText("将注销" + Allutils.phone3(phone) + "的账号");
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("1、您将无法登录、无法使用小象班班账号，也无法再申请售后；");
        // Bolds from character offset 20 to the end of the sentence.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 20, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTips1.setText(ssb);

        // Replaces content only on a non-null, ok wrapper with non-null data; otherwise the
        // previous value stays.
        mViewModel.liveDataAgreement.observe(this, objectBaseLiveDataWrapper -> {
            if (objectBaseLiveDataWrapper != null && objectBaseLiveDataWrapper.isOk() && objectBaseLiveDataWrapper.data != null) {
                content = (String) objectBaseLiveDataWrapper.data;
            }
        });

        initData();
    }



    /**
     * 跳转至用户注销协议界面
     */
    private void gotoAgreementAct() {
        Intent intent = new Intent(this, YinanwentiActivity.class);
        intent.putExtra("恩呀", "用户注销协议");
        startActivity(intent);
    }

    @Override
    protected void onBoundViewModel() {
        // Without this binding, the layout's click expressions have no ClickEvent to call.
        binding.setClick(new ClickEvent());
    }

    private void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account1;
    }

    public class ClickEvent {
        public void onCheck() {
            isChecked = !isChecked;
            // Swaps the icon so the image always matches the flag just toggled.
            binding.ivCheck.setImageResource(isChecked ? R.mipmap.circle_select_orange : R.mipmap.unselect_gray_deep);
        }

        public void gotoProtocol() {
            gotoAgreementAct();
        }

        public void gotoStep2() {
            // Unticked, the user stays here and sees a toast instead of step 2.
            if (isChecked) {
                Intent intent = new Intent(CancelAccount1Activity.this, CancelAccount2Activity.class);
                intent.putExtra("string_phone", phone);
                startActivity(intent);
            } else {
                ToastUtils.show("请勾选同意“用户注销协议”");
            }
        }
    }
}

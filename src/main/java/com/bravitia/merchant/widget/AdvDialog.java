/*
 * Coupon popup that shows the unclaimed amount. The receive button dismisses the dialog and opens
 * CouponCenterAct; the close icon only dismisses. showDialog skips a finishing Activity.
 */
package com.bravitia.merchant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;

/**
 * 首页优惠券弹窗：提示还有多少元优惠券未领取，点"立即领取"进入领券中心
 */
public class AdvDialog extends Dialog {

    private final String amount;

    /**
     * @param amount 未领取优惠券的总额（元）
     */
    public AdvDialog(@NonNull Context context, String amount) {
        super(context, R.style.CommonDialogStyle);
        this.amount = amount;
    }

    public void showDialog() {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The amount is then shown exactly as passed, with no formatting or currency sign added.
        setContentView(R.layout.dialog_adv);
        ((TextView) findViewById(R.id.tv_adv_amount)).setText(amount);
        findViewById(R.id.tv_adv_receive).setOnClickListener(v -> {
            dismiss();
            // Started through ActivityUtils rather than the dialog's own context.
            ActivityUtils.startActivity(CouponCenterAct.class);
        });
        findViewById(R.id.iv_adv_close).setOnClickListener(v -> dismiss());
        // Outside touches are ignored, so only the two buttons close it.
        setCanceledOnTouchOutside(false);
    }
}

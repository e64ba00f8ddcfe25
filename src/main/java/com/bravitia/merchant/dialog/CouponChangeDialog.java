/*
 * A non-cancellable dialog showing why an order's coupon changed, with the total, discount and
 * amount payable, each formatted by money(). Both buttons dismiss first, then make one listener
 * call with false for the left and true for the right. The listener's default methods route those
 * to leftClick or rightClick. Back press and outside taps are disabled, so one of the two buttons
 * is the way out.
 */
package com.bravitia.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;

import java.math.BigDecimal;

/**
 * 下单时优惠券发生变化的提示：显示原因和变化后的优惠、应付金额，让用户选择是否按新优惠重新计算
 */
public class CouponChangeDialog extends Dialog {

    /**
     * onDialogButtonClick(true) 为点了右边"重新选择优惠"，false 为左边"暂不"；
     * 默认实现分别转到 rightClick / leftClick，实现其中任意一组即可
     */
    public interface OnDialogButtonClickListener {
        default void onDialogButtonClick(boolean isClick) {
            if (isClick) {
                rightClick();
            } else {
                leftClick();
            }
        }

        default void rightClick() {
        }

        default void leftClick() {
        }
    }

    private final String message;
    /**
     * Amounts are boxed so a missing value can be passed as null; money() shows it as 0.
     */
    private final Double discountAmount;
    private final Double payTotalPrice;
    private final Double totalPrice;
    private OnDialogButtonClickListener clickListener;

    public CouponChangeDialog(@NonNull Context context, String message, Double discountAmount, Double payTotalPrice, Double totalPrice) {
        super(context, R.style.CommonDialogStyle);
        this.message = message;
        this.discountAmount = discountAmount;
        this.payTotalPrice = payTotalPrice;
        this.totalPrice = totalPrice;
    }

    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_change);
        ((TextView) findViewById(R.id.tv_coupon_change_msg)).setText(TextUtils.isEmpty(message) ? "优惠券发生变化" : message);
        ((TextView) findViewById(R.id.tv_coupon_change_total)).setText("订单总价：￥" + money(totalPrice));
        ((TextView) findViewById(R.id.tv_coupon_change_discount)).setText("优惠券抵扣：-￥" + money(discountAmount));
        ((TextView) findViewById(R.id.tv_coupon_change_pay)).setText("应付金额：￥" + money(payTotalPrice));
        findViewById(R.id.tv_coupon_change_left).setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onDialogButtonClick(false);
            }
        });
        findViewById(R.id.tv_coupon_change_right).setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onDialogButtonClick(true);
            }
        });
        // Both flags are cleared so the user must pick one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Formats an amount with at most two decimals: it rounds half up to two places, strips
     * trailing zeros and prints without an exponent. For example, 12.50 gives 12.5, 3.006 gives
     * 3.01, and 100.00 gives 100.
     */
    private static String money(Double value) {
        if (value == null) {
            return "0";
        }
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // The signum check returns a plain 0 for any value that rounds to zero, such as 0.004,
        // which becomes 0.00.
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }
}

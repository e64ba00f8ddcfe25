/*
 * Binds each unreceived coupon to an item_newcoupon row that shows its amount and activity
 * description. A tap on the claim image is sent through the Router to whichever Weilingyouhuiquan
 * receiver is registered, along with the item and its current position.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan.dailingqu;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.router.Weilingyouhuiquan;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.bravitia.merchant.utils.MoneyUtils;

import java.util.List;

public class DailingquAdapter extends BaseQuickAdapter<CouponUnreceivedBean.PayloadBean, BaseViewHolder> {

    private Activity activity;

    public DailingquAdapter(List<CouponUnreceivedBean.PayloadBean> data, Activity activity) {
        super(R.layout.item_newcoupon, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponUnreceivedBean.PayloadBean item) {
        // intValue drops any fractional part of totalAmount before it is turned into a string and
        // formatted by MoneyUtils.changeF2Y.
        helper.setText(R.id.tv_amount, MoneyUtils.changeF2Y(String.valueOf(item.getTotalAmount().intValue())));
        helper.setText(R.id.tv_title, item.getActivityDescription());

        AppCompatImageView aiv_get_coupon = helper.itemView.findViewById(R.id.aiv_get_coupon);
        // getAdapterPosition is read when the click happens, so the receiver gets the row's
        // position at that moment, not its position at bind time.
        aiv_get_coupon.setOnClickListener(v -> {
            // Repeated taps that AntiShakeUtils rejects are ignored, so one claim is not sent
            // several times by quick tapping.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            //点击领取优惠券
            Router.instance().getReceiver(Weilingyouhuiquan.class).lijilingqu(item, helper.getAdapterPosition());
        });
    }
}

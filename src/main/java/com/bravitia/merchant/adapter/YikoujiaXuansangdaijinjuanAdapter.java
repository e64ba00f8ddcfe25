/*
 * Binds the coupons offered for a fixed-price or reward order. Selection lives only in each item's
 * checkStatus, which a row click flips before the list is redrawn and the receiver is told.
 */
package com.bravitia.merchant.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;
import com.bravitia.merchant.router.Youhuijuan;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 一口价/悬赏下单选择代金券：金额、使用门槛、名称、有效期和说明；点一行切换选中
 * （checkStatus 0 为选中），再通知 Youhuijuan 让页面按新的选择重新核算
 */
public class YikoujiaXuansangdaijinjuanAdapter extends BaseQuickAdapter<CheckIsExistTraderCoupon.DataBean, BaseViewHolder> {

    public YikoujiaXuansangdaijinjuanAdapter(List<CheckIsExistTraderCoupon.DataBean> data) {
        super(R.layout.item_coupon_select, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckIsExistTraderCoupon.DataBean item) {
        // A null amount is shown as zero.
        double money = item.getMoney() == null ? 0 : item.getMoney();
        helper.setText(R.id.tv_amount, "¥" + ArithUtil.double2String(money));
        // A null or non-positive threshold shows the no-threshold text.
        if (item.getAccordLimit() != null && item.getAccordLimit() > 0) {
            helper.setText(R.id.tv_threshold, "满" + ArithUtil.double2String(item.getAccordLimit()) + "可用");
        } else {
            helper.setText(R.id.tv_threshold, "无门槛");
        }
        helper.setText(R.id.tv_name, item.getCouponName());
        helper.setText(R.id.tv_time, item.getEffectBeginPcStr() + " 至 " + item.getEffectEndPcStr());
        helper.setText(R.id.tv_desc, item.getDescription());
        helper.setImageResource(R.id.aiv_select, item.getCheckStatus() == 0 ? R.mipmap.circle_select_orange : R.mipmap.circle_unselect_gray);
        helper.itemView.setOnClickListener(v -> {
            // The status flips between 0 and 1, and any other value is set to 0, which means
            // selected. Rows toggle independently, so more than one coupon can be selected at
            // once.
            item.setCheckStatus(item.getCheckStatus() == 0 ? 1 : 0);
            notifyDataSetChanged();
            // The receiver is called after the redraw and gets no arguments, so the new state
            // exists only on the data items.
            Router.instance().getReceiver(Youhuijuan.class).youhuijuan();
        });
    }
}

/*
 * Coupon picker rows for a quote order that handle their own taps. Each bind fills the texts, sets
 * the selector icon and its dimming from checkStatus, and attaches a row click. A tap flips the
 * item's status in place and redraws the list. When the adapter's context is the Youhuijuan page,
 * the tap also asks that page to recompute.
 */
package com.bravitia.merchant.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OptimalCombinCoupons;
import com.bravitia.merchant.router.Youhuijuan;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 报价订单选择代金券。checkStatus：0 已选，1 可选，2 与已选的券冲突不可选。
 * 点选后交给页面（Youhuijuan）重新计算最优组合。
 */
public class BaojiadaijinjuanAdapter extends BaseQuickAdapter<OptimalCombinCoupons.DataBean, BaseViewHolder> {

    public BaojiadaijinjuanAdapter(List<OptimalCombinCoupons.DataBean> data) {
        super(R.layout.item_coupon_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimalCombinCoupons.DataBean item) {
        Double money = item.getMoney();
        helper.setText(R.id.tv_amount, money != null ? "¥" + ArithUtil.doubleToString(money) : "");
        Double limit = item.getAccordLimit();
        helper.setText(R.id.tv_threshold, limit != null && limit > 0 ? "满" + ArithUtil.doubleToString(limit) + "可用" : "无门槛");
        helper.setText(R.id.tv_name, item.getCouponName());
        helper.setText(R.id.tv_time, TextUtil.textNotEmpty(item.getEffectEndPcStr()) ? "有效期至" + item.getEffectEndPcStr() : "");
        helper.setText(R.id.tv_desc, item.getDescription());

        AppCompatImageView select = helper.getView(R.id.aiv_select);
        select.setImageResource(item.getCheckStatus() == 0 ? R.mipmap.circle_select_orange : R.mipmap.circle_unselect_gray);
        select.setAlpha(item.getCheckStatus() == 2 ? 0.4f : 1f);

        // The listener is replaced on every bind, so a recycled row acts on the item it now shows.
        helper.itemView.setOnClickListener(v -> toggle(v, item));
    }

    /**
     * 已选的取消，可选的选中；冲突的券不能点。
     */
    private void toggle(View v, OptimalCombinCoupons.DataBean item) {
        if (item.getCheckStatus() == 2) {
            return;
        }
        // Selected (0) becomes selectable (1), and 1 becomes 0.
        item.setCheckStatus(item.getCheckStatus() == 0 ? 1 : 0);
        notifyDataSetChanged();
        // The status is flipped before this call, so the page reads the new selection when it
        // recomputes; other contexts only get the redraw.
        if (getContext() instanceof Youhuijuan) {
            ((Youhuijuan) getContext()).youhuijuan();
        }
    }
}

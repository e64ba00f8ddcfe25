/*
 * Binds compensation coupons for one status tab and supports paging through LoadMoreModule. Each
 * row shows the amount and threshold converted from cents to yuan, the name, the expiry and a
 * usage text built from up to three fields. The tab index fixed at construction decides the status
 * badge and the row's opacity.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.utils.MoneyUtils;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 赔偿券列表。currentPage 是所在标签：0=未使用 1=已使用 2=已过期，决定行上的状态文字和置灰。
 * 金额字段以分为单位。
 */
public class PeichangAdapter extends BaseQuickAdapter<CouponPageBean.PayloadBean.ElementListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * It is fixed per adapter, so every row in one adapter gets the same badge and opacity.
     */
    private final int currentPage;
    private final Activity activity;

    public PeichangAdapter(int currentPage, @Nullable List<CouponPageBean.PayloadBean.ElementListBean> data, Activity activity) {
        super(R.layout.item_newcoupon, data);
        this.currentPage = currentPage;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponPageBean.PayloadBean.ElementListBean item) {
        // The amount is converted from cents to yuan, then TextUtil.stringSetTrimZero trims the
        // trailing zeros.
        helper.setText(R.id.tv_money, TextUtil.stringSetTrimZero(MoneyUtils.convertCentToYuan(item.amount)));
        // A null or non-positive threshold shows as no threshold. intValue drops any fraction
        // before both the check and the conversion.
        if (item.thresholdAmount != null && item.thresholdAmount.intValue() > 0) {
            helper.setText(R.id.tv_threshold, "满" + TextUtil.stringSetTrimZero(MoneyUtils.convertCentToYuan(item.thresholdAmount.intValue())) + "可用");
        } else {
            helper.setText(R.id.tv_threshold, "无门槛");
        }
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.name) ? "" : item.name);
        // 有效期优先用接口给的展示文字
        String endTime = TextUtil.textNotEmpty(item.effectiveEndTimeStr) ? item.effectiveEndTimeStr : item.effectiveEndTime;
        helper.setText(R.id.tv_time, TextUtils.isEmpty(endTime) ? "" : "有效期至" + endTime);
        // The range and order type go on separate lines when present, so range "A" and order type
        // "B" give "A", a line break, then "B". The free description is used only when both are
        // empty.
        StringBuilder range = new StringBuilder();
        if (TextUtil.textNotEmpty(item.useRangeString)) {
            range.append(item.useRangeString);
        }
        if (TextUtil.textNotEmpty(item.orderType)) {
            if (range.length() > 0) {
                range.append("\n");
            }
            range.append(item.orderType);
        }
        if (range.length() == 0 && TextUtil.textNotEmpty(item.description)) {
            range.append(item.description);
        }
        helper.setText(R.id.tv_desc, range.toString());

        // Tabs 1 and 2 show their badge and dim the row to half opacity. Any other value, 0
        // included, hides the badge and keeps full opacity.
        switch (currentPage) {
            case 1:
                helper.setText(R.id.tv_state, "已使用");
                helper.setVisible(R.id.tv_state, true);
                helper.itemView.setAlpha(0.5f);
                break;
            case 2:
                helper.setText(R.id.tv_state, "已过期");
                helper.setVisible(R.id.tv_state, true);
                helper.itemView.setAlpha(0.5f);
                break;
            default:
                helper.setGone(R.id.tv_state, true);
                helper.itemView.setAlpha(1f);
                break;
        }
    }
}

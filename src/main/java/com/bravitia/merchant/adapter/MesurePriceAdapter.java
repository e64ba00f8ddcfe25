/*
 * Lists the price ranges of one SKU with their prices. The row whose adapter position equals the
 * index given at construction is drawn in the primary color, and every other row in the content
 * color.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GoodsThirdBean;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 丈量区间价格：每行区间名称和价格，已选中的一行高亮
 */
public class MesurePriceAdapter extends BaseQuickAdapter<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList, BaseViewHolder> {

    private final Context context;
    /**
     * It is fixed for the adapter's life and has no setter, so a different highlight needs a new
     * adapter.
     */
    private final int selectedIndex;

    public MesurePriceAdapter(Context context, List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> data, int selectedIndex) {
        super(R.layout.item_measure_price, data);
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList item) {
        helper.setText(R.id.tv_name, item.getRangeName());
        // The price is formatted by ArithUtil.doubleToString and prefixed with the yuan sign.
        helper.setText(R.id.tv_price, "¥" + ArithUtil.doubleToString(item.getPrice()));
        // selectedIndex 为 -1 时没有选中行
        int color = getItemPosition(item) == selectedIndex
                ? ContextCompat.getColor(context, R.color.colorPrimary)
                : ContextCompat.getColor(context, R.color.neirong);
        // Name and price get the same color on every bind, so a recycled row drops any earlier
        // highlight.
        helper.setTextColor(R.id.tv_name, color);
        helper.setTextColor(R.id.tv_price, color);
    }
}

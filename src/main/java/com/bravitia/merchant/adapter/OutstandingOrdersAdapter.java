/*
 * Shows one row per outstanding order id string, each with the prefixed id and a copy button whose
 * taps reach the screen's child-click listener.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;

import java.util.List;

/**
 * 未完结订单：每行一个订单编号和“复制”按钮（tv_copy 的点击由页面处理）
 */
public class OutstandingOrdersAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OutstandingOrdersAdapter(List<String> data) {
        super(R.layout.item_outstanding_order, data);
        // Without this, taps on tv_copy would not reach the child-click listener.
        addChildClickViewIds(R.id.tv_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, String orderId) {
        // A null orderId shows as the text "null" after the prefix.
        helper.setText(R.id.tv_order_id, "订单编号：" + orderId);
    }
}

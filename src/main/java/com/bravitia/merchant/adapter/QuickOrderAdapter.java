/*
 * Subclasses AddQuickOrderAdapter and changes only the row layout and one extra child-click id.
 * The parent's bind logic therefore runs against the larger layout.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.QuickOrderListBean;

import java.util.List;

/**
 * 首页快速下单列表：沿用 AddQuickOrderAdapter 的商品行绑定，外加删除按钮。
 * 行布局 item_quick_order 包含 item_add_goods_quick_order（同一套 id）和 ll_delete。
 * 点击 ll_goods 为立即下单，点击 ll_delete 为删除，由页面的 OnItemChildClickListener 区分。
 */
public class QuickOrderAdapter extends AddQuickOrderAdapter {

    public QuickOrderAdapter(List<QuickOrderListBean.PayloadBean.ElementListBean> elementList,
                             Context context) {
        super(elementList, context);
        // This id is added to whatever ids the parent constructor registered.
        addChildClickViewIds(R.id.ll_delete);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses item_quick_order, and its included goods layout keeps the ids that
        // the parent's convert looks up.
        return createBaseViewHolder(parent, R.layout.item_quick_order);
    }
}

/*
 * Shows construction tools as toggle chips. Each item's chek flag is its selection state, kept on
 * the data objects themselves, so whoever holds the list passed in sees the selections.
 */
package com.bravitia.merchant.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetProductTools;

import java.util.List;

/**
 * 施工工具：可多选，点一项切换 chek，选中项用主色和蓝色边框
 */
public class ShigonggongjuAdapter extends BaseQuickAdapter<GetProductTools.DataBean, BaseViewHolder> {

    public ShigonggongjuAdapter(List<GetProductTools.DataBean> data) {
        super(R.layout.item_fuwuleixing, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetProductTools.DataBean item) {
        TextView tv_fuwuleixing = helper.getView(R.id.tv_fuwuleixing);
        tv_fuwuleixing.setText(item.getName());
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // other state's look.
        if (item.isChek()) {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
        } else {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
            tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
        }
        // A new listener is set on each bind. It flips the flag on this item only, so any number
        // of tools can be selected.
        tv_fuwuleixing.setOnClickListener(view -> {
            item.setChek(!item.isChek());
            // The whole list is redrawn so the toggled chip is rebound with its new look.
            notifyDataSetChanged();
        });
    }
}

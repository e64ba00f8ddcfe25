/*
 * Binds selectable service types as chips: a checked item gets the primary text color on the
 * lansebianxian drawable, and an unchecked one gets the second color on the foreground color.
 * Tapping a chip flips its style and its check flag, then notifyDataSetChanged rebinds every row
 * from the flags, so the flag on each GetServiceItem is the state that lasts.
 */
package com.bravitia.merchant.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetServiceItem;

import java.util.List;

public class FuwuleixingAdapter extends BaseQuickAdapter<GetServiceItem, BaseViewHolder> {

    public FuwuleixingAdapter(List<GetServiceItem> getServiceItem) {
        super(R.layout.item_fuwuleixing, getServiceItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetServiceItem item) {
        TextView tv_fuwuleixing = helper.getView(R.id.tv_fuwuleixing);
        if (item.isChek()) {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
        } else {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
            tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
        }
        helper.getView(R.id.tv_fuwuleixing).setOnClickListener(view -> {
            if (item.isChek()) {
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
                tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
            } else {
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
            }
            item.setChek(!item.isChek());
            // The rebind redraws this chip from the flag just flipped, matching the style set
            // above; other chips keep their own flags, so more than one can be checked.
            notifyDataSetChanged();
        });
        tv_fuwuleixing.setText(item.getDisplayName());
    }
}

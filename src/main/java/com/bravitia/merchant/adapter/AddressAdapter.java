/*
 * Single-choice list of area names for an area picker. The host passes a row index to
 * setSelectedIndex, which stores it and redraws every row. convert then compares each row's data
 * position with that index and colours the match with the primary colour and every other row with
 * the dark dialog text colour.
 */
package com.bravitia.merchant.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;

import java.util.List;

/**
 * 省/市/区名称列表，单选（selectedIndex 为 -1 表示未选），选中行用主色显示
 */
public class AddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedIndex = -1;

    public AddressAdapter(List<String> data) {
        super(R.layout.item_area_select, data);
    }

    /**
     * 选中 index 行，刷新各行的颜色
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_area_name, item);
        // The position comes from looking the item up in the adapter data, not from the holder, so
        // it compares directly with the stored data index.
        helper.setTextColor(R.id.tv_area_name, ContextCompat.getColor(getContext(),
                getItemPosition(item) == selectedIndex ? R.color.colorPrimary : R.color.dialog_text_black));
    }
}

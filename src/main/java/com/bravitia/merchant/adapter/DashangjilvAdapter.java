/*
 * Lists reward records as plain strings, binding each one into the platform's one-line list item
 * through its text1 view.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 打赏记录，每条一行文字。
 */
public class DashangjilvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DashangjilvAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}

/*
 * Lists Status items in item_zizhanghaoquanxian rows without binding any item data, and shows a
 * toast when a row is tapped.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.Status;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.List;

public class ZizhanghaoquanxianrenyuanAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public ZizhanghaoquanxianrenyuanAdapter(List<Status> data) {
        super(R.layout.item_zizhanghaoquanxian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // The toast text is fixed, whichever row or item was tapped.
        helper.itemView.setOnClickListener(v-> ToastUtils.show("点击了人员"));
    }

}

/*
 * Lists Status items in item_zizhanghaoguanli rows, where convert binds no item data, and opens
 * BianjizizhanghaoActivity when any row is tapped.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.Status;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.bianjizizhanghao.BianjizizhanghaoActivity;

import java.util.List;

public class ZizhanghaoguanliAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public ZizhanghaoguanliAdapter(List<Status> data) {
        super(R.layout.item_zizhanghaoguanli, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // The intent carries no extras, so every row opens the same screen with nothing
        // identifying the tapped item.
        helper.itemView.setOnClickListener(v->{Intent intent=new Intent(getContext(),BianjizizhanghaoActivity.class);
            getContext().startActivity(intent);
        });
    }

}

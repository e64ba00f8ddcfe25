/*
 * Turns each button entry of an order into a row that shows its title. No child-click ids are
 * registered, so rows respond only through item clicks.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;

import java.util.List;

/**
 * 申请售后页的动作列表，每行一个服务端下发的按钮标题；点击由页面的 OnItemClickListener 处理。
 */
public class ShenQingShouHouAdapter extends BaseQuickAdapter<OrderInfoButtonListBean, BaseViewHolder> {

    public ShenQingShouHouAdapter(List<OrderInfoButtonListBean> data) {
        super(R.layout.item_shenqingshouhou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoButtonListBean item) {
        // Only the title is used, and the entry's other fields are not shown.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}

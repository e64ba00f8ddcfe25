/*
 * Lists referred traders with their nickname and this month's deal total.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetRebateTraders;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class WodetuijianAdapter extends BaseQuickAdapter<GetRebateTraders.DataBean.RowsBean, BaseViewHolder> {

    public WodetuijianAdapter(List<GetRebateTraders.DataBean.RowsBean> data) {
        super(R.layout.item_zhijietuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRebateTraders.DataBean.RowsBean item) {
        helper.setText(R.id.tv_yonghu, item.getNickName());
        // The monthly deal is formatted by ArithUtil.doubleToString and followed by a space and
        // the 元 unit.
        helper.setText(R.id.tv_dangyuechengjiao, ArithUtil.doubleToString(item.getMonthDeal()) + " 元");
    }

}

package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetRebateTraderRebate;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * Lists indirectly referred traders with their nickname and this month's deal amount; the rows
 * look like those of WodetuijianAdapter.
 */
public class YonghutuijianAdapter extends BaseQuickAdapter<GetRebateTraderRebate.DataBean.RowsBean, BaseViewHolder> {

    public YonghutuijianAdapter(List<GetRebateTraderRebate.DataBean.RowsBean> data) {
        super(R.layout.item_zhijietuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRebateTraderRebate.DataBean.RowsBean item) {
        helper.setText(R.id.tv_yonghu, item.getNickName());
        helper.setText(R.id.tv_dangyuechengjiao, ArithUtil.doubleToString(item.getMonthDeal()) + " 元");
    }

}

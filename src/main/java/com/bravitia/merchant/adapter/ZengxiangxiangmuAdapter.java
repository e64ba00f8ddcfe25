/*
 * Binds each added repair item of a payment request into item_zengxiangxiangmu as a name and a
 * price.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetAddItemDetail;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 增项补款的加项维修项目：每行一个项目名称和金额。
 */
public class ZengxiangxiangmuAdapter extends BaseQuickAdapter<GetAddItemDetail.DataBean.ItemsBean, BaseViewHolder> {

    public ZengxiangxiangmuAdapter(List<GetAddItemDetail.DataBean.ItemsBean> data) {
        super(R.layout.item_zengxiangxiangmu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAddItemDetail.DataBean.ItemsBean item) {
        // A null name becomes empty text, so a recycled row does not keep an older item's name.
        helper.setText(R.id.tv_xiangmumingcheng, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.tv_xiangmujiner, "¥" + ArithUtil.doubleToString(item.getPrice()));
    }
}

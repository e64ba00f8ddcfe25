/*
 * Shows the child categories of a category lookup as single-text rows, binding each item's label
 * into tv_ser of the tianjiasangpingxuanzheleimu layout.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetSkuByCategory;

import java.util.List;

public class Tianjialeibie2Adapter extends BaseQuickAdapter<GetSkuByCategory.ResultBean.ChildrenBean, BaseViewHolder> {

    public Tianjialeibie2Adapter(List<GetSkuByCategory.ResultBean.ChildrenBean> data) {
        super(R.layout.tianjiasangpingxuanzheleimu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSkuByCategory.ResultBean.ChildrenBean item) {
        helper.setText(R.id.tv_ser,item.getLabel());
    }

}

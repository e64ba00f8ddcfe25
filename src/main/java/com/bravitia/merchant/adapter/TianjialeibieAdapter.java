/*
 * Binds a list of category results to rows of the tianjiasangpingxuanzheleimu layout, writing each
 * item's label into tv_ser and nothing else.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetSkuByCategory;

import java.util.List;

public class TianjialeibieAdapter extends BaseQuickAdapter<GetSkuByCategory.ResultBean, BaseViewHolder> {

    public TianjialeibieAdapter(List<GetSkuByCategory.ResultBean> data) {
        super(R.layout.tianjiasangpingxuanzheleimu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSkuByCategory.ResultBean item) {
        String label = item.getLabel();
        // Each bind rewrites tv_ser, so a recycled row never keeps the previous item's label.
        helper.setText(R.id.tv_ser,label);

    }
}

/*
 * Binds coupon rows to the item_yiguoqi layout through BaseQuickAdapter, which calls convert once
 * per bound row to fill its text views from one GetCoupons.RowsBean.
 */
package com.bravitia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetCoupons;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class YiguoqiAdapter extends BaseQuickAdapter<GetCoupons.RowsBean, BaseViewHolder> {

    public YiguoqiAdapter(List<GetCoupons.RowsBean> data) {
        super(R.layout.item_yiguoqi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoupons.RowsBean item) {
        // Calls doubleValue on the amount, so a row with a null amount throws here.
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney().doubleValue()));
        // The corner label is a fixed string, not taken from the item.
        helper.setText(R.id.slante, "已使用");
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + " " + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2((item.getAccordLimit().doubleValue())) + "可用");

        helper.setText(R.id.tv_juanshuoming, item.getDescription() );
    }
}

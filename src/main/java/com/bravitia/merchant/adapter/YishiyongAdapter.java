/*
 * Binds coupon rows to the item_yiguoqi layout, with a corner label the caller supplies. Each
 * convert call fills the amount, date range, name and threshold, then hands a built usage text to
 * a MoreTextView.
 */
package com.bravitia.merchant.adapter;

import android.text.TextUtils;

import cn.wht.moretextview.MoreTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetCoupons;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class YishiyongAdapter extends BaseQuickAdapter<GetCoupons.RowsBean, BaseViewHolder> {
    private String mType;
    /**
     * Reassigned on every convert call, so it only ever holds the view of the most recently bound
     * row.
     */
    private MoreTextView extendTextView;

    public YishiyongAdapter(List<GetCoupons.RowsBean> data, String type) {
        super(R.layout.item_yiguoqi, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoupons.RowsBean item) {
        extendTextView = (MoreTextView) helper.getView(R.id.tv_juanshuoming);
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney().doubleValue()));
        SlantedTextView slante = (SlantedTextView) helper.getView(R.id.slante);
        slante.setText(mType);
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + "-" + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2((item.getAccordLimit().doubleValue())) + "可用");
        // The usage range comes first; a null range makes the StringBuilder constructor throw.
        StringBuilder builder = new StringBuilder(item.getUseRangeString());
        String orderType = item.getOrderType();
        // TextUtils.isEmpty skips both null and empty order types; with range A and order type B
        // the text becomes A, a newline, then B.
        if (!TextUtils.isEmpty(orderType)) {
            builder.append("\n");
            builder.append(orderType);
        }
        extendTextView.setText(builder.toString(), helper.getLayoutPosition());
    }
}

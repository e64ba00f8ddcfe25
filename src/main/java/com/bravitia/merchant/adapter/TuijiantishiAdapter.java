/*
 * Renders one revenue-share rule per row as styled text in tv_tuiijan, choosing between an
 * unconditional sentence and one that names a monthly turnover threshold.
 */
package com.bravitia.merchant.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.RevenueShare;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class TuijiantishiAdapter extends BaseQuickAdapter<RevenueShare.DataBean.DirectSharesBean, BaseViewHolder> {
    private TextView tvTuiijan;

    public TuijiantishiAdapter(List<RevenueShare.DataBean.DirectSharesBean> data) {
        super(R.layout.item_tuijiantishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueShare.DataBean.DirectSharesBean item) {
        tvTuiijan = helper.getView(R.id.tv_tuiijan);
        // A turnover of exactly 0.0 means no threshold, so only the share follows the sentence,
        // bold and in neirong color; for share 5 the text ends in a bold 5%.
        if (item.getTurnover()==0.0) {
            SpanUtils.with(tvTuiijan)
                    .append("被推荐用户交易成功，推荐人获得平台收益分成")
                    .append(item.getShare() + "%")
                    .setBold()
                    .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                    .create();
        }else{
            // Each SpanUtils style call applies to the span appended just before it, so the
            // turnover clause is bold in neirong color and the share percent is in ciyaoneirong
            // color.
            SpanUtils.with(tvTuiijan)
                    .append("被推荐用户")
                    .append("当月累计达到" + ArithUtil.intChange2Str(item.getTurnover()) + "交易额")
                    .setBold()
                    .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                    .append("后，推荐人获得平台收益分成")
                    .append(item.getShare() + "%")
                    .setForegroundColor(getContext().getResources().getColor(R.color.ciyaoneirong))
                    .create();
        }
    }
}

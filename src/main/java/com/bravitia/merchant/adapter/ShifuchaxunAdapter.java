/*
 * Binds each servicer from a search result to one row: a head image plus name, skill, area and
 * score text.
 */
package com.bravitia.merchant.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetServicers;
import com.bravitia.merchant.utils.ImageLoader;

import java.util.List;

/**
 * 师傅查询结果：头像、姓名、服务类目、服务区域和评分
 */
public class ShifuchaxunAdapter extends BaseQuickAdapter<GetServicers.DataBean.RowsBean, BaseViewHolder> {

    public ShifuchaxunAdapter(List<GetServicers.DataBean.RowsBean> data) {
        super(R.layout.item_shifuchaxun, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetServicers.DataBean.RowsBean item) {
        ImageView head = helper.getView(R.id.img_touxiang);
        // The head image is loaded through ImageLoader.userIcon, the same loader the
        // negotiation-history adapter uses for its pictures.
        ImageLoader.userIcon(head, item.getHeadImg());
        // Name, skill and area are set with no null fallbacks.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_skill_name, item.getSkillName());
        helper.setText(R.id.tv_service_area, item.getServiceArea());
        // String.valueOf turns the score into text with no rounding or formatting.
        helper.setText(R.id.tv_score, String.valueOf(item.getScore()));
    }
}

/*
 * Shows each category bean's name in a text row and highlights the one row whose position equals
 * selectPos. A caller sets the choice through setSelectPos, which redraws all rows, so the old
 * highlight is cleared and the new one drawn. The adapter also supplies a load-more module through
 * LoadMoreModule.
 */
package com.bravitia.merchant.adapter.pic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GoodsTypeBean;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

public class SystemPicLeftAdapter extends BaseQuickAdapter<GoodsTypeBean.PayloadBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Called by the library to attach load-more support; the module is bound to the adapter passed
     * in.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public SystemPicLeftAdapter(List<GoodsTypeBean.PayloadBean> list) {
        super(R.layout.item_text, list);
    }

    // 选中的位置
    public int selectPos = -1;

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        // A full refresh is needed because both the newly selected row and the previously selected
        // row change their look.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsTypeBean.PayloadBean categoryBean) {
        if (selectPos == getItemPosition(categoryBean)) {
            baseViewHolder.setVisible(R.id.iv_left_icon, true);
            baseViewHolder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.colorPrimary));
            baseViewHolder.setBackgroundResource(R.id.tv_content, R.color.white);
        } else {
            baseViewHolder.setVisible(R.id.iv_left_icon, false);
            baseViewHolder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.neirong));
            baseViewHolder.setBackgroundResource(R.id.tv_content, R.color.bg);
        }
        // An empty name clears the text view.
        baseViewHolder.setText(R.id.tv_content, TextUtil.textNotEmpty(categoryBean.name) ? categoryBean.name : "");
    }
}

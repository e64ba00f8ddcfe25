/*
 * Displays selectable pictures in item_system_pic cells. Each cell has a check-box background
 * reflecting bean.isSelected, a name, and an image loaded with Glide. Selection is stored in the
 * beans themselves; the adapter only shows it. Implementing LoadMoreModule lets the library attach
 * load-more paging to this adapter.
 */
package com.bravitia.merchant.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.SystemPicBean;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

public class SystemPicAdapter extends BaseQuickAdapter<SystemPicBean.PayLoad, BaseViewHolder> implements LoadMoreModule {

    boolean isEdit = false;

    public SystemPicAdapter(List<SystemPicBean.PayLoad> data) {
        super(R.layout.item_system_pic, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SystemPicBean.PayLoad bean) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        if (bean.isSelected) {
            helper.setBackgroundResource(R.id.iv_check, R.mipmap.select_fang);
        } else {
            helper.setBackgroundResource(R.id.iv_check, R.mipmap.unselect_fang);
        }
        // An empty name sets "" so that a recycled cell does not keep the previous picture's name.
        if (TextUtil.textNotEmpty(bean.name)) {
            helper.setText(R.id.tv_name, bean.name);
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // With no URL, any pending Glide request for the view is cleared and the drawable removed,
        // so a recycled cell neither shows the old picture nor receives a late load.
        if (TextUtil.textNotEmpty(bean.imageUrl)) {
            Glide.with(getContext()).load(bean.imageUrl).into(ivPic);
        } else {
            Glide.with(getContext()).clear(ivPic);
            ivPic.setImageDrawable(null);
        }
    }




    /**
     * Stores the flag and calls notifyDataSetChanged so that every row is bound again.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * The library calls this to create the load-more module, which is a new BaseLoadMoreModule
     * bound to the given adapter.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

/*
 * Paged gallery of a merchant's product images, with a check mark on each image. convert sets the
 * check icon from the bean's isSelected flag and loads the image with Glide, adding the image host
 * to relative paths. Implementing LoadMoreModule makes the base adapter call addLoadMoreModule for
 * the module that loads the next page.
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
import com.bravitia.merchant.bean.GoodMapBean;

import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 商品图库：商家自己的图片，可勾选，分页加载（LoadMoreModule）。
 * 勾选框 iv_check 和图片 iv_pic 的点击由页面通过 addChildClickViewIds 接收。
 */
public class GoodMapAdapter extends BaseQuickAdapter<GoodMapBean.PayloadBean.ElementListBean, BaseViewHolder> implements LoadMoreModule {

    public GoodMapAdapter(List<GoodMapBean.PayloadBean.ElementListBean> data) {
        super(R.layout.item_good_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMapBean.PayloadBean.ElementListBean bean) {
        // 两种状态都设置，复用的条目才会显示本条数据的勾选状态
        if (bean.isSelected) {
            helper.setImageResource(R.id.iv_check, R.mipmap.circle_select_orange);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.unselect_gray_deep);
        }
        ImageView ivPic = helper.getView(R.id.iv_pic);
        if (TextUtil.textNotEmpty(bean.url)) {
            // 相对地址拼上图片域名，与预览时的处理一致
            String url = bean.url.contains("http") ? bean.url : Config.IMGURL + bean.url;
            Glide.with(getContext()).load(url).centerCrop().into(ivPic);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous item's picture
            // when this item has no URL.
            ivPic.setImageDrawable(null);
        }
    }

    /**
     * LoadMoreModule 要求：提供驱动上拉加载的模块
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Wraps this adapter in the library's default load-more module with no custom behaviour.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

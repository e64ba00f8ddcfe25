/*
 * Shows one first-level service category per grid cell: its name, an icon loaded by Glide with the
 * default goods image as placeholder and error image, and an optional discount label button. The
 * cell and the label are both registered as child-click ids, so the screen tells them apart by
 * view id.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GoodsPicListBean;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 下单页的一级服务类目宫格：图标、名称和优惠标签。
 * 点整格（lin_xiadan）进入下单，点优惠标签（btn_price）查看该类目的优惠说明，两者都走子控件点击回调。
 */
public class PlaceOrderAdapter extends BaseQuickAdapter<GoodsPicListBean.PayloadBean, BaseViewHolder> {

    /**
     * This may be null, and the image load then uses the image view's own context.
     */
    Context context;

    public PlaceOrderAdapter(List<GoodsPicListBean.PayloadBean> data, Context context) {
        super(R.layout.item_place_order, data);
        this.context = context;
        addChildClickViewIds(R.id.lin_xiadan, R.id.btn_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPicListBean.PayloadBean item) {
        // Text is always set, even to "", so a recycled cell never shows another category.
        helper.setText(R.id.tv_name, TextUtil.textNotEmpty(item.name) ? item.name : "");

        AppCompatImageView ivPic = helper.getView(R.id.iv_pic);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_good)
                .error(R.mipmap.default_good);
        // A null or failing pic URL shows the default goods image.
        Glide.with(context != null ? context : ivPic.getContext())
                .load(item.pic)
                .apply(options)
                .into(ivPic);

        // The label comes from getGoodsDiscountLabel and is merged in later; without one the
        // discount entry is hidden.
        if (TextUtil.textNotEmpty(item.discountLabel)) {
            helper.setText(R.id.btn_price, item.discountLabel);
            helper.getView(R.id.btn_price).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.btn_price, "");
            // The label is cleared as well as hidden, so a recycled cell never carries another
            // category's label.
            helper.getView(R.id.btn_price).setVisibility(View.GONE);
        }
    }
}

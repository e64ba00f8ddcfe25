/*
 * Fills each quick-order goods row from a QuickOrderListBean element. A row shows the SKU name and
 * the first service's item name. When the first picture has a URL, it also shows a thumbnail and
 * the picture count, and tapping the thumbnail opens a full-size viewer. Rows are recycled, so
 * convert first resets every field and the image, then fills only what the item holds.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.QuickOrderListBean;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

public class AddQuickOrderAdapter extends BaseQuickAdapter<QuickOrderListBean.PayloadBean.ElementListBean, AddQuickOrderAdapter.ViewHolder> {

    Context context;

    public AddQuickOrderAdapter(List<QuickOrderListBean.PayloadBean.ElementListBean> elementList,
                                Context context) {
        super(R.layout.item_add_goods_quick_order, elementList);
        this.context = context;
        // Taps on ll_goods reach whatever child-click listener the host sets on BaseQuickAdapter.
        addChildClickViewIds(R.id.ll_goods);
    }

    @Override
    protected void convert(ViewHolder helper, QuickOrderListBean.PayloadBean.ElementListBean item) {
        if (TextUtil.textNotEmpty(item.skuName))
            helper.setText(R.id.tv_order_name, item.skuName);
        else helper.setText(R.id.tv_order_name, "");
        if (item.orderServiceList != null && item.orderServiceList.size() > 0) {
            if (TextUtil.textNotEmpty(item.orderServiceList.get(0).itemName))
                helper.setText(R.id.tv_mother_name, item.orderServiceList.get(0).itemName);
            else helper.setText(R.id.tv_mother_name, "");
        } else {
            helper.setText(R.id.tv_mother_name, "");
        }
        // Resets the count, image and tap handler before filling, so a recycled row never keeps
        // the previous item's picture or viewer tap. clear also cancels any Glide load still
        // pending into this view.
        helper.setText(R.id.tv_pic_count, "");
        Glide.with(context).clear(helper.aiv_pic);
        helper.aiv_pic.setImageResource(R.mipmap.default_good);
        helper.aiv_pic.setOnClickListener(null);
        helper.aiv_pic.setClickable(false);
        // Only the first picture's URL is checked; if it is empty, the row keeps the default image
        // and no count, even when later pictures exist.
        if (item.goodsPictureList != null && item.goodsPictureList.size() > 0) {
            if (TextUtil.textNotEmpty(item.goodsPictureList.get(0).url)) {
                helper.setText(R.id.tv_pic_count, String.valueOf(item.goodsPictureList.size()));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
                options.placeholder(R.mipmap.default_good);
                Glide.with(context)
                        .load(item.goodsPictureList.get(0).url + "?operateType=Thumb")
                        .apply(options)
                        .into(helper.aiv_pic);
                helper.aiv_pic.setOnClickListener(v -> {
                    Intent intent = new Intent(context, DutuxianshiActivity.class);
                    // The cast holds because getPic builds an ArrayList; the viewer opens at index
                    // 0 with every picture URL, empty ones included.
                    intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(item.goodsPictureList));
                    intent.putExtra("index", 0);
                    context.startActivity(intent);
                });
            }
        }
    }

    /**
     * Copies each picture's url in list order, nulls included; an empty list gives an empty
     * result.
     */
    private List<String> getPic(List<QuickOrderListBean.PayloadBean.ElementListBean.GoodsPictureListBean> goodsPictureList) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < goodsPictureList.size(); i++) {
            strings.add(goodsPictureList.get(i).url);
        }
        return strings;
    }

    /**
     * item 布局
     */
    public static class ViewHolder extends BaseViewHolder {
        AppCompatImageView aiv_pic;//图标

        public ViewHolder(View itemView) {
            super(itemView);
            aiv_pic = itemView.findViewById(R.id.aiv_pic);
        }
    }
}

/*
 * Binds product groups on the order confirmation page: product name, SKU, a newline-separated list
 * of services, a remark and the first picture. orderType, fixed at construction, decides whether
 * service amounts are appended. The Activity is checked before any image is loaded.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GoodsModel;
import com.bravitia.merchant.utils.ImageLoader;

import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 确认订单页的商品组：首张图片、商品名、规格、各项服务和备注。
 * 一口价订单（orderType 0）按数量列出服务，报价和悬赏订单只列服务名。
 */
public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsModel.GoodsSkuInfo, BaseViewHolder> {

    private final Activity activity;
    private final int orderType;

    public GoodsInfoAdapter(Activity activity, int orderType, List<GoodsModel.GoodsSkuInfo> data) {
        super(R.layout.item_goods_info, data);
        this.activity = activity;
        this.orderType = orderType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsModel.GoodsSkuInfo item) {
        holder.setText(R.id.tv_goods_name, item.productName);
        holder.setText(R.id.tv_sku_name, item.skuName);
        // The SKU line is hidden when empty rather than left as a blank gap.
        holder.setGone(R.id.tv_sku_name, !TextUtil.textNotEmpty(item.skuName));
        StringBuilder services = new StringBuilder();
        if (item.serviceList != null) {
            for (GoodsModel.ServiceInfo service : item.serviceList) {
                // A newline goes before every service except the first. For example, services A
                // (amount 2) and B (amount 1) give "A x2" and "B x1" on two lines for orderType 0,
                // and just "A" and "B" otherwise.
                if (services.length() > 0) {
                    services.append("\n");
                }
                // A null service name still adds a line, empty apart from any amount.
                services.append(service.name == null ? "" : service.name);
                if (orderType == 0) {
                    services.append(" x").append(service.amount);
                }
            }
        }
        holder.setText(R.id.tv_services, services.toString());
        holder.setGone(R.id.tv_services, services.length() == 0);
        // The remark gets its label only when present; otherwise the text is cleared and the view
        // hidden.
        holder.setText(R.id.tv_goods_remark, TextUtil.textNotEmpty(item.remark) ? "备注：" + item.remark : "");
        holder.setGone(R.id.tv_goods_remark, !TextUtil.textNotEmpty(item.remark));
        ImageView ivPic = holder.getView(R.id.iv_pic);
        // The picture shows only if the first entry is non-empty and the Activity exists and is
        // not finishing. In every other case, including a null or empty picture list, the view is
        // hidden.
        if (item.pics != null && !item.pics.isEmpty() && TextUtil.textNotEmpty(item.pics.get(0))
                && activity != null && !activity.isFinishing()) {
            String pic = item.pics.get(0);
            ivPic.setVisibility(View.VISIBLE);
            // Paths starting with http are used as they are; other paths get the image host
            // prefix.
            ImageLoader.image(ivPic, pic.startsWith("http") ? pic : Config.IMGURL + pic);
        } else {
            ivPic.setVisibility(View.GONE);
        }
    }
}

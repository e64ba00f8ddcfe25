/*
 * Binds each goods item of one order inside the order list. Each row shows a thumbnail, the title
 * with quantity, the service item, the order's pricing type, and an optional remark and price. It
 * also shows entries for the install video, the environment pictures and linked orders. The owning
 * order is kept so every goods row can read order-level fields such as the type and relation ids.
 * No taps are handled here; the registered child ids are only reported to the listener on this
 * adapter.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderListBean;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 订单列表条目里的商品。点击由外层 OrderListAdapter 通过子控件点击处理：
 * 视频、环境图、关联订单各自处理，其余进入订单详情。
 */
public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderListBean.RowsBean.OrderGoodsItemBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * 所属订单在订单列表中的位置
     */
    public int itemPos;
    /**
     * The order these goods belong to, read on every bind for the type label and the relation
     * entry.
     */
    private final OrderListBean.RowsBean order;

    public OrderListGoodsAdapter(Activity activity, List<OrderListBean.RowsBean.OrderGoodsItemBean> data, int itemPos, OrderListBean.RowsBean order) {
        super(R.layout.item_sangpingmingxi, data);
        this.activity = activity;
        this.itemPos = itemPos;
        this.order = order;
        // Registers the ids whose taps are reported as child clicks. The image, name and
        // service-item views are included so tapping them also reaches the listener.
        addChildClickViewIds(R.id.ll_video, R.id.ll_environment, R.id.tv_connection,
                R.id.img_sangpintupian, R.id.tv_sangpinmingcheng, R.id.tv_sangpinanzhuangleixing);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean.OrderGoodsItemBean item) {
        ImageView imgGoods = helper.getView(R.id.img_sangpintupian);
        // Applies a center crop and then 10 px rounded corners, with the default goods image as
        // placeholder, and both branches below use it.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)))
                .placeholder(R.mipmap.default_good);
        if (item.picUrls != null && !item.picUrls.isEmpty() && TextUtil.textNotEmpty(item.picUrls.get(0))) {
            // Only the first picture URL is shown, with the operateType=Thumb query appended. A
            // null list, an empty list or a blank first URL falls back to the bundled default
            // image.
            Glide.with(activity).load(item.picUrls.get(0) + "?operateType=Thumb").apply(options).into(imgGoods);
        } else {
            Glide.with(activity).load(R.mipmap.default_good).apply(options).into(imgGoods);
        }

        // The title comes first, then " x" and the amount as formatted by
        // ArithUtil.doubleToString2; a null title leaves just the quantity part.
        helper.setText(R.id.tv_sangpinmingcheng, (item.skuTitle == null ? "" : item.skuTitle) + " x" + ArithUtil.doubleToString2(item.amount));
        helper.setText(R.id.tv_sangpinanzhuangleixing, item.serviceItem == null ? "" : item.serviceItem.trim());
        // 订单类型：0 一口价，1 报价，其余自己定价
        helper.setText(R.id.tv_dingdanguanlisangpingleixing, order.orderType == 0 ? "一口价" : (order.orderType == 1 ? "报价" : "自己定价"));

        if (TextUtil.textNotEmpty(item.goodsRemark)) {
            helper.setVisible(R.id.ll_sangpinguige, true);
            helper.setText(R.id.tv_sangpinguige, item.goodsRemark);
        } else {
            // Uses gone rather than invisible, so an empty remark row takes no space.
            helper.setGone(R.id.ll_sangpinguige, true);
        }

        // A zero or negative price hides the total entirely.
        if (item.price > 0) {
            helper.setVisible(R.id.tv_zongjia, true);
            helper.setText(R.id.tv_zongjia, "¥ " + ArithUtil.doubleToString(item.price));
        } else {
            helper.setGone(R.id.tv_zongjia, true);
        }
        // The quantity field is always cleared, because the amount already appears in the title.
        helper.setText(R.id.tv_shuliang, "");

        // 安装视频 / 环境图：两者都没有时整块隐藏
        boolean hasVideo = TextUtil.textNotEmpty(item.installVideo);
        boolean hasPictures = item.installEnvironmentPictures != null && !item.installEnvironmentPictures.isEmpty();
        // Each flag drives its own view. For example, a video with no pictures keeps the block and
        // the video entry shown and hides only the environment entry.
        helper.setGone(R.id.ll_check_install, !hasVideo && !hasPictures);
        helper.setGone(R.id.ll_video, !hasVideo);
        helper.setGone(R.id.ll_environment, !hasPictures);

        // 复测 / 关联订单入口只在第一件商品上显示
        boolean hasRelation = TextUtil.textNotEmpty(order.originalOrderId) || TextUtil.textNotEmpty(order.relationOrderId);
        // getLayoutPosition is the row's position in this inner list. So only the first goods row
        // of an order shows the entry, and only when either relation id is non-empty.
        helper.setGone(R.id.tv_connection, !(hasRelation && helper.getLayoutPosition() == 0));
    }
}

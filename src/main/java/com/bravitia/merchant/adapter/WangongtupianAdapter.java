/*
 * Lists completed-work photo groups, showing each group's picture count, item title and a
 * watermarked thumbnail; tapping a row opens DutuxianshiActivity with the group's full picture
 * list.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderPicsListPage;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.ImageWatermarkUtil;

import java.util.ArrayList;
import java.util.List;

public class WangongtupianAdapter extends BaseQuickAdapter<OrderPicsListPage.DataBean.RowsBean, BaseViewHolder> {

    public WangongtupianAdapter(List<OrderPicsListPage.DataBean.RowsBean> data) {
        super(R.layout.item_wangongtupian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPicsListPage.DataBean.RowsBean item) {
        ImageView view = helper.getView(R.id.img_sangping);
        helper.setText(R.id.tv_taoshu, "共" + item.getPicNum() + "张");
        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle());
        // StringUtils.isEmpty also treats null as empty, so no image load is started when there is
        // no URL.
        if (!StringUtils.isEmpty(item.getUrl())) {
            ImageLoader.userIcon(view, ImageWatermarkUtil.attachWatermarkParam(item.getUrl()));
        }
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // putStringArrayListExtra needs an ArrayList, so the watermarked list is cast and
            // would throw ClassCastException if another List type came back; the receiving
            // activity must read the same 图片地址 key.
            ArrayList<String> stringList = (ArrayList<String>) ImageWatermarkUtil.attachWatermarkParam(item.getPicList());
            intent.putStringArrayListExtra("图片地址", stringList);
            getContext().startActivity(intent);
        });
    }

}

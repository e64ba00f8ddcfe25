/*
 * Binds each negotiation message into item_xiesanglishi and fills a TagFlowLayout with its
 * pictures, one image view per URL. A tap on any picture opens DutuxianshiActivity with the whole
 * picture list of that message, not just the tapped one.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetAddItemCommunicates;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 增项补款的协商历史：每条留言显示留言人、时间、内容和图片，点图片打开大图。
 */
public class ZengxiangbukuanxiesanglishiAdapter extends BaseQuickAdapter<GetAddItemCommunicates.DataBean, BaseViewHolder> {

    public ZengxiangbukuanxiesanglishiAdapter(List<GetAddItemCommunicates.DataBean> data) {
        super(R.layout.item_xiesanglishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAddItemCommunicates.DataBean item) {
        // A null value becomes empty text, so a recycled row does not show the previous message's
        // name, time or content.
        helper.setText(R.id.tv_name, item.getCreatorName() == null ? "" : item.getCreatorName());
        helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        TagFlowLayout tflPics = helper.getView(R.id.tfl_pics);
        // The list is copied into a new ArrayList because putStringArrayListExtra takes an
        // ArrayList. A null list becomes empty, which hides the flow layout.
        ArrayList<String> pics = item.getPics() == null ? new ArrayList<>() : new ArrayList<>(item.getPics());
        tflPics.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // A new TagAdapter is set on every bind, so the flow layout shows this item's pictures
        // even when its view is recycled.
        tflPics.setAdapter(new TagAdapter<String>(pics) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The image is inflated against tflPics without attaching it, so it gets layout
                // params for that parent while attaching is left to TagFlowLayout.
                ImageView img = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tflPics, false);
                ImageLoader.userIcon(img, s);
                return img;
            }
        });
        tflPics.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // The list goes under the key 图片地址, so any reader of this extra has to use that exact
            // key.
            intent.putStringArrayListExtra("图片地址", pics);
            getContext().startActivity(intent);
            return false;
        });
    }
}

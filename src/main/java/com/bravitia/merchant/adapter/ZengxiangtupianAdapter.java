/*
 * Shows one image per string in a list and, when a row is tapped, opens DutuxianshiActivity with
 * every entry turned into a full URL plus the tapped position. A string containing "http" is used
 * as it is, and any other non-empty string gets Config.IMGURL in front, for both the thumbnail and
 * the list sent on.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.Config;

public class ZengxiangtupianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> data;
    public ZengxiangtupianAdapter(List<String> data) {
        super(R.layout.item_zengxiangtupian, data);

        this.data=data;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_tupian = helper.getView(R.id.iv_tupian);

        // An empty or null string issues no image load for this row.
        if (!StringUtils.isEmpty(item)){
        if (item.contains("http")) {
            ImageLoader.image(iv_tupian, item);
        } else {
            ImageLoader.image(iv_tupian, Config.IMGURL +item);
        }}

        helper.itemView.setOnClickListener(v ->
        {
            Intent intent=new Intent(getContext(), DutuxianshiActivity.class);
            ArrayList<String> img= new ArrayList<>();
            if (data!=null&&data.size()>0){
                for (String url:data){
                    if (StringUtils.isEmpty(url) || url.contains("http")) {
                        img.add(url);
                    } else {
                        img.add(Config.IMGURL + url);
                    }
                }
            }
            else {
                return;
            }
            intent.putStringArrayListExtra("图片地址",img);
            // The viewer gets this row's layout position as the starting index into img.
            intent.putExtra("index",helper.getLayoutPosition());
            getContext().startActivity(intent);
    });

    }

}

/*
 * Renders the communication history of a claim into item_shouhoupeichangxiuangqing rows: sender,
 * date, content and a fixed "---" status. When a message has pictures, a label with the picture
 * type and a TagFlowLayout of thumbnails loaded by ImageLoader are shown. Tapping any thumbnail
 * opens DutuxianshiActivity with the message's whole picture list.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetClaimApply;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShouhoupeichangxiangqingAdapter extends BaseQuickAdapter<GetClaimApply.DataBean.ClaimCommunicateListBean, BaseViewHolder> {
    private TextView tv_tupianleixing;
    private TagFlowLayout tabLayout_zhuankuanpingzheng;
    public ShouhoupeichangxiangqingAdapter(List<GetClaimApply.DataBean.ClaimCommunicateListBean> data) {
        super(R.layout.item_shouhoupeichangxiuangqing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClaimApply.DataBean.ClaimCommunicateListBean item) {
        helper.setText(R.id.tv_mingcheng,item.getMessagePeople());

        helper.setText(R.id.tv_kefushijian,item.getDate());
        helper.setText(R.id.tv_kefutishi,item.getContent());
        helper.setText(R.id.tv_status,"---");
        tv_tupianleixing = helper.getView(R.id.tv_tupianleixing);
        tabLayout_zhuankuanpingzheng = helper.getView(R.id.tabLayout_zhuankuanpingzheng);
        // getPic must not return null. An empty list hides both the label and the flow layout,
        // which a recycled row needs.
        if (item.getPic().size()>0){
            tv_tupianleixing.setVisibility(View.VISIBLE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.VISIBLE);
            tv_tupianleixing.setText(item.getPicType());
            // A fresh tag adapter is built on each bind. Each tag inflates view_imge without
            // attaching it, because the flow layout adds the returned view itself.
            tabLayout_zhuankuanpingzheng.setAdapter(new TagAdapter<String>(item.getPic()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_zhuankuanpingzheng, false);
                    ImageLoader.userIcon(view, (String) s);
                    return view;
                }
            });
        }else {
            tv_tupianleixing.setVisibility(View.GONE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.GONE);
        }
        // The full picture list is sent under "图片地址", not just the tapped position. The cast works
        // only if getPic returns an ArrayList at runtime, and otherwise it throws
        // ClassCastException.
        tabLayout_zhuankuanpingzheng.setOnTagClickListener((view, position, parent) -> {
            Intent intent=new Intent(getContext(), DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
            getContext().startActivity(intent);
            return false;
        });
    }
}

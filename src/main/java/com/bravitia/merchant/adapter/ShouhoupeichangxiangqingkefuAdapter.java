/*
 * Renders the communication entries of a claim using the same row layout as the claim detail list.
 * A source type of 1 is labelled "客服". Any other source shows the nickname passed in, or "商家" when
 * that is blank. A red status strip appears only on source-type-1 entries of type
 * CustomerServiceRefused, and only when the claim status description given to the constructor is
 * not blank. The creation time is converted from ISO 8601 by TimeUtil. Tapping a thumbnail opens
 * DutuxianshiActivity with all of the entry's images.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderAfterSaleClaimInfo;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ShouhoupeichangxiangqingkefuAdapter extends BaseQuickAdapter<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean, BaseViewHolder> {

    /**
     * Both values are fixed when the adapter is built and apply to every row alike.
     */
    private String nickname;
    private String claimStatusDesc;

    public ShouhoupeichangxiangqingkefuAdapter(List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean> data, String nickname, String claimStatusDesc) {
        super(R.layout.item_shouhoupeichangxiuangqing, data);
        this.nickname = nickname;
        this.claimStatusDesc = claimStatusDesc;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean item) {
        if (item.getSourceType() == 1) {
            helper.setText(R.id.tv_mingcheng, "客服");
            TextView tvStatus = helper.getView(R.id.tv_status);
            // isTrimEmpty treats null and whitespace-only text as empty, so a description of "  "
            // keeps the strip hidden.
            if (!StringUtils.isTrimEmpty(claimStatusDesc) && StringUtils.equals("CustomerServiceRefused", item.getCommunicateType())) {
                helper.setVisible(R.id.ll_status, true);
                tvStatus.setTextColor(Color.parseColor("#CC0000"));
                tvStatus.setText(claimStatusDesc);
            } else {
                // ll_status is hidden explicitly in each non-showing branch so that a recycled row
                // which showed the strip does not keep it.
                helper.setGone(R.id.ll_status, true);
            }
        } else {
            if (StringUtils.isTrimEmpty(nickname)) {
                helper.setText(R.id.tv_mingcheng,"商家");
            } else {
                helper.setText(R.id.tv_mingcheng, nickname);
            }
            helper.setGone(R.id.ll_status, true);
        }

        // If the timestamp cannot be parsed, the date text is cleared so the previous row's date
        // is not left behind.
        try {
            helper.setText(R.id.tv_kefushijian, TimeUtil.iso8601ToYyyyMmDd(item.getDateCreated()));
        } catch (ParseException e) {
            helper.setText(R.id.tv_kefushijian,"");
        }

        helper.setText(R.id.tv_kefutishi, item.getContent());

        TextView tvType = helper.getView(R.id.tv_tupianleixing);
        TagFlowLayout flowLayout = helper.getView(R.id.tabLayout_zhuankuanpingzheng);
        // A null or empty image list hides the label, and removeAllViews drops the thumbnails left
        // from a recycled row.
        if (item.getImageUrls() != null && item.getImageUrls().size() > 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getImageType());
            flowLayout.setAdapter(new TagAdapter<String>(item.getImageUrls()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, flowLayout, false);
                    ImageLoader.userIcon(view, (String) s);
                    return view;
                }
            });
        } else {
            tvType.setVisibility(View.GONE);
            flowLayout.removeAllViews();
        }
        // The image list is cast to ArrayList for the extra, so it must be one at runtime. With no
        // images the layout has no tags, so this listener cannot fire.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            Intent intent=new Intent(getContext(), DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getImageUrls());
            getContext().startActivity(intent);
            return false;
        });
    }
}

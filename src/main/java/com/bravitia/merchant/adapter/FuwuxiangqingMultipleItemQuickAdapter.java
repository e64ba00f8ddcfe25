/*
 * Two-layout list for after-sales service details. getDefItemViewType maps each row's modelType to
 * either the application type (10) or the progress type, and onCreateDefViewHolder inflates the
 * matching layout. convert fills the title, time and content, and builds a horizontal strip of
 * evidence images whose taps open the full-size viewer. serviceType and from are fixed at
 * construction and exposed through getters.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 售后服务详情的记录列表：modelType 10 为售后申请信息，其余为处理进度。
 * 每条记录显示标题、时间、说明和凭证图片，点击图片进入大图。
 */
public class FuwuxiangqingMultipleItemQuickAdapter extends BaseQuickAdapter<GetCustomerServiceDetails.DataBean, BaseViewHolder> {

    /**
     * 售后申请信息
     */
    public static final int TYPE_SHENQING = 10;
    /**
     * Every modelType other than 10 collapses into this one view type.
     */
    private static final int TYPE_JINDU = 0;

    /**
     * 售后类型：0 检测维修，其余为付费维修
     */
    private final int serviceType;
    /**
     * 打开列表的页面，2 为售后维修服务详情
     */
    private final int from;

    public FuwuxiangqingMultipleItemQuickAdapter(List<GetCustomerServiceDetails.DataBean> data, int serviceType, int from) {
        super(R.layout.item_fuwuxiangqing_jindu, data);
        this.serviceType = serviceType;
        this.from = from;
    }

    /**
     * The same stored type is read in convert to pick the default application title.
     */
    public int getServiceType() {
        return serviceType;
    }

    public int getFrom() {
        return from;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // For example, modelType 10 gives the application layout, while 3 or 0 gives the progress
        // layout.
        return getData().get(position).getModelType() == TYPE_SHENQING ? TYPE_SHENQING : TYPE_JINDU;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SHENQING) {
            return createBaseViewHolder(parent, R.layout.item_fuwuxiangqing_shenqing);
        }
        return createBaseViewHolder(parent, R.layout.item_fuwuxiangqing_jindu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetCustomerServiceDetails.DataBean item) {
        String title = item.getTitle();
        // 申请信息没有标题时按售后类型显示
        if (!TextUtil.textNotEmpty(title) && helper.getItemViewType() == TYPE_SHENQING) {
            title = serviceType == 0 ? "检测维修申请" : "付费维修申请";
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Time and content are hidden when empty, so no blank line remains.
        helper.setGone(R.id.tv_time, !TextUtil.textNotEmpty(item.getCreateTime()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.tv_content, !TextUtil.textNotEmpty(item.getContent()));

        LinearLayout linTupian = helper.getView(R.id.lin_tupian);
        // A recycled row still holds image views inflated for another item, so the strip is
        // emptied first.
        linTupian.removeAllViews();
        // Only non-empty URLs are collected, so the indices passed to the viewer match the images
        // shown.
        ArrayList<String> pics = new ArrayList<>();
        if (item.getAftersalesPicList() != null) {
            for (GetCustomerServiceDetails.DataBean.AftersalesPicList pic : item.getAftersalesPicList()) {
                if (TextUtil.textNotEmpty(pic.getUrl())) {
                    pics.add(pic.getUrl());
                }
            }
        }
        // The whole scrolling strip is hidden when there is no usable image.
        helper.setGone(R.id.hsv_tupian, pics.isEmpty());
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_fuwuxiangqing_tupian, linTupian, false);
            ImageLoader.image(imageView, pics.get(i));
            // The lambda needs a final copy of the loop index, and that copy tells the viewer
            // which image to open first.
            final int index = i;
            imageView.setOnClickListener((View v) -> {
                Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                // The viewer gets this record's full filtered URL list along with the index, so it
                // can page through all of them.
                intent.putStringArrayListExtra("图片地址", pics);
                intent.putExtra("index", index);
                getContext().startActivity(intent);
            });
            linTupian.addView(imageView);
        }
    }
}

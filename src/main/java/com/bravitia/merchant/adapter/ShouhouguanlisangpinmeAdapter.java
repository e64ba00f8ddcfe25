/*
 * Renders the order lines of one after-sales record inside the parent row's nested list. The
 * product image is loaded through GlideUtis with the logo as fallback, and the title, trimmed
 * service item, specification and quantity are set. The record id and service type passed to the
 * constructor are shared by every line. The type decides whether a price is shown, and the id is
 * what each tap sends to FuwuxiangqingActivity.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.utils.GlideUtis;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class ShouhouguanlisangpinmeAdapter extends BaseQuickAdapter<CustomerServiceListPage.RowsBean.OrderListBean, BaseViewHolder> {
    private ImageView imgTouoxiang;
    private String id;
    private int serviceType;
    private TextView tv_zongjia;
    public ShouhouguanlisangpinmeAdapter(List<CustomerServiceListPage.RowsBean.OrderListBean> data,String id,int serviceType) {
        super(R.layout.item_dingdanguanlisangping, data);
        this.id=id;
        this.serviceType=serviceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceListPage.RowsBean.OrderListBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        tv_zongjia = helper.getView(R.id.tv_zongjia);
        GlideUtis.getInstance().glideLoad(getContext(),item.getOrderPic(),imgTouoxiang, R.mipmap.logo);
        helper.setText(R.id.tv_sangpinmingcheng,item.getSkuTitle());
        // getServiceItem must not return null, because trim is called on it directly.
        helper.setText(R.id.tv_sangpinanzhuangleixing,item.getServiceItem().trim());
        helper.setText(R.id.tv_sangpinguige,item.getSpecification());
        // For service type 1 the price is hidden. For any other type it is made visible again,
        // which a recycled row needs, and the unit price is formatted as-is, not divided by 100,
        // after "¥".
        if (serviceType==1){
            tv_zongjia.setVisibility(View.GONE);
        }else {
            tv_zongjia.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zongjia,"¥"+ArithUtil.doubleToString(item.getUnitPrice()));
        }
        // The quantity is prefixed with "X", so an amount of 3 shows "X3".
        helper.setText(R.id.tv_shuliang,"X"+item.getAmount());
        // Every line in the list sends the same parent record id, so tapping any line opens the
        // whole record's details.
        helper.itemView.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), FuwuxiangqingActivity.class);
            intent.putExtra("Id",id);
            getContext().startActivity(intent);
        });
    }
}

/*
 * Binds each after-sales service record to an item_shouhou row. The row shows the customer's name,
 * phone and address, the service type and status text, an icon chosen by service type, and a
 * progress marker. Each row holds a nested RecyclerView whose ShouhouguanlisangpinmeAdapter lists
 * the record's order lines, and that adapter receives the record id and service type from here.
 * Tapping the row opens FuwuxiangqingActivity with the record id under the extra "Id".
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;

import java.util.List;

public class ShouhouguanlimeAdapter extends BaseQuickAdapter<CustomerServiceListPage.RowsBean, BaseViewHolder> {

    /**
     * These view fields are overwritten on every convert call, so they only refer to the views of
     * the row bound last.
     */
    private TextView tv_chakanshouhou;
    private RecyclerView  rv;
    private ShouhouguanlisangpinmeAdapter shouhouguanlisangpinmeAdapter;
    private View view_chakanshouhou;
    private ImageView img_shouhou;
    public ShouhouguanlimeAdapter(List<CustomerServiceListPage.RowsBean> data) {
        super(R.layout.item_shouhou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceListPage.RowsBean item) {
        tv_chakanshouhou = helper.getView(R.id.tv_chakanshouhou);
        view_chakanshouhou = helper.getView(R.id.view_chakanshouhou);
        img_shouhou = helper.getView(R.id.img_shouhou);
        rv  = helper.getView(R.id.rv);
        helper.setText(R.id.tv_mingzhi,item.getCustomerName());
        helper.setText(R.id.tv_dianhua,item.getCustomerPhone());
        helper.setText(R.id.tv_dizhi,item.getAddress());
        helper.setText(R.id.tv_shouhouleixing,item.getServiceTypeStr());
        helper.setText(R.id.tv_shouhouzhuangtai,item.getStatusStr());
        // Service types 1 and 2 share the weixiuzhong icon, and any other value, including 0, gets
        // the tuikuan icon.
        if (item.getServiceType()==1||item.getServiceType()==2){
            img_shouhou.setImageResource(R.mipmap.weixiuzhong);
        }else {
            img_shouhou.setImageResource(R.mipmap.tuikuan);
        }
        // The marker is shown only when the record flags new service progress and is set to GONE
        // otherwise, so a recycled row never keeps a previous record's marker.
        if (item.isIsNewCustomerServiceProgress()){
            view_chakanshouhou.setVisibility(View.VISIBLE);
        }else {
            view_chakanshouhou.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), FuwuxiangqingActivity.class);
            intent.putExtra("Id",item.getId());
            getContext().startActivity(intent);
        });

        // A new layout manager and nested adapter are created on each bind, so the inner list
        // always holds this record's order list and not the one from a recycled row.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        shouhouguanlisangpinmeAdapter=new ShouhouguanlisangpinmeAdapter(item.getOrderList(),item.getId(),item.getServiceType());
        rv.setAdapter(shouhouguanlisangpinmeAdapter);
    }
}

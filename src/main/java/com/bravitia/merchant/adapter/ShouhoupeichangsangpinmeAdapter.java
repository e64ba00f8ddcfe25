/*
 * Lists the order lines of one claim in the parent claim row's nested list, reusing the
 * item_dingdanguanlisangping layout. Each line shows its first image, title, trimmed service item,
 * specification, price and quantity. A tap opens ShouhoupeichangxiangqingActivity with the claim
 * id given to the constructor plus the line's own pay order id.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.ClaimListData;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.utils.ImageLoader;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class ShouhoupeichangsangpinmeAdapter extends BaseQuickAdapter<ClaimListData.PayloadBean.ElementListBean.OrderListBean, BaseViewHolder> {
    private ImageView imgTouoxiang;
    private String id;
    public ShouhoupeichangsangpinmeAdapter(List<ClaimListData.PayloadBean.ElementListBean.OrderListBean> data,String id) {
        super(R.layout.item_dingdanguanlisangping, data);
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimListData.PayloadBean.ElementListBean.OrderListBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        // Only the first image is shown. imageUrls must be non-null; with no image a null url is
        // loaded.
        ImageLoader.userIcon(imgTouoxiang, item.getImageUrls().isEmpty() ? null : item.getImageUrls().get(0));
        helper.setText(R.id.tv_sangpinmingcheng,item.getSkuTitle());
        // getServiceItem must not return null, since trim is called on it directly.
        helper.setText(R.id.tv_sangpinanzhuangleixing,item.getServiceItem().trim());
        helper.setText(R.id.tv_sangpinguige,item.getSpecification());
        // Unlike the service order lines, the price is always shown here, and unitPrice is divided
        // by 100.0 first, so 4990 is formatted as 49.9 after "¥".
        helper.setText(R.id.tv_zongjia,"¥"+ArithUtil.doubleToString(item.getUnitPrice()/100.0));
        helper.setText(R.id.tv_shuliang,"X"+item.getAmount());

        helper.itemView.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
            intent.putExtra("Id",id);
            intent.putExtra("payOrderId",item.getPayOrderId());
            getContext().startActivity(intent);
        });
    }
}

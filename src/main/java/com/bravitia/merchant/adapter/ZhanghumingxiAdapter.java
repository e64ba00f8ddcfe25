/*
 * Fills each payment row with its status, payment type, end date and amount, colours the status
 * text by its value, and on tap opens ZhanghuxiangqingActivity for that payment. The Activity
 * passed in is kept in a field, while convert itself uses the adapter's context.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.PaymentPageListData;
import com.bravitia.merchant.module.fragment.wall.zhanghumingxin.zhanghuxiangqing.ZhanghuxiangqingActivity;

import java.util.List;

public class ZhanghumingxiAdapter extends BaseQuickAdapter<PaymentPageListData.PayloadBean.ElementListBean, BaseViewHolder> {
    Activity activity;

    public ZhanghumingxiAdapter(List<PaymentPageListData.PayloadBean.ElementListBean> data, Activity activity) {
        super(R.layout.item_zhanghumingxi, data);
        this.activity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, PaymentPageListData.PayloadBean.ElementListBean item) {

        TextView tv_zhuangtai = helper.getView(R.id.tv_zhuangtai);
        // Only the three literal statuses "已支付", "未支付" and "支付失败" pick a colour (fuzhuse_lv, cheng
        // and red in that order). For any other status the view keeps whatever text colour it
        // already had, which on a reused row can be a previous item's.
        switch (item.getPayStatus()) {
            case "已支付":
                tv_zhuangtai.setTextColor(getContext().getResources().getColor(R.color.fuzhuse_lv));
                break;
            case "未支付":
                tv_zhuangtai.setTextColor(getContext().getResources().getColor(R.color.cheng));
                break;
            case "支付失败":
                tv_zhuangtai.setTextColor(getContext().getResources().getColor(R.color.red));
                break;

        }
        tv_zhuangtai.setText(item.getPayStatus());
        helper.setText(R.id.tv_fangshi, item.getPaymentType());
        helper.setText(R.id.tv_shijian, item.getDateEnd());
        helper.setText(R.id.tv_jiner, item.getAmount());

        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ZhanghuxiangqingActivity.class);
            // The detail screen receives the legacy transaction id under the key "paymentInfoId".
            intent.putExtra("paymentInfoId", item.getLegacyTransactionId());
            getContext().startActivity(intent);
        });
    }

}

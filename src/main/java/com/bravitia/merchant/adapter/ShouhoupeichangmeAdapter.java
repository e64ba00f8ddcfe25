/*
 * Binds each claim to an item_shouhoupeichangme row showing the customer details, order type,
 * customer payment, claim status and item count. The status text colour is chosen from the status
 * description, while the apply button's visibility is decided by the raw claim status code. A
 * nested RecyclerView lists the claim's order lines through ShouhoupeichangsangpinmeAdapter. Row
 * taps open ShouhoupeichangxiangqingActivity with the claim id and pay order id. Taps on the apply
 * button are registered as child clicks, so the code that owns this adapter handles them.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.ClaimListData;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class ShouhoupeichangmeAdapter extends BaseQuickAdapter<ClaimListData.PayloadBean.ElementListBean, BaseViewHolder> {

    private RecyclerView rv;
    private TextView tv_shouhoupeichangshenqing;

    private ShouhoupeichangsangpinmeAdapter shouhoupeichangsangpinmeAdapter;
    public ShouhoupeichangmeAdapter(List<ClaimListData.PayloadBean.ElementListBean> data) {
        super(R.layout.item_shouhoupeichangme, data);
        // Registering this id makes the library report taps on the button to the adapter's child
        // click listener instead of the row's click listener.
        addChildClickViewIds(R.id.tv_shouhoupeichangshenqing);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimListData.PayloadBean.ElementListBean item) {
        tv_shouhoupeichangshenqing = helper.getView(R.id.tv_shouhoupeichangshenqing);
        rv = helper.getView(R.id.rv);
        helper.setText(R.id.tv_shouhou_mingcheng,item.getCustomerName());
        helper.setText(R.id.tv_shouhou_dianhua,item.getCustomerPhone());
        helper.setText(R.id.tv_shouhou_dizhi,item.getAddress());
        helper.setText(R.id.tv_leixing,item.getOrderTypeStr());
        // customerPay is divided by 100.0 before formatting, so 12345 reaches
        // ArithUtil.doubleToString as 123.45.
        helper.setText(R.id.tv_hejiqian, ArithUtil.doubleToString(item.getCustomerPay()/100.0));
        helper.setText(R.id.tv_shouhoupeichangzhuangtai,item.getClaimStatusDesc());
        // The count is wrapped in "共" and "件商品", so an amount of 2 shows "共2件商品".
        helper.setText(R.id.tv_sangpinggeshu,"共"+item.getAmount()+"件商品");
        // getClaimStatusDesc must not return null, since equals is called on it. "已通过" maps to
        // fuzhuse_lv, "已撤销" to zhushi, "未通过" and "已拒绝" to fuzhuse_hong, and "处理中" and any unlisted
        // text to colorPrimary. The colours are read through the nested list's context.
        if (item.getClaimStatusDesc().equals("已通过")){
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai,rv.getContext().getResources().getColor(R.color.fuzhuse_lv));
        }else if (item.getClaimStatusDesc().equals("处理中")){
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai,rv.getContext().getResources().getColor(R.color.colorPrimary));
        }else if (item.getClaimStatusDesc().equals("已撤销")){
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai,rv.getContext().getResources().getColor(R.color.zhushi));
        }else if (item.getClaimStatusDesc().equals("未通过")||item.getClaimStatusDesc().equals("已拒绝")){
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai,rv.getContext().getResources().getColor(R.color.fuzhuse_hong));
        }else {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai,rv.getContext().getResources().getColor(R.color.colorPrimary));
        }
        // StringUtils.equals returns false for a null status. The button therefore shows only for
        // the three codes APPLICATION, CUSTOMER_SERVICE_AGREED and FINANCIAL_REFUSED, and is
        // hidden for every other value, including null.
        if (StringUtils.equals("APPLICATION", item.getClaimStatus()) ||
                StringUtils.equals("CUSTOMER_SERVICE_AGREED", item.getClaimStatus()) ||
                StringUtils.equals("FINANCIAL_REFUSED", item.getClaimStatus())
        ) {

            tv_shouhoupeichangshenqing.setVisibility(View.VISIBLE);
        } else {
            tv_shouhoupeichangshenqing.setVisibility(View.GONE);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The claim id is handed to the nested adapter so that tapping any order line opens this
        // same claim.
        shouhoupeichangsangpinmeAdapter=new ShouhoupeichangsangpinmeAdapter(item.getOrderList(),item.getId());
        rv.setAdapter(shouhoupeichangsangpinmeAdapter);

        helper.itemView.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
            intent.putExtra("Id",item.getId());
            intent.putExtra("payOrderId",item.getPayOrderId());
            getContext().startActivity(intent);
        });

    }
}

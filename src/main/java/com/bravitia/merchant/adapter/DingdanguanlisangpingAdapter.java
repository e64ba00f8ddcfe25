/*
 * Binds each goods item of one order in an order list to a row, showing the first picture, title,
 * service item, spec, remark, required tools, price and quantity. The order status, pay order id
 * and extension pay id are set once in the constructor and shared by all rows, so every row opens
 * the same order detail screen. The view references and the tools text are fields that each bind
 * overwrites, so they only ever hold the row bound most recently.
 */
package com.bravitia.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.utils.GlideUtis;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;

public class DingdanguanlisangpingAdapter extends BaseQuickAdapter<OrderListForApp.RowsBean.OrderGoodsItemBean, BaseViewHolder> {

    private TextView tv_sangpinbeizhushuoming, tv_sangpingongju;
    private String toolsText = "所需工具：";
    private ImageView imgTouoxiang;
    private TextView text_qian, text_shuliang;
    /**
     * Compared with 1 to decide whether the price shows for items of order type 1.
     */
    private double oStatus;
    private String payOrderId;
    private String extensionPayID;

    public DingdanguanlisangpingAdapter(List<OrderListForApp.RowsBean.OrderGoodsItemBean> data, double oStatus, String payOrderId, String extensionPayID) {
        super(R.layout.item_dingdanguanlisangping, data);
        this.oStatus = oStatus;
        this.payOrderId = payOrderId;
        this.extensionPayID = extensionPayID;
    }

    /**
     * Each bind sets both visible and gone states for the optional rows, because holders are
     * recycled and may still show an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListForApp.RowsBean.OrderGoodsItemBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        // Only the first picture is loaded. With no picture, a null url is passed so the logo
        // is shown.
        GlideUtis.getInstance().glideLoad(getContext(), item.getPicUrls().isEmpty() ? null : item.getPicUrls().get(0), imgTouoxiang, R.mipmap.logo);
        //产品名称
        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle());
        // trim() requires a non-null service item string.
        helper.setText(R.id.tv_sangpinanzhuangleixing, item.getServiceItem().trim());
        helper.setText(R.id.tv_sangpinguige, item.getGoodsRemark());

        tv_sangpinbeizhushuoming = helper.getView(R.id.tv_sangpinbeizhushuoming);
        tv_sangpingongju = helper.getView(R.id.tv_sangpingongju);
        //备注说明
        if (StringUtils.isEmpty(item.get_OrderRemark())) {
            tv_sangpinbeizhushuoming.setVisibility(View.GONE);
        } else {
            tv_sangpinbeizhushuoming.setVisibility(View.VISIBLE);
            tv_sangpinbeizhushuoming.setText(item.get_OrderRemark());
        }
        //所需工具
        if (item.getTools().size() > 0) {
            tv_sangpingongju.setVisibility(View.VISIBLE);
            // Reset before appending so tools from the previous row do not carry into this one;
            // each tool is followed by a space, e.g. tools A and B give the prefix then "A B ".
            toolsText = "所需工具：";
            for (int i = 0; i < item.getTools().size(); i++) {
                toolsText = toolsText + item.getTools().get(i) + " ";
            }
            tv_sangpingongju.setText(toolsText);
        } else {
            tv_sangpingongju.setVisibility(View.GONE);
        }
        //价格
        text_qian = helper.getView(R.id.tv_zongjia);
        text_shuliang = helper.getView(R.id.tv_shuliang);
        // The inner type check cannot change the result once the type is 1, so the price is hidden
        // only for order type 1 when oStatus is not at least 1. For example, type 1 with oStatus 0
        // hides the price, type 1 with oStatus 2 shows it, and any other type always shows it.
        if (item.getOrderType() == 1 && (!(oStatus >= 1) || item.getOrderType() != 1)) {

            text_qian.setVisibility(View.GONE);
        } else {

            text_qian.setVisibility(View.VISIBLE);
            text_qian.setText("¥ " + ArithUtil.doubleToString(item.getPrice()));
        }
        // The quantity is set whatever the price visibility.
        text_shuliang.setText(" X " + ArithUtil.doubleToString2(item.getAmount()));

        imgTouoxiang.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // The cast needs getPicUrls to return an ArrayList; the viewer gets the whole list,
            // not just the first picture shown in the row.
            intent.putStringArrayListExtra("图片地址", ((ArrayList<String>) (item.getPicUrls())));
            getContext().startActivity(intent);
        });
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
            intent.putExtra("Id", payOrderId);
            intent.putExtra("extensionPayID", extensionPayID);
            getContext().startActivity(intent);
        });
    }
}

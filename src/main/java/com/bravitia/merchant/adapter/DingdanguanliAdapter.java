/*
 * Order list rows showing order number, status, time, customer, address, amount and a nested goods
 * list, with an optional checkbox per row. Checked orders are kept as a set of order IDs. getMap
 * turns that set into a position-to-checked map against the current data. setDataList drops IDs no
 * longer in the data, so the host calls it after replacing or trimming rows. Tapping a row opens
 * the order details screen.
 */
package com.bravitia.merchant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import quaralix.esaisj.basic_utils.ArithUtil;

/**
 * 订单管理列表adapter：一行一个订单（订单号、状态、商品、客户信息、金额）。
 * isXuanze 为 true 时（待付款页）每行显示勾选框，用于合并取消/合并付款。
 */
public class DingdanguanliAdapter extends BaseQuickAdapter<OrderListForApp.RowsBean, BaseViewHolder> {

    private boolean isXuanze;
    private Activity activity;
    /**
     * 已勾选的订单号。按订单号记，不按位置记，刷新或加载更多后仍对应同一订单。
     */
    private Set<String> mXuanzhong = new HashSet<>();

    public DingdanguanliAdapter(List<OrderListForApp.RowsBean> data, boolean isXuanze, Activity activity) {
        super(R.layout.item_dingdanguanli, data);
        this.isXuanze = isXuanze;
        this.activity = activity;
    }

    /**
     * 勾选状态，key 为当前列表中的位置（与 getData() 的下标一致），value 为是否勾选。
     */
    public Map<Integer, Boolean> getMap() {
        // The map is built fresh from the ID set on each call. For example, with orders A, B and C
        // in the data and only B checked, the map is {0=false, 1=true, 2=false}.
        Map<Integer, Boolean> map = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            map.put(i, mXuanzhong.contains(getData().get(i).getPayOrderID()));
        }
        return map;
    }

    /**
     * 列表数据变化后调用：去掉已不在列表中的订单的勾选。
     */
    public void setDataList() {
        Set<String> ids = new HashSet<>();
        for (OrderListForApp.RowsBean row : getData()) {
            ids.add(row.getPayOrderID());
        }
        // retainAll keeps only IDs still present; for example, checked {A, B} with data now
        // holding B and C leaves {B}.
        mXuanzhong.retainAll(ids);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListForApp.RowsBean item) {
        //订单号、状态
        helper.setText(R.id.tv_dingdanhao, "订单编号：" + StringUtils.null2Length0(item.getPayOrderID()));
        helper.setText(R.id.tv_dingdanzhuangtai, StringUtils.null2Length0(item.getOStatusStr()));
        //下单时间
        helper.setText(R.id.tv_xiadanshijian, StringUtils.null2Length0(item.getCreationTime()));
        //客户信息
        helper.setText(R.id.tv_kehuxinxi, StringUtils.null2Length0(item.getCustomerName()) + "  " + StringUtils.null2Length0(item.getCustomerPhone()));
        helper.setText(R.id.tv_kehudizhi, StringUtils.null2Length0(item.getAddress()));
        //订单金额
        helper.setText(R.id.tv_dingdanjine, "¥ " + ArithUtil.doubleToString(item.getOrderCost()));

        //商品列表
        RecyclerView rvSangping = helper.getView(R.id.rv_sangping);
        rvSangping.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new goods adapter is built on each bind with this order's status and IDs, so a
        // recycled row never shows another order's goods.
        rvSangping.setAdapter(new DingdanguanlisangpingAdapter(item.getOrderGoodsItem(), item.getOStatus(), item.getPayOrderID(), item.getExtensionPayID()));

        //勾选
        CheckBox cbXuanze = helper.getView(R.id.cb_xuanze);
        if (isXuanze) {
            cbXuanze.setVisibility(View.VISIBLE);
            // 先去掉监听再设状态，复用的行不会把上一个订单的状态写进来
            cbXuanze.setOnCheckedChangeListener(null);
            cbXuanze.setChecked(mXuanzhong.contains(item.getPayOrderID()));
            // The listener only edits the ID set and does not redraw, because the box already
            // shows the new state.
            cbXuanze.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mXuanzhong.add(item.getPayOrderID());
                } else {
                    mXuanzhong.remove(item.getPayOrderID());
                }
            });
        } else {
            // Outside selection mode the listener is cleared and the box hidden, so a recycled row
            // cannot change the set.
            cbXuanze.setOnCheckedChangeListener(null);
            cbXuanze.setVisibility(View.GONE);
        }

        //点击进入订单详情
        helper.itemView.setOnClickListener(view -> {
            // The Activity given at construction starts the screen, and both IDs go in as extras
            // under the keys Id and extensionPayID.
            Intent intent = new Intent(activity, DingdanxiangqingActivity.class);
            intent.putExtra("Id", item.getPayOrderID());
            intent.putExtra("extensionPayID", item.getExtensionPayID());
            activity.startActivity(intent);
        });
    }
}

/*
 * Bottom bar of order-detail action buttons. setBeanList keeps only beans whose action code is in
 * ACTIONS. It shows up to defaultShowCount of them as buttons and moves the rest into a "more"
 * popup list. A tap on a button or on a popup row passes that bean to OnBottomMenuViewListener
 * through parseAction. Both the buttons and the popup rows are built in reverse list order, and
 * onItemClick undoes the reversal to find the right bean. setDefaultShowCount takes effect only on
 * the next setBeanList, because inflateButton reads the count at that point.
 */
package com.bravitia.merchant.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.BubbleLayoutAdapter;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;
import com.bravitia.merchant.widget.popup.NinePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.kareluo.ui.OptionMenu;

/**
 * 订单详情底部按钮
 */
public class DingdanxiangqingBottomMenuView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
/**
 * Action codes matched against OrderInfoButtonListBean.getAction(). Only codes listed in ACTIONS
 * survive filterUsableAction.
 */
public static final String ACTION_ORDER_PAY = "Order_Pay";//订单支付
    public static final String ACTION_ORDER_CANCEL = "Order_Cancel";//取消订单
    public static final String ACTION_ORDER_AGAIN = "Order_Again";//重新下单
    public static final String ACTION_URGENT = "Urgent";//加急
    public static final String ACTION_REFUND = "Refund";//申请退款
    public static final String ACTION_HIRE_WORKER = "Hire_Worker";//指派工人
    public static final String ACTION_CHANGE_WORKER = "Change_Worker";//更换工人
    public static final String ACTION_CHANGE_WORKER_BEFORE_PAY = "Change_Worker_BeforePay";//更换工人-支付前
    public static final String ACTION_CHANGE_WORKER_AFTER_PAY = "Change_Worker_AfterPay";//更换工人-支付后
    public static final String ACTION_URGE_WORKER = "Urge_Worker";//催单工人
    public static final String ACTION_FINISH_QRCODE = "Finish_Qrcode";//完工二维码
    public static final String ACTION_CONFIRM_CHECK = "Confirm_Check";//商家复核
    public static final String ACTION_APPRAISE_WORKER = "Appraise_Worker";//评价工人
    public static final String ACTION_CHECK_HIGH_OPINION = "Check_High_Opinion";//去好评
    public static final String ACTION_HANDLE_EXCEPTION = "Handle_Exception";//处理异常订单
    public static final String ACTION_ORDER_RESUBMIT = "Order_Resubmit";//订单重新提交
    public static final String ACTION_URGE_WORKER_BUILD = "Urge_Worker_Build";//催促工人施工
    public static final String ACTION_REFUSE_FILLING = "Refuse_Filling";//拒绝补领
    public static final String ACTION_AGREE_FILLING = "Agree_Filling";//同意补领
    public static final String ACTION_CANCEL_REFUND = "Cancel_Refund";//取消退款
    public static final String ACTION_APPLY_REFUND_BEFORE_WORK = "Apply_Refund_Before_Work";//申请退款-施工前
    public static final String ACTION_APPLY_REFUND_AFTER_WORK = "Apply_Refund_After_Work";//申请退款-施工后
    public static final String ACTION_APPLY_CLAIM = "Apply_Claim";//理赔申请
    public static final String ACTION_REPAIR = "Repair";//返修
    public static final String ACTION_VIEW_POST_SALE = "View_Post_Sale";//查看售后
    public static final String ACTION_CLAIM_DETAIL = "Claim_Detail";//订单理赔查看
    public static final String ACTION_REVOKE_CHANGE_WORKER = "Revoke_Change_Worker";//撤销更换工人
    public static final String ACTION_RETEST_ORDER = "Retest_Order";//复测订单
    public static final String ACTION_REVOKER_RETEST = "Revoke_Retest";//撤销复测
    public static final String ACTION_RETEST_FEE = "Pay_Retest_Fee";//缴纳复测费用
    public static final String ACTION_INCREASE_FEE = "Increase_Fee";//加价

    /**
     * 订单详情所支持的按钮
     */
    public static final List<String> ACTIONS = Arrays.asList(ACTION_ORDER_PAY, ACTION_ORDER_CANCEL, ACTION_ORDER_AGAIN
            , ACTION_URGENT, ACTION_REFUND, ACTION_HIRE_WORKER, ACTION_CHANGE_WORKER, ACTION_CHANGE_WORKER_BEFORE_PAY, ACTION_CHANGE_WORKER_AFTER_PAY
            , ACTION_URGE_WORKER, ACTION_FINISH_QRCODE, ACTION_CONFIRM_CHECK, ACTION_APPRAISE_WORKER, ACTION_CHECK_HIGH_OPINION
            , ACTION_HANDLE_EXCEPTION, ACTION_ORDER_RESUBMIT, ACTION_URGE_WORKER_BUILD, ACTION_REFUSE_FILLING, ACTION_AGREE_FILLING
            , ACTION_CANCEL_REFUND, ACTION_APPLY_REFUND_BEFORE_WORK, ACTION_APPLY_REFUND_AFTER_WORK, ACTION_APPLY_CLAIM, ACTION_REPAIR
            , ACTION_VIEW_POST_SALE, ACTION_CLAIM_DETAIL,ACTION_REVOKE_CHANGE_WORKER
            , ACTION_RETEST_ORDER, ACTION_REVOKER_RETEST, ACTION_RETEST_FEE, ACTION_INCREASE_FEE);

    /**
     * Null or empty codes give false. Other codes need an exact, case-sensitive match with an
     * entry of ACTIONS.
     */
    public static boolean containUsableAction(String ac) {
        if (TextUtils.isEmpty(ac)) {
            return false;
        }
        return ACTIONS.contains(ac);
    }

    public interface OnBottomMenuViewListener {
        void onClick(OrderInfoButtonListBean o);
    }

    /**
     * May stay null, in which case parseAction drops every click.
     */
    private OnBottomMenuViewListener listener;

    public void setListener(OnBottomMenuViewListener listener) {
        this.listener = listener;
    }

    public DingdanxiangqingBottomMenuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DingdanxiangqingBottomMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DingdanxiangqingBottomMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private LinearLayout lltContainer;
    private View root;
    private TextView tvMenuMore;
    private List<OrderInfoButtonListBean> beanList;
    private List<OptionMenu> optionMenuList;
    private NinePopupWindow bubblePopupWindow;
    private BubbleLayoutAdapter bubbleLayoutAdapter;
    /**
     * Number of beans shown as buttons; the rest go to the popup.
     */
    private int defaultShowCount = 3;

    public void setDefaultShowCount(int count) {
        this.defaultShowCount = count;
    }

    public void setBeanList(List<OrderInfoButtonListBean> list) {
        // filterUsableAction returns null input unchanged, and inflateButton then returns early,
        // keeping the old buttons.
        this.beanList = filterUsableAction(list);
        inflateButton();
    }

    private void init(@NonNull Context context) {
        // Inflated without attaching so that addView below can give it match-parent width and
        // wrap-content height.
        root = LayoutInflater.from(context).inflate(R.layout.include_dingdanxiangqing_bottom_menu, this, false);
        tvMenuMore = root.findViewById(R.id.tv_menu_more);
        lltContainer = root.findViewById(R.id.llt_container);
        tvMenuMore.setOnClickListener(this);
        // Removes any children the layout XML puts in the container, so that only the dynamic
        // buttons appear.
        lltContainer.removeAllViews();

        addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showPopup(View view) {
        // A new popup and adapter are built on each tap, from the current optionMenuList.
        bubblePopupWindow = new NinePopupWindow(getContext());
        View popup = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_list, null, false);
        ListView listView = popup.findViewById(R.id.lv_menu);


        bubbleLayoutAdapter = new BubbleLayoutAdapter(optionMenuList, getContext(),true);
        listView.setAdapter(bubbleLayoutAdapter);
        listView.setOnItemClickListener(this);

        bubblePopupWindow.setBubbleView(popup);
        bubblePopupWindow.setBubbleDown();
        int totallistViewhigth = 0;
        int list_child_item_height = 0;
        // Each row is measured with unspecified specs, plus the divider. list_child_item_height
        // ends up as the last row's height, and the total is only logged.
        int adapterCount = bubbleLayoutAdapter.getCount();
        //计算absListView item 高度和在加上 间隔线高度
        for (int index = 0; index < adapterCount; index++) {
            View listItem = bubbleLayoutAdapter.getView(index, null, listView);
            listItem.measure(0,0); // 宽 / 高 规格
            list_child_item_height = listItem.getMeasuredHeight() + listView.getDividerHeight();
            totallistViewhigth += list_child_item_height;
        }
        //给listview 设置背景
        listView.setBackground(getResources().getDrawable(R.drawable.tcf));

        Log.d("test","listView hight--->" + totallistViewhigth + "  list_child_item_height--->" + list_child_item_height);

        //根据adapter count 高度来设置弹出位置
        bubblePopupWindow.showAsDropDown(view,-100,-list_child_item_height*bubbleLayoutAdapter.getCount()-240,Gravity.START);


    }

    /**
     * 动态加载按钮
     */
    private void inflateButton() {
        if (beanList == null || lltContainer == null) {
            return;
        }
        lltContainer.removeAllViews();
        // Buttons are added from index showCount-1 down to 0. With 5 beans and a count of 3, beans
        // 2, 1 and 0 are added in that order, so bean 0 is last in the container.
        int showCount = Math.min(defaultShowCount, beanList.size());
        for (int i = showCount - 1; i >= 0; i--) {
            OrderInfoButtonListBean bean = beanList.get(i);
            TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.include_dingdanxiangqing_bottom_menu_item, lltContainer, false);
            button.setText(bean.getTitle());
            button.setTag(bean);
            button.setOnClickListener(this);
            // Greyed style only when enableClick is explicitly false. Null counts as enabled, as
            // in setEnabled below.
            if (bean.getEnableClick() != null && bean.getEnableClick() == false) {
                button.setTextColor(getResources().getColor(R.color.zhushi));
                button.setBackground(getResources().getDrawable(R.drawable.shape_empty_corners1_stroke2));
            }
            // Applied after the disabled style, so these two titles always get the highlighted
            // style, even when disabled.
            if (bean.getTitle().equals("立即付款") || bean.getTitle().equals("查看报价")) {
                button.setTextColor(getResources().getColor(R.color.colorPrimary));
                button.setBackground(getResources().getDrawable(R.drawable.shape_orange_cor_5));
            }
            button.setEnabled(bean.getEnableClick() == null || bean.getEnableClick() == true);
            lltContainer.addView(button);
        }
        // Beans from index defaultShowCount on go to the popup. With 5 beans and a count of 3,
        // beans 3 and 4 do. Otherwise the more button is hidden, which includes an empty list.
        if (beanList.size() > defaultShowCount) {
            inflateMoreButton(beanList.subList(defaultShowCount, beanList.size()));
        } else {
            tvMenuMore.setVisibility(GONE);
        }
    }

    private List<OrderInfoButtonListBean> moreButtonList;

    private void inflateMoreButton(List<OrderInfoButtonListBean> subList) {
        // Kept so that onItemClick can map a popup row back to its bean.
        moreButtonList = subList;
        if (optionMenuList == null) {
            optionMenuList = new ArrayList<>();
        }
        optionMenuList.clear();
        OrderInfoButtonListBean orderInfoButtonListBean;
        // Titles are added in reverse, so sublist [b3, b4] gives rows [b4, b3].
        for (int i = subList.size() - 1; i >= 0; i--) {
            orderInfoButtonListBean = subList.get(i);
            optionMenuList.add(new OptionMenu(orderInfoButtonListBean.getTitle()));
        }
        tvMenuMore.setVisibility(VISIBLE);
    }

    private void parseAction(OrderInfoButtonListBean bean) {
        if (listener != null) {
            listener.onClick(bean);
        }
    }

    /**
     * 按钮的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The more button opens the popup. Every other clickable view here is a dynamic button
        // whose tag holds its bean.
        if (view.getId() == R.id.tv_menu_more) {
            showPopup(view);
        } else {
            if (view.getTag() instanceof OrderInfoButtonListBean) {
                OrderInfoButtonListBean bean = (OrderInfoButtonListBean) view.getTag();
                if (bean != null) {
                    parseAction(bean);
                }
            }
        }
    }
    /**
     * 更多按钮的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Undoes the reversal in inflateMoreButton. With 2 beans, row 0 maps to index 1 and row 1
        // to index 0.
        int index = moreButtonList.size() - 1 - position;
        parseAction(moreButtonList.get(index));
        if (bubblePopupWindow!=null&&bubblePopupWindow.isShowing()){
            bubblePopupWindow.dismiss();
        }
    }

    /**
     * 限制展示列表
     */
    public static List<OrderInfoButtonListBean> filterUsableAction(List<OrderInfoButtonListBean> beans) {
        // Null or empty input is returned as is. Otherwise a new list keeps the matching beans in
        // their original order.
        if (beans == null || beans.isEmpty()) {
            return beans;
        }
        List<OrderInfoButtonListBean> list = new ArrayList<>();
        for (OrderInfoButtonListBean b : beans) {
            if (containUsableAction(b.getAction())) {
                list.add(b);
            }
        }
        return list;
    }
}

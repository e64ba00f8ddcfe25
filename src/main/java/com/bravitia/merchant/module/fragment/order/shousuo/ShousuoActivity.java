/*
 * Order search screen. The user types a key in the search action bar, the shared OrderPresenter
 * fetches matching orders, and this activity shows them in a list with loading, empty and content
 * states. The last submitted key is kept so that pull-to-refresh and load-more repeat the same
 * search. Results arrive through getOrderListForApp, which replaces the list on the first page and
 * appends after that, and failures arrive through getError.
 */
package com.bravitia.merchant.module.fragment.order.shousuo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.DingdanguanliAdapter;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.order.OrderPresenter;
import com.bravitia.merchant.module.fragment.order.OrderView;
import com.bravitia.merchant.utils.ToastUtils;

import es.dmoral.toasty.Toasty;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ShousuoActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.abs)
    ActionBarSearch abs;
    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    private Context context;
    /**
     * Last submitted search key. While it is empty, refresh and load-more do nothing, so paging
     * starts only after a non-empty search is submitted.
     */
    private String mKey="";

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shousuo;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows; the list fills only when a search returns.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListen() {
        // Refresh repeats the stored search the same way the search button does, passing true as
        // the last argument, while load-more passes false.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (!StringUtils.isEmpty(mKey)) {
                MultiStateUtils.toLoading(msv);
                ((OrderPresenter)presenter).OrderListForApp("",mKey,true);
            }
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            if (!StringUtils.isEmpty(mKey)) {
                ((OrderPresenter)presenter).OrderListForApp("",mKey,false);
            }
        });
        //右搜索监听器
        abs.setOnRightTextClickListener(v -> {
            // Only the search button updates mKey; text typed without pressing it does not change
            // later refreshes.
            String key = abs.getEditTextView().getText().toString();
            if (StringUtils.isEmpty(key)){
                Toasty.error(ShousuoActivity.this,"请输入搜索内容").show();
            }else {
                mKey=key;
                MultiStateUtils.toLoading(msv);
                ((OrderPresenter)presenter).OrderListForApp("",key,true);
            }
        });
    }

    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int SkipCount) {
        // SkipCount 1 is handled as the first page: its rows replace the list, and a total of 0
        // switches to the empty state. Later pages append their rows, and a page with no rows
        // tells the refresh helper there is nothing more to load. For example, a key that matches
        // nothing gives total 0 and the empty view.
        if (SkipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                MultiStateUtils.toEmpty(msv);
            }else {
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
        } else {
            if (orderListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
            }
        }
        // Ends the running refresh or load-more in every branch.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String s) {
        // Leaves the loading state and stops refreshing first, so the screen does not stay on the
        // spinner. Only two exact error strings produce a message, with a 401 sending the user to
        // login; any other error shows nothing.
        MultiStateUtils.toContent(msv);
        mSmartRefreshUtils.success();
        if (StringUtils.equals(s, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(s, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {

    }
}

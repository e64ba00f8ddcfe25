/*
 * Shows the account's payment records as a paged list and grows it page by page. Each request goes
 * to paycenter/fundAccountLog/paymentPage with the bearer token from SettingsUtil and the current
 * page and pageSize. loadData fetches page 1, pull-down resets page to 1, and pull-up increments
 * it before calling getPaymentPageList. The response replaces the adapter data for page 1 and is
 * appended for later pages. The page field is shared between the listeners and the callback, which
 * rolls it back when a later page fails.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghumingxin;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ZhanghumingxiAdapter;
import com.bravitia.merchant.bean.PaymentPageListData;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 账户明细：paged list of payment records (ZhanghumingxiAdapter); a row opens its detail.
 * Pull down reloads page 1, pull up loads the next page until totalElements rows are shown.
 */
public class ZhanghumingxiActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ZhanghumingxiAdapter zhanghumingxiAdapter;
    /**
     * Next page to request, 1-based; the load-more listener raises it before the request is sent.
     */
    private int page = 1;
    private final int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghumingxi;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        zhanghumingxiAdapter = new ZhanghumingxiAdapter(new ArrayList<>(), this);
        rv.setAdapter(zhanghumingxiAdapter);
    }

    @Override
    protected void initListen() {
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPaymentPageList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getPaymentPageList();
        });
    }

    @Override
    protected void loadData() {
        getPaymentPageList();
    }

    private void getPaymentPageList() {
        // The page is captured now because a pull-down can reset the field before this response
        // arrives, so the callback chooses replace or append, and whether to roll back, from the
        // page that was actually asked for.
        final int requestPage = page;
        EasyHttp.get("paycenter/fundAccountLog/paymentPage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("page", String.valueOf(requestPage))
                .params("pageSize", String.valueOf(pageSize))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Only first-page loads (the initial load and pull-down) show the blocking
                        // dialog; later pages rely on the footer indicator.
                        if (requestPage == 1) {
                            showLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        // Both indicators are stopped here, since the error path does not track
                        // which gesture started the request.
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                        if (requestPage > 1) {
                            // The failed page is asked for again on the next pull-up.
                            page = requestPage - 1;
                        }
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        PaymentPageListData data = GsonUtils.fromJson(s, PaymentPageListData.class);
                        List<PaymentPageListData.PayloadBean.ElementListBean> list = null;
                        Integer total = null;
                        if (data != null && data.getPayload() != null) {
                            list = data.getPayload().getElementList();
                            total = data.getPayload().getTotalElements();
                        }
                        // A missing payload is handled as an empty page, so page 1 clears the list
                        // and the load-more footer is marked finished.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (requestPage == 1) {
                            zhanghumingxiAdapter.setNewInstance(list);
                            srl.finishRefresh(true);
                        } else {
                            zhanghumingxiAdapter.addData(list);
                        }
                        // Loading stops on an empty page or once the adapter holds totalElements
                        // rows. For example, with 45 in total and pageSize 20, page 3 adds 5 rows,
                        // 45 >= 45, so no further pull-up is offered. Without a total, only an
                        // empty page ends it.
                        boolean noMore = list.isEmpty()
                                || (total != null && zhanghumingxiAdapter.getData().size() >= total);
                        srl.finishLoadMore(0, true, noMore);
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }
}

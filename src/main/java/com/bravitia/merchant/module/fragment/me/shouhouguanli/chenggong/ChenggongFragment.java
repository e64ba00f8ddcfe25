/*
 * Shows one status of after-sales records, status "2", as a list with pull-to-refresh and
 * load-more. Each resume and each refresh asks the presenter for page 1, which replaces the
 * adapter data and picks the empty or content view from the total; later pages are appended.
 * Errors come back through getError, and a reported login failure opens LoginActivity.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.chenggong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ShouhouguanlimeAdapter;
import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.bean.UpdateCustomerServiceStatus;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShouhouguanliPresenter;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShoushouguanliView;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class ChenggongFragment extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView{
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;
    /**
     * Set when the list is shown as empty; a pull refresh then shows the loading view first,
     * because the empty view hides the list.
     */
    private boolean  isEmpty;

    /**
     * Arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static ChenggongFragment getInstance() {
        Bundle bundle = new Bundle();
        ChenggongFragment fragment = new ChenggongFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        // Uses the same list layout as the other after-sales tabs.
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no rows; rows arrive through customerServiceListPage.
        shouhouguanlimeAdapter = new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Reloads page 1 on every resume, so the list reflects changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears any earlier no-more-data mark so load-more works again after the reload.
        srl.setNoMoreData(false);
        MultiStateUtils.toLoading(msv);
        presenter.customerServiceListPage("2",true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("2",true);
        });
        // Load-more asks the presenter for the page after the last one it requested.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.customerServiceListPage("2",false));
        // Tapping the empty or error view retries from page 1.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.customerServiceListPage("2",true);
        });
    }

    /**
     * Page 1 replaces all rows; any later page adds its rows at the end.
     */
    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int skipCount) {
        if (skipCount == 1) {
            // The empty state is chosen from the reported total, not from the size of the row
            // list.
            if(claimApplyPageListForApp.getTotal() == 0){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }else{
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            shouhouguanlimeAdapter.setNewData(claimApplyPageListForApp.getRows());
        } else {
            // A later page with zero rows means there is nothing more to load, so the loaded rows
            // stay as they are.
            if (claimApplyPageListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());
            }
        }
        // Reports success to the refresh helper for both first and later pages.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String message) {
        // These two messages get their own handling; any other error ends the loading state and
        // stops the refresh or load-more indicator.
        if(StringUtils.equals(message,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if(StringUtils.equals(message,"无法解析该域名")){
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        }else{
            if (shouhouguanlimeAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
        }
    }

    /**
     * Code 0 reloads page 1 so the list shows the new status; the server message is shown in both
     * cases.
     */
    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        if(updateCustomerServiceStatus.getCode() == 0){
            presenter.customerServiceListPage("2",true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }

}

/*
 * Shows a paged list of customer-service records requested with status "3", switching a
 * MultiStateView between its loading, content and empty states. Requests go through
 * ShouhouguanliPresenter, which answers through the ShoushouguanliView callbacks
 * customerServiceListPage, getError and updateCustomerServiceStatus. initView creates
 * mSmartRefreshUtils and the adapter, so onResume, initListen and the callbacks depend on it
 * having run first. The isEmpty flag is set by each first-page result or error and decides whether
 * a pull-to-refresh first shows the loading view.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.guanbi;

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

public class GuanbiFragment  extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView {



    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set by the first-page result (true when total is 0) and by getError when the list is left
     * empty; only the refresh listener reads it.
     */
    private boolean isEmpty;

    /**
     * Attaches an empty argument Bundle; no key from it is read back in this class.
     */
    public static GuanbiFragment getInstance() {
        Bundle bundle = new Bundle();
        GuanbiFragment fragment = new GuanbiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils=SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no rows; first-page results replace the data through setNewData and later
        // pages append through addData.
        shouhouguanlimeAdapter=new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, and resetNoMoreData lets load-more run again after
        // an earlier page had no rows.
        MultiStateUtils.toLoading(msv);
        mSmartRefreshUtils.resetNoMoreData();
        presenter.customerServiceListPage("3",true);
    }
    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view replaces the empty view only when nothing is shown; with rows on
            // screen the refresh header alone shows progress.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("3",true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // Load-more is the only caller that passes false; every reload passes true.
            presenter.customerServiceListPage("3",false);
        });
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.customerServiceListPage("3",true);
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int index) {
        // Index 1 is the first page: the total picks the view state and the rows replace the
        // adapter data. Example: total 0 shows the empty view and sets isEmpty, so the next pull
        // switches to loading first.
        if(index==1){
            if (claimApplyPageListForApp.getTotal()!=0) {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            } else {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
            shouhouguanlimeAdapter.setNewData(claimApplyPageListForApp.getRows());
        }else {
            // An empty later page marks the end of the list with loadNot, and nothing is appended.
            if (claimApplyPageListForApp.getRows().size()==0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());
            }
        }
        // Ends the refresh or load-more animation after both the first-page and the later-page
        // branch.
        mSmartRefreshUtils.success();

    }

    /**
     * The login error opens the login screen. Any other error ends the refresh and shows the empty view
     * when the list has no rows.
     */
    @Override
    public void getError(String error) {
        if (StringUtils.equals(error, "HTTP 301 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error,"无法解析该域名")){
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            if (shouhouguanlimeAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        // Only code 0 triggers a reload from the first page, and the returned message is shown as
        // a toast in every case.
        if(updateCustomerServiceStatus.getCode()==0){
            presenter.customerServiceListPage("3",true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }
}

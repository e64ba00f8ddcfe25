/*
 * Shows one tab of the claim list, always requesting status "1", in a RecyclerView inside a
 * pull-to-refresh layout and a MultiStateView. onResume, the retry click and pull-to-refresh each
 * reload page 1. Load-more asks the presenter for the next page, and getClaimList either replaces
 * the rows (page 1) or appends to them. Tapping an item child opens a confirm dialog whose yes
 * button deletes that claim application, and a successful delete reply reloads page 1. List errors
 * arrive as plain strings and delete errors as BaseErrorBean.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.chulizhong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ShouhoupeichangmeAdapter;
import com.bravitia.merchant.bean.ClaimApplyPageListForApp;
import com.bravitia.merchant.bean.ClaimListData;
import com.bravitia.merchant.bean.DelClaimApply;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.ShouhoupeichangPresenter;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.ShoushoupeichangView;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

/**
 * Use the {@link ShouhoupeichangchulizhongFragment#getInstance()} factory method to
 * create an instance of this fragment.
 */
public class ShouhoupeichangchulizhongFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * True when the last page-1 reply had no items or the domain could not be resolved; a
     * pull-to-refresh then shows the loading state over the empty view.
     */
    private boolean isEmpty;


    /**
     * Each call builds a new fragment with an empty argument Bundle.
     */
    public static ShouhoupeichangchulizhongFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangchulizhongFragment payFragment = new ShouhoupeichangchulizhongFragment();
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data; rows arrive through getClaimList.
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so coming back from another screen shows
        // fresh data.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("1",true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("1",true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("1",true);
        });

        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.getClaimListByPage("1",false);
        });

        // i is the adapter position at click time, and the item at that position is read when yes
        // is pressed.
        shouhoupeichangmeAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            TipDialog.with(getActivity())
                    .message("您确定要撤销赔偿申请吗？")
                    .noText("点错了")
                    .yesText("确定")
                    .onYes((v) -> presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(i).getClaimApplyId())).show();
        });
    }


    @Override
    public void getClaimList(ClaimListData claimListData, int skipCount) {
        // Code 0 is the only success; any other code ends both indicators as failed.
        if (claimListData.getCode() == 0) {
            // Page 1 replaces the rows, and the empty state is chosen from totalElements rather
            // than from the size of the returned list.
            if (skipCount == 1) {
                if (claimListData.getPayload().getTotalElements()==0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shouhoupeichangmeAdapter.setNewData(claimListData.getPayload().getElementList());
            } else {
                // On later pages an empty list marks the end of the data; otherwise its rows are
                // appended to those already shown.
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            // A failed later page keeps the rows already shown; only page 1 switches to the error
            // state.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
        }
    }

    @Override
    public void getError(BaseErrorBean baseErrorBean) {
        // Code "4800" gets a dialog showing the server message, any other non-null error only
        // toasts it, and null is ignored.
        if (baseErrorBean !=null && baseErrorBean.getCode().equals("4800")){
            TipDialog.with(getActivity())
                    .message(baseErrorBean.getMsg())
                    .singleYesBtn()
                    .yesText("知道了")
                    .onYes((v) -> {

                    }).show();
        }else if (baseErrorBean != null) {
            ToastUtils.show(baseErrorBean.getMsg());
        }
    }

    @Override
    public void getError(String error) {
        // These two exact messages get their own handling. Any other string ends the indicators
        // and leaves the list shown, or the error state when there is none.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            if (shouhoupeichangmeAdapter.getData().isEmpty()) {
                MultiStateUtils.toError(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
        }
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // Code 0 means the claim was removed, so page 1 is fetched again; the server message is
        // shown either way.
        if (delClaimApply.getCode()==0){
            presenter.getClaimListByPage("1",true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount) {

    }
}

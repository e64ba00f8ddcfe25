/*
 * Shows a paged, pull-to-refresh list of claim applications that ShouhoupeichangPresenter fetches
 * with the status argument "3", and lets the user revoke one after confirming in a dialog. Loads
 * begin in onResume, the empty/error retry, pull-to-refresh and load-more. Results come back
 * through getClaimList, delClaimApply and the two getError overloads of ShoushoupeichangView.
 * These switch the MultiStateView state, fill or extend the adapter, and end the refresh or
 * load-more animation. The isEmpty flag left by the previous result decides whether a
 * pull-to-refresh also shows the loading view.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.weitongguo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class ShouhoupeichangweitongguoFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Built in initView and needed by initListen's listeners, so initView must be called first.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;
    /**
     * True after a fresh load with zero total elements or a host-resolution failure; the refresh
     * listener then shows loading instead of leaving the empty view up.
     */
    private boolean isEmpty;

    /**
     * Builds the fragment with an empty argument bundle; no argument is read anywhere in this
     * class.
     */
    public static ShouhoupeichangweitongguoFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangweitongguoFragment fragment = new ShouhoupeichangweitongguoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Intentionally does nothing; fetching happens in onResume so that each return to the screen
     * reloads.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this.getContext_2()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // Created without rows; getClaimList supplies them later.
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown before the request, and the first page is fetched again on
        // every resume.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("3", true);
    }

    @Override
    protected void initListen() {
        // The empty and error views act as retry buttons that restart the fresh load.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("3", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                //如果上次是空的就显示loading重新请求
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("3", true);
        });
        // Only load-more passes false; every other request here passes true.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getClaimListByPage("3", false));
        shouhoupeichangmeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i is kept from the click and looked up in the adapter only after the
                // user confirms; the outcome is handled in delClaimApply.
                TipDialog.with(getActivity()).message("您确定要撤销赔偿申请吗？")
                        .noText("点错了").yesText("确定").onYes(v -> {
                    presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(i).getClaimApplyId());
                }).show();

            }
        });
    }

    @Override
    public void getError(BaseErrorBean bean) {
        // Nothing happens for a null bean. Code "4800" shows its message in a single-button dialog
        // with an empty onYes handler; other codes just toast the message.
        if (bean != null){
            if (bean.getCode().equals("4800")){
                TipDialog.with(getActivity()).message(bean.getMsg()).singleYesBtn().yesText("知道了").onYes(v -> {

                }).show();
            }else{
                ToastUtils.show(bean.getMsg());
            }
        }
    }

    @Override
    public void getClaimList(ClaimListData claimListData, int skipcount) {
        // Success is code 0. With skipcount 1 the rows are replaced: totalElements decides between
        // the empty and content views, and setNewData runs even for an empty list. Other
        // skipcounts append rows, and an empty page calls loadNot instead. For example, code 0,
        // skipcount 2, and a page of zero rows calls loadNot and keeps the existing rows.
        if (claimListData.getCode() == 0) {
            if (skipcount == 1) {
                if (claimListData.getPayload().getTotalElements() == 0) {//返回数据为空
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shouhoupeichangmeAdapter.setNewData(claimListData.getPayload().getElementList());
            } else {
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            // On a failure, only skipcount 1 turns on the error view, so earlier pages stay
            // visible when a later page fails; success() still stops the indicator.
            if (skipcount == 1) {
                MultiStateUtils.toError(msv);
            }
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void getError(String errorMsg) {
        // Compared by exact text. The 401 string sends the user to LoginActivity with a re-login
        // toast. The host-resolution string shows the empty view and marks isEmpty. All other
        // messages are ignored.
        if (StringUtils.equals(errorMsg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(errorMsg, "无法解析该域名")) {
            isEmpty = true;

            MultiStateUtils.toEmpty(msv);

            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    @Override
    protected int getLayoutRes() {
        // This is the same layout ShouhoupeichangquanbuFragment uses, so both fragments rely on
        // the ids rv, msv and srl.
        return R.layout.activity_shouhou_quanbu;
    }


    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // A successful deletion (code 0) reloads from the start with "3"; the server message is
        // toasted in every case.
        if (delClaimApply.getCode()==0){
            presenter.getClaimListByPage("3", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipcount) {

    }
}

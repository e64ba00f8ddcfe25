/*
 * Shows a paged, pull-to-refresh list of claim applications that ShouhoupeichangPresenter fetches
 * with the status argument "-1", and lets the user revoke one after a confirmation dialog.
 * Requests start in onResume and in the retry, refresh and load-more listeners. The presenter
 * answers through the ShoushoupeichangView callbacks: getClaimList, delClaimApply and the two
 * getError overloads. These callbacks move the MultiStateView between loading, content, empty and
 * error, replace or extend the adapter's rows, and stop the refresh indicator. The isEmpty flag
 * set by those results decides whether the next pull-to-refresh also shows the loading view.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.quanbu;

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

public class ShouhoupeichangquanbuFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created in initView and used by the listeners in initListen, so initView has to run before
     * initListen.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;
    /**
     * Set when the last fresh load reported zero total elements or the host could not be resolved;
     * while it is true, a pull-to-refresh also shows the loading view.
     */
    private boolean isEmpty;

    /**
     * Returns a new fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static ShouhoupeichangquanbuFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangquanbuFragment fragment = new ShouhoupeichangquanbuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty because the list is fetched in onResume, which runs every time the fragment
     * becomes visible again.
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

        // The adapter starts with no rows; getClaimList fills it through setNewData or addData.
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the loading view and asks for a fresh load, so the list is refreshed
        // whenever the user comes back to this screen.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("-1", true);
    }

    @Override
    protected void initListen() {
        // Tapping the empty or error view retries the fresh load with the loading view shown.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("-1", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                //如果上次是空的就显示loading重新请求
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("-1", true);
        });
        // Load-more passes false, while the resume, retry, refresh and delete paths all pass true.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getClaimListByPage("-1", false));
        shouhoupeichangmeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The row position i is captured at click time and read from the adapter only when
                // the user confirms; the presenter's result arrives in delClaimApply.
                TipDialog.with(getActivity()).message("您确定要撤销赔偿申请吗？")
                        .noText("点错了").yesText("确定").onYes(v -> {
                    presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(i).getClaimApplyId());
                }).show();

            }
        });
    }

    @Override
    public void getError(BaseErrorBean bean) {
        // A null bean is ignored. Code "4800" shows the server message in a one-button dialog
        // whose onYes handler is empty; any other code is only toasted.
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
        // Code 0 counts as success. A skipcount of 1 is a fresh load: emptiness is judged from
        // totalElements, not the list size, and setNewData replaces the rows even when the list is
        // empty. Any other skipcount appends, and an empty page calls loadNot instead. For
        // example, code 0 with skipcount 1 and totalElements 0 sets isEmpty and shows the empty
        // view.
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
            // Only a failed fresh load switches to the error view; a failed later page keeps the
            // rows already shown. success() runs in both branches so the indicator always stops.
            if (skipcount == 1) {
                MultiStateUtils.toError(msv);
            }
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void getError(String errorMsg) {
        // Messages are matched by exact text. A 401 opens LoginActivity and asks the user to log
        // in again. The host-resolution failure text shows the empty view and sets isEmpty, so the
        // next pull shows loading. Any other message leaves the view unchanged.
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
        // This layout is shared with ShouhoupeichangweitongguoFragment and must contain rv, msv
        // and srl for the bindings to succeed.
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // On code 0 the list is reloaded from the start with "-1" so it reflects the deletion; the
        // server message is toasted whether or not the call succeeded.
        if (delClaimApply.getCode()==0){
            presenter.getClaimListByPage("-1", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipcount) {

    }
}

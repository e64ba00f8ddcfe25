/*
 * Shows a paged, pull-to-refresh list of claim applications that the presenter fetches with the
 * status key "2", and lets the user delete one after a confirmation dialog. The fragment creates
 * the presenter and serves as its view. Loads start from onResume, the retry tap, pull-to-refresh
 * and load-more, and results return through getClaimList, delClaimApply and the two getError
 * callbacks. A skipCount of 1 replaces the list and chooses the empty or content state, while
 * other values append. isEmpty remembers the last empty-state decision so that the next refresh
 * can show the loading view.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang.yitongguo;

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

public class ShouhoupeichangyitongguoFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {
    /**
     * The arguments bundle is empty, so getArguments() is non-null but carries no keys.
     */
    public static ShouhoupeichangyitongguoFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangyitongguoFragment fragment = new ShouhoupeichangyitongguoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created in initView; initListen registers listeners on it, so initView has to run first.
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Holds the only copy of the shown rows; getError(String) checks it to choose between the
     * error view and the content view.
     */
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;

    @Override
    protected int getLayoutRes() {
        // Shares its layout with the other claim list, which needs the ids msv, rv and srl.
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MultiStateUtils.toLoading(msv);
        // true comes from every path that starts over (resume, retry, refresh, after a deletion)
        // and false only from load-more, so leaving and returning to the fragment always reloads
        // page one.
        presenter.getClaimListByPage("2", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("2", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only the empty view is swapped for the loading view; when a list is visible, the
            // pull indicator alone shows the reload.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("2", true);
        });
        //上拉加载监听事件
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.getClaimListByPage("2", false);
        });
        shouhoupeichangmeAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            TipDialog.with(getActivity())
                    .message("您确定要撤销赔偿申请吗？")
                    .noText("点错了").yesText("确定")
                    .onYes(v -> {
                        // Position i is read when Yes is tapped, and the claim id of that adapter
                        // item is sent for deletion; the result comes back in delClaimApply.
                        presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(i).getClaimApplyId());
                    }).show();
        });

    }

    /**
     * True after a first page with zero total or after the domain-resolution error, and false
     * after a non-empty first page.
     */
    private boolean isEmpty;

    @Override
    public void getError(BaseErrorBean bean) {
        // Code "4800" gets a one-button dialog that closes with no further action, other non-null
        // errors become a toast, and null is ignored.
        if (bean != null && bean.getCode().equals("4800")) {
            TipDialog.with(getActivity()).message(bean.getMsg()).singleYesBtn().yesText("知道了").onYes(v -> {

            }).show();
        } else if (bean != null) {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getClaimList(ClaimListData claimListData, int skipCount) {
        // A non-zero code changes the view only for the first page; a failed load-more keeps the
        // rows already shown.
        if (claimListData.getCode() == 0) {
            if (skipCount == 1) {
                // totalElements decides, not the list length. For example, 0 total shows the empty
                // view and sets isEmpty, while 7 total shows the content and replaces the rows.
                if (claimListData.getPayload().getTotalElements() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shouhoupeichangmeAdapter.setNewData(claimListData.getPayload().getElementList());
            } else {
                // An empty later page marks the end of the data; a later page of 10 rows is
                // appended after those already shown.
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }
            }
            // Runs after both the first-page and later-page branches of a successful response.
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
        }
    }

    @Override
    public void getError(String error) {
        // Matched by exact text; any other message shows the error view, or keeps a list already shown.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            // Marks the empty view as shown, so the next pull-to-refresh switches to the loading
            // view.
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            // For example, a failed first load leaves no rows and shows the error view, while a
            // failed load-more after 10 rows keeps the list.
            if (shouhoupeichangmeAdapter.getData().isEmpty()) {
                MultiStateUtils.toError(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            // The refresh helper is reported to here as well, after any error text other than the
            // two matched above.
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // Page one is reloaded only on code 0; the server message is shown as a toast either way.
        if (delClaimApply.getCode() == 0) {
            presenter.getClaimListByPage("2", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount) {

    }
}

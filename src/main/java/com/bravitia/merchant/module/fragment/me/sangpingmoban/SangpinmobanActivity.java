/*
 * Lists goods templates for an id taken from the intent, with search, paging, delete and, in one
 * mode, picking a template. SangpinmobanPresenter makes the requests and calls back into the
 * SangpinmobanView methods here. getListByPage replaces or extends the adapter data, and
 * addGoodsTemplates reloads the list after a delete. The extra keyed 商品模板 picks the mode: when it
 * equals 全部模板 the bottom bar re_dibu is hidden and the adapter gets false; otherwise the bar shows
 * and the adapter gets true. The picked row index arrives through the router callback
 * mobanxuanzheSure and goes back to the Xuanzesangpinmoban receiver on confirm.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.SangpinmobanAdapter;
import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.GetListByPage;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.me.sangpingmoban.xinzengmoban.XinzengActivity;
import com.bravitia.merchant.router.MobanxuanzheSure;
import com.bravitia.merchant.router.Xuanzesangpinmoban;
import com.bravitia.merchant.utils.ToastUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

import per.goweii.actionbarex.common.ActionBarSearch;

public class SangpinmobanActivity extends BaseActivity<SangpinmobanPresenter> implements SangpinmobanView, MobanxuanzheSure {
    private Context context;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private SangpinmobanAdapter sangpinmobanAdapter;
    @BindView(R.id.abs)
    ActionBarSearch abs;
    @BindView(R.id.re_dibu)
    LinearLayout re_dibu;
    /**
     * Search text last applied from the action bar. It starts empty, and every reload or page
     * request reuses it until another search replaces it.
     */
    private String key = "";
    /**
     * Read once from the "Id" extra in initView and sent as the category id on every list request.
     */
    private String mid;
    /**
     * -1 means no template is chosen yet. Confirm refuses to go on until mobanxuanzheSure has
     * replaced this value.
     */
    private int mPosition = -1;

    @Override
    protected SangpinmobanPresenter initPresenter() {
        return new SangpinmobanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sangpinmoban;
    }

    @Override
    protected void initView() {
        context = this;
        // Registering lets router calls such as mobanxuanzheSure reach this activity; onDestroy
        // unregisters it.
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        mid = getIntent().getStringExtra("Id");
        if (StringUtils.equals(getIntent().getStringExtra("商品模板"), "全部模板")) {
            re_dibu.setVisibility(View.GONE);
            sangpinmobanAdapter = new SangpinmobanAdapter(null, false);
        } else {
            re_dibu.setVisibility(View.VISIBLE);
            sangpinmobanAdapter = new SangpinmobanAdapter(null, true);
        }
        rv.setAdapter(sangpinmobanAdapter);
        TosUtil.tosInit(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MultiStateUtils.toLoading(msv);
        // Reloading page 0 on every resume also refreshes the list after coming back from
        // XinzengActivity, which tianjiamoban opens. The init flag true resets the presenter's
        // page counter.
        presenter.getListByPage(mid, key, true);
    }

    /**
     * Loading is done in onResume, so this hook is left empty.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getListByPage(mid, key, true));
        abs.setOnRightTextClickListener(view -> {
            // Only the search button applies the typed text; editing the field alone leaves key
            // and the list unchanged.
            key = abs.getEditTextView().getText().toString();
            presenter.getListByPage(mid, key, true);
            MultiStateUtils.toLoading(msv);
        });
        // false moves the presenter's page counter forward by one, so each pull-up asks for the
        // next 30 rows.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getListByPage(mid, key, false));
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getListByPage(mid, key, true);
        });
        sangpinmobanAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            if (id == R.id.check) {
                sangpinmobanAdapter.setSelection(i);
            } else if (id == R.id.img_shanchu) {
                // Both delete controls first ask for confirmation and only then send DelTemplates
                // with that row's id. The result comes back through addGoodsTemplates.
                TipDialog.with(getContext())
                        .message("您确定要删除模板吗？")
                        .noText("取消")
                        .yesText("确定").onYes(v -> presenter.DelTemplates(sangpinmobanAdapter.getItem(i).getId())).show();
            } else if (id == R.id.tv_shanchu) {
                TipDialog.with(getContext())
                        .message("您确定要删除模板吗？")
                        .noText("返回")
                        .yesText("确定").lianggelanseBtn().onYes(v -> presenter.DelTemplates(sangpinmobanAdapter.getItem(i).getId())).show();
            }
        });
    }

    /**
     * Handles one page result. skipCount here is the page index the presenter captured, so 0 means
     * a first-page load: it replaces the adapter data and shows the empty or content state
     * depending on total. On a later page, a total of 0 calls loadNot and appends nothing;
     * otherwise the rows are appended. A failed code shows the error state only for page 0, but
     * its message is toasted on every page.
     */
    @Override
    public void getListByPage(GetListByPage getListByPage, int skipCount) {
        if (getListByPage.getCode() == 0) {
            if (skipCount == 0) {
                if (getListByPage.getTotal() == 0) {
                    // In picking mode the bottom bar follows the list. It is hidden when there is
                    // nothing to pick and shown again when rows arrive.
                    if (!StringUtils.equals(getIntent().getStringExtra("商品模板"), "全部模板")) {
                        re_dibu.setVisibility(View.GONE);
                    }
                    MultiStateUtils.toEmpty(msv);
                } else {
                    if (!StringUtils.equals(getIntent().getStringExtra("商品模板"), "全部模板")) {
                        re_dibu.setVisibility(View.VISIBLE);
                    }
                    MultiStateUtils.toContent(msv);
                }
                sangpinmobanAdapter.setNewData(getListByPage.getRows());
            } else {
                if (getListByPage.getTotal() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    sangpinmobanAdapter.addData(getListByPage.getRows());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 0) {
                MultiStateUtils.toError(msv);
            }
            ToastUtils.show(getListByPage.getMsg());
        }
    }

    @Override
    public void getListByPageError(String msg) {
        // The messages are matched exactly. The 401 text opens login, the domain text shows a
        // network toast, and any other message only gets the error state set below.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(msg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        MultiStateUtils.toError(msv);
    }

    @Override
    public void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates) {
        // Reached after DelTemplates. On code 0 it toasts and reloads from page 0 with the current
        // key; on any other code it only toasts.
        if (addGoodsTemplates.getCode() == 0) {
            ToastUtils.show(addGoodsTemplates.getMsg());
            MultiStateUtils.toLoading(msv);
            presenter.getListByPage(mid, key, true);
        } else {
            ToastUtils.show(addGoodsTemplates.getMsg());
        }
    }

    @OnClick({R.id.tv_quxiao, R.id.tv_queding, R.id.tianjiamoban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_queding:
                if (mPosition == -1) {
                    ToastUtils.show("请选择模板");
                    return;
                }
                // Sends the chosen template and the caller's "position" extra (0 when absent) to
                // the Xuanzesangpinmoban receiver, then closes the screen.
                Router.instance().getReceiver(Xuanzesangpinmoban.class).xuanzesangpinmoban(sangpinmobanAdapter.getItem(mPosition), getIntent().getIntExtra("position", 0));
                finish();
                break;
            case R.id.tianjiamoban:
                startActivity(new Intent(context, XinzengActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void mobanxuanzheSure(int pisition) {
        mPosition = pisition;
    }
}

/*
 * Shows order categories in a three-column grid and leads a tap or a search result into a payment
 * dialog. PushPresenter loads the categories; pull-to-refresh and taps on the empty or error state
 * reload them. An item-child tap or a search callback fetches the home index data, and when that
 * arrives ThirdPayPresenter opens a native pay dialog. A wallet penalty payment or an Alipay
 * result then opens a success screen or shows a toast. Both success paths read the first entry of
 * the penalty list stored by onWaitHandleTraderPenalty, so that callback must run before either of
 * them.
 */
package com.bravitia.merchant.module.fragment.pushorder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.PlaceOrderAdapter;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetPayInfo;
import com.bravitia.merchant.bean.GoodsPicListBean;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.PushOrderSearchResultBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.cml.CmlUtil;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.router.PushOrderSearchRouter;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.ArithUtil;

@Deprecated
public class PushOrderFragment
        extends BaseFragment<PushPresenter>
        implements PushView,
                   PushOrderSearchRouter,
                   PayResultRouter, ThirdPayContract.View {
    private static final int SDK_PAY_FLAG = 0x1;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Request code passed to CmlEngine.launchPage when the category search page is opened from
     * onClick.
     */
    public final static int REQUEST_CODE_PUSH_ORDER_SEARCH = 2006;

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Set to true when the categories response is null or has a non-zero code, and back to false
     * on success. The refresh listener reads it to decide whether to show the loading state again.
     */
    private boolean isEmpty;
    private SmartRefreshUtils smartRefreshUtils;
    private PushOrderSearchResultBean pushOrderSearchResultBean;
    private GetCategories categories;
    private InitIndex initIndex;
    private ThirdPayPresenter thirdPayPresenter;
    private PlaceOrderAdapter placeOrderAdapter;
    /**
     * Adapter position of the last tapped item child, stored just before the index data is
     * requested.
     */
    private int position;
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;

    public static PushOrderFragment create() {
        return new PushOrderFragment();
    }

    @Override
    protected PushPresenter initPresenter() {
        // The pay presenter is built here with this fragment as its view, so it already exists
        // when onIndexDataCallback opens the pay dialog.
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), this);
        return new PushPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pushorder;
    }

    @Override
    protected void initView() {
        smartRefreshUtils = SmartRefreshUtils.with(srl);
        smartRefreshUtils.pureScrollMode();

        // Three columns with vertical scrolling: five categories fill two grid rows (3 + 2).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        // Starts with no data; onCategoriesCallback fills it through setList.
        placeOrderAdapter = new PlaceOrderAdapter(null, getContext());
        rv.setAdapter(placeOrderAdapter);
    }

    @Override
    protected void loadData() {
        // Shows the loading state first. The presenter then switches to content when the request
        // completes, or to empty when it fails.
        MultiStateUtils.toLoading(msv);
        presenter.getCategories(msv,smartRefreshUtils);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initListen() {
        smartRefreshUtils.setRefreshListener(() -> {
            // Shows the loading overlay only after a failed or empty load; otherwise the refresh
            // header is the only feedback.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCategories(msv,smartRefreshUtils);
        });
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getCategories(msv,smartRefreshUtils);
        });
        // Records the tapped position, then requests index data; the reply reaches
        // onIndexDataCallback, which opens the pay dialog.
        placeOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.position = position;
            presenter.getIndexData();
        });
    }

    @Override
    public void onExtensionGetPayInfoCallback(GetPayInfo getPayInfo) {
    }

    @Override
    public void onErrorCallback(String error) {
        // Matches exact error texts from PushPresenter.getIndexData. A 401 sends the user to login
        // with a toast, and the unresolved-domain text shows a network toast. Any other message
        // only dismisses the loading dialog.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if (StringUtils.equals(error, "无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }

    @Override
    public void onIndexDataCallback(InitIndex initIndex) {

        this.initIndex = initIndex;
        // Keeps the index data and opens the native pay dialog with fixed arguments.
        thirdPayPresenter.showNativePayDialog("2",null,null,false,true,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ivSearch})
    public void onClick(View view) {
        if (view.getId() == R.id.ivSearch) {
            Map<String, Object> params = new HashMap<>();
            // Builds the search page URL with an empty options map and launches it through
            // CmlEngine under REQUEST_CODE_PUSH_ORDER_SEARCH.
            String createCmlUrl = CmlUrl.createCmlUrl(CmlUrl.H5_URL_CATEGORY_SEARCH);
            String h5Url = CmlUtil.appendOptions(createCmlUrl, params);
            CmlEngine.getInstance().launchPage(requireActivity(), h5Url, null, REQUEST_CODE_PUSH_ORDER_SEARCH, null);
        }
    }

    @Override
    public void onSearchCallback(String data) {
        // Without loaded categories it reloads them instead of continuing. Otherwise it parses the
        // JSON result and continues to the index request, as an item tap does.
        if (categories == null || categories.getResult() == null) {
            ToastUtils.show("获取类目失败");
            loadData();
        } else {
            pushOrderSearchResultBean = GsonUtils.getGson().fromJson(data, PushOrderSearchResultBean.class);
            presenter.getIndexData();
        }
    }

    @Override
    public void onCategoriesCallback(GetCategories getCategories) {
        // Stored even when null or failed, so that onSearchCallback can tell whether categories
        // are available.
        this.categories = getCategories;
        // Code 0 counts as success; any other code, or a null response, switches the view to the
        // error state.
        if (getCategories != null && getCategories.getCode() == 0) {
            isEmpty = false;
            List<GoodsPicListBean.PayloadBean> rows = new ArrayList<>();
            // Each category becomes one grid cell holding its id, name and picture.
            for (GetCategories.ResultBean category : getCategories.getResult()) {
                GoodsPicListBean.PayloadBean row = new GoodsPicListBean.PayloadBean();
                row.id = category.getId();
                row.name = category.getCategoriesName();
                row.pic = category.getPics();
                rows.add(row);
            }
            placeOrderAdapter.setList(rows);
        } else {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
    }

    @Override
    public void onWalletPayPenalty(BaseBean baseBean) {
        // On success it opens the success screen with the first penalty's amount formatted by
        // ArithUtil and a fixed payment-method label. Otherwise it shows the server message.
        if (baseBean.isSuccess()) {
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }

    }

    @Override
    public void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys bean) {
        // Read by both onWalletPayPenalty and onPayResult to get the amount shown on the success
        // screen.
        this.waitHandleTraderPenaltys = bean;
    }

    @Override
    public void onPayResult(PayResultBean payResultBean) {
        // Results that isAliPay rejects are ignored entirely; otherwise code 0 opens the success
        // screen and any other code shows the message.
        if (!payResultBean.isAliPay(getActivity())) return;
        if (payResultBean.getCode() == 0) {
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        }else{
            ToastUtils.show(payResultBean.getMsg());
        }
    }
}

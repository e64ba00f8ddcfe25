/*
 * Shows a list of records for one pay order. The order id is read from the intent extra "Id", and
 * the data comes from the GetAddItemCommunicates endpoint. initView sets up the RecyclerView with
 * an empty adapter, and loadData shows the loading state and sends the request. The callback moves
 * msv to the content state and fills the adapter, or to the error state on failure. Taps on the
 * empty or error state call loadData again.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ZengxiangbukuanxiesanglishiAdapter;
import com.bravitia.merchant.bean.GetAddItemCommunicates;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class ZengxiangbukuanxiexianglishiActivity extends BaseActivity {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ZengxiangbukuanxiesanglishiAdapter zengxiangbukuanxiesanglishiAdapter;
    private Context context;
    private SmartRefreshUtils mSmartRefreshUtils;


    @Override
    protected int getLayoutId() {
        // The layout must define the msv, rv and srl ids, because the matching view binding
        // requires all three.
        return R.layout.activity_kongpaofeixiesanglishi;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // A null presenter; this screen does its network work directly in the activity.
        return null;
    }

    @Override
    protected void initView() {
        context = this;

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

        // Starts with no data, so the list is empty until the response arrives.
        zengxiangbukuanxiesanglishiAdapter = new ZengxiangbukuanxiesanglishiAdapter(null);
        rv.setAdapter(zengxiangbukuanxiesanglishiAdapter);
    }

    @Override
    protected void loadData() {
        // The loading state is shown before the request; only onSuccess or onError moves msv out
        // of it.
        MultiStateUtils.toLoading(msv);
        GetRunningFeeCommunicates();
    }

    /**
     * Sends a bearer token built from the stored token, plus payOrderID taken from the "Id" extra
     * of the intent that started this screen.
     */
    private void GetRunningFeeCommunicates() {
        EasyHttp.post("api/ApplyExtension/GetAddItemCommunicates")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", getIntent().getStringExtra("Id"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        MultiStateUtils.toError(msv);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Switches to content before parsing, so a reply with an empty list still
                        // shows the content view rather than the empty state.
                        MultiStateUtils.toContent(msv);
                        GetAddItemCommunicates getGetAddItemCommunicates = GsonUtils.fromJson(s, GetAddItemCommunicates.class);
                        // setNewData replaces the previous rows, so a retry does not append
                        // duplicates.
                        zengxiangbukuanxiesanglishiAdapter.setNewData(getGetAddItemCommunicates.getData());
                    }

                    // Left empty because the loading state is already set in loadData.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void initListen() {
        // A retry goes back through loadData, which resets to the loading state and sends the
        // request again.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> loadData());
    }
}

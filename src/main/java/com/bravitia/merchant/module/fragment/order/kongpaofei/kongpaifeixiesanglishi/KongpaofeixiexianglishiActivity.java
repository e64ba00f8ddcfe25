/*
 * Shows a list of communication records for one order, loaded from the server. On load it shows a
 * loading state and posts the order id from the intent extra "Id" with the stored bearer token. A
 * successful reply is parsed from JSON, and its data replaces the adapter's list; a failure or a
 * nonzero code leads to the empty state. Tapping the empty or error view reloads. The request
 * callback relies on the adapter and multi-state view set up in initView and the binding.
 */
package com.bravitia.merchant.module.fragment.order.kongpaofei.kongpaifeixiesanglishi;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.KongpaofeixiesanglishiAdapter;
import com.bravitia.merchant.bean.GetRunningFeeCommunicates;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class KongpaofeixiexianglishiActivity extends BaseActivity {

    /**
     * Filled in by the generated view binding, not by this class.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultiStateView msv;
    /**
     * Created with no data in initView and given a whole new list on each successful load.
     */
    private KongpaofeixiesanglishiAdapter kongpaofeixiesanglishiAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    private Context context;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kongpaofeixiesanglishi;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter: the activity issues its request directly.
        return null;
    }

    @Override
    protected void initView() {
        context=this;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        kongpaofeixiesanglishiAdapter=new KongpaofeixiesanglishiAdapter(null);
        rv.setAdapter(kongpaofeixiesanglishiAdapter);
    }

    @Override
    protected void loadData() {

        // The loading state stays until a callback changes it.
        MultiStateUtils.toLoading(msv);
        GetRunningFeeCommunicates();
    }

    private void GetRunningFeeCommunicates() {
        // The token is read on every call, so a retry uses whatever token is stored at that
        // moment.
        PostRequest GetRunningFeeCommunicates = EasyHttp.post("api/ApplyExtension/GetRunningFeeCommunicates")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
                .params("payOrderID",getIntent().getStringExtra("Id"));
        GetRunningFeeCommunicates.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Errors are told apart by message text. 401 sends the user to login, and a DNS
                // failure shows the empty state. Any other error also shows the empty state.
                if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")){
                    // Only navigation and a message happen here; the multi-state view is not
                    // changed on this path.
                    LoginActivity.startActivity(getActivity());
                    ToastUtils.show("请重新登录");
                }else if (StringUtils.equals(e.getMessage(),"无法解析该域名")){
                    ToastUtils.show("网络异常，请稍后重试");
                    MultiStateUtils.toEmpty(msv);
                }else {
                    MultiStateUtils.toEmpty(msv);
                }
            }

            @Override
            public void onSuccess(String s) {
                // Content is shown before the code is checked; a nonzero code then switches to
                // empty. A code of 0 with an empty list stays in the content state with no rows.
                MultiStateUtils.toContent(msv);
                GetRunningFeeCommunicates getRunningFeeCommunicates = GsonUtils.fromJson(s, GetRunningFeeCommunicates.class);
                if (getRunningFeeCommunicates.getCode()==0){
                    kongpaofeixiesanglishiAdapter.setNewData(getRunningFeeCommunicates.getData());
                }else {
                    MultiStateUtils.toEmpty(msv);
                }
            }

            // Left empty because the loading state is set by the callers before the request.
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
        // Retry returns to loading and repeats the same request; the old list stays in the adapter
        // until a later success replaces it.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            GetRunningFeeCommunicates();
        });
    }
}

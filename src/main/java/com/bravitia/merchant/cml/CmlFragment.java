/*
 * Hosts one Chameleon Weex page inside a fragment, with the page URL taken from its arguments.
 * Each time the fragment becomes visible, the lifecycle stream fed in onSupportVisible runs
 * refreshData: the first time it renders the URL, and after that it resumes the view and tells the
 * page onShow. Router events reach it through sendEvent and onForceLogout. An event that arrives
 * before the first render is held and merged into that render's query. Destroying the view or a
 * forced logout clears the rendered flag, so the next visible pass renders the page from scratch.
 */
package com.bravitia.merchant.cml;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.didi.chameleon.sdk.container.ICmlView;
import com.didi.chameleon.weex.container.CmlWeexView;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.router.CmlEventReceiver;
import com.bravitia.merchant.router.LogoutRouter;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class CmlFragment extends BaseFragment implements CmlWeexView.IDegradeToH5, CmlEventReceiver, LogoutRouter {

    @BindView(R.id.cml_view)
    CmlWeexView cmlWeexView;
    private ICmlView cmlView;
    private String url;
    private HashMap<String, Object> options = new HashMap<>();

    /**
     * True once render has been called. refreshData uses it to choose between first load and
     * resume, and onDestroyView and onForceLogout clear it.
     */
    private boolean rendered = false;
    /**
     * Latest event that arrived before rendering; a newer early event replaces it, and loadUrl
     * adds its entries to the first render's query.
     */
    private Map<String, Object> eventOption;
    /**
     * The url travels in the arguments bundle under "url", so it is restored when Android
     * recreates the fragment; onCreate reads it back.
     */
    public static CmlFragment getInstance(String url) {
        CmlFragment detailFragment = new CmlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Router registration lasts from onCreate to the matching unregister in onDestroy, so
        // events can arrive while the view does not exist.
        Router.instance().register(this);
        // getArguments() is used without a null check, so the fragment must be created through
        // getInstance.
        url = getArguments().getString("url");
    }

    @Override
    public void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }

    //发送事件
    @Override
    public void sendEvent(Map<String, Object> eventOption) {
        // Events before initView sets cmlView are dropped, events before the first render are kept
        // for loadUrl, and later ones go to the page as onEvent with a JSON body.
        if (cmlView != null){
            if (rendered){
                cmlView.invokeJsMethod("ModuleLifecycle", "onEvent", GsonUtils.toJson(eventOption), null);
            }else {
                this.eventOption = eventOption;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cml;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        cmlView = cmlWeexView;
        cmlWeexView.setDegradeToH5(this);
        cmlWeexView.onCreate();
        new HashMap<>();
        //传递通知Fragment加载url
        subscribeAndDebounce(o -> requireActivity().runOnUiThread(() -> {
            // Visibility is checked again inside the callback, because the fragment may already be
            // hidden by the time it runs on the UI thread.
            if (isSupportVisible()) {
                refreshData();
            }
        }));
    }

    @Override
    protected void loadData() {

    }

    private void refreshData() {
        if (!rendered){
            loadUrl();
        }else {
            if(cmlView!=null){
                cmlView.onResume();
                cmlView.invokeJsMethod("ModuleLifecycle", "onShow", "", null);
            }
        }
    }

    /**
     *加载url
     */
    private void loadUrl() {
        // Works on a copy, so the held event's entries never end up in the base options.
        HashMap<String, Object> options = new HashMap<>(this.options);
        if (this.eventOption != null){
            options.putAll(this.eventOption);
        }
        // Example: url "h5/x" with {a=1} becomes "h5/x?a=1", and "h5/x?b=2" becomes
        // "h5/x?b=2&a=1".
        String urlStr = CmlUtil.appendOptions(url, options);
        cmlView.render(urlStr,null);
        rendered = true;
    }

    @Override
    public void setView(ICmlView cmlView) {
        this.cmlView = cmlView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Feeds the stream subscribed to in initView; its callback then calls refreshData if the
        // fragment is still visible.
        onNextByLifecycleObservable(System.currentTimeMillis());
    }

    @Override
    public void onSupportInvisible() {
        if (cmlView != null) {
            // The page gets onHide before the view pauses, the reverse of refreshData, which
            // resumes the view before sending onShow.
            cmlView.invokeJsMethod("ModuleLifecycle", "onHide", "", null);
            cmlView.onPause();
        }
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        // rendered is cleared because a new view needs a full render, not a resume.
        cmlWeexView.onDestroy();
        rendered = false;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (cmlView != null) {
            cmlView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onForceLogout() {
        // 强制登出后，下次可见时重新加载页面
        rendered = false;
    }
}

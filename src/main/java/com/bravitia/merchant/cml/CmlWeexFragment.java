/*
 * Hosts a Chameleon Weex page under an action bar. The URL and an optional title come from the
 * fragment arguments. The render and resume flow follows the visibility stream: the first visible
 * pass renders, and later passes resume the view and send onShow. Router events are filtered by
 * their url key and merged into the page's query options. A matching event can also trigger
 * rendering itself. onDestroyView and onForceLogout clear the rendered flag, so the page is
 * rendered from scratch again.
 */
package com.bravitia.merchant.cml;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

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

import per.goweii.actionbarex.common.ActionBarCommon;

public class CmlWeexFragment extends BaseFragment implements CmlWeexView.IDegradeToH5, CmlEventReceiver, LogoutRouter {

    @BindView(R.id.cml_view)
    CmlWeexView cmlWeexView;
    private ICmlView cmlView;
    private String url;
    private String title;
    /**
     * Query options for every render; matching events add entries and none are ever removed.
     */
    private HashMap<String, Object> options = new HashMap<>();

    private boolean rendered = false;

    ActionBarCommon actionBarCommon;

    /**
     * Event held while not rendered; loadUrl lets its entries override options with the same key.
     */
    private Map<String, Object> eventOption;

    public static CmlWeexFragment getInstance(String url) {
        CmlWeexFragment cmlWeexFragment = new CmlWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        cmlWeexFragment.setArguments(bundle);
        return cmlWeexFragment;
    }

    /**
     * With no title, initView keeps the action bar's own text and only makes it bold.
     */
    public static CmlWeexFragment getInstance(String url, String title) {
        CmlWeexFragment cmlWeexFragment = new CmlWeexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        cmlWeexFragment.setArguments(bundle);
        return cmlWeexFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.instance().register(this);
        // getInstance always sets arguments. This check only matters for direct construction,
        // which leaves url and title null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }

    }

    @Override
    public void onDestroy() {
        Router.instance().unregister(this);
        super.onDestroy();
    }

    //发送事件
    @Override
    public void sendEvent(Map<String, Object> eventOption) {
        // Values are merged after the url check, so only events for this page reach its next
        // render query. refreshData runs whether or not the fragment is visible.


        // 事件指定了其他页面的url时不处理
        if (eventOption != null && eventOption.containsKey("url") && !TextUtils.equals(url, (CharSequence) eventOption.get("url"))) {
            // Example: this page has url A. An event with url B stops here, while one with url A
            // or with no url key goes on. The url value is cast to CharSequence.
            return;
        }
        if (eventOption != null) {
            // Entries stay in options for good, so every later render of this fragment carries
            // them in its query.
            options.putAll(eventOption);
        }
        // Before the first render this renders with the merged options; after it, it resumes the
        // view and sends onShow.
        refreshData();

        // Once rendered, a matching event is passed to JS as onEvent.
        if (cmlView != null) {
            // If refreshData has just rendered, rendered is already true here, so the event goes
            // to the page as onEvent right after the render call.
            if (rendered) {
                cmlView.invokeJsMethod("ModuleLifecycle", "onEvent", GsonUtils.toJson(eventOption), null);
            } else {
                this.eventOption = eventOption;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cml_weex_fragment;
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
            if (isSupportVisible()) {
                refreshData();
            }
        }));

        // The layout must contain action_bar_common, because its title view is used right away.
        actionBarCommon = (ActionBarCommon) findViewById(R.id.action_bar_common);

        // Null and empty titles both take the bold branch and leave the text unset.
        if (!TextUtils.isEmpty(title)) {
            actionBarCommon.getTitleTextView().setText(title);
        } else {
            actionBarCommon.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        }


    }

    @Override
    protected void loadData() {

    }

    private void refreshData() {
        if (!rendered) {
            loadUrl();
        }else {
            if (cmlView!=null){
                cmlView.onResume();
                cmlView.invokeJsMethod("ModuleLifecycle", "onShow", "", null);
            }
        }
    }

    /**
     * 加载url
     */
    private void loadUrl() {
        // Copies options first, so the held event changes only this render's query.
        HashMap<String, Object> options = new HashMap<>(this.options);
        if (this.eventOption != null) {
            options.putAll(this.eventOption);
        }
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
        // Feeds the stream subscribed to in initView, which runs refreshData if the fragment is
        // still visible.
        onNextByLifecycleObservable(System.currentTimeMillis());
    }

    @Override
    public void onSupportInvisible() {
        if (cmlView != null) {
            // The page gets onHide before the view pauses, mirroring refreshData's resume then
            // onShow.
            cmlView.invokeJsMethod("ModuleLifecycle", "onHide", "", null);
            cmlView.onPause();
        }
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        cmlWeexView.onDestroy();
        // A recreated view needs a full render, so the flag goes back to false.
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

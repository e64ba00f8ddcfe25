/* Stand-in for Chameleon's CmlWeexView, written for this app; not the library's code.
 * There is no Weex runtime here: the view shows the page url as H5 in a WebView it holds.
 * invokeJsMethod has no page runtime to reach and does nothing. */
package com.didi.chameleon.weex.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.didi.chameleon.sdk.container.ICmlView;
import com.didi.chameleon.sdk.module.CmlCallback;

import java.util.Map;

public class CmlWeexView extends FrameLayout implements ICmlView {

    /** A host that can take over showing the page as H5, given the view that then shows it. */
    public interface IDegradeToH5 {
        void setView(ICmlView cmlView);
    }

    private WebView webView;
    private IDegradeToH5 degradeToH5;

    public CmlWeexView(Context context) {
        super(context);
    }

    public CmlWeexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegradeToH5(IDegradeToH5 degradeToH5) {
        this.degradeToH5 = degradeToH5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate() {
        if (webView != null) return;
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void render(String url, Map<String, Object> options) {
        onCreate();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void invokeJsMethod(String module, String method, String args, CmlCallback<String> callback) {
    }

    @Override
    public void onResume() {
        if (webView != null) webView.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) webView.onPause();
    }

    @Override
    public void onStop() {
    }

    public void onDestroy() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}

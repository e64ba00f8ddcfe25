/* Stand-in for Chameleon's CmlWeexView, written for this app; not the library's code.
 * There is no Weex runtime here: the view shows the page url as H5 in a WebView it holds.
 * The page calls the app's modules through the JavaScript interface "cml" (channel: module, method,
 * JSON arguments, callback id), and gets each answer back as cml.callback(id, data).
 * invokeJsMethod has no page runtime to reach and does nothing. */
package com.didi.chameleon.weex.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.container.ICmlView;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.google.gson.Gson;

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
        webView.addJavascriptInterface(new Channel(), "cml");
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** What a page calls: the module method runs on the main thread, its answer goes back to the page. */
    public class Channel {
        @JavascriptInterface
        public void channel(String module, String method, String args, String callbackId) {
            post(() -> {
                try {
                    CmlEngine.getInstance().callModule((Activity) getContext(), module, method, args, data -> {
                        if (webView != null) {
                            Gson gson = new Gson();
                            webView.evaluateJavascript("cml.callback(" + gson.toJson(callbackId) + "," + gson.toJson(data) + ")", null);
                        }
                    });
                } catch (Exception e) {
                    Log.e("CmlWeexView", "page call " + module + "." + method + " failed", e);
                }
            });
        }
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

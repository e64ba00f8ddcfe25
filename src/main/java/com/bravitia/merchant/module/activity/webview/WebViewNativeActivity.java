/*
 * Shows a web page chosen from the launching intent. An explicit URL extra wins; otherwise the
 * "type" extra picks a protocol, privacy or safety page built from Config, or asks the presenter
 * for extra-service content. initView sets up storage, caching and JavaScript, wires the
 * navigation, progress, download and console callbacks, and registers a bridge that page scripts
 * call with JSON messages to retitle the action bar or start order publishing. Content given to
 * onPrivacyDataCallback is exposed to a bundled HTML shell through a second bridge, and then that
 * shell is loaded. The back key steps through page history before it leaves the activity.
 */
package com.bravitia.merchant.module.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.bean.XXBBInterfaceBean;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiJavascript;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiPresenter;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiView;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SPUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WebViewNativeActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {

    @BindView(com.bravitia.merchant.R.id.web_view)
    WebView web_view;
    @BindView(com.bravitia.merchant.R.id.progressbar_webview)
    ProgressBar mProgressbar;
    Context context;


    public static final String INTENT_URL = "intent_url";
    /**
     * These are the "type" values that initView compares to pick a Config path; the same extra is
     * also shown as the action bar title.
     */
    public static final String INTENT_TYPE_PROTOCOL = "小象班班服务协议";
    public static final String INTENT_TYPE_PRIVACY = "小象班班隐私政策";
    public static final String INTENT_EXTRA_NAME = "type";
    /**
     * Boolean extra; when it is true, initView gives the action bar a dark back icon, deep bold
     * title text and the foreground background colour.
     */
    public static final String INTENT_ISWHITE_TOP = "isToolbarWhite";
    @BindView(R.id.abc)
    ActionBarCommon abc;

    /**
     * @param url     要跳转的 url
     */
    public static void startActivity(Context context, String url) {
        // Only the URL extra is set, so the title text starts empty and changes only when the page
        // sends a setTitle message.
        context.startActivity(new Intent(context, WebViewNativeActivity.class)
                .putExtra(INTENT_URL, url));
    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_webview_base;
    }

    @Override
    protected YinanwentiPresenter initPresenter() {
        return new YinanwentiPresenter();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initView() {
        // Kept so the bridge's createOrder path can read SPUtils and cast it to FragmentActivity.
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        WebSettings webSettings = web_view.getSettings();
        //设置支持缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        abc.getTitleTextView().setText(getIntent().getStringExtra(INTENT_EXTRA_NAME));
        if (getIntent().getBooleanExtra(INTENT_ISWHITE_TOP, false)) {
            abc.getLeftIconView().setImageResource(com.bravitia.merchant.R.drawable.ic_back_black);
            abc.getLeftIconView().setImageDrawable(getResources().getDrawable(com.bravitia.merchant.R.drawable.ic_back_black));
            abc.getLeftIconView().setColorFilter(getResources().getColor(com.bravitia.merchant.R.color.neirong));
            abc.getTitleTextView().setTextColor(getResources().getColor(com.bravitia.merchant.R.color.colorTextDeep));
            abc.getTitleTextView().getPaint().setFakeBoldText(true);
            abc.setBackgroundColor(getContext().getResources().getColor(com.bravitia.merchant.R.color.foreground));
        }
        //设置缓存模式
        if (NetworkUtils.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        //支持js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);


        // Page scripts reach appListener through a global object with this name.
        web_view.addJavascriptInterface(new XXBBInterface(), "XXBBInterface");

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("file:///%22") && url.endsWith("%22")) {
                    url = url.replace("file:///", "").replace("%22", "").replace("\\", "");
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    view.loadUrl(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The binding may already have cleared the field, so late progress events are
                // ignored.
                if (mProgressbar == null) {
                    return;
                }
                // The bar is hidden only at exactly 100; any other value shows it with that
                // progress.
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);
                    mProgressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This sets the activity title, not the action bar text view, so the visible title
                // does not follow the page title.
                WebViewNativeActivity.this.setTitle(title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e("TG", "onConsoleMessage: " + consoleMessage.message() + " " + consoleMessage.sourceId() + " " + consoleMessage.lineNumber());

                return super.onConsoleMessage(consoleMessage);
            }
        });

        // Downloads are not handled here; each one is passed as a browsable VIEW intent to
        // whatever app opens the URL.
        web_view.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        // The URL extra takes precedence; if there is no URL and the type matches none of the four
        // titles, nothing is loaded.
        if (getIntent().getStringExtra(INTENT_URL) != null) {
            web_view.loadUrl(getIntent().getStringExtra(INTENT_URL));
        } else {
            if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PROTOCOL)) {
                web_view.loadUrl(Config.URL + Config.PROTOCOL_URL);
            } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PRIVACY)) {
                web_view.loadUrl(Config.URL + Config.PRIVACY_URL);
            } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "小象班班安全协议")) {
                web_view.loadUrl(Config.URL + Config.THIRD_PART_SAFETY_URL);
            } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "附加服务")) {
                //附加服务

                presenter.getExtraServiceProblem();

            }
        }


    }

    /**
     * WebView calls bridge methods off the UI thread, which is why appListener moves its work onto
     * runOnUiThread.
     */
    public class XXBBInterface {
        @JavascriptInterface
        public void appListener(String msg) {

            runOnUiThread(() -> {
                // If the message cannot be parsed, the bean is null and the message is ignored.
                XXBBInterfaceBean bean = GsonUtil.json2Bean(msg, XXBBInterfaceBean.class);
                if (bean != null) {

                    //H5 触发的action 为setTitle，则更新actionbar 标题
                    if (!TextUtils.isEmpty(bean.action) && bean.action.equals("setTitle")) {
                        if (bean.args != null) {
                            // Gson turns an untyped JSON object into a LinkedTreeMap. For example,
                            // {"action":"setTitle","args":{"payload":"Help"}} sets the title to
                            // "Help".
                            LinkedTreeMap<String, String> argsMap = (LinkedTreeMap<String, String>) bean.args;
                            if (argsMap != null && argsMap.containsKey("payload")) {
                                abc.getTitleTextView().setText(argsMap.get("payload"));

                            }
                        }
                    } else if (!TextUtils.isEmpty(bean.action) && bean.action.equals("createOrder")) {

                        // The publish flow runs only if the permission check calls onNext.
                        PermissUtils.hasPermissPublishEx(WebViewNativeActivity.this,new PermissUtils.IListener(){
                            @Override
                            public void onNext() {
                                // A stored non-empty categoryId goes straight to that category's
                                // order page. Without one, MainActivity is restarted with type
                                // "publish", other activities are finished, and the
                                // Tiaozhuanfabudingdan receiver is told to open order publishing.
                                if (SPUtils.getValue(context, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(context, "categoryId", String.class))) {
                                    MainActivity.jumpToOrderModelPage((FragmentActivity) context, SPUtils.getValue(context, "categoryId", String.class));
                                } else
                                {
                                    //跳主发布页面 ，再弹出显示全部分类
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("type", "publish");
                                    context.startActivity(intent);
                                    ActivityUtils.finishOtherActivities(MainActivity.class, true);
                                    Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                                }
                            }
                        });


                    }
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes one history entry at a time, and it leaves through the superclass only
        // when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrivacyDataCallback(String data) {
        // Removes one leading and one trailing double quote, so "\"<p>x</p>\"" becomes "<p>x</p>".
        // Null or empty data is passed on unchanged.
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("\"")) {
                data = data.replaceFirst("\"", "");
            }
            if ("\"".equals(data.substring(data.length() - 1))) {
                data = data.substring(0, data.length() - 1);
            }
        }
        final String finalData = data;
        // The interface is registered under "AppActivity" and returns the cleaned content. An
        // interface added this way is visible only after the next page load, which is why the
        // shell is loaded right after.
        web_view.addJavascriptInterface(new YinanwentiJavascript() {
            @Override
            @JavascriptInterface
            public String getHTML() {
                return finalData;
            }
        }, "AppActivity");
        // The shell page is a bundled asset that is loaded after the bridge is registered, so the
        // bridge exists inside it.
        web_view.loadUrl("file:///android_asset/html_shell.html");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field may have been unbound already, so the WebView is torn down only while it is
        // still bound.
        if (web_view != null) {
            web_view.destroy();
            web_view.clearCache(true);
            web_view.clearHistory();
        }
    }
}

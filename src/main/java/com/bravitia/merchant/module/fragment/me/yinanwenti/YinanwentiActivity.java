/*
 * Shows web content in an in-app WebView chosen by the title passed in the intent. The same extra
 * sets the action bar title and selects which page to load; an unmatched value loads nothing. The
 * presenter's view callback can instead supply an HTML string, which is exposed to page scripts
 * and rendered through a local asset shell page. Links stay inside the WebView, downloads go to an
 * outside browser, and Back walks web history before leaving.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;

import per.goweii.actionbarex.common.ActionBarCommon;

public class YinanwentiActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {

    /**
     * Intent extra key; its value is both shown as the title and compared against fixed labels and
     * the three agreement constants below to pick the URL.
     */
    public static final String INTENT_EXTRA_NAME = "恩呀";
    public static final String INTENT_TYPE_PROTOCOL = "小象班班服务协议";
    public static final String INTENT_TYPE_PRIVACY = "小象班班隐私政策";
    public static final String INTENT_TYPE_THIRD_PART_SAFETY = "小象班班安全协议";

    private Context context;


    @BindView(com.bravitia.merchant.R.id.wv_tech_content)
    WebView wvTechContent;
    @BindView(com.bravitia.merchant.R.id.progressbar_webview)
    ProgressBar mProgressbar;
    @BindView(R.id.abc)
    ActionBarCommon abc;


    @Override
    protected YinanwentiPresenter initPresenter() {
        return new YinanwentiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        //设置黑色文字
        BarUtils.setStatusBarLightMode(this, true);

        WebSettings settings = wvTechContent.getSettings();
        settings.setAppCacheEnabled(true);// 启用应用缓存
        settings.setDomStorageEnabled(true);// 启用的本地存储方式
        settings.setDatabaseEnabled(true);// 启动数据库
        // Title text comes straight from the extra, so a missing extra leaves the title empty.
        this.abc.getTitleTextView().setText(getIntent().getStringExtra(INTENT_EXTRA_NAME));
        // Cache mode is chosen once, at setup, from connectivity; offline it reads only cached
        // pages, so a page never loaded before cannot appear.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 如果有网的时候,默认的缓存方式(有用缓存就使用缓存,没有缓存就去取网络)
        } else {
            // 如果没有网,去本地缓存取数据
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        //支持js交互
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放(适配手机屏幕)
        settings.setSupportZoom(true);

        wvTechContent.setWebViewClient(new WebViewClient() {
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
                // Returning true after loading keeps every navigation inside this WebView rather
                // than handing it elsewhere.
                return true;
            }
        });
        wvTechContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (mProgressbar == null)
                    return;

                // Progress 100 hides the bar; any other value shows it at that value, e.g. 40
                // shows the bar at 40.
                if (i == 100) {
                    mProgressbar.setVisibility(View.GONE);
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);
                    mProgressbar.setProgress(i);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Sets the activity title from the page, while the action bar text stays the
                // intent title set in initView.
                YinanwentiActivity.this.setTitle(s);
            }
        });
        // Downloads are not handled in-app: the URL is handed to a browsable ACTION_VIEW intent.
        wvTechContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // 调用系统本地的浏览器下载.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);// 执行下载操作.
        });
         // The extra is compared exactly; a null or unlisted value matches no branch and leaves
         // the WebView empty.
         if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "疑难问题")) {
            wvTechContent.loadUrl("http://dev.example/api/Home/GetProblemSource");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "我要接单")) {
            wvTechContent.loadUrl("https://a.app.qq.com/o/simple.jsp?pkgname=quaralix.esaipay.com.app");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "法律协议")) {
            wvTechContent.loadUrl("https://mall.example/Account/LegalNotices");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PROTOCOL)) {//小象班班服务协议
            wvTechContent.loadUrl(Config.URL + Config.PROTOCOL_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PRIVACY)) {//小象班班隐私政策
            wvTechContent.loadUrl(Config.URL + Config.PRIVACY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_THIRD_PART_SAFETY)) {//小象班班安全协议
            wvTechContent.loadUrl(Config.URL + Config.THIRD_PART_SAFETY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "用户注销协议")) {//用户注销
            wvTechContent.loadUrl(Config.URL + Config.LOGON_OFF_URL);
        }
    }


    @Override
    protected void loadData() {

    }


    @Override
    protected void initListen() {

    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_yinanwenti;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history; only when there is none left does the activity
        // handle it normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTechContent.canGoBack()) {
            wvTechContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrivacyDataCallback(String data) {
        // Strips one wrapping double quote from each end, e.g. "<p>x</p>" becomes <p>x</p>; null
        // or empty data skips the trimming.
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("\"")) {
                data = data.replaceFirst("\"", "");
            }
            // Checked independently of the start, so a value quoted at only one end loses just
            // that quote.
            if ("\"".equals(data.substring(data.length() - 1))) {
                data = data.substring(0, data.length() - 1);
            }
        }
        String finalData = data;
        // Exposes the cleaned string to page scripts as AppActivity.getHTML(); it is registered
        // before the shell page loads, because an added interface is visible to scripts only from
        // the next page load.
        wvTechContent.addJavascriptInterface(new YinanwentiJavascript() {
            @JavascriptInterface
            @Override
            public String getHTML() {
                return finalData;
            }
        }, "AppActivity");
        wvTechContent.loadUrl("file:///android_asset/html_shell.html");
    }
}

/*
 * Shows extra-service FAQ content as HTML in a WebView. loadData asks the presenter for the text,
 * and the result comes back through onPrivacyDataCallback, which strips the surrounding quotes and
 * loads it. Back presses walk the WebView's history before closing the page.
 */
package com.bravitia.merchant.module.fragment.pushorder.fujiafuwu;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiPresenter;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiView;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseActivity;

/**
 * 附加服务（额外服务常见问题）：由 ActivityRequestUtils.gotoExtraService 打开，不带 extra。
 * 内容取自 api/Home/GetExtraServiceProblem（YinanwentiPresenter.getExtraServiceProblem），
 * 第一条的 Content 作为 HTML 显示。
 */
public class FujiawufuActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {

    private ActionBarCommon abc;
    private WebView wvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fujiawufu;
    }

    @Override
    protected YinanwentiPresenter initPresenter() {
        // Reuses the help screen's presenter; its result arrives through the YinanwentiView
        // callback below.
        return new YinanwentiPresenter();
    }

    @Override
    protected void initView() {
        //设置黑色文字
        BarUtils.setStatusBarLightMode(this, true);
        abc = findViewById(R.id.abc);
        wvContent = findViewById(R.id.wv_fujiafuwu);
        abc.getTitleTextView().setText(R.string.fujiawufu_title);
        abc.getLeftIconView().setOnClickListener(v -> finish());
        WebSettings settings = wvContent.getSettings();
        // DOM storage is enabled so that HTML content using web storage can run.
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void loadData() {
        presenter.getExtraServiceProblem();
    }

    /**
     * 服务端返回的 Content 可能带首尾引号，去掉后按 HTML 显示。
     */
    @Override
    public void onPrivacyDataCallback(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Only one quote is removed from each end. For example, "<p>a</p>" becomes <p>a</p>, and
        // any quotes inside the text stay.
        if (data.startsWith("\"")) {
            data = data.substring(1);
        }
        if (data.endsWith("\"")) {
            data = data.substring(0, data.length() - 1);
        }
        // With a null base URL, relative links and images in the content have no host to resolve
        // against.
        wvContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened inside the WebView. Only when that history is
        // empty does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvContent != null && wvContent.canGoBack()) {
            wvContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a web page in an embedded WebView under a title bar, built from the URL and options that
 * startUrl packs into the Intent. startUrl adds the account nickname and phone, taken from the
 * caller or from a cached copy, and any order-info bundle. If it has neither, it first fetches the
 * account info over the network and only opens the screen once that call succeeds. loadData then
 * adds these values to the URL as query parameters and loads it. The back key and the left title
 * icon both step back through the page history before they close the screen.
 */
package com.bravitia.merchant.module.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.smtt.sdk.WebView;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.SPUtils;
import com.bravitia.merchant.utils.SettingsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.base.BaseSupportChromeFileChooserActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * @describe 网页
 */
public class OnlineServiceActivity extends BaseSupportChromeFileChooserActivity<BasePresenter> {
    /**
     * Intent extra keys that startUrl writes and that initView and loadData read back, so the
     * names on both sides must stay the same.
     */
    public static final String INTENT_EXTRA_URL = "intent_url";
    public static final String INTENT_EXTRA_NICKNAME = "intent_nickname";
    public static final String INTENT_EXTRA_PHONE = "intent_phone";
    public static final String INTENT_EXTRA_TITLE = "intent_title";
    public static final String INTENT_EXTRA_ORDER_INFO_BUNDLE = "intent_order_info_bundle";
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.progress)
    ProgressBar progressBar;
    @BindView(com.bravitia.merchant.R.id.web_view)
    WebView webView;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        // The left icon goes back one page while the WebView has history, and closes the screen
        // only when there is nowhere left to go back to.
        abc.setOnLeftIconClickListener(v -> {
            if (webView != null && webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }

        });
        BarUtils.setStatusBarLightMode(this,false);
        BarUtils.setStatusBarColor(this,ContextCompat.getColor(this,com.bravitia.merchant.R.color.colorPrimary));
        // A null or empty title falls back to the online service title string resource.
        abc.getTitleTextView().setText(TextUtils.isEmpty(title)? getString(com.bravitia.merchant.R.string.online_service_title) :title);

        initWebView(webView,progressBar);
    }

    @Override
    protected void loadData() {

        // Each parameter below is added with a leading "&", so it is joined onto whatever query
        // string the given URL already has.
        String urlFull = getIntent().getStringExtra(INTENT_EXTRA_URL);
        // Nickname and mobile are added only when both extras are non-empty. nickName is the
        // nickname, a space, then the phone. For example, nickname "A" and phone "138" give
        // "&nickName=A 138&mobile=138", the nickname and the phone each URL-encoded as UTF-8.
        if (TextUtil.textNotEmpty(getIntent().getStringExtra(INTENT_EXTRA_NICKNAME))
                && TextUtil.textNotEmpty(getIntent().getStringExtra(INTENT_EXTRA_PHONE))) {
            try {
                urlFull = urlFull + "&nickName=" + URLEncoder.encode(getIntent().getStringExtra(INTENT_EXTRA_NICKNAME), "UTF-8") + " " + URLEncoder.encode(getIntent().getStringExtra(INTENT_EXTRA_PHONE), "UTF-8") + "&mobile=" + URLEncoder.encode(getIntent().getStringExtra(INTENT_EXTRA_PHONE), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            // openid is only considered inside the nickname and phone branch, and only when every
            // link from the user info down to a non-empty merchant id is present; the id is added
            // as it is, without encoding.
            if (SettingsUtil.getUserInfo()!=null && SettingsUtil.getUserInfo().getPayload() != null &&
                    SettingsUtil.getUserInfo().getPayload().getMerchant() != null && TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().getMerchant().id)){
                urlFull +="&openid="+SettingsUtil.getUserInfo().getPayload().getMerchant().id;
            }
        }

        // Each bundle entry becomes "&key=value", with the value taken from toString() and
        // URL-encoded as UTF-8 while the key is left as it is. For example, orderId=42 adds
        // "&orderId=42". The entries follow the bundle's keySet iteration order.
        if (getIntent().hasExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE)){
            StringBuilder builder = new StringBuilder();
            Bundle orderInfoBundle = getIntent().getBundleExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE);
            for (String key : orderInfoBundle.keySet()) {
                try {
                    builder.append("&"+key+"=").append(URLEncoder.encode(orderInfoBundle.get(key).toString(),"UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }

            }
            urlFull = urlFull + builder.toString();
        }

        webView.loadUrl(urlFull);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_online_service;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise the default
        // handling runs, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            //返回上一个页面
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Opens the page. A null info falls back to the object cached under "GetMallApiAccountInfo",
     * and only a non-null info adds the nickname and phone extras.
     */
    public static void startUrl(Context context, String urlFull, String title, GetMallApiAccountInfo info, Bundle orderInfoBundle){
        Intent intent = new Intent(context,OnlineServiceActivity.class);
        intent.putExtra(INTENT_EXTRA_URL,urlFull);
        intent.putExtra(INTENT_EXTRA_TITLE,title);
        if (info == null && SPUtils.getObject(context,"GetMallApiAccountInfo") != null){
            info = (GetMallApiAccountInfo) SPUtils.getObject(context,"GetMallApiAccountInfo");
        }
        if (info != null ){
            intent.putExtra(INTENT_EXTRA_NICKNAME,info.getNickname());
            intent.putExtra(INTENT_EXTRA_PHONE,info.getLoginNumber());
        }

        if (orderInfoBundle != null){
            intent.putExtra(INTENT_EXTRA_ORDER_INFO_BUNDLE,orderInfoBundle);
        }
        // With no account info and no order bundle, the screen is opened from the network callback
        // instead of at once. The observer keeps hold of the Intent and adds the fetched nickname
        // and phone before it starts the activity.
        if (info == null && orderInfoBundle == null){
            RetrofitUtils.create(IAccountApiService.class)
                    .getMallAccountInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GetMallApiAccountInfo>() {
                        @Override
                        public void onSuccess(GetMallApiAccountInfo bean) {
                            intent.putExtra(INTENT_EXTRA_NICKNAME,bean.getNickname());
                            intent.putExtra(INTENT_EXTRA_PHONE,bean.getLoginNumber());
                            context.startActivity(intent);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        // Errors are ignored here, so the page never opens when the account fetch
                        // fails.
                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {

                        }
                    });
        }else {
            context.startActivity(intent);
        }

    }

    /**
     * Overload with no order bundle.
     */
    public static void startUrl(Context context, String urlFull, String title, GetMallApiAccountInfo info){
        startUrl(context, urlFull,  title,info,null);
    }
    /**
     * Overload with no account info and no order bundle, so the cached info or the network fetch
     * decides the nickname and phone.
     */
    public static void startUrl(Context context, String urlFull, String title){
        startUrl(context, urlFull,  title,null);
    }

}

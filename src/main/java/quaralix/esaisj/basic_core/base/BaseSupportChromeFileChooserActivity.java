/*
 * Configures a WebView for a page and connects the page's file inputs to the system content
 * picker. initWebView applies the settings, keeps http(s) navigation inside the view, sends other
 * schemes to an ACTION_VIEW intent, drives the progress bar and stores the page's file callback in
 * one of two fields. launchFileChooser starts the picker under REQUEST_CODE_FILE_CHOOSER.
 * onActivityResult turns the returned data into Uris, gives them to whichever callback is stored,
 * then clears it. At most one callback is held at a time, because each new request first cancels
 * the pending one with null.
 */
package quaralix.esaisj.basic_core.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 带网页的页面基类：initWebView 配置 WebView、加载进度条，并支持网页里的文件选择（&lt;input type="file"&gt;）
 */
public abstract class BaseSupportChromeFileChooserActivity<P extends MvpPresenter> extends BaseActivity<P> {

    /**
     * 文件选择的请求码
     */
    protected static final int REQUEST_CODE_FILE_CHOOSER = 0x2301;

    /**
     * Set by onShowFileChooser; receives an array of Uris, or null when nothing was picked.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set by the single-file openFileChooser; receives one Uri, or null.
     */
    private ValueCallback<Uri> mSingleFileCallback;

    /**
     * 配置网页：开启 JS 和本地存储，进度条显示加载进度，支持文件选择
     */
    protected void initWebView(WebView webView, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页内的 http(s) 链接在当前 WebView 中打开，其他协议交给系统
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                // Any exception, including no app handling the scheme, is swallowed, and the url
                // is still reported as handled so the WebView does not try to load it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again when a new load reports lower progress.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Settles any earlier request before storing the new one, so the page is never
                // left waiting on a callback that has been replaced.
                cancelPendingChooser();
                mFilePathCallback = filePathCallback;
                boolean multiple = fileChooserParams != null && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
                String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
                return launchFileChooser(acceptTypes, multiple);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                cancelPendingChooser();
                mSingleFileCallback = uploadFile;
                launchFileChooser(acceptType == null ? null : new String[]{acceptType}, false);
            }
        });
    }

    private boolean launchFileChooser(String[] acceptTypes, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String type = "*/*";
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null && !acceptTypes[0].trim().isEmpty()) {
            type = acceptTypes[0].trim();
            if (type.startsWith(".")) {
                type = "*/*";
            }
        }
        intent.setType(type);
        // Carries the page's multiple flag; the single-file path always passes false.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            // With no picker app the stored callback is released with null at once, so the page
            // can ask again.
            cancelPendingChooser();
            return false;
        }
    }

    /**
     * 上一次选择还没有结果时先告诉网页取消了，网页才能再次选择
     */
    private void cancelPendingChooser() {
        if (mFilePathCallback != null) {
            // A null value tells the page the selection ended with nothing chosen.
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mSingleFileCallback != null) {
            mSingleFileCallback.onReceiveValue(null);
            mSingleFileCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are only passed to super.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return;
        }
        Uri[] results = null;
        // A cancelled picker or missing data leaves results null, which both callbacks treat as
        // nothing chosen.
        if (resultCode == RESULT_OK && data != null) {
            // Multiple picks arrive as ClipData, so three chosen files give a three-element array;
            // otherwise the single Uri from getData is wrapped in an array.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                results = new Uri[count];
                for (int i = 0; i < count; i++) {
                    results[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                results = new Uri[]{data.getData()};
            }
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
        if (mSingleFileCallback != null) {
            // The single-file callback gets only the first Uri; a null or empty result becomes
            // null.
            mSingleFileCallback.onReceiveValue(results == null || results.length == 0 ? null : results[0]);
            mSingleFileCallback = null;
        }
    }
}

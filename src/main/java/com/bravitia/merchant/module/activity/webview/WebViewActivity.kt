/*
 * Loads a URL passed through the intent into a CustomerWebView. The back key moves through the
 * page history before closing the screen, and the view is destroyed when the activity ends.
 */
package com.bravitia.merchant.module.activity.webview

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.bravitia.merchant.R
import com.bravitia.merchant.widget.CustomerWebView
import quaralix.esaisj.basic_core.base.BaseDesignActivity

class WebViewActivity : BaseDesignActivity() {
    private lateinit var webView: CustomerWebView
    /**
     * Read from the intent on first access, which is the loadUrl call in initData; a missing extra
     * gives null.
     */
    private val url: String? by lazy { intent.getStringExtra(INTENT_URL) }

    companion object {
        const val INTENT_URL = "intent_url"

        @JvmStatic
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        webView = findViewById(R.id.web_view)
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_webview

    /**
     * Back goes to the previous page while the web view has one; only then does the activity's
     * default back handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}

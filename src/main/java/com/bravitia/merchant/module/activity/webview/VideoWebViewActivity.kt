/*
 * Plays a video URL from the intent in a CustomerWebView. URLs accepted by VideoUtils.isQQVideo
 * are loaded as pages. Other URLs are HTML-escaped into the source of an autoplaying video element
 * in an inline page. Once the video can play, the page's script sizes it to the screen by its
 * orientation. The back key walks the web history before leaving, and the web view is destroyed
 * with the activity.
 */
package com.bravitia.merchant.module.activity.webview

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.utils.VideoUtils
import com.bravitia.merchant.widget.CustomerWebView
import quaralix.esaisj.basic_core.base.BaseDesignActivity

class VideoWebViewActivity : BaseDesignActivity() {

    /**
     * Assigned in initData; onDestroy and onKeyDown read it and rely on initData having run first.
     */
    private lateinit var webView: CustomerWebView
    private var url: String? = ""

    companion object {
        const val INTENT_URL = "intent_url"

        @JvmStatic
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, VideoWebViewActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.neirong))
        url = intent.getStringExtra(INTENT_URL)
        webView = findViewById(R.id.web_view)

        if (VideoUtils.isQQVideo(url)) {
            webView.loadUrl(url)
        } else {
            // Escaping keeps quotes and angle brackets in the URL from ending the src attribute; a
            // null url becomes the text "null".
            val src = TextUtils.htmlEncode(url.toString())
            // The canplay handler compares the intrinsic sizes: a 1920x1080 video gets width 100%,
            // a 720x1280 one gets height 100%, and equal sides also take the height branch.
            val videoHtml = """<html lang="en">
            <head>
              <meta charset="UTF-8">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <style>*{margin: 0;padding: 0;}</style>
              <title></title>
            </head>
            <body>
               <video id="video" autoplay controls style="position: absolute; left: 50%; top: 50%; transform: translate(-50%, -50%)"
                   <source src="$src" type="video/mp4">
               </video>
            </body>
            <script>
               const video = document.getElementById("video")
               video.addEventListener("canplay", function (e) {
                   const videoWidth = e.target.videoWidth
                   const videoHeight = e.target.videoHeight
                   if (videoWidth > videoHeight) {
                       // 横视频
                       video.style.width = "100%"
                   } else {
                       // 竖视频
                       video.style.height = "100%"
                   }
               })
            </script>
            </html>"""
            // A null base URL means the inline page has no origin of its own, and no history URL
            // is recorded.
            webView.loadDataWithBaseURL(null, videoHtml, "text/html", "UTF-8", null)
        }
    }

    /**
     * The web view is destroyed after the base class finishes its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_webview_video

    /**
     * Back returns to the previous web page while there is one; otherwise the default handling
     * runs.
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

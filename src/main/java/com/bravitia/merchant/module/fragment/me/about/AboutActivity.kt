/*
 * Shows the about screen. initView hooks four tappable views to this activity's onClick and fills
 * the version text from the installed version name. Each of the three agreement rows opens
 * YinanwentiActivity with a title string under the extra key "恩呀". The filing row opens a fixed
 * web page in WebViewActivity. AboutPresenter adds no behaviour, and the listener and data hooks
 * are empty.
 */
package com.bravitia.merchant.module.fragment.me.about

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.bravitia.merchant.R
import com.bravitia.merchant.module.activity.webview.WebViewActivity
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiActivity
import com.xuexiang.xupdate.utils.UpdateUtils

import quaralix.esaisj.basic_core.base.BaseActivity

/**
 * 关于我们
 */
class AboutActivity : BaseActivity<AboutPresenter?>(), View.OnClickListener, AboutView {
    companion object{
        @JvmStatic
        fun startActivity(context: Context){
            context.startActivity(Intent(context,AboutActivity::class.java))
        }
    }
    override fun initListen() {
    }

    override fun initPresenter(): AboutPresenter {
        return AboutPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    /**
     * The version text comes from the about_version format string with the app's version name as
     * its argument, so that resource needs one matching placeholder. The listener setup above it
     * only covers views present in activity_about.
     */
    override fun initView() {
        findViewById<View>(R.id.llt_service_agreement).setOnClickListener(this)
        findViewById<View>(R.id.llt_privacy).setOnClickListener(this)
        findViewById<View>(R.id.llt_third_part_safety).setOnClickListener(this)
        (findViewById<View>(R.id.tv_version) as TextView).text =
            String.format(resources.getString(R.string.about_version), UpdateUtils.getVersionName(this))
        findViewById<View>(R.id.tv_bei_an).setOnClickListener(this)
    }

    override fun loadData() {
    }

    /**
     * Dispatches on the tapped view's id. A null view or an id not listed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {


            // The three agreement rows open the same activity and differ only in the title string
            // passed under the "恩呀" key.
            R.id.llt_service_agreement -> {
                /*服务协议*/
            startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                putExtra("恩呀","小象班班服务协议")
            })
            }

            R.id.llt_privacy -> {
                startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                    putExtra("恩呀","小象班班隐私政策")
                })
            }
            R.id.llt_third_part_safety ->{
             //第三方安全
                startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                    putExtra("恩呀","小象班班安全协议")
                })
            }
            // Opens the filing record page inside the in-app web view instead of an external
            // browser.
            R.id.tv_bei_an->{//备案登记
                WebViewActivity.startActivity(this,"https://beian.miit.gov.cn/");
            }
        }
    }
}

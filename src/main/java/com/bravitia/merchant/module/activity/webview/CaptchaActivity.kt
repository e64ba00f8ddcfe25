package com.bravitia.merchant.module.activity.webview

import android.widget.TextView
import com.bravitia.merchant.R
import com.bravitia.merchant.common.QbApp
import quaralix.esaisj.basic_core.base.BaseDesignActivity

/**
 * 人机验证：接口返回 409 / 1200 时打开。确认后清除验证标记并返回，用户再重试刚才的操作
 */
class CaptchaActivity : BaseDesignActivity() {

    override fun getLayoutResId(): Int = R.layout.act_captcha

    override fun initData() {
        findViewById<TextView>(R.id.tv_captcha_confirm).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 验证页关闭后，下一次 1200 才会再打开它
        QbApp.setIsInitCaptcha(false)
    }
}

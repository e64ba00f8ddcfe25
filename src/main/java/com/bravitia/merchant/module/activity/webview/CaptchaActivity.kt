/*
 * Shows a confirm screen for a human-verification check. Tapping the confirm view posts a
 * verifyOperation request with code 1200. The screen closes itself when the payload reports
 * success and otherwise shows a toast. However the screen is closed, onDestroy clears the captcha
 * flag in QbApp, so the screen can be opened again later.
 */
package com.bravitia.merchant.module.activity.webview

import android.widget.TextView
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.VerifyOperationBean
import com.bravitia.merchant.common.QbApp
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 人机验证：接口返回 409 / 1200 时打开。确认后向 verifyOperation 提交验证，通过后返回，用户再重试刚才的操作
 */
class CaptchaActivity : BaseDesignActivity() {

    override fun getLayoutResId(): Int = R.layout.act_captcha

    override fun initData() {
        findViewById<TextView>(R.id.tv_captcha_confirm).setOnClickListener {
            RetrofitUtils.create(IAccountApiService::class.java)
                .verifyOperation(RetrofitUtils.convertParams(mapOf("code" to "1200")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<VerifyOperationBean>() {
                    override fun onSuccess(t: VerifyOperationBean) {
                        // A null payload or a false success keeps the screen open and shows
                        // payload.data, or msg when data is null.
                        if (t.payload?.success == true) finish() else ToastUtils.show(t.payload?.data ?: t.msg)
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 验证页关闭后，下一次 1200 才会再打开它
        QbApp.setIsInitCaptcha(false)
    }
}

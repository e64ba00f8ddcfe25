/*
 * Checks each HTTP response after its request is sent and reacts to selected status codes with
 * app-wide side effects: forced logout with the login screen, the captcha, account-status or
 * maintenance screens, toasts, a permission dialog, or an app update. When an error body is read,
 * the response is rebuilt with the same text and content type, so callers further up the chain can
 * still read it. Toasts and the dialog are posted to the main thread through GlobalScope
 * coroutines. The 302 login redirect is the only case that changes the returned status code.
 */
package com.bravitia.merchant.interceptor

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.SafeGuardBean
import com.bravitia.merchant.common.QbApp
import com.bravitia.merchant.dialog.CommonDialog
import com.bravitia.merchant.module.activity.login.LoginActivity
import com.bravitia.merchant.module.activity.register.RegisterImperfectActivity
import com.bravitia.merchant.module.activity.systemmaintenance.SystemMaintenAct
import com.bravitia.merchant.module.activity.webview.CaptchaActivity
import com.bravitia.merchant.router.LogoutRouter
import com.bravitia.merchant.utils.GsonUtil
import com.bravitia.merchant.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_utils.TextUtil
import java.io.IOException

/**
 * 检测是否重定向操作
 */
class SupportHttpRedirectInterceptor : Interceptor {

    companion object{
        const val HEADER_KEY_LOCATION = "Location"
        const val HEADER_DISMISS_DIALOG = "dismissdialog"
        const val LOGIN_URI_SUFFIX = "Account/Login"
        const val HTTP_CODE_NO_REPEAT = 423//重复操作错误码
        const val HTTP_CODE_CHEAK_UPDATE = 426//当前版本过低，需要强制更新
        const val HTTP_CODE_SAFE_GUARD = 555//系统维护错误码
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The request is sent once and never retried here. All handling below looks only at its
        // result, and any status code not listed passes through unchanged.
        var response = chain.proceed(request)
        when (response.code) {
            // A 302 counts as a login redirect when Location contains "Account/Login" or is itself
            // contained in it. For example, ".../Account/Login?x=1" matches. The user is then
            // logged out and the response is relabelled 401, so callers see an auth failure.
            302 -> {
                val loginUrl = response.header(HEADER_KEY_LOCATION)
                if (loginUrl != null) {
                    if (!TextUtils.isEmpty(loginUrl) && (loginUrl.contains(LOGIN_URI_SUFFIX)
                                    || LOGIN_URI_SUFFIX.contains(loginUrl))) {
                        jumpLogin()
                        response = response.newBuilder().code(401).build()
                    }
                }
            }
            // A plain 401 also forces logout, but the response is returned unchanged.
            401 -> jumpLogin()
            503 -> {
                val body = response.body
                if (body != null) {
                    // string() consumes the one-shot body, so the text is kept and a new body is
                    // built from it below. Without that rebuild, later readers would find the body
                    // already consumed.
                    val realResponse = body.string()
                    parseHttpUnavailable(realResponse)
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), realResponse)).build()
                }
            }
            409 -> {
                val body = response.body
                if (body != null) {
                    val realResponse = body.string()
                    val bean = GsonUtil.json2Bean(realResponse, BaseErrorBean::class.java)
                    if (bean != null) {
                        // Code "1200" opens the captcha screen only while QbApp's captcha flag is
                        // unset. jumpRobotVerify sets that flag, so further 1200 responses skip
                        // the jump while it stays set.
                        if (TextUtils.equals(bean.code, "1200")) {
                            //机器人界面跳转
                            if (!QbApp.isIsInitCaptcha()) {
                                jumpRobotVerify()
                            }
                        } else if (TextUtils.equals(bean.code, "11001")) {
                            // A request that carries a dismissdialog header, with any value,
                            // suppresses the dialog for code "11001". The body is still rebuilt
                            // either way.
                            val headDismiss = request.header(HEADER_DISMISS_DIALOG)
                            if (headDismiss == null) {
                                val msg = bean.msg
                                showPerrmisionDialog(msg)
                            }
                        }
                    }
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), realResponse)).build()
                }
            }
            403 -> {
                val body = response.body
                if (body != null) {
                    val realResponse = body.string()
                    val bean = GsonUtil.json2Bean(realResponse, BaseErrorBean::class.java)
                    // Only code "1006" opens RegisterImperfectActivity. Other 403 bodies are just
                    // rebuilt.
                    if (bean != null && TextUtils.equals(bean.code, "1006")) {
                        //帐户已注销，需要跳转到异常状态页
                        jumpRegisterImperfect()
                    }
                    response = response.newBuilder().body(ResponseBody.create(body.contentType(), realResponse)).build()
                }
            }
            HTTP_CODE_NO_REPEAT -> {
                val errorBody = response.body
                if (errorBody != null) {
                    val realResponse = errorBody.string()
                    // This default text is used when the body has no parseable, non-empty msg.
                    var noRepeatMsg = "操作太频繁，请勿重复操作"
                    val baseBean = GsonUtil.json2Bean(realResponse, BaseBean::class.java)
                    if (baseBean != null && TextUtil.textNotEmpty(baseBean.msg)) {
                        noRepeatMsg = baseBean.msg
                    }
                    // The toast is queued on the main thread, and intercept returns without
                    // waiting for it.
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.show(noRepeatMsg)
                    }
                    response = response.newBuilder().body(ResponseBody.create(errorBody.contentType(), realResponse)).build()
                }
            }
            HTTP_CODE_CHEAK_UPDATE -> {
                // The body is not read here, and the response is returned as received.
                QbApp.getInstance().upDateApkByFunc()
            }
            HTTP_CODE_SAFE_GUARD -> {
                val safeBody = response.body
                if (safeBody != null) {
                    val realResponse = safeBody.string()
                    ActivityUtils.getTopActivity()
                    // Both begin and end must be non-empty for either to be passed as an extra. If
                    // only one is set, or the body is empty, the maintenance screen opens without
                    // extras. A non-empty body that fails to parse opens nothing.
                    if (TextUtil.textNotEmpty(realResponse)) {
                        val safeGuard = GsonUtil.json2Bean(realResponse, SafeGuardBean::class.java)
                        if (safeGuard != null) {
                            if (TextUtil.textNotEmpty(safeGuard.end) && TextUtil.textNotEmpty(safeGuard.begin)) {
                                val activity = ActivityUtils.getTopActivity()
                                val intent = Intent(activity, SystemMaintenAct::class.java)
                                intent.putExtra("begin", safeGuard.begin)
                                intent.putExtra("end", safeGuard.end)
                                activity.startActivity(intent)
                            } else {
                                ActivityUtils.startActivity(SystemMaintenAct::class.java)
                            }
                        }
                    } else {
                        ActivityUtils.startActivity(SystemMaintenAct::class.java)
                    }
                    response = response.newBuilder().body(ResponseBody.create(safeBody.contentType(), realResponse)).build()
                }
            }
        }
        return response
    }

    /**
     * The LogoutRouter receiver is notified on the calling thread. The dialog itself is built on
     * the main thread with the top activity captured beforehand. If the last dialog is still
     * showing, the new message gets no dialog of its own.
     */
    private fun showPerrmisionDialog(error: String) {
        Router.instance().getReceiver(LogoutRouter::class.java).refreshPermisson(error)
        val activity = ActivityUtils.getTopActivity()
        GlobalScope.launch(Dispatchers.Main) {
            if (permissionDialog?.isShowing == true) {
                return@launch
            }
            permissionDialog = CommonDialog.Builder(activity)
                    .setTitle("")
                    .setContent(error)
                    .setLeft("知道了")
                    .isCanceledOnTouchOutside(false)
                    .setClickListener(object : CommonDialog.IClickListener{
                        override fun leftClick() {
                        }

                        override fun rightClick() {
                        }

                    })
                    .create()
            permissionDialog?.show()
        }
    }

    /**
     * Holds the most recently created dialog, so repeated 11001 responses can check isShowing. It
     * is shared by all calls on this interceptor instance.
     */
    var permissionDialog:CommonDialog?=null

    private fun jumpRobotVerify() {
        // The captcha flag is set before the activity check, so it stays set even when there is no
        // top activity and no captcha screen starts.
        val activity: Activity? = ActivityUtils.getTopActivity()
        QbApp.setIsInitCaptcha(true)
        if (activity != null) {
            ActivityUtils.startActivity(CaptchaActivity::class.java)
        }
    }

    private fun jumpLogin() {
        // The logout receiver is notified before the login screen starts. Both run on the thread
        // that called intercept.
        Router.instance().getReceiver(LogoutRouter::class.java).onForceLogout()
        LoginActivity.startActivity()
    }

    /**
     * Falls back to the http_unavailable_error string when the body is empty, does not parse, or
     * has an empty error field. The finally block shows a toast even if parsing throws.
     */
    private fun parseHttpUnavailable(realResponse: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            var errorMsg = ""
            try {
                if (!TextUtils.isEmpty(realResponse)) {
                    val baseErrorBean = GsonUtil.json2Bean(realResponse, BaseErrorBean::class.java)
                    if (baseErrorBean != null) {
                        errorMsg = baseErrorBean.error
                    }
                }
            } finally {
                if (!TextUtil.textNotEmpty(errorMsg)) {
                    errorMsg = QbApp.getInstance().getString(R.string.http_unavailable_error)
                }
                ToastUtils.show(errorMsg)
            }
        }
    }

    private fun jumpRegisterImperfect() {
        ActivityUtils.startActivity(RegisterImperfectActivity::class.java)
    }
}

/*
 * Maps raw error message strings to user feedback. An exact 401 text opens the login screen and
 * shows a toast, the DNS-failure text shows a network toast, and any other string is ignored.
 */
package com.bravitia.merchant.utils

import android.app.Activity

import com.blankj.utilcode.util.StringUtils
import com.bravitia.merchant.module.activity.login.LoginActivity

import kotlin.jvm.JvmStatic

/**
 * 通用网络请求异常处理
 */
object HttpErrorUtil {
    @JvmStatic
    fun commonParseError(context: Activity, error: String) {
        when {
            StringUtils.equals(error, "HTTP 401 Unauthorized") -> {
                LoginActivity.startActivity(context)
                ToastUtils.show("请重新登录")
            }
            StringUtils.equals(error, "无法解析该域名") -> ToastUtils.show("网络异常，请稍后重试")
        }
    }
}

package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.LocationMasterCountBean
import com.itxca.spannablex.SpanDsl
import kotlin.jvm.internal.Ref
import quaralix.esaisj.basic_core.coroutine.RetrofitCoroutineDSL

/**
 * 客户信息页调用的几个入口，把参数交给同目录下拆出来的观察者 / DSL 类。
 */

/**
 * 页面恢复后检查剪贴板
 */
internal fun listener(activity: ClientInfoActivity) {
    activity.checkClipboard()
}

/**
 * 地址识别结果的观察者；isAuto 为 true 时先弹框确认
 */
internal fun ClientInfoActivity.identifyLocationObserver(isAuto: Boolean, context: ClientInfoActivity): IdentifyLocationObserver {
    return IdentifyLocationObserver(isAuto, context)
}

/**
 * 查询地区可服务师傅数的请求；值为空的参数不发送
 */
internal fun searchLocksmithInfoCountRequest(
    params: Map<String, String?>,
    activity: ClientInfoActivity,
    categoryName: String?
): RetrofitCoroutineDSL<LocationMasterCountBean>.() -> Unit {
    val body: MutableMap<String, String> = LinkedHashMap()
    for ((key, value) in params) {
        if (value != null) {
            body[key] = value
        }
    }
    val name = Ref.ObjectRef<String>()
    name.element = categoryName ?: ""
    return SearchLocksmithInfoCountDsl(body, activity, name)
}

/**
 * 验证码弹窗的提示：橙色叹号 + 提示文字
 */
internal fun SpanDsl.codeverifyHintSpannable(context: ClientInfoActivity, hint: String) {
    val tips = Ref.ObjectRef<String>()
    tips.element = hint
    CodeverifyTipsSpan(context, tips, context).invoke(this)
}

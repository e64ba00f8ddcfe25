/*
 * Helpers that ClientInfoActivity calls to build its collaborators: a clipboard check on resume,
 * the address-recognition observer, the request block for the serviceable-master count, and the
 * orange exclamation hint shown in the verification-code dialog.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.text.style.ImageSpan
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.LocationMasterCountBean
import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.sp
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
    // Copies only the non-null values into an insertion-ordered map, so the params' iteration
    // order is kept; for example {a=1, b=null} becomes {a=1}.
    val body: MutableMap<String, String> = LinkedHashMap()
    for ((key, value) in params) {
        if (value != null) {
            body[key] = value
        }
    }
    val name = Ref.ObjectRef<String>()
    // A null category name is wrapped as an empty string.
    name.element = categoryName ?: ""
    return SearchLocksmithInfoCountDsl(body, activity, name)
}

/**
 * 验证码弹窗的提示：14sp 的橙色叹号，后接 13sp 的提示文字。
 * 叹号用平台的 ImageSpan：spannablex 的 image() 在签名里带着 drake 的 CenterImageSpan.Align，
 * 这个类只有 stubs/ 里的源码版本，Kotlin 从库的签名解析不到它（CodeverifyTipsSpan 因此编不过）。
 */
internal fun SpanDsl.codeverifyHintSpannable(context: ClientInfoActivity, hint: String) {
    val icon = context.resources.getDrawable(R.mipmap.ic_tanhao_orange)
    // The drawable needs explicit bounds or the ImageSpan draws nothing; 14.sp converts to pixels,
    // so the icon follows the user's font scale.
    icon.setBounds(0, 0, 14.sp, 14.sp)
    " ".span(ImageSpan(icon, ImageSpan.ALIGN_BASELINE))
    hint.textAppearance(size = 13.sp, color = context.resources.getColor(R.color.ciyaoneirong))
}

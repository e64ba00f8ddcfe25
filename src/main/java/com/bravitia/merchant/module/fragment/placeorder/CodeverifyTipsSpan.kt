/*
 * Builds the tip line for the verification-code dialog: an orange exclamation icon sized to 14sp,
 * followed by the tip text at 13sp in the ciyaoneirong colour.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.drawableSize
import com.itxca.spannablex.utils.sp
import com.bravitia.merchant.R
import kotlin.jvm.internal.Ref

/**
 * 验证码弹窗中的提示文本
 */
class CodeverifyTipsSpan(private val activity: ClientInfoActivity, private val tipsText: Ref.ObjectRef<String>, private val runActivity: ClientInfoActivity): kotlin.Function1<SpanDsl, Unit>{
    override fun invoke(p1: SpanDsl) {
        with(p1) {
            image(activity, R.mipmap.ic_tanhao_orange, null, 14.sp.drawableSize)
            // tipsText.element is read when invoke runs, so the line shows whatever text the
            // holder contains at that moment.
            tipsText.element.textAppearance(size = 13.sp
                , color = runActivity.resources.getColor(R.color.ciyaoneirong))
        }
    }
}

/*
 * Builds the styled coupon line of the add-goods total: a coupon icon, the coupon name, the da
 * text in fuzhuse_hong, a 合计 label, and the activity's gp value in larger fuzhuse_hong type.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.drake.spannable.span.CenterImageSpan
import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.drawableSize
import com.itxca.spannablex.utils.sp
import com.bravitia.merchant.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class AddGoodsCouponSpanLambda(
    private val activity: AddGoodsActivity,
    private val couponName: Ref.ObjectRef<String>,
    private val da: Ref.ObjectRef<String>
) : Function1<SpanDsl, Unit> {

    override fun invoke(spannable: SpanDsl) {
        with(spannable) {
            // The icon is sized at 15sp and baseline-aligned so it sits on the line with the 14sp
            // text.
            image(
                activity, R.mipmap.ic_quan,
                size = 15.sp.drawableSize,
                align = CenterImageSpan.Align.BASELINE
            )
            // Reading element here, rather than at construction, shows whatever the Ref holders
            // contain when the span runs.
            couponName.element.textAppearance(
                size = 14.sp,
                color = activity.resources.getColor(R.color.neirong)
            )
            da.element.textAppearance(
                size = 14.sp,
                color = activity.resources.getColor(R.color.fuzhuse_hong)
            )
            " 合计 ".textAppearance(
                size = 14.sp,
                color = activity.resources.getColor(R.color.neirong)
            )
            activity.gp.textAppearance(
                size = 20.sp,
                color = activity.resources.getColor(R.color.fuzhuse_hong)
            )
        }
    }
}

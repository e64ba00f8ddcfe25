/*
 * Builds the same total line as AddGoodsTotalSpanLambda: a 14sp 合计 label in neirong, followed by
 * the activity's gp value at 20sp in fuzhuse_hong.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.sp
import com.bravitia.merchant.R

import kotlin.jvm.functions.Function1

internal class AddGoodsTotalSpanLambda2(
    private val activity: AddGoodsActivity
) : Function1<SpanDsl, Unit> {

    override fun invoke(spannable: SpanDsl) {
        with(spannable) {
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

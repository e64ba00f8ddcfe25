/*
 * Clears the activity's total money by passing null to setTotalMoney when invoked.
 */
package com.bravitia.merchant.module.fragment.placeorder

import kotlin.jvm.functions.Function0

internal class AddGoodsClearTotalLambda(
    private val activity: AddGoodsActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.setTotalMoney(null)
    }
}

/*
 * Does nothing when invoked, filling a no-argument callback slot.
 */
package com.bravitia.merchant.module.fragment.placeorder

import kotlin.jvm.functions.Function0

internal object AddGoodsVideoEntranceNoOp : Function0<Unit> {
    override fun invoke() {
    }
}

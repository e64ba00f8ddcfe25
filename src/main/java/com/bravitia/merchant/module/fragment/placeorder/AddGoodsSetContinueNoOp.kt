/*
 * A no-argument callback that does nothing when invoked.
 */
package com.bravitia.merchant.module.fragment.placeorder

import kotlin.jvm.functions.Function0

internal object AddGoodsSetContinueNoOp : Function0<Unit> {
    override fun invoke() {
    }
}

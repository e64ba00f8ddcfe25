/*
 * Completion callback for the master-count request; it does nothing.
 */
package com.bravitia.merchant.module.fragment.placeorder

object SearchCountComplete : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Confirms one pay order through the fragment when the callback reports it was not cancelled.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import android.view.View

internal class OrderListConfirmOrderAction(
    private val fragment: OrderListFragment,
    private val payOrderID: String
) : (View?, Boolean?) -> Boolean {

    override fun invoke(v: View?, isCancel: Boolean?): Boolean {
        // A null isCancel throws here, and the method returns true either way.
        if (!isCancel!!) {
            fragment.ConfirmOrder(payOrderID)
        }
        return true
    }
}

/*
 * Calls the activity's ConfirmOrder with the stored order ID only when the expanded flag is false,
 * and always returns true.
 */
package com.bravitia.merchant.module.activity.search

import android.view.View

internal class ConfirmOrderOnClick(private val activity: SearchOrderActivity, private val payOrderID: String) : Function2<View?, Boolean?, Boolean?> {
    override fun invoke(v: View?, fabIsExpanded: Boolean?): Boolean {
        if (!fabIsExpanded!!) {
            activity.ConfirmOrder(payOrderID)
        }
        return true
    }
}

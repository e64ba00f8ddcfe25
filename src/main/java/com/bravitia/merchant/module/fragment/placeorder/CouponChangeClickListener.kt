/*
 * Handles the coupon-change dialog. The right button validates the input, saves the order model,
 * then submits with both flags false; the left button does nothing.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.dialog.CouponChangeDialog

class CouponChangeClickListener(private val activity: ConfirmOrderActivity): CouponChangeDialog.OnDialogButtonClickListener {
    override fun rightClick() {
        if (activity.checkInput()) {
            activity.saveOrderModel()
            activity.submitOrder(false, false)
        }
    }

    override fun leftClick() {

    }
}

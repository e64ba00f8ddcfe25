/*
 * Implements CommonDialog.IClickListener with empty left and right handlers.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.dialog.CommonDialog

class UploadVideoErrorClickListener : CommonDialog.IClickListener {
    override fun leftClick() {
    }

    override fun rightClick() {
    }
}

/*
 * Provides empty leftClick and rightClick bodies for CommonDialog.IClickListener, so neither
 * dialog button runs anything here.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.dialog.CommonDialog

class ActivityResultClickListener8:CommonDialog.IClickListener{
    override fun leftClick() {
        
    }

    override fun rightClick() {
    }

}

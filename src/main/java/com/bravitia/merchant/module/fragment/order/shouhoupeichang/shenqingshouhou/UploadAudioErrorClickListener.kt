/*
 * Implements CommonDialog.IClickListener with empty leftClick and rightClick, so neither dialog
 * button runs any code.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.dialog.CommonDialog

class UploadAudioErrorClickListener:CommonDialog.IClickListener {
    override fun leftClick() {
      
    }

    override fun rightClick() {

    }
}

/*
 * Its right button clears the chosen video by hiding the check and uploading layouts, showing the
 * wait layout and emptying activity.resultVideoBackUrl. Its left button does nothing.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.CommonDialog

class ResetVideoClickListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {
    }
    override fun rightClick() {
        //清空视频
        val rl_check = activity.findViewById(R.id.rl_check) as RelativeLayout
        val rl_uploading = activity.findViewById(R.id.rl_uploading) as RelativeLayout
        val rl_wait = activity.findViewById(R.id.rl_wait) as RelativeLayout
        rl_check.visibility = View.GONE
        rl_uploading.visibility = View.GONE
        rl_wait.visibility = View.VISIBLE
        // Clearing the URL is the only difference from OssPostObjectErrorClickListener, which
        // keeps it set.
        activity.resultVideoBackUrl = ""
    }

}

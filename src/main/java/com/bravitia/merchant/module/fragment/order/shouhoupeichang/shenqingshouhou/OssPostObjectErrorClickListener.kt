/*
 * Its right button returns the video area to its wait state by hiding the uploading and check
 * layouts and showing the wait layout. Its left button does nothing.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.CommonDialog

class OssPostObjectErrorClickListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener {
    override fun leftClick() {
    }
    override fun rightClick() {

        val rl_uploading = activity.findViewById(R.id.rl_uploading) as RelativeLayout
        val rl_check = activity.findViewById(R.id.rl_check) as RelativeLayout
        val rl_wait = activity.findViewById(R.id.rl_wait) as RelativeLayout
        // Unlike ResetVideoClickListener, this leaves activity.resultVideoBackUrl as it was.
        rl_uploading.visibility = View.GONE
        rl_check.visibility = View.GONE
        rl_wait.visibility = View.VISIBLE
    }
}

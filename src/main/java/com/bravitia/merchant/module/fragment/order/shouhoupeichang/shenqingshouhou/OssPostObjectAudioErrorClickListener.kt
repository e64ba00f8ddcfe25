/*
 * Its right button puts the audio area back into the wait state by hiding the uploading and check
 * layouts and showing the wait layout. Its left button does nothing.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.CommonDialog

class OssPostObjectAudioErrorClickListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener {
    override fun leftClick() {
    }
    override fun rightClick() {

        // Each lookup is cast to RelativeLayout, so an id that is missing from the activity's
        // layout, or bound to another view type, throws here.
        val rl_uploading = activity.findViewById(R.id.rl_uploading_audio) as RelativeLayout
        val rl_check = activity.findViewById(R.id.rl_check_audio) as RelativeLayout
        val rl_wait = activity.findViewById(R.id.rl_wait_audio) as RelativeLayout
        // This resets the *_audio views. The stored URL is not changed.
        rl_uploading.visibility = View.GONE
        rl_check.visibility = View.GONE
        rl_wait.visibility = View.VISIBLE
    }
}

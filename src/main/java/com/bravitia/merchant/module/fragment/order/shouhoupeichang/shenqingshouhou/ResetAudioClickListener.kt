/*
 * Its right button clears the chosen audio by hiding the check and uploading layouts, showing the
 * wait layout and emptying activity.resultAudioBackUrl. Its left button does nothing.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.dialog.CommonDialog

class ResetAudioClickListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {
    }
    override fun rightClick() {
        //清空音频
        val rl_check_audio = activity.findViewById(R.id.rl_check_audio) as RelativeLayout
        val rl_uploading_audio = activity.findViewById(R.id.rl_uploading_audio) as RelativeLayout
        val rl_wait_audio = activity.findViewById(R.id.rl_wait_audio) as RelativeLayout
        // The visibility reset matches OssPostObjectAudioErrorClickListener; only the URL reset
        // below sets this class apart.
        rl_check_audio.visibility = View.GONE
        rl_uploading_audio.visibility = View.GONE
        rl_wait_audio.visibility = View.VISIBLE
        // 清空音频
        activity.resultAudioBackUrl = ""
    }

}

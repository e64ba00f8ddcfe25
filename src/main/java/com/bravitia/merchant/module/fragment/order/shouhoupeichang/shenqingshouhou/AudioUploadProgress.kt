/*
 * Switches the activity's audio section into its uploading state: shows the uploading layout,
 * hides the check and wait layouts, and sets the activity's audio-uploading flag.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout

import com.bravitia.merchant.R

fun updateAudioUploadProgress(activity: ShouhoupeichangshenqingActivity, hasFinish: Boolean) {
    // A true hasFinish changes nothing, neither the layouts nor the flag.
    if (!hasFinish) {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
        activity.setAudioUploading(true)
    }
}

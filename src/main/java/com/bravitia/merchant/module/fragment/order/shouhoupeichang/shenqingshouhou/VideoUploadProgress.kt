/*
 * Switches the activity's video section into its uploading state: shows the uploading layout,
 * hides the check and wait layouts, and sets the video-uploading flag.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout

import com.bravitia.merchant.R

fun updateVideoUploadProgress(activity: ShouhoupeichangshenqingActivity, hasFinish: Boolean) {
    // A true hasFinish leaves the layouts and the flag untouched.
    if (!hasFinish) {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
        activity.setVideoUploading(true)
    }
}

/*
 * When invoked with no arguments, calls PictureSelectorUtils.ofVideo with camera false and the
 * values 101, 0 and 1.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.utils.PictureSelectorUtils

//显示视频选择器
internal class ShowVideoPickerAction(private val activity: ShouhoupeichangshenqingActivity):()->Unit{
    override fun invoke() {
        PictureSelectorUtils.ofVideo(activity, false, 101, 0,  1)
    }
}

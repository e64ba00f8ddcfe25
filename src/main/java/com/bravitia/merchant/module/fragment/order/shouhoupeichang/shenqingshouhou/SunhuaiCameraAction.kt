/*
 * When invoked with no arguments, calls PictureSelectorUtils.ofImage with the camera flag, 1,
 * count_shunhuai and 9.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.utils.PictureSelectorUtils

//显示照片选择器
internal class SunhuaiCameraAction(private val activity: ShouhoupeichangshenqingActivity, private val camera:Boolean?): () -> Unit{
    override fun invoke() {
        // count_shunhuai is read when invoke runs, not when this object is built.
        PictureSelectorUtils.ofImage(activity, camera, 1, activity.count_shunhuai, 9)
    }
}

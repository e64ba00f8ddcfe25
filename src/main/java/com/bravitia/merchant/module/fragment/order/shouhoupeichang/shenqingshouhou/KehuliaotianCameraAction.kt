/*
 * When invoked with no arguments, opens the image picker by calling PictureSelectorUtils.ofImage
 * with the camera flag, 3, count_kehugoumai and 9.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.utils.PictureSelectorUtils

//显示照片选择器 ，购买聊天
internal class KehuliaotianCameraAction(private val activity: ShouhoupeichangshenqingActivity, private val camera:Boolean?): () -> Unit{
    override fun invoke() {
        // count_kehugoumai is read when invoke runs, not when this object is built.
        PictureSelectorUtils.ofImage(activity, camera, 3, activity.count_kehugoumai, 9)
    }
}

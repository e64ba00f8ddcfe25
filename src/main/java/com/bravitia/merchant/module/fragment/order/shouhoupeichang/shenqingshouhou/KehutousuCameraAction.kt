/*
 * When invoked with no arguments, calls PictureSelectorUtils.ofImage with the camera flag, 2,
 * count_kehutousu and 9.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.utils.PictureSelectorUtils

//显示照片选择器 ，客户投诉
internal class KehutousuCameraAction(private val activity: ShouhoupeichangshenqingActivity, private val camera:Boolean?): () -> Unit{
    override fun invoke() {
        // count_kehutousu is read when invoke runs, not when this object is built.
        PictureSelectorUtils.ofImage(activity, camera, 2, activity.count_kehutousu, 9)
    }
}

/*
 * Takes the camera choice, asks PermissionRequestUtil for camera or storage permission, and passes
 * a KehutousuCameraAction to run afterwards.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import com.bravitia.merchant.utils.PermissionRequestUtil

internal class KehutousuPermissionListener(private val activity: ShouhoupeichangshenqingActivity):(Boolean?) -> Unit{
    override fun invoke(camera: Boolean?) {
        // A null camera throws NullPointerException here, before any permission is requested.
        PermissionRequestUtil.requestCameraOrExternalStoragePermission(activity,camera!!, KehutousuCameraAction(activity,camera))
    }
}

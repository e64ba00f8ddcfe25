/*
 * Builds a permission list for each use case and checks whether every entry is already granted.
 * The caller's callback runs only when all of them are granted. Otherwise, a CommonDialog explains
 * what is needed, and its confirm button opens the app's system settings page instead of
 * requesting permissions at runtime. The dialog wording depends on which permissions are in the
 * list.
 */
package com.bravitia.merchant.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.bravitia.merchant.dialog.CommonDialog

/**
 * 权限申请
 */
object PermissionRequestUtil {

    //需要读取存储空间权限时
    fun requestReadStoragePermission(context: Context, callback: () -> Unit) {
        // Only read-storage is needed here, so a refusal always takes the READ_EXTERNAL_STORAGE
        // dialog branch.
        val permissionArray = mutableListOf<String>()
        permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    //需要获取相机、麦克风和存储权限
    fun requestMikeCameraOrExternalStoragePermission(context: Context, callback: () -> Unit) {
        // Because RECORD_AUDIO is included, a refusal shows the video recording dialog rather than
        // the generic one.
        val permissionArray = mutableListOf<String>()
        permissionArray.add(Manifest.permission.CAMERA)
        permissionArray.add(Manifest.permission.RECORD_AUDIO)
        permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    //需要获取相机权限和存储权限时
    fun requestCameraOrExternalStoragePermission(context: Context, requestCamera: Boolean = false, callback: () -> Unit) {
        val permissionArray = mutableListOf<String>()
        // The camera is added only on request. Write-storage is always present, so this list
        // reaches the generic dialog branch.
        if (requestCamera) permissionArray.add(Manifest.permission.CAMERA)
        permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    /**
     * This is public, so callers can pass any list. With an empty list, the loop finds nothing
     * missing and the callback runs at once.
     */
    fun requestPermission(context: Context, permissionArray: List<String>, callback: () -> Unit) {
        // 判断所有权限有没有获取,需要获取所有权限时，尽量用一个回调，这样可以避免多次回调弹窗问题
        var isAllGrant = true
        // Every entry is checked with no early exit, so a single missing permission is enough to
        // block the callback.
        for (it in permissionArray) {
            if (!permissionGranted(context, it)) isAllGrant = false
        }
        if (!isAllGrant) {
            // The lambda given to the dialog is the settings-page jump, not the caller's callback.
            // After the user returns from settings, the caller must call this method again.
            openPermissionDialog(context, permissionArray, callback = {
                // 跳转到系统权限设置页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            })
        } else {
            callback.invoke()
        }
    }

    /**
     * A permission counts as held only when ContextCompat reports PERMISSION_GRANTED.
     */
    private fun permissionGranted(context: Context, permission: String): Boolean {
        // 若权限已被授予，则继续
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun openPermissionDialog(context: Context, permissionArray: List<String>, callback: () -> Unit) {
        // Branches are tested in order: CALL_PHONE, then RECORD_AUDIO, then READ_EXTERNAL_STORAGE,
        // and anything else falls to the generic message. A list with several of these gets only
        // the first matching message.
        if (permissionArray.contains(Manifest.permission.CALL_PHONE)) {
            CommonDialog.Builder(context).setTitle("提示")
                    .setContent("拨打电话需要开启您的" + getPermissionName(permissionArray) + "权限后才能访问/读取")
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            callback.invoke()
                        }

                        // Cancelling does nothing, so the caller's action never runs.
                        override fun leftClick() {
                            //什么都不做
                        }

                    }).create().show()
        } else if (permissionArray.contains(Manifest.permission.RECORD_AUDIO)) {
            CommonDialog.Builder(context).setTitle("提示")
                    .setContent("为实现视频的正常拍摄、录制，需要获取相机权限、麦克风")
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            callback.invoke()
                        }

                        override fun leftClick() {
                            //什么都不做
                        }

                    }).create().show()
        } else if (permissionArray.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CommonDialog.Builder(context).setTitle("提示")
                    .setContent("为了获取本地图片/视频/录音，需要获取读写存储权限")
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            callback.invoke()
                        }

                        override fun leftClick() {
                            //什么都不做
                        }

                    }).create().show()
        } else {
            // The generic text inserts the names from getPermissionName. For camera plus
            // write-storage, it reads "上传图片需要开启您的相机和照片/存储空间权限后才能访问/读取".
            CommonDialog.Builder(context)
                    .setTitle("提示")
                    .setContent("上传图片需要开启您的${getPermissionName(permissionArray)}权限后才能访问/读取")
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            callback.invoke()
                        }

                        override fun leftClick() {
                        }
                    })
                    .create().show()
        }

    }

    /**
     * Only CAMERA, WRITE_EXTERNAL_STORAGE and CALL_PHONE have names. Any other permission adds
     * nothing, and a list with none of them yields an empty string.
     */
    private fun getPermissionName(permissionArray: List<String>): String {
        val sb = StringBuilder()
        permissionArray.forEach {
            when (it) {
                Manifest.permission.CAMERA -> {
                    sb.append("相机")
                    sb.append("和")
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    sb.append("照片/存储空间")
                    sb.append("和")
                }
                Manifest.permission.CALL_PHONE -> {
                    sb.append("拨打电话")
                    sb.append("和")
                }
            }
        }
        // Each name is followed by the one-character joiner, so removing the last character drops
        // the trailing joiner. For example, [CAMERA, WRITE_EXTERNAL_STORAGE] gives "相机和照片/存储空间".
        if (sb.isNotEmpty()) {
            sb.deleteRange(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

}

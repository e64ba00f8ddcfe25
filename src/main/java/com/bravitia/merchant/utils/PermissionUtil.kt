package com.bravitia.merchant.utils

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.bravitia.merchant.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import kotlin.jvm.JvmStatic

object PermissionUtil {
    /**
     * Handle user permission setting on setting.
     *
     * @param permissions spec permission.
     */
    @JvmStatic
    fun hasAlwaysDeniedPermission(context: Context, permissions: List<String>) {
        // The dialog shows only if at least one permission was denied with never ask again.
        // Otherwise this does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            showCommonSettingDialog(context, permissions)
        }
    }

    /**
     * Common process of dialog prompts when a user ticks the Never ask option.
     *
     * @param permissions spec permission.
     */
    @JvmStatic
    fun showCommonSettingDialog(context: Context, permissions: List<String>) {
        val permissionNames = Permission.transformText(context, permissions)
        // Permission names are joined one per line, and "权限" is appended after the formatted
        // message.
        var message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))+"权限"
        // Not cancelable, so the user must pick settings or cancel. Settings is started with
        // request code 1.
        AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置") { dialog, which -> AndPermission.with(context).runtime().setting().start(1) }
                .setNegativeButton("取消") { dialog, which -> }
                .show()
    }

}

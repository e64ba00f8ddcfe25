/*
 * Shows a full-screen activity whose only job is to request runtime permissions and report the
 * outcome. The static startActivity stores the callback in the companion and launches this
 * activity with the permission names as an extra. onCreate then makes the request and records the
 * time. onRequestPermissionsResult reports to the stored callback, clears it and finishes. Because
 * the callback lives in one static field, a second launch before the first result replaces the
 * first caller's callback.
 */
package com.bravitia.merchant.module.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager

import com.blankj.utilcode.util.ActivityUtils

class PermissionRequestActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val stringArray = intent.getStringArrayExtra("permissionArray")
        // Runtime permission requests exist only from API 23. Below that, no request is made and
        // no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The extra is always set by startActivity. A launch without it would throw here.
            requestPermissions(stringArray!!, REQUEST_CODE)
            startTime = SystemClock.uptimeMillis()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Copied to a local so the shared field can be cleared afterwards while the callback is
        // still used here.
        val denied = systemDenied
        if (denied != null) {
            if (requestCode == REQUEST_CODE) {
                var hasPermission = true
                // Stops at the first result that is not granted. An empty grantResults array
                // leaves hasPermission true, so it is reported as granted.
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // 请求后很快就被拒绝，视为系统直接拒绝
                        if (SystemClock.uptimeMillis() - startTime < 800) {
                            // For example, startTime 10000 and a denial at 10500 gives 500, which
                            // is under 800, so denied is reported. A denial after 800 ms reports
                            // neither granted nor denied.
                            denied.onPermissionRequestDenied()
                        }
                        hasPermission = false
                        break
                    }
                }
                if (hasPermission) {
                    denied.onPermissionRequestGranted()
                }
            }
            // Cleared whatever the request code, so the callback fires at most once per launch.
            systemDenied = null
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Finishes on every result, so the activity never outlives one request.
        finish()
    }

    /**
     * Set right after requestPermissions and compared against uptimeMillis when the result
     * arrives.
     */
    private var startTime: Long = 0

    interface PermissionRequestCallback {
        fun onPermissionRequestGranted()
        fun onPermissionRequestDenied()
    }

    companion object {
        private const val REQUEST_CODE = 1001
        /**
         * Shared across instances. startActivity sets it before launching, and the result handler
         * clears it.
         */
        private var systemDenied: PermissionRequestCallback? = null

        @JvmStatic
        fun startActivity(
            context: Context, permissionArray: Array<String>,
            systemDeniedCallback: PermissionRequestCallback
        ) {
            systemDenied = systemDeniedCallback
            val intent = Intent(context, PermissionRequestActivity::class.java)
            intent.putExtra("permissionArray", permissionArray)
            // The opening animation is suppressed on the calling activity, or on the top activity
            // when the context is not an Activity. A non-Activity context also needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            } else {
                ActivityUtils.getTopActivity()?.apply { overridePendingTransition(0, 0) }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

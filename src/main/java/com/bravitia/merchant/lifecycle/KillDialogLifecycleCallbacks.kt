/*
 * Closes the loading dialog when a page ends. The class is registered as an
 * Application.ActivityLifecycleCallbacks and calls CmlLoadingDialog.dismissLoadingDialog when a
 * FragmentActivity is pausing while finishing, or when one is destroyed. Every other lifecycle
 * hook is empty, and activities that are not FragmentActivity are ignored.
 */
package com.bravitia.merchant.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bravitia.merchant.cml.CmlLoadingDialog

/**
 * 页面结束或销毁时，关闭仍在显示的加载弹框
 */
class KillDialogLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // The isFinishing check means an ordinary pause, such as another page opening on top,
        // leaves the dialog showing. Only a page that is ending closes it this early.
        if (activity is FragmentActivity && activity.isFinishing) {
            CmlLoadingDialog.dismissLoadingDialog()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No isFinishing check here, so destruction for any reason, a configuration change
        // included, also dismisses the dialog.
        if (activity is FragmentActivity) {
            CmlLoadingDialog.dismissLoadingDialog()
        }
    }
}

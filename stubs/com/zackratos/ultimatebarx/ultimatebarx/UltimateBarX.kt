/* Stand-in for UltimateBarX (com.zackratos.ultimatebarx): sets the status bar of an activity, written
 * for this app from its callers; not the library's code. */
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/** What statusBarOnly's block chooses for the status bar. */
class StatusBarConfig internal constructor() {
    internal var transparent = false

    /** The status bar lets the content show through, and the content is drawn under it. */
    fun transparent() {
        transparent = true
    }
}

/** Styles only the status bar (the navigation bar is left alone). */
fun FragmentActivity.statusBarOnly(block: StatusBarConfig.() -> Unit) {
    val config = StatusBarConfig().apply(block)
    if (!config.transparent || Build.VERSION.SDK_INT < 21) return
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

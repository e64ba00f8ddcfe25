/*
 * Switches a view between GONE and VISIBLE, both as an extension and as a top-level function that
 * ignores a null view.
 */
package quaralix.esaisj.basic_core.utils

import android.view.View

/**
 * 隐藏（GONE）或显示控件：hide 为 true 时隐藏
 */
@JvmName("setHideExt")
fun View.setHide(hide: Boolean) {
    // JvmName keeps the two functions apart in Java, where both would be static setHide(View,
    // boolean).
    visibility = if (hide) View.GONE else View.VISIBLE
}

fun setHide(view: View?, hide: Boolean) {
    view?.setHide(hide)
}

/*
 * Shows one waiting dialog per FragmentActivity, built in code from a spinner and an optional
 * message. showWaitingDialog either updates the dialog that currentDialog finds, changing its text
 * and back-button flag, or commits a new LoadingFragment under a fixed tag. Because the commit
 * runs later, the new instance is also kept in pendingDialogs until onAttach removes it.
 * dismissWaitingDialog looks the dialog up the same way, so a dismiss right after a show still
 * reaches a dialog that has not been added yet; it then either dismisses the dialog or queues a
 * remove transaction.
 */
package quaralix.esaisj.basic_core.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.util.WeakHashMap

/**
 * 等待框：半透明圆角底色上一个转圈和一行提示文字。
 * 用 showWaitingDialog / dismissWaitingDialog 显示和关闭，每个页面同时只有一个。
 */
class LoadingFragment : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; update can run while it is null, and
     * then only the arguments keep the message until the dialog is built.
     */
    private var messageView: TextView? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // 已添加到页面，之后通过 tag 找到它
        val host = activity
        // The identity check keeps a late-attaching older fragment from dropping a newer pending
        // entry for the same activity.
        if (host != null && pendingDialogs[host] === this) {
            pendingDialogs.remove(host)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // Density converts dp to pixels: at density 3 the padding is 60 px and the minimum
            // width 360 px.
            minimumWidth = (120 * density).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
        content.addView(ProgressBar(context))
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(0, (12 * density).toInt(), 0, 0)
        }
        content.addView(messageView)
        // The message is read from the arguments, so a recreated fragment shows the same text.
        showMessage(arguments?.getString(ARG_MESSAGE))

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        // The transparent window and zero dim leave only the rounded panel visible; outside taps
        // never close it, while the back key follows isCancelable.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0f)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    /**
     * 已显示时更新提示文字和返回键是否可关闭
     */
    internal fun update(message: String?, cancelable: Boolean) {
        val args = arguments ?: Bundle()
        args.putString(ARG_MESSAGE, message)
        // Assigning arguments after state is saved throws, so the assignment is skipped then; when
        // arguments already exist, the message was written into that same Bundle above.
        if (!isStateSaved) {
            arguments = args
        }
        isCancelable = cancelable
        showMessage(message)
    }

    private fun showMessage(message: String?) {
        messageView?.text = message
        // A null or empty message hides the text line, leaving only the spinner.
        messageView?.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    companion object {
        /**
         * The same tag is used both to add the dialog and to find it, which keeps one dialog per
         * activity.
         */
        internal const val TAG = "quaralix.basic_core.LoadingFragment"
        private const val ARG_MESSAGE = "message"

        internal fun newInstance(message: String?, cancelable: Boolean): LoadingFragment {
            return LoadingFragment().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
                isCancelable = cancelable
            }
        }
    }
}

private const val DEFAULT_MESSAGE = "加载中..."

/**
 * 已提交但可能还没添加完成的等待框，保证紧接着的 dismiss 也能关掉它
 */
private val pendingDialogs = WeakHashMap<FragmentActivity, LoadingFragment>()

/**
 * Prefers the dialog already in the FragmentManager unless it is being removed, then the pending
 * one from the weakly keyed map; null means there is no dialog.
 */
private fun currentDialog(activity: FragmentActivity): LoadingFragment? {
    val added = activity.supportFragmentManager.findFragmentByTag(LoadingFragment.TAG) as? LoadingFragment
    if (added != null && !added.isRemoving) {
        return added
    }
    return pendingDialogs[activity]
}

/**
 * 显示等待框
 * @param message 提示文字
 * @param isBackButtonClickable 返回键是否可以关闭等待框
 */
@JvmOverloads
fun showWaitingDialog(activity: FragmentActivity?, message: String? = DEFAULT_MESSAGE, isBackButtonClickable: Boolean = false) {
    // A finishing or destroyed activity is skipped, so no transaction is committed on a page that
    // is going away.
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
        return
    }
    val fm = activity.supportFragmentManager
    if (fm.isDestroyed) {
        return
    }
    val shown = currentDialog(activity)
    // Reusing the shown dialog means repeated calls never stack dialogs; the latest message and
    // cancel flag win.
    if (shown != null) {
        shown.update(message, isBackButtonClickable)
        return
    }
    val dialog = LoadingFragment.newInstance(message, isBackButtonClickable)
    // Recorded before the commit, so a dismiss issued before the transaction runs can still find
    // this instance.
    pendingDialogs[activity] = dialog
    fm.beginTransaction().add(dialog, LoadingFragment.TAG).commitAllowingStateLoss()
}

/**
 * 在当前页面显示等待框
 * @param cancelable 返回键是否可以关闭等待框
 */
@JvmName("showWaitingDialogOn")
fun FragmentActivity.showWaitingDialog(message: String? = DEFAULT_MESSAGE, cancelable: Boolean = true) {
    // The extension defaults cancelable to true, while the plain function defaults
    // isBackButtonClickable to false, so the same call without flags can close on back in one form
    // and not in the other.
    showWaitingDialog(this, message, cancelable)
}

/**
 * 关闭等待框
 */
fun dismissWaitingDialog(activity: FragmentActivity?) {
    if (activity == null) {
        return
    }
    val dialog = currentDialog(activity) ?: return
    // Cleared before the destroyed check, so the pending entry is dropped even when no transaction
    // can be made.
    pendingDialogs.remove(activity)
    val fm = activity.supportFragmentManager
    if (fm.isDestroyed) {
        return
    }
    // An added dialog is dismissed with the state-loss variant, so this also works after state is
    // saved.
    if (dialog.isAdded) {
        dialog.dismissAllowingStateLoss()
    } else {
        // 添加还没执行：随后移除，事务按顺序执行
        fm.beginTransaction().remove(dialog).commitAllowingStateLoss()
    }
}

/**
 * 关闭当前页面的等待框
 */
@JvmName("dismissWaitingDialogOn")
fun FragmentActivity.dismissWaitingDialog() {
    dismissWaitingDialog(this)
}

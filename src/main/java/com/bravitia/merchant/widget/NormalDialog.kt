/*
 * Builds a confirm dialog from fixed texts that the two instance factories pass to a private
 * constructor, then wires the views from the dialog_common layout in onCreate. A caller chains
 * setOnButtonClickListener on the result, either before or after show, because the listener is
 * only read when a button is tapped. Both buttons first dismiss the dialog and then report which
 * side was tapped, with true for the left button.
 */
package com.bravitia.merchant.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bravitia.merchant.R

/**
 * 通用确认框：标题（可空）、内容、取消和确认两个按钮（只给确认文字时为单按钮）。
 * 按钮回调 (按钮, 是否点的左边/取消按钮)，点任一按钮都会关闭
 */
class NormalDialog private constructor(
    context: Context,
    private val title: String?,
    private val content: CharSequence?,
    private val cancelText: String?,
    private val confirmText: String?
) : Dialog(context, R.style.CommonDialogStyle) {

    /**
     * Null means a tap only dismisses the dialog.
     */
    private var onButtonClickListener: ((View, Boolean) -> Unit)? = null

    fun setOnButtonClickListener(listener: (View, Boolean) -> Unit): NormalDialog {
        onButtonClickListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        // The !! calls require dialog_common to contain all five ids; if one is missing, creating
        // the dialog throws.
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        val tvContent = findViewById<TextView>(R.id.tv_content)!!
        val tvLeft = findViewById<TextView>(R.id.tv_left)!!
        val tvRight = findViewById<TextView>(R.id.tv_right)!!
        val vLine = findViewById<View>(R.id.v_button_line)!!
        if (TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        tvContent.text = content
        // A null or empty cancel text hides both the left button and the divider line, which gives
        // the single-button form used by the three-text instance.
        val hasCancel = !TextUtils.isEmpty(cancelText)
        tvLeft.visibility = if (hasCancel) View.VISIBLE else View.GONE
        vLine.visibility = if (hasCancel) View.VISIBLE else View.GONE
        tvLeft.text = cancelText
        // An empty confirm text falls back to the default label, so the right button always shows
        // text.
        tvRight.text = if (TextUtils.isEmpty(confirmText)) "确定" else confirmText
        tvLeft.setOnClickListener {
            dismiss()
            onButtonClickListener?.invoke(it, true)
        }
        tvRight.setOnClickListener {
            dismiss()
            onButtonClickListener?.invoke(it, false)
        }
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * 单按钮
         */
        @JvmStatic
        fun instance(context: Context, title: String?, content: CharSequence?, confirmText: String?): NormalDialog {
            return NormalDialog(context, title, content, null, confirmText)
        }

        /**
         * 两个按钮：左边 cancelText，右边 confirmText
         */
        @JvmStatic
        fun instance(context: Context, title: String?, content: CharSequence?, cancelText: String?, confirmText: String?): NormalDialog {
            return NormalDialog(context, title, content, cancelText, confirmText)
        }
    }
}

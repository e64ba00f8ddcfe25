/*
 * Shows a full-width list of strings anchored to the bottom of the window, reports the tapped
 * row's index through a callback, and then closes. The companion's open() dismisses any sheet it
 * opened that is still showing before showing a new one, and the dismiss listener clears that
 * static reference. list and selectedCallback must be set before show(), because onCreate reads
 * them once while building the view.
 */
package com.bravitia.merchant.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.DialogNewBottomSheetBinding

class NewBottomSheetDialog constructor(context: Context) :
    AppCompatDialog(context, R.style.ActionSheetDialogStyle) {

    private lateinit var binding: DialogNewBottomSheetBinding
    var list: ArrayList<String>? = null
    var selectedCallback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true attaches the inflated layout to the window's content view, so no separate
        // setContentView call is needed.
        val holder =
            DataBindingUtil.inflate<DialogNewBottomSheetBinding>(
                layoutInflater,
                R.layout.dialog_new_bottom_sheet,
                window!!.decorView.findViewById<ViewGroup?>(android.R.id.content),
                true
            )
        binding = holder
        initView()
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        val adapter = NewBottomSheetAdapter()
        binding.rv.adapter = adapter
        // A null or empty list leaves the adapter with its initial null data, so the sheet shows
        // only the cancel row.
        if (!list.isNullOrEmpty()) {
            adapter.setNewData(list)
        }

        // The callback runs before dismiss(), so it still sees the dialog open.
        adapter.setOnItemClickListener { _, _, position ->
            selectedCallback?.invoke(position)
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Any dismissal (item, cancel, outside touch) clears the static reference when it still
        // points at this dialog, so the companion does not keep a closed dialog alive.
        setOnDismissListener {
            if (instance === this@NewBottomSheetDialog) {
                instance = null
            }
        }
    }

    override fun show() {
        super.show()
        window?.let {
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
            it.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }

    companion object {
        private var instance: NewBottomSheetDialog? = null

        @JvmStatic
        fun open(context: Context, list: ArrayList<String>, callback: (Int) -> Unit) {
            if (instance != null && instance!!.isShowing) {
                instance!!.dismiss()
            }

            val dialog = NewBottomSheetDialog(context)
            dialog.list = list
            dialog.selectedCallback = callback
            dialog.show()
            instance = dialog
        }

        @JvmStatic
        fun openCameraOrExternalStorage(context: Context, callback: (Boolean) -> Unit) {
            val list = ArrayList<String>()
            list.add("拍照")
            list.add("从相册上传")
            // Choosing the first option gives true; choosing the second gives false.
            open(context, list) {
                callback.invoke(it == 0)
            }
        }
    }

}

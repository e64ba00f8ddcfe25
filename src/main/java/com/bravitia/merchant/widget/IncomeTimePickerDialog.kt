package com.bravitia.merchant.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bravitia.merchant.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

/**
 * 收支明细的时间筛选：快捷区间（今日/本周/本月/上月）或按月选择。
 * 确认时回调 (快捷区间文字, 选中的月份 "yyyy-MM")，两者只有一个不为 null
 */
class IncomeTimePickerDialog(context: Context) : BottomSheetDialog(context) {

    private var onConfirmCallback: ((String?, String?) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var selectedQuick: String? = null

    private val quickIds = intArrayOf(R.id.tv_income_today, R.id.tv_income_week, R.id.tv_income_month, R.id.tv_income_last_month)

    fun setOnConfirmCallback(callback: (String?, String?) -> Unit) {
        onConfirmCallback = callback
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_income_time_picker)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val now = Calendar.getInstance()
        val npYear = findViewById<NumberPicker>(R.id.np_income_year)!!
        val npMonth = findViewById<NumberPicker>(R.id.np_income_month)!!
        // 可选范围：2016 年起到当前月
        npYear.minValue = 2016
        npYear.maxValue = now.get(Calendar.YEAR)
        npYear.value = now.get(Calendar.YEAR)
        npYear.wrapSelectorWheel = false
        npMonth.minValue = 1
        npMonth.maxValue = now.get(Calendar.MONTH) + 1
        npMonth.value = now.get(Calendar.MONTH) + 1
        npYear.setOnValueChangedListener { _, _, year ->
            npMonth.maxValue = if (year == now.get(Calendar.YEAR)) now.get(Calendar.MONTH) + 1 else 12
            selectQuick(null)
        }
        npMonth.setOnValueChangedListener { _, _, _ -> selectQuick(null) }

        for (id in quickIds) {
            findViewById<TextView>(id)?.setOnClickListener { v ->
                val text = (v as TextView).text.toString()
                selectQuick(if (text == selectedQuick) null else text)
            }
        }
        findViewById<View>(R.id.tv_income_cancel)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_income_confirm)?.setOnClickListener {
            if (selectedQuick != null) {
                onConfirmCallback?.invoke(selectedQuick, null)
            } else {
                onConfirmCallback?.invoke(null, String.format("%04d-%02d", npYear.value, npMonth.value))
            }
            dismiss()
        }
        setOnDismissListener { onDismissCallback?.invoke() }
    }

    private fun selectQuick(text: String?) {
        selectedQuick = text
        for (id in quickIds) {
            val tv = findViewById<TextView>(id) ?: continue
            val selected = tv.text.toString() == text
            tv.setTextColor(ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.dialog_text_black))
            tv.setBackgroundResource(if (selected) R.drawable.bg_income_quick_selected else R.drawable.bg_income_quick_normal)
        }
    }
}

/*
 * Bottom sheet with two modes: quick ranges shown as single-selection tags, or year and month
 * wheels from 2016 to the current month. switchMode shows one panel and sets isMonthMode, and the
 * confirm button reads that flag to decide what to report. In quick mode, confirm without a
 * selection shows a toast and keeps the sheet open. The dismiss callback runs on every dismissal,
 * including the one after confirm.
 */
package com.bravitia.merchant.widget

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.DialogIncomeTimePickerBinding
import com.bravitia.merchant.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.Calendar

/**
 * 收支明细的时间筛选：按日期选择（今日/本周/本月/上月）或按月选择（年、月滚轮）。
 * 确认时回调 (快捷区间文字, 选中的月份 "yyyy-MM")，两者只有一个不为 null
 */
class IncomeTimePickerDialog(context: Context) : BottomSheetDialog(context) {

    private val quickItems = listOf("今日", "本周", "本月", "上月")
    /**
     * Receives (quick label, null) or (null, "yyyy-MM"); it is read when confirm is tapped, so it
     * must be set before then.
     */
    private var onConfirmCallback: ((String?, String?) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Index into quickItems, or -1 when nothing is picked; it is kept across mode switches.
     */
    private var selectedQuick = -1
    private var isMonthMode = false
    /**
     * Assigned in onCreate; switchMode and every handler run only after that.
     */
    private lateinit var binding: DialogIncomeTimePickerBinding

    fun setOnConfirmCallback(callback: (String?, String?) -> Unit) {
        onConfirmCallback = callback
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIncomeTimePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tflChooseDate.adapter = object : TagAdapter<String>(quickItems) {
            override fun getView(parent: FlowLayout, position: Int, text: String): View {
                // dp converts by the current screen density, so 12 gives 24px at density 2.0.
                val padding = dp(12)
                val tv = TextView(context)
                tv.text = text
                tv.gravity = Gravity.CENTER
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv.setPadding(padding, dp(6), padding, dp(6))
                val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(dp(8), dp(8), dp(8), dp(8))
                tv.layoutParams = lp
                // Tags are built unselected; onSelected and unSelected restyle them when the
                // selection changes.
                styleQuick(tv, false)
                return tv
            }

            override fun onSelected(position: Int, view: View) {
                styleQuick(view as TextView, true)
            }

            override fun unSelected(position: Int, view: View) {
                styleQuick(view as TextView, false)
            }
        }
        binding.tflChooseDate.setOnTagClickListener { _, position, _ ->
            // 只能选一个
            selectedQuick = if (selectedQuick == position) -1 else position
            if (selectedQuick >= 0) {
                // The selection is set explicitly so the flow layout highlights exactly this one
                // tag.
                binding.tflChooseDate.adapter.setSelectedList(selectedQuick)
            } else {
                binding.tflChooseDate.adapter.setSelectedList()
            }
            true
        }

        // 按月选择：2016 年起到当前月
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        // The year runs from 2016 to the current year, and wrapping is off so scrolling stops at
        // both ends.
        binding.year.minValue = 2016
        binding.year.maxValue = thisYear
        binding.year.value = thisYear
        binding.year.wrapSelectorWheel = false
        binding.month.minValue = 1
        // In the current year, months stop at the current one, e.g. in March only 1 to 3 are
        // offered.
        binding.month.maxValue = thisMonth
        binding.month.value = thisMonth
        // An earlier year allows all 12 months. Moving back to the current year lowers the maximum
        // again, and NumberPicker then pulls a month above it down to that maximum.
        binding.year.setOnValueChangedListener { _, _, year ->
            binding.month.maxValue = if (year == thisYear) thisMonth else 12
        }
        // The shared layout's day, hour, minute and second wheels are hidden, so only year and
        // month are used.
        binding.day.visibility = View.GONE
        binding.hour.visibility = View.GONE
        binding.min.visibility = View.GONE
        binding.second.visibility = View.GONE

        binding.llChooseDate.setOnClickListener { switchMode(false) }
        binding.llInMonth.setOnClickListener { switchMode(true) }
        binding.aivCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            if (isMonthMode) {
                // Zero-padded, e.g. year 2021 and month 3 give "2021-03".
                onConfirmCallback?.invoke(null, String.format("%04d-%02d", binding.year.value, binding.month.value))
            } else {
                // Without a quick selection, a toast is shown and the sheet stays open.
                if (selectedQuick < 0) {
                    ToastUtils.show("请选择时间")
                    return@setOnClickListener
                }
                onConfirmCallback?.invoke(quickItems[selectedQuick], null)
            }
            // Dismissed after the callback, which also triggers the dismiss callback.
            dismiss()
        }
        // Covers every way the sheet closes: cancel icon, confirm, back key or outside tap.
        setOnDismissListener { onDismissCallback?.invoke() }
        // Always opens in quick-range mode, whatever mode it was in before.
        switchMode(false)
    }

    private fun switchMode(month: Boolean) {
        isMonthMode = month
        // Panels use GONE to collapse, while the tab underlines use INVISIBLE so the tab row keeps
        // its layout.
        binding.tflChooseDate.visibility = if (month) View.GONE else View.VISIBLE
        binding.monthPicker.visibility = if (month) View.VISIBLE else View.GONE
        binding.vChooseDate.visibility = if (month) View.INVISIBLE else View.VISIBLE
        binding.vInMonth.visibility = if (month) View.VISIBLE else View.INVISIBLE
    }

    private fun styleQuick(tv: TextView, selected: Boolean) {
        tv.setTextColor(ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.dialog_text_black))
        tv.setBackgroundResource(if (selected) R.drawable.bg_income_quick_selected else R.drawable.bg_income_quick_normal)
    }

    /**
     * Converts dp to pixels by screen density and truncates, e.g. 12dp at density 2.75 is 33px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}

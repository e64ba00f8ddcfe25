/*
 * Lays out the server-sent actions under one order row, putting up to three buttons in a
 * horizontal row and the rest in a popup opened from a more label. setBeanList rebuilds both the
 * row and moreList on each call, so the same view can be bound to another order. Taps in the row
 * and in the popup reach the single listener set through setListener. That listener may be null,
 * and then taps do nothing.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OrderInfoButtonListBean

/**
 * 订单列表条目底部的操作按钮。前 [SHOW_COUNT] 个按钮排在一行，其余收进“更多”。
 */
class OrderItemBottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the bean of the tapped button, whether it sits in the row or in the more menu.
     */
    fun interface OnMenuClickListener {
        fun onClick(button: OrderInfoButtonListBean)
    }

    private val tvMenuMore: TextView
    private val lltContainer: LinearLayout
    private var listener: OnMenuClickListener? = null
    private var moreList: List<OrderInfoButtonListBean> = emptyList()

    init {
        // Inflated without attaching so it can be added below with match-parent width and
        // wrap-content height.
        val root = LayoutInflater.from(context).inflate(R.layout.include_dingdanxiangqing_bottom_menu, this, false)
        tvMenuMore = root.findViewById(R.id.tv_menu_more)
        lltContainer = root.findViewById(R.id.llt_container)
        // Removes any children the inflated layout brings, so the row only ever holds buttons made
        // by setBeanList.
        lltContainer.removeAllViews()
        tvMenuMore.setOnClickListener { showMore(it) }
        addView(root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: OnMenuClickListener?) {
        this.listener = listener
    }

    /**
     * An empty list hides the whole menu. The first bean ends up rightmost, as on the detail page.
     */
    fun setBeanList(list: List<OrderInfoButtonListBean>?) {
        lltContainer.removeAllViews()
        if (list.isNullOrEmpty()) {
            moreList = emptyList()
            tvMenuMore.visibility = View.GONE
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val showCount = Math.min(SHOW_COUNT, list.size)
        // Adds the first showCount beans in reverse. For [A, B, C, D, E] the row receives C, B, A,
        // and D and E go to moreList.
        for (i in showCount - 1 downTo 0) {
            lltContainer.addView(createButton(list[i]))
        }
        moreList = if (list.size > SHOW_COUNT) list.subList(SHOW_COUNT, list.size) else emptyList()
        tvMenuMore.visibility = if (moreList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun createButton(bean: OrderInfoButtonListBean): TextView {
        val button = LayoutInflater.from(context)
            .inflate(R.layout.include_dingdanxiangqing_bottom_menu_item, lltContainer, false) as TextView
        button.text = bean.title
        // enableClick null counts as clickable.
        val enabled = bean.enableClick == null || bean.enableClick == true
        // Disabled buttons get grey text and an outline. Enabled buttons titled 立即付款 or 查看报价 get
        // the highlighted style, and all others keep the item layout's look.
        if (!enabled) {
            button.setTextColor(resources.getColor(R.color.zhushi))
            button.setBackgroundResource(R.drawable.shape_empty_corners1_stroke2)
        } else if (bean.title == "立即付款" || bean.title == "查看报价") {
            button.setTextColor(resources.getColor(R.color.colorPrimary))
            button.setBackgroundResource(R.drawable.shape_orange_cor_5)
        }
        // A disabled button takes no taps, so the listener is never called for it.
        button.isEnabled = enabled
        button.setOnClickListener { listener?.onClick(bean) }
        return button
    }

    private fun showMore(anchor: View) {
        if (moreList.isEmpty()) {
            return
        }
        // A new popup is built on each tap from the current moreList.
        val popup = PopupMenu(context, anchor)
        moreList.forEachIndexed { index, bean ->
            popup.menu.add(0, index, index, bean.title).isEnabled = bean.enableClick == null || bean.enableClick == true
        }
        // Item ids were set to indices in moreList, so each id maps back to its bean; returning
        // true marks the tap as handled.
        popup.setOnMenuItemClickListener { item ->
            listener?.onClick(moreList[item.itemId])
            true
        }
        popup.show()
    }

    companion object {
        private const val SHOW_COUNT = 3
    }
}

/*
 * Builds the flow-layout tags of an order service filter and keeps the owning fragment's filter
 * fields in step with them. Each tag shows a service name and its order count. Selecting a tag
 * restyles it and writes its id and name into the fragment. Deselecting a tag restores the gray
 * style and clears both fields.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OrderItemServiceListBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import quaralix.esaisj.basic_utils.TextUtil

/**
 * orderServiceList is typed Any? but is cast to a list of service beans here and in onSelected, so
 * any other type throws a ClassCastException at construction.
 */
class OrderServiceFilterAdapter(
    private val fragment: OrderManageFragment,
    private val minWidth: Int,
    private val orderServiceList: Any?
) :
    TagAdapter<OrderItemServiceListBean.OrderItemServiceBean>(orderServiceList as List<OrderItemServiceListBean.OrderItemServiceBean>) {

    override fun getView(
        parent: FlowLayout,
        position: Int,
        orderItemServiceBean: OrderItemServiceListBean.OrderItemServiceBean
    ): View? {
        val view = LayoutInflater.from(fragment.requireActivity())
            .inflate(R.layout.item_dialog_order_filter_menu, null)
        // Layout params are set by hand because the view is inflated without a parent.
        view.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.minimumWidth = minWidth
        tvContent.text = orderItemServiceBean.serviceTypeName
        val tvNumber = view.findViewById<TextView>(R.id.tv_number)
        // Counts over 99 show as 99+, so 150 shows 99+ and 7 shows 7; a count of zero or less
        // leaves the number view as the layout sets it.
        if (orderItemServiceBean.serviceTypeOrderCount > 0) {
            tvNumber.text = if (orderItemServiceBean.serviceTypeOrderCount > 99) "99+" else orderItemServiceBean.serviceTypeOrderCount.toString()
            tvNumber.visibility = View.VISIBLE
        }
        return view
    }

    override fun onSelected(position: Int, view: View?) {
        val textView = view?.findViewById<TextView>(R.id.tv_content)
        textView?.setBackgroundResource(R.drawable.out_orange_in_orange)
        textView?.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary))
        fragment.orderBody.serviceTypeId =
            (orderServiceList as List<OrderItemServiceListBean.OrderItemServiceBean>)[position].serviceTypeId
        // The name is stored only when the id is non-empty, so an empty id leaves orderServiceType
        // unchanged.
        if (TextUtil.textNotEmpty(fragment.orderBody.serviceTypeId)) {
            fragment.orderServiceType =
                orderServiceList[position].serviceTypeName
        }
    }

    override fun unSelected(index: Int, view: View?) {
        val textView = view?.findViewById<TextView>(R.id.tv_content)
        textView?.setBackgroundResource(R.drawable.bg_gray_light)
        textView?.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.text_8B8B8B))
        fragment.orderBody.serviceTypeId = null
        fragment.orderServiceType = ""
    }
}

/*
 * Shows discount entries as rows with a key on the left. When a value has the form "after,before",
 * the right side shows a discounted price and a struck-through original price. The list starts
 * collapsed to at most five rows. setExpandedState switches between that and the full list.
 * getItemCount and convert both read the shared isExpanded and visibleItemCount fields, so the row
 * count and row visibility stay in step once notifyDataSetChanged rebuilds the rows.
 */
package com.bravitia.merchant.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MsgListBean

import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

class MsgCouponListAdapter(
    newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO>
) : BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO, BaseViewHolder>(
    R.layout.item_discount_tips, newsData
) {
    /**
     * Callers can read this, but should change it through setExpandedState, because that also
     * updates visibleItemCount and refreshes the list.
     */
    var isExpanded: Boolean = false
    private var visibleItemCount = 5  // 显示5项

    // 重写 getItemCount 方法，根据展开与否来动态返回showNum
    override fun getItemCount(): Int {
        // 展开时返回全部数量
        if(isExpanded){
            return super.getItemCount()
        }

        // 数据不足可见数量时，返回全部数量
        if (data.size < visibleItemCount) {
            // For example, while collapsed, 3 items give 3 rows and 8 items give 5.
            return super.getItemCount()
        }

        // 如果isExpanded为false，限制只返回5个
        return 5
    }

    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO) {
        // While collapsed, rows at or past visibleItemCount are hidden. Visibility is set in both
        // branches because recycled views keep their last state.
        if (!isExpanded && helper.layoutPosition >= visibleItemCount) {
            // 隐藏额外的项
            helper.itemView.visibility = View.GONE
        } else {
            // 显示正常的项
            helper.itemView.visibility = View.VISIBLE
        }
        //设置key
        if (textNotEmpty(item.key)) {
            helper.setText(R.id.tv_left,item.key)
        }else{
            helper.setText(R.id.tv_left,"")
        }
        //设置value
        helper.setText(R.id.tv_right,"")
        helper.setText(R.id.tv_right2,"")
        if (textNotEmpty(item.value)) {
            if(item.value.contains(",")){
                // For example, "100,80" gives split[0]="100", shown struck through as the original
                // price, and split[1]="80", shown as the discounted price; both go through
                // ArithUtil.doubleToString.
                val split = item.value.split(",")
                //折扣后金额
                if (split[1] != null){
                    helper.setText(R.id.tv_right,"￥${ArithUtil.doubleToString(split[1])}")
                }else{
                    helper.setText(R.id.tv_right,"")
                }
                //折扣前金额
                if (split[0] != null){
                    // This assigns the paint flags outright, so strike-through and anti-alias
                    // replace any flags the view had.
                    helper.getView<TextView>(R.id.tv_right2).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    helper.setText(R.id.tv_right2,"￥${ArithUtil.doubleToString(split[0])}")
                }else{
                    helper.setText(R.id.tv_right2,"")
                }
            }
        }
    }
    fun setExpandedState(expanded: Boolean) {
        isExpanded = expanded
        // When expanded, the limit becomes the current data size, so every row passes the check in
        // convert; when collapsed, it returns to 5.
        visibleItemCount = if (expanded) data.size else 5
        notifyDataSetChanged()
    }

}

/*
 * Binds order-time coupons into item_coupon_select rows and draws a selection mark from each
 * coupon's checkStatus. Taps on the mark reach whatever child-click listener is set on the
 * adapter.
 */
package com.bravitia.merchant.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.CouponSelectBean
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * 下单时可用的优惠券（一口价/悬赏）。checkStatus：0 已选，1 可选，2 与已选的券冲突不可选。
 * type 为 0 时是可选列表，显示勾选框；其他值只展示。
 */
class YouhuiSelectAdapter(private val type: Int, data: MutableList<CouponSelectBean.PayloadDTO.CouponsDTO>?, context: Context) :
    BaseQuickAdapter<CouponSelectBean.PayloadDTO.CouponsDTO, BaseViewHolder>(R.layout.item_coupon_select, data) {

    private val mContext: Context = context

    init {
        // Registers aiv_select for child clicks; without this, a tap on the mark would reach no
        // child-click listener.
        addChildClickViewIds(R.id.aiv_select)
    }

    override fun convert(holder: BaseViewHolder, item: CouponSelectBean.PayloadDTO.CouponsDTO) {
        holder.setText(R.id.tv_amount, "¥" + item.amount)
        val threshold = item.thresholdAmount
        // The threshold is printed as received, so 50 shows 满50可用. A null, zero or negative
        // threshold shows 无门槛.
        holder.setText(R.id.tv_threshold, if (threshold != null && threshold.toDouble() > 0) "满" + threshold + "可用" else "无门槛")
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_time, if (textNotEmpty(item.effectiveEndTimeStr)) "有效期至" + item.effectiveEndTimeStr else "")
        // Falls back to description when useRangeString is empty.
        holder.setText(R.id.tv_desc, if (textNotEmpty(item.useRangeString)) item.useRangeString else item.description)
        val select = holder.getView<AppCompatImageView>(R.id.aiv_select)
        holder.setGone(R.id.aiv_select, type != 0)
        // A checkStatus of 0 draws the orange mark, and 1 and 2 both draw the gray one. A status
        // of 2 is also dimmed to 0.4, so a conflicting coupon looks disabled.
        select.setImageDrawable(mContext.resources.getDrawable(
            if (item.checkStatus == 0) R.mipmap.circle_select_orange else R.mipmap.circle_unselect_gray))
        select.alpha = if (item.checkStatus == 2) 0.4f else 1f
    }
}

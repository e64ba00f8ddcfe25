/*
 * Binds coupon rows for a quote order: amount, usage threshold, name, expiry and description, plus
 * a selector icon driven by checkStatus. Only the selector view is registered for child clicks, so
 * the hosting page decides what a tap on it does.
 */
package com.bravitia.merchant.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OptimalCombinCoupons
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * 报价订单可用的优惠券。checkStatus：0 已选，1 可选，2 与已选的券冲突不可选。
 */
class BaojiaCouponAdapter(data: MutableList<OptimalCombinCoupons.DataBean>?, context: Context) :
    BaseQuickAdapter<OptimalCombinCoupons.DataBean, BaseViewHolder>(R.layout.item_coupon_select, data) {

    private val mContext: Context = context

    init {
        // Registering the selector sends taps on it to the page's child-click listener, so this
        // class never changes the status itself.
        addChildClickViewIds(R.id.aiv_select)
    }

    override fun convert(holder: BaseViewHolder, item: OptimalCombinCoupons.DataBean) {
        val money = item.money
        holder.setText(R.id.tv_amount, if (money != null) "¥" + ArithUtil.doubleToString(money) else "")
        val limit = item.accordLimit
        // A null limit or a limit of zero or less takes the no-threshold text; for example, a
        // limit of 0 shows the no-threshold label.
        holder.setText(R.id.tv_threshold, if (limit != null && limit > 0) "满" + ArithUtil.doubleToString(limit) + "可用" else "无门槛")
        holder.setText(R.id.tv_name, item.couponName)
        holder.setText(R.id.tv_time, if (textNotEmpty(item.effectEndPcStr)) "有效期至" + item.effectEndPcStr else "")
        holder.setText(R.id.tv_desc, item.description)
        val select = holder.getView<AppCompatImageView>(R.id.aiv_select)
        select.setImageDrawable(mContext.resources.getDrawable(
            if (item.checkStatus == 0) R.mipmap.circle_select_orange else R.mipmap.circle_unselect_gray))
        // Conflicting coupons keep the unselected icon but are dimmed to 40% opacity. Both
        // branches set the alpha, so a recycled row loses any earlier dimming.
        select.alpha = if (item.checkStatus == 2) 0.4f else 1f
    }
}

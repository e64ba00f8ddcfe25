/*
 * Binds each coupon of a paged list into item_youhui rows, with load-more support from
 * LoadMoreModule. The text fields come straight from the item, with empty text when a value is
 * missing. How a row looks comes from the adapter-wide currentPage, not from the item, so one
 * adapter can serve every tab when that value is changed.
 */
package com.bravitia.merchant.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.CouponPageBean
import com.bravitia.merchant.utils.MoneyUtils

import quaralix.esaisj.basic_utils.TextUtil

/**
 * 优惠券中心的“我的优惠券”列表。currentPage 与页面的 status 一致：0=未使用 1=已使用 2=已过期；
 * 只有未使用的券显示“去使用”（tv_use），其余两种显示状态文字并置灰。金额单位为分。
 */
class YouhuiAdapter constructor(
    currentPage: Int,
    newsData: MutableList<CouponPageBean.PayloadBean.ElementListBean>?,
    activity: Context
) : BaseQuickAdapter<CouponPageBean.PayloadBean.ElementListBean, BaseViewHolder>(
    R.layout.item_youhui,
    newsData
), LoadMoreModule {

    private var currentPage = currentPage

    /**
     * 切换标签时调用，之后绑定的行按新的状态显示。
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    override fun convert(helper: BaseViewHolder, item: CouponPageBean.PayloadBean.ElementListBean) {
        helper.setText(R.id.tv_amount, MoneyUtils.convertCentToYuan(item.amount))
        // The fraction is dropped before formatting, so a threshold of 1500.7 goes on as "1500". A
        // null, zero or negative threshold shows 无门槛.
        if (item.thresholdAmount != null && item.thresholdAmount.toDouble() > 0) {
            helper.setText(R.id.tv_threshold, "满" + MoneyUtils.changeF2Y(item.thresholdAmount.toLong().toString()) + "元可用")
        } else {
            helper.setText(R.id.tv_threshold, "无门槛")
        }
        // Text is set even when it is empty, so a recycled row never keeps the previous coupon's
        // name or range.
        helper.setText(R.id.tv_name, if (TextUtil.textNotEmpty(item.name)) item.name else "")
        helper.setText(R.id.tv_range, if (TextUtil.textNotEmpty(item.useRangeString)) item.useRangeString else "")
        if (TextUtil.textNotEmpty(item.effectiveEndTimeStr)) {
            helper.setText(R.id.tv_time, "有效期至 " + item.effectiveEndTimeStr)
        } else {
            helper.setText(R.id.tv_time, "")
        }
        when (currentPage) {
            0 -> {
                helper.setGone(R.id.tv_use, false)
                helper.setGone(R.id.tv_status, true)
                // Alpha is reset here because a row view reused from a dimmed tab would otherwise
                // stay at 0.5.
                helper.itemView.alpha = 1f
            }
            else -> {
                helper.setGone(R.id.tv_use, true)
                helper.setGone(R.id.tv_status, false)
                // Any page other than 0 and 1 shows 已过期.
                helper.setText(R.id.tv_status, if (currentPage == 1) "已使用" else "已过期")
                helper.itemView.alpha = 0.5f
            }
        }
    }
}

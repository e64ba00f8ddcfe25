/*
 * Binds unreceived-coupon rows, showing an amount and an activity description from each
 * CouponUnreceivedBean payload.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.CouponUnreceivedBean
import com.bravitia.merchant.utils.MoneyUtils

import quaralix.esaisj.basic_utils.TextUtil

class CouponUnreceivedAdapter constructor(newsData: MutableList<CouponUnreceivedBean.PayloadBean>?) :
    BaseQuickAdapter<CouponUnreceivedBean.PayloadBean, BaseViewHolder>(
        R.layout.item_coupon_unreceived, newsData
    ) {

    override fun convert(helper: BaseViewHolder, item: CouponUnreceivedBean.PayloadBean) {

        // The amount is truncated with toInt, then passed through MoneyUtils.convertCentToYuan and
        // TextUtil.stringSetTrimZero. A null amount leaves tv_c_money unchanged.
        if (item.totalAmount != null) {
            helper.setText(
                R.id.tv_c_money,
                TextUtil.stringSetTrimZero(
                    MoneyUtils.convertCentToYuan(
                        item.totalAmount!!.toInt()
                    )
                )
            )
        }

        // An empty description leaves priceTitle as it was.
        if (TextUtil.textNotEmpty(item.activityDescription)) {
            helper.setText(R.id.priceTitle, item.activityDescription)
        }

    }

}

/*
 * Binds goods discount tips: each row shows the goods name, the discount price and the original
 * price struck through, and each view is cleared to empty text when its value is missing.
 */
package com.bravitia.merchant.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.GoodsDiscountListBean

import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil

class DiscountAdapter constructor(
    newsData: MutableList<GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList>
) :
    BaseQuickAdapter<GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList, BaseViewHolder>(
        R.layout.item_discount_tips,
        newsData
    ) {

    override fun convert(
        helper: BaseViewHolder,
        item: GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList
    ) {
        if (TextUtil.textNotEmpty(item!!.goodsName)) {
            helper.setText(R.id.tv_left, item.goodsName)
        } else {
            helper.setText(R.id.tv_left, "")
        }

        if (item.discountPrice != null) {
            // Prices are converted to Double, formatted by ArithUtil.doubleToString and prefixed
            // with the full-width sign ￥.
            helper.setText(
                R.id.tv_right,
                "￥" + ArithUtil.doubleToString(item.discountPrice!!.toDouble())
            )
        } else {
            helper.setText(R.id.tv_right, "")
        }

        if (item.originalPrice != null) {
            val priceText = helper.getView<TextView>(R.id.tv_right2)
            // Assigning flags replaces any earlier paint flags, so tv_right2 keeps only
            // strike-through and anti-aliasing. The flags stay set when a later bind takes the
            // null branch and only clears the text.
            priceText.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            helper.setText(
                R.id.tv_right2,
                "￥" + ArithUtil.doubleToString(item.originalPrice!!.toDouble())
            )
        } else {
            helper.setText(R.id.tv_right2, "")
        }
    }
}

/*
 * Binds fund-log rows for a paged income list: fee type, order id, payment channel, signed amount,
 * balance and arrival time. Every text field except the time falls back to empty text when its
 * value is empty, and load-more uses a plain BaseLoadMoreModule.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.FundLogDetail

import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil

class IncomeAdapter constructor(newsData: MutableList<FundLogDetail.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<FundLogDetail.PayloadDTO.ElementListDTO, BaseViewHolder>(
        R.layout.item_income, newsData
    ), LoadMoreModule {

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter);
    }

    override fun convert(
        helper: BaseViewHolder,
        item: FundLogDetail.PayloadDTO.ElementListDTO
    ) {
        if (TextUtil.textNotEmpty(item.feeType)) {
            helper.setText(R.id.tv_feetype, item.feeType)
        } else {
            helper.setText(R.id.tv_feetype, "")
        }

        if (TextUtil.textNotEmpty(item.orderId)) {
            helper.setText(R.id.tv_order_id, item.orderId)
        } else {
            helper.setText(R.id.tv_order_id, "")
        }

        if (TextUtil.textNotEmpty(item.payChannel)) {
            // The channel is wrapped in full-width parentheses, so a channel X shows as （X）.
            helper.setText(R.id.tv_channel, "（" + item.payChannel + "）")
        } else {
            helper.setText(R.id.tv_channel, "")
        }

        if (TextUtil.textNotEmpty(item.transactionMoney)) {
            helper.setText(R.id.tv_money, item.transactionMoney)
            // The colour depends only on whether the string contains "+": "+12.00" gets
            // fuzhuse_hong, while "-5.00" or an unsigned "5.00" gets neirong.
            if (item.transactionMoney.contains("+")) {
                helper.setTextColor(
                    R.id.tv_money, context.getResources().getColor(R.color.fuzhuse_hong)
                )
            } else {
                helper.setTextColor(
                    R.id.tv_money, context.getResources().getColor(R.color.neirong)
                )
            }
        } else {
            helper.setText(R.id.tv_money, "")
        }

        if (TextUtil.textNotEmpty(item.currentBalance)) {
            // The balance gets a fixed label in front and is otherwise shown exactly as received,
            // with no reformatting.
            helper.setText(
                R.id.tv_yu,
                "余额：" + item.currentBalance
            )
        } else {
            helper.setText(R.id.tv_yu, "")
        }

        //到账时间
        if (TextUtil.textNotEmpty(item.successAt)) {
            // successAt goes through DateUtils.convertISO8601ToUTC and is formatted as yyyy-MM-dd
            // HH:mm:ss. A null result, or an empty successAt, leaves tv_time unchanged.
            val date = DateUtils.formatDate(
                DateUtils.convertISO8601ToUTC(
                    item.successAt
                ), "yyyy-MM-dd HH:mm:ss"
            )
            date?.let { helper.setText(R.id.tv_time, it) }
        }
    }
}

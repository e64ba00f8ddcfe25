package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.TakeCashListBean

import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil

/**
 * Deposit rows that can be withdrawn. Each row shows the deposit amount, the channel and account
 * it came from, its time and the withdrawal limit; tv_take_cash is the row's withdraw button
 * (a child click the screen listens to).
 */
class TakeCashAdapter constructor(data: MutableList<TakeCashListBean.Payload.ElementListDTO>?) :
    BaseQuickAdapter<TakeCashListBean.Payload.ElementListDTO, BaseViewHolder>(
        R.layout.item_take_cash, data
    ), LoadMoreModule {

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: TakeCashListBean.Payload.ElementListDTO) {
        holder.setText(
            R.id.tv_money,
            if (item.depositMoney != null) "¥" + ArithUtil.doubleToString(item.depositMoney) else ""
        )
        // "channel（account）", the channel alone when there is no account.
        var channel = if (TextUtil.textNotEmpty(item.channelName)) item.channelName else ""
        if (TextUtil.textNotEmpty(item.withdrawalAccount)) {
            channel = channel + "（" + item.withdrawalAccount + "）"
        }
        holder.setText(R.id.tv_channel, channel)
        holder.setText(R.id.tv_time, if (TextUtil.textNotEmpty(item.depositTime)) item.depositTime else "")
        holder.setText(
            R.id.tv_limit,
            if (item.withdrawalMoneyLimit != null) "可提现：¥" + ArithUtil.doubleToString(item.withdrawalMoneyLimit) else ""
        )
    }
}

/*
 * Reuses the item_order_from row layout to list lock entries by their lockProperty text. Taps on
 * the title and copy views are sent to the adapter's child click listener.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MerchantLockInfoResponse

import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

class OrderLockAdapter(newsData: MutableList<MerchantLockInfoResponse.PayloadDTO>?) :
    BaseQuickAdapter<MerchantLockInfoResponse.PayloadDTO, BaseViewHolder>(R.layout.item_order_from, newsData),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MerchantLockInfoResponse.PayloadDTO) {
        //设置标题
        if(textNotEmpty(item.lockProperty)){
            // The title is cleared when lockProperty is empty, so a recycled row shows no leftover
            // text.
            holder.setText(R.id.tv_title,item!!.lockProperty)
        } else {
            holder.setText(R.id.tv_title,"")
        }
    }
    init {
        // Registered once at construction. The listener can tell a title tap from a copy tap by
        // the view's id.
        addChildClickViewIds(R.id.tv_title,R.id.tv_copy)
    }
}

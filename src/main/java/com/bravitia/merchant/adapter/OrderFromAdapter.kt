/*
 * Binds each order-source entry to an item_order_from row and puts its source text in the title.
 * The init block registers the title and delete views, so taps on them reach the child click
 * listener that the hosting screen sets on this adapter. That listener receives the row position
 * and the tapped view.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OrderFromBean

import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

class OrderFromAdapter(newsData: MutableList<OrderFromBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<OrderFromBean.PayloadDTO.ElementListDTO, BaseViewHolder>(R.layout.item_order_from, newsData),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderFromBean.PayloadDTO.ElementListDTO) {
        //设置标题
        if(textNotEmpty(item.source)){
            holder.setText(R.id.tv_title,item!!.source)
        }
    }
    init {
        // Taps on the title and delete views reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_title,R.id.tv_delete)
    }
}

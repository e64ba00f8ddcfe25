/*
 * Shows order mark labels, one per row, using the label content from each element's labelInfo. The
 * delete container is registered so its taps reach the adapter's child click listener, which gets
 * the row position.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.base.OrderMarkListBean

import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

class OrderMarkAdapter(newsData: MutableList<OrderMarkListBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<OrderMarkListBean.PayloadDTO.ElementListDTO, BaseViewHolder>(R.layout.item_mark_setting, newsData),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderMarkListBean.PayloadDTO.ElementListDTO) {
        //设置标签内容
        if(item.labelInfo!=null){
            if(textNotEmpty(item.labelInfo.labelContent)){
                holder.setText(R.id.tv_content,item.labelInfo.labelContent)
            }
        }
    }
    init {
        addChildClickViewIds(R.id.ll_delete)
    }
}

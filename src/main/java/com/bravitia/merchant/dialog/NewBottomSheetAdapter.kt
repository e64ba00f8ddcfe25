package com.bravitia.merchant.dialog

import com.bravitia.merchant.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * NewBottomSheetDialog 的选项列表：每行一条文字
 */
class NewBottomSheetAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_bottom_sheet) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}

/*
 * Binds each string to one row's text view and forwards a row tap to the adapter's item-click
 * listener.
 */
package com.bravitia.merchant.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import quaralix.esaisj.basic_utils.TextUtil

class NewBottomSheetAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_new_bottom_sheet,
    null
) {
    override fun convert(holder: BaseViewHolder, content: String) {
        if (TextUtil.textNotEmpty(content)) {
            holder.setText(R.id.tv_content, content)
        } else {
            holder.setText(R.id.tv_content, "")
        }

        holder.setText(R.id.tv_content, content)
        holder.itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, so the index matches the row's current
            // place in the list.
            getOnItemClickListener()?.onItemClick(this, it, holder.layoutPosition)
        }
    }
}

/*
 * Lists File objects by name with a selection marker. pickIndex holds the chosen position, with -1
 * meaning none, and convert compares it with each row's layout position to pick the selected or
 * unselected icon.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R

import java.io.File

@Suppress("NAME_SHADOWING")
class FileListAdapter constructor(items: MutableList<File>?) :
    BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_audio, items) {

    var pickIndex = -1

    init {
        addChildClickViewIds(R.id.iv_select)
    }


    override fun convert(holder: BaseViewHolder, data: File) {
        if (pickIndex == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.iv_select, R.mipmap.selected_orange_deep)
        } else {
            holder.setBackgroundResource(R.id.iv_select, R.mipmap.unselect_gray_deep)
        }
        holder.setText(R.id.file_name, data.name)
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection reverts to the unselected icon
     * while the new one turns selected.
     */
    fun setSelectedIndex(pickIndex: Int) {
        this.pickIndex = pickIndex
        notifyDataSetChanged()
    }

}

/*
 * Binds help-center entries, showing each title and toggling the rl view based on the list size
 * and the constructor flag.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.HelpCenterDetail

import quaralix.esaisj.basic_utils.TextUtil

class HelpItemAdapter constructor(newsData: MutableList<HelpCenterDetail.Payload.ElementList>?, isMaxCount: Boolean ) :
    BaseQuickAdapter<HelpCenterDetail.Payload.ElementList, BaseViewHolder>(
        R.layout.item_help,
        newsData
    ), LoadMoreModule {
    var setMaxCount = false
    var list = newsData


    init {
        this.setMaxCount = isMaxCount
    }

    override fun convert(helper: BaseViewHolder, item: HelpCenterDetail.Payload.ElementList) {

        // An empty title leaves tv_title unchanged.
        if (TextUtil.textNotEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title)
        }

        // data is the adapter's current list, so rl is gone only when the list holds exactly one
        // item and setMaxCount is true. With two items, or with the flag false, rl is visible.
        if (data.size == 1 && setMaxCount) {
            helper.setGone(R.id.rl, true)
        } else {
            helper.setVisible(R.id.rl, true)
        }
    }

}

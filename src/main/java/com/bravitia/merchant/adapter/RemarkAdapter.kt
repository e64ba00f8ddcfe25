/*
 * Lists remark templates by name and content. The showUse flag is taken from the constructor but
 * stays publicly writable; on each bind it decides whether the row's use button is visible. A
 * later change takes effect only as rows are rebound. Taps on the use and edit containers go to
 * the adapter's child click listener.
 */
package com.bravitia.merchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.RemarkListBean

import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

class RemarkAdapter(newsData: MutableList<RemarkListBean.PayloadDTO.ItemsDTO>?,showUse: Boolean) :
    BaseQuickAdapter<RemarkListBean.PayloadDTO.ItemsDTO, BaseViewHolder>(R.layout.item_remark_template, newsData),
    LoadMoreModule {
    var showUse = false
    init {
        this.showUse = showUse
    }
    override fun convert(holder: BaseViewHolder, item: RemarkListBean.PayloadDTO.ItemsDTO) {
        //设置显示使用还是编辑删除
        if(showUse){
            holder.setVisible(R.id.ll_use,true)
        }else{
            holder.setGone(R.id.ll_use,true)
        }
        //设置标题
        if(textNotEmpty(item.templateName)){
            holder.setText(R.id.tv_name,item!!.templateName)
        }
        //设置内容
        if(textNotEmpty(item.templateContent)){
            holder.setText(R.id.tv_content,item!!.templateContent)
        }
    }
    init {
        addChildClickViewIds(R.id.ll_use,R.id.ll_edit)
    }
}

/*
 * Binds each message to a card showing a title, a formatted creation time, a destination label and
 * two nested lists. The nested lists hold the content entries and the optional extended entries,
 * and each gets a fresh MsgListContentAdapter per bind. The nested RecyclerViews would otherwise
 * take taps meant for the card, so touch listeners forward each finger-up to the card's own click.
 * LoadMoreModule lets the hosting screen page the list through the adapter's load-more module.
 */
package com.bravitia.merchant.adapter

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MsgListBean

import quaralix.esaisj.basic_core.utils.DateUtils.convertISO8601ToUTC
import quaralix.esaisj.basic_core.utils.DateUtils.formatDate
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * desc   :消息列表adapter
 */
class MsgListAdapter(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO, BaseViewHolder>(R.layout.item_msg_list, newsData),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO) {
        val llView = helper.getView<RecyclerView>(R.id.rv_content_data)
        val rvView = helper.getView<RecyclerView>(R.id.rv_extent_data)

        // Each nested list needs its own LinearLayoutManager, because one manager cannot serve two
        // RecyclerViews. Both managers are replaced on every bind.
        val mLayoutManager = LinearLayoutManager(context)
        val extentLayoutManager = LinearLayoutManager(context)

        llView.layoutManager = mLayoutManager
        rvView.layoutManager = extentLayoutManager

        //标题
        if (textNotEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title)
        } else {
            helper.setText(R.id.tv_title, "")
        }
        //创建时间
        if (textNotEmpty(item.createdAt)) {
            //处理时间格式化为yyyy-MM-dd HH:mm:ss
            val orderTime = convertISO8601ToUTC(item.createdAt)

            val s = formatDate(orderTime, "yyyy-MM-dd HH:mm:ss")
            if (s != null) {
                helper.setText(R.id.tv_time, s)
            }
        } else {
            helper.setText(R.id.tv_time, "")
        }

        //内容数据
        if(item.contentData != null && item.contentData.size>0){
            // A new child adapter is built and filled through setNewData. When contentData is null
            // or empty, the adapter is removed instead, so a recycled card shows no stale entries.
            val adapter = MsgListContentAdapter(null)
            llView.setAdapter(adapter)
            adapter.setNewData(item.contentData)
        } else {
            llView.adapter = null
        }

        //扩展数据
        if(item.extendData != null && item.extendData.size>0){
            // The extended list and its title are shown only when extendData has entries.
            // Otherwise both are set to GONE so they take no space.
            rvView.visibility = View.VISIBLE
            helper.setVisible(R.id.tv_extent_title,true)
            val adapter = MsgListContentAdapter(null)
            rvView.setAdapter(adapter)
            adapter.setNewData(item.extendData)
        }else{
            helper.setGone(R.id.tv_extent_title,true)
            rvView.visibility = View.GONE
        }

        //去哪儿
        if (item.pagePath != null){
            if (textNotEmpty(item.pagePath.text)) {
                helper.setText(R.id.tv_to, item.pagePath.text)
            } else {
                helper.setText(R.id.tv_to, "")
            }
        } else {
            helper.setText(R.id.tv_to, "")
        }

        //RecyclerView的点击事件和item的点击事件冲突，故加此监听
        llView.setOnTouchListener{ _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                helper.itemView.performClick()
            }
            false
        }
        rvView.setOnTouchListener{ _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                helper.itemView.performClick()
            }
            false
        }
    }

    /**
     * Supplies the default load-more module used for paging this list.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}

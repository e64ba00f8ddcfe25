/*
 * Renders the key/value lines inside a message card. The layout's original text colours are
 * captured from the first bound row and restored whenever a row does not override them, so
 * recycled rows lose earlier custom colours. A key without a value is shown alone in grey. A value
 * may carry its own colour string.
 */
package com.bravitia.merchant.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MsgListBean

import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * desc   :消息列表内容adapter
 */
class MsgListContentAdapter(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO>?) :
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO, BaseViewHolder>(R.layout.item_msg_content, newsData),
    LoadMoreModule {
    /**
     * Captured once, from the first inflated row, and reused as the fallback colours for every
     * later row.
     */
    private var leftDefaultColors: ColorStateList? = null
    private var rightDefaultColors: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO) {
        if (leftDefaultColors == null) {
            leftDefaultColors = helper.getView<TextView>(R.id.tv_left).textColors
            rightDefaultColors = helper.getView<TextView>(R.id.tv_right).textColors
        }
        //设置key
        if (textNotEmpty(item.key)) {
            // With a value present, the key gets a trailing full-width colon and its default
            // colour; on its own, it gets a fixed grey and no colon.
            if(textNotEmpty(item.value)){
                helper.getView<TextView>(R.id.tv_left).setTextColor(leftDefaultColors)
                helper.setText(R.id.tv_left,item.key+"：")
            }else{
                helper.setTextColor(R.id.tv_left,Color.parseColor("#666666"))
                helper.setText(R.id.tv_left,item.key)
            }

        }
        //设置value
        if (textNotEmpty(item.value)) {
            helper.setVisible(R.id.tv_right,true)
            helper.setText(R.id.tv_right,item.value)
        }else{
            // An empty value hides the right view with GONE, so the key can take the whole row.
            helper.setGone(R.id.tv_right,true)
        }
        //设置value颜色
        if (textNotEmpty(item.color)) {
            // item.color must be a string that Color.parseColor accepts, such as "#FF0000";
            // anything else makes it throw.
            helper.setTextColor(R.id.tv_right,Color.parseColor(item.color))
        } else {
            helper.getView<TextView>(R.id.tv_right).setTextColor(rightDefaultColors)
        }

    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}

package com.bravitia.merchant.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MsgListInfoBean
import com.bravitia.merchant.widget.UnreadCountTextView

import java.text.SimpleDateFormat

import quaralix.esaisj.basic_core.utils.DateUtils.convertISO8601ToUTC
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * desc   :消息中心列表
 */
class MsgCenterAdapter(newsData: MutableList<MsgListInfoBean.PayLoad>?) :
    BaseQuickAdapter<MsgListInfoBean.PayLoad, BaseViewHolder>(R.layout.item_msg_center, newsData),
    LoadMoreModule {
    /**
     * Binds one message-center row. Title and content are reset to empty when missing, so a
     * recycled row does not keep the previous item's text.
     */
    override fun convert(helper: BaseViewHolder, item: MsgListInfoBean.PayLoad) {
        //设置图片
        if(textNotEmpty(item.iconUrl)){
            val imageView = helper.getView<AppCompatImageView>(R.id.iv_img)
            val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            options.transform(MultiTransformation(CenterCrop(),RoundedCorners(10)))
            // The thumbnail parameter is joined with "?", so iconUrl is expected to carry no query
            // string of its own.
            Glide.with(context).load(item.iconUrl+"?operateType=Thumb").apply(options).into(imageView)
        }
        //设置标题
        if(textNotEmpty(item.title)){
            helper.setText(R.id.tv_title, item.title)
        }else{
            helper.setText(R.id.tv_title, "")
        }
        //设置内容
        if(textNotEmpty(item.content)){
            helper.setText(R.id.tv_content, item.content)
        }else{
            helper.setText(R.id.tv_content, "")
        }
        //设置消息数量
        val recyclerView = helper.getView<UnreadCountTextView>(R.id.tv_msg_count)
        // Null or non-positive counts hide the badge. 1 to 99 show as the number, and anything
        // larger shows "99+", so 150 displays "99+".
        if(item.unReadCount != null){
            val count = item.unReadCount!!
            if(count >0){
                // Visibility is set again here because a recycled holder may have had the badge
                // gone.
                helper.setVisible(R.id.tv_msg_count, true)
                if(count<=99){
                    recyclerView.text = count.toString()
                }else{
                    recyclerView.text = "99+"
                }
            }else{
                helper.setGone(R.id.tv_msg_count, true)
            }
        }else{
            helper.setGone(R.id.tv_msg_count, true)
        }


        //设置时间
        helper.setVisible(R.id.tv_time, false)
        // The time starts hidden, so a missing or unparseable createdAt leaves it hidden.
        if(textNotEmpty(item.createdAt)){
            val date = convertISO8601ToUTC(item.createdAt)
            if(date != null){
                helper.setVisible(R.id.tv_time, true)
                // The pattern is month-day and time with no year, in the device's default time
                // zone.
                helper.setText(R.id.tv_time, SimpleDateFormat("MM-dd HH:mm:ss").format(date!!))
            }
        }
    }

    /**
     * Supplies the load-more module for paging this list.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}

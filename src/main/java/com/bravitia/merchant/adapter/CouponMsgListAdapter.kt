/*
 * Binds message rows from a MsgListBean element list, where extendParam1 picks the layout: "0"
 * fills a nested coupon list inside the row, and "1" shows a quotation block with a Glide-loaded
 * background, category, rate and time range. Each bind resets the nested RecyclerView and the
 * spread arrow before branching, so a recycled row starts from a blank nested list. The two
 * extendParam1 checks are separate ifs, and each else hides its own block, so a row with any other
 * value hides both tv_advice and ll_boajia. Taps on tv_to are reported as child clicks, and
 * touches on the nested list are passed on to the row.
 */
package com.bravitia.merchant.adapter

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.MsgListBean

import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil

class CouponMsgListAdapter constructor(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO, BaseViewHolder>(
        R.layout.item_coupon_msg_list,
        newsData
    ),
    LoadMoreModule {

    /**
     * Returns a plain BaseLoadMoreModule bound to this adapter, so load-more paging uses the
     * library's default behaviour.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    init {
        addChildClickViewIds(R.id.tv_to)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MsgListBean.PayloadDTO.ElementListDTO
    ) {
        // A new LinearLayoutManager is attached on every bind. Clearing the adapter leaves the
        // nested list empty unless the "0" branch below installs a coupon adapter.
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_content_data)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = null
        // setVisible(false) makes the arrow invisible but keeps its space. It is shown again only
        // for coupon rows with more than five entries.
        helper.setVisible(R.id.iv_spread, false)

        //消息发放时间
        if (TextUtil.textNotEmpty(item.createdAt)) {
            val date = DateUtils.formatDate(
                DateUtils.convertISO8601ToUTC(
                    item.createdAt
                ), "yyyy-MM-dd HH:mm:ss"
            )
            // If the conversion or the formatting yields null, tv_time is left unchanged.
            date?.let {
                helper.setText(R.id.tv_time, it)
            }
        }

        //0 发优惠券；1 发报价消息；
        if (TextUtil.textNotEmpty(item.extendParam1) && (item.extendParam1.equals("0"))) {
            helper.setBackgroundResource(R.id.iv_coupon_top, R.mipmap.bg_top_yikoujia)
            helper.setVisible(R.id.tv_advice, true)

            if (item.contentData != null && item.contentData.size >0)
            {
                // A new MsgCouponListAdapter is built on each bind. The arrow's click listener
                // below captures this instance, so toggling acts on the list this row currently
                // shows.
                var adapterCoupon = MsgCouponListAdapter(item.contentData)
                recyclerView.adapter = adapterCoupon

                // The arrow appears only past five entries: 6 entries show it, and exactly 5 do
                // not.
                if (item.contentData != null && item.contentData.size > 5) {
                    helper.setVisible(R.id.iv_spread, true)
                    var ivSpread = helper.getView<AppCompatImageView>(R.id.iv_spread)
                    ivSpread.background = context.resources.getDrawable(R.mipmap.arrow_down_gray)
                    ivSpread.setOnClickListener {
                        // The state is read at click time, so each tap flips between expanded and
                        // collapsed and swaps the arrow to up or down to match. It starts as a
                        // down arrow on every bind.
                        if (adapterCoupon.isExpanded) {
                            adapterCoupon.setExpandedState(false)
                            ivSpread.background =
                                context.resources.getDrawable(R.mipmap.arrow_down_gray)
                        } else {
                            adapterCoupon.setExpandedState(true)
                            ivSpread.background =
                                context.resources.getDrawable(R.mipmap.arrow_up_gray)
                        }
                    }
                } else {
                    helper.setVisible(R.id.iv_spread, false)
                }
            }
        } else {
            helper.setGone(R.id.tv_advice, true)
        }

        //0 发优惠券；1 发报价消息；
        if (TextUtil.textNotEmpty(item.extendParam1) && (item.extendParam1.equals("1"))) {
            // contentData is scanned as key/value pairs, and each recognised key fills one view.
            // Unrecognised keys are ignored, and when a key repeats, the last entry wins for the
            // text views.
            val rl_baojia_bg = helper.getView<RelativeLayout>(R.id.rl_baojia_bg)
            helper.setBackgroundResource(R.id.iv_coupon_top, R.mipmap.bg_top_baojia)
            helper.setVisible(R.id.ll_boajia,true)

            if (item.contentData != null && item.contentData.size > 0) {
                for (position in 0 until item.contentData.size) {

                    // The entry's value is the Glide load source, and the loaded image becomes the
                    // background of rl_baojia_bg once it is ready.
                    if (item.contentData[position].key.equals("discountPicIn3X")) {
                        Glide.with(context)
                            .load(item.contentData[position].value)
                            .into(object : CustomViewTarget<RelativeLayout, Drawable>(rl_baojia_bg) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    if (context == null) {
                                        return
                                    }
                                    rl_baojia_bg.setBackgroundDrawable(resource)
                                }

                                // A failed load leaves the current background of rl_baojia_bg as
                                // it was.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                }

                                // When Glide clears the request, the background falls back to the
                                // placeholder drawable that Glide passes in.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    rl_baojia_bg.setBackgroundDrawable(placeholder)
                                }
                            })
                    }

                    if (item.contentData[position].key.equals("categoryName")) {
                        helper.setText(R.id.tv_good, item.contentData[position].value)
                    }
                    if (item.contentData[position].key.equals("discountRate")) {
                        helper.setText(R.id.tv_good_zhe, item.contentData[position].value)
                    }
                }
            }

            if (item.extendData != null && item.extendData.size > 0) {
                // The range is built from the startTime and endTime keys in list order: startTime
                // 10:00 before endTime 12:00 gives （10:00-12:00）. If neither key is present, timeX
                // stays empty and tv_baojia_time is cleared.
                var timeX = ""
                for (extendData in 0 until item.extendData.size) {
                    if (item.extendData[extendData].key.equals("startTime")) {
                        timeX = "（" + timeX + item.extendData[extendData].value + ""
                    }
                    if (item.extendData[extendData].key.equals("endTime")) {
                        timeX =
                            timeX + "-" + item.extendData[extendData].value + "）"
                    }
                }
                if (TextUtil.textNotEmpty(timeX)) {
                    helper.setText(R.id.tv_baojia_time, timeX)
                } else {
                    helper.setText(R.id.tv_baojia_time, "")
                }
            } else {
                helper.setText(R.id.tv_baojia_time, "")
            }

        } else {
            helper.setGone(R.id.ll_boajia, true)
        }

        // On finger lift the row's own click fires, so tapping inside the nested list acts like
        // tapping the row. Returning false lets the nested RecyclerView still handle the touch
        // itself.
        recyclerView.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                helper.itemView.performClick()
            }
            false
        }

    }
}

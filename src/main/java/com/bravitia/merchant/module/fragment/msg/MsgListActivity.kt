/*
 * Shows one message category as a paged list and marks that category read when the screen opens.
 * initView reads categoryCode and an optional title from the intent. It wires pull-to-refresh and
 * load-more of the SmartRefreshLayout to getMessageInfos, shows the loading state, then sends the
 * first-page request and the mark-read request together. getMessageInfos remembers the last page
 * that loaded successfully in pageNum; a failed load leaves it unchanged. A tap on a message goes
 * through toPage, which checks whether a linked order is closed before following the message's
 * page code.
 */
package com.bravitia.merchant.module.fragment.msg

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.header.ClassicsHeader
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.MsgListAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity
import com.bravitia.merchant.bean.MsgListBean
import com.bravitia.merchant.databinding.ActMsgListBinding
import com.bravitia.merchant.utils.NotificationJumpUtil
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.MsgViewModel
import kotlinx.android.synthetic.main.act_msg_list.*
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty

/**
 * desc   :消息中心 某一分类的消息列表（进入时该分类标为已读）
 */
class MsgListActivity : BaseDataBindingActivity<MsgViewModel, ActMsgListBinding>() {

    /**
     * Created in initView with no data; the first successful page replaces its list.
     */
    private lateinit var msgListAdapter: MsgListAdapter

    /**
     * Empty when the intent has no "categoryCode". It is still sent as-is in both the list and the
     * mark-read requests.
     */
    private var categoryCode: String = ""

    //页码，从1开始
    private var pageNum = 1
    /**
     * Page size sent to the server. It is also the threshold for detecting the last page: a page
     * shorter than this ends load-more.
     */
    private val pageSize = 10

    override fun getLayoutId(): Int = R.layout.act_msg_list

    override fun onBoundViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before any request is built, because every request below carries it.
        categoryCode = intent.getStringExtra("categoryCode") ?: ""
        val title = intent.getStringExtra("title")
        if (textNotEmpty(title)) {
            abc.titleTextView.text = title
        }
        abc.setOnLeftIconClickListener { finish() }

        // The item change animation is set to zero duration so refreshed rows do not flash.
        rv.layoutManager = LinearLayoutManager(this)
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        msgListAdapter = MsgListAdapter(null)
        rv.adapter = msgListAdapter

        srl.setRefreshHeader(ClassicsHeader(this))
        // Load-more is driven by the refresh layout. The adapter's own load-more module is
        // switched off below, so each scroll to the bottom triggers only one request.
        srl.setEnableLoadMore(true)
        srl.setOnRefreshListener {
            getMessageInfos(true)
        }
        srl.setOnLoadMoreListener {
            getMessageInfos(false)
        }
        // 由SmartRefreshLayout负责加载更多
        msgListAdapter.loadMoreModule.isEnableLoadMore = false

        // The tapped row is read from the adapter's current data, so it always matches what is on
        // screen after refreshes and appends.
        msgListAdapter.setOnItemClickListener { _, _, i ->
            toPage(msgListAdapter.data[i])
        }

        MultiStateUtils.toLoading(msv)
        // The list request and the mark-read request are independent; neither waits for the other.
        getMessageInfos(true)
        setMessageToRead()
    }

    /**
     * 获取消息列表，isRefresh为true时从第一页重新加载
     */
    private fun getMessageInfos(isRefresh: Boolean) {
        // Refresh always asks for page 1; load-more asks for the page after the last successful
        // one. For example, with pageNum 3 load-more requests page 4. If that fails, pageNum stays
        // 3 and the next attempt asks for 4 again.
        val page = if (isRefresh) 1 else pageNum + 1
        val map = HashMap<String, Any>()
        map["categoryCode"] = categoryCode
        map["pageNum"] = page
        map["pageSize"] = pageSize
        mViewModel.getMessageInfos(map).observe(this, {
            // Null emissions from the view model are skipped.
            it ?: return@observe
            if (it.isOk && it.data != null) {
                pageNum = page
                val payload = it.data.payload
                // A missing payload or element list is treated as an empty page.
                val list = payload?.elementList ?: arrayListOf()
                // Page 1 replaces the whole list and decides between the empty and content states.
                // Later pages only append.
                if (page == 1) {
                    srl.finishRefresh(true)
                    msgListAdapter.setNewData(list.toMutableList())
                    if (list.isEmpty()) {
                        MultiStateUtils.toEmpty(msv)
                    } else {
                        MultiStateUtils.toContent(msv)
                    }
                } else {
                    msgListAdapter.addData(list)
                }
                // 已到最后一页则不再加载更多
                val totalPages = payload?.totalPages ?: 0
                // Either condition ends load-more. For example, 7 items with pageSize 10 ends it,
                // and so does page 4 of 4. A missing payload gives totalPages 0, so any page
                // counts as the last one.
                if (list.size < pageSize || page >= totalPages) {
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore(true)
                }
            } else {
                // Both spinners are closed because the failed request could have been either a
                // refresh or a load-more.
                srl.finishRefresh(false)
                srl.finishLoadMore(false)
                // The error state replaces the list only when nothing is shown yet. A failed
                // refresh or load-more keeps the existing items.
                if (page == 1 && msgListAdapter.data.isEmpty()) {
                    MultiStateUtils.toError(msv)
                }
                it.errorBean?.let { error ->
                    ToastUtils.show(error.msg)
                }
            }
        })
    }

    /**
     * 当前分类的消息设为已读
     */
    private fun setMessageToRead() {
        val map = HashMap<String, Any>()
        map["categoryCode"] = categoryCode
        // Success is silent. Only a failure shows the server's message.
        mViewModel.setMessageToRead(map).observe(this, {
            it ?: return@observe
            if (!it.isOk) {
                it.errorBean?.let { error ->
                    ToastUtils.show(error.msg)
                }
            }
        })
    }

    /**
     * 点击消息：有关联订单时先查订单是否已关闭，再按消息的页面路径跳转
     */
    private fun toPage(item: MsgListBean.PayloadDTO.ElementListDTO) {
        val pageCode = item.pagePath?.pageCode
        // Messages without a page code do nothing when tapped.
        if (!textNotEmpty(pageCode)) {
            return
        }
        if (textNotEmpty(item.businessDataId)) {
            // When the message is linked to business data, navigation waits for the closed check.
            // A closed order only shows a toast. A failed check shows the error and does not
            // navigate.
            mViewModel.orderHasClosed(item.businessDataId).observe(this, {
                it ?: return@observe
                if (it.isOk && it.data != null) {
                    if (it.data.payload == true) {
                        ToastUtils.show("该订单已关闭")
                    } else {
                        NotificationJumpUtil.parseUrl(this, pageCode)
                    }
                } else {
                    it.errorBean?.let { error ->
                        ToastUtils.show(error.msg)
                    }
                }
            })
        } else {
            // Messages with no linked id navigate straight away.
            NotificationJumpUtil.parseUrl(this, pageCode)
        }
    }
}

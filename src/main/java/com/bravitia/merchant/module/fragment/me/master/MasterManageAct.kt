/*
 * Lists the merchant's favorited or blocked masters one tab at a time, with pull-to-refresh and
 * load-more paging. The tab handlers, refresh listeners and onResume each set state and page, then
 * call queryWorkerPaging. queryWorkerPaging copies both values into locals when it sends the
 * request. A reply is applied only if state still matches what it was sent with, so a late answer
 * for the old tab cannot overwrite the new one. Page 1 replaces the adapter's rows and later pages
 * append to them.
 */
package com.bravitia.merchant.module.fragment.me.master

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.MasterManageAdapter
import com.bravitia.merchant.bean.MasterManageBean
import com.bravitia.merchant.databinding.ActMasterManageBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.ToastUtils

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 师傅管理：收藏的师傅 / 拉黑的师傅 两个标签，分页列表；行上的“备注”打开 MasterRemarkAct。
 */
class MasterManageAct :
    BaseActivity<ActMasterManageBinding>(R.layout.act_master_manage) {

    companion object {
        /**
         * These strings are sent as the state query parameter and also decide which remark
         * MasterRemarkAct edits.
         */
        const val STATE_FAVORITE = "favorite"
        const val STATE_BLOCK = "block"
    }

    /**
     * 当前标签对应的 state 查询参数
     */
    var state = STATE_FAVORITE
    /**
     * 1-based page of the latest request. Refresh, tab change and onResume reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    var page = 1
    var pageSize = 10
    lateinit var masterAdapter: MasterManageAdapter
    /**
     * Set by the first applied success, so later resumes refresh without flashing the loading
     * state.
     */
    private var loaded = false

    override fun initView() {
        binding.abc.titleTextView.text = "师傅管理"
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        masterAdapter = MasterManageAdapter(null)
        findViewById<RecyclerView>(R.id.rv).adapter = masterAdapter

        findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener {
            selectTab(STATE_FAVORITE)
        }
        findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener {
            selectTab(STATE_BLOCK)
        }

        // 修改备注：收藏的师傅改收藏备注，拉黑的师傅改拉黑备注
        masterAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_edit) {
                val item = masterAdapter.data[position]
                val intent = Intent(this, MasterRemarkAct::class.java)
                // A missing legacyId is passed as an empty string rather than null.
                intent.putExtra("legacyId", item.legacyId ?: "")
                intent.putExtra("isModify", true)
                intent.putExtra("content", item.remark)
                intent.putExtra("isFavor", state == STATE_FAVORITE)
                startActivity(intent)
            }
        }

        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        srl.setEnableLoadMore(true)
        srl.setOnRefreshListener {
            page = 1
            queryWorkerPaging()
        }
        srl.setOnLoadMoreListener {
            // The page is advanced before the request; onError steps it back if this page fails.
            page++
            queryWorkerPaging()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // 从备注页返回时刷新当前标签
        page = 1
        if (!loaded) {
            MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
        }
        // Each resume reloads from page 1, and setList then replaces any further pages already
        // shown.
        queryWorkerPaging()
    }

    private fun selectTab(newState: String) {
        val favorite = newState == STATE_FAVORITE
        findViewById<View>(R.id.v_tab1).visibility = if (favorite) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.v_tab2).visibility = if (favorite) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.tv_tab1).setTextColor(
            resources.getColor(if (favorite) R.color.colorPrimary else R.color.neirong)
        )
        findViewById<TextView>(R.id.tv_tab2).setTextColor(
            resources.getColor(if (favorite) R.color.neirong else R.color.colorPrimary)
        )
        state = newState
        page = 1
        MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
        queryWorkerPaging()
    }

    private fun queryWorkerPaging() {
        // Copied now because the listeners may change state and page before this response arrives.
        val requestState = state
        val requestPage = page
        RetrofitUtils.create(IAccountApiService::class.java)
            .queryWorkerPaging(requestPage, pageSize, requestState)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<MasterManageBean>() {
                override fun onSuccess(bean: MasterManageBean) {
                    // 切换标签后到达的旧标签结果丢弃
                    if (requestState != state) {
                        return
                    }
                    loaded = true
                    val srl = findViewById<SmartRefreshLayout>(R.id.srl)
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    val list = bean.payload?.elementList ?: mutableListOf()
                    // Only page 1 decides the multi-state view; appended pages leave it unchanged.
                    if (requestPage == 1) {
                        masterAdapter.setList(list)
                        if (list.isEmpty()) {
                            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        } else {
                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                        }
                    } else {
                        masterAdapter.addData(list)
                    }
                    val total = bean.payload?.totalElements ?: 0
                    // Load-more stops once the adapter holds totalElements rows or a page comes
                    // back empty. With a total of 25 and a pageSize of 10, pages 1 and 2 bring 10
                    // and 20 rows and keep it open. Page 3 adds 5 to reach 25 and closes it. A
                    // missing total counts as 0, which also closes it.
                    if (list.isEmpty() || masterAdapter.data.size >= total) {
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.resetNoMoreData()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // 切换标签后到达的旧标签错误丢弃
                    if (requestState != state) {
                        return
                    }
                    val srl = findViewById<SmartRefreshLayout>(R.id.srl)
                    // Passing false ends the refresh and load-more animations as failed.
                    srl.finishRefresh(false)
                    srl.finishLoadMore(false)
                    if (requestPage > 1) {
                        // A failed load-more steps page back, so the next pull asks for the same
                        // page again. If page 3 fails, page returns to 2 and the next load-more
                        // requests 3. A failed first page shows the error state instead.
                        page--
                    } else {
                        MultiStateUtils.toError(findViewById<MultiStateView>(R.id.msv))
                    }
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}

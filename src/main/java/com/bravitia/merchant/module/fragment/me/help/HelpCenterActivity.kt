/*
 * Shows help questions grouped under category tabs. getAllMerchantHelpCenter rebuilds the tabs,
 * and the first tab added fires onTabSelected, which sets currentTabId, resets page and loads that
 * tab's first page. Pull-to-refresh and load-more reuse findMerchantHelpCenterDetail for the
 * current tab. Each request remembers the tab and page it was made for, so results from a tab the
 * user has left are dropped. Tapping a question opens a dialog with its HTML answer.
 */
package com.bravitia.merchant.module.fragment.me.help

import android.text.Html
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.HelpItemAdapter
import com.bravitia.merchant.bean.HelpCenterDetail
import com.bravitia.merchant.bean.HelpCenterTabBean
import com.bravitia.merchant.databinding.ActHelpCenterBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IQaApiService
import com.bravitia.merchant.utils.ToastUtils

import java.util.HashMap

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil

/**
 * 帮助中心：顶部分类 tab（getAllMerchantHelpCenter），选中 tab 后分页拉该分类下的问题
 * （findMerchantHelpCenterDetail），点问题弹出解答；“下单教程”进入 OrderCourseActivity。
 */
class HelpCenterActivity : BaseActivity<ActHelpCenterBinding>(R.layout.act_help_center) {

    /**
     * Holds the last tab list from the server; it is replaced, never merged, on each load.
     */
    var tabs: List<HelpCenterTabBean.PayloadBean> = ArrayList()
    /**
     * 当前 tab 的 id，也是分页请求的 merchantHelpCenterId
     */
    var currentTabId = ""
    /**
     * 1-based page for the current tab. Selecting a tab and refreshing reset it to 1, load-more
     * increments it, and a failed later page rolls it back.
     */
    var page = 1
    var pageSize = 20
    lateinit var helpAdapter: HelpItemAdapter

    override fun initView() {
        binding.abc.titleTextView.text = "帮助中心"
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        helpAdapter = HelpItemAdapter(null, false)
        findViewById<RecyclerView>(R.id.rv).adapter = helpAdapter

        // A question with empty content opens a dialog with an empty message instead of parsing
        // HTML.
        helpAdapter.setOnItemClickListener { _, _, position ->
            val item = helpAdapter.data[position]
            val content = if (TextUtil.textNotEmpty(item.content)) {
                Html.fromHtml(item.content)
            } else {
                ""
            }
            TipDialog.with(this).title(item.title ?: "").message(content)
                .yesText("知道了").singleYesBtn().show()
        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab's tag is its PayloadBean, set when the tab is added; a tab without one
                // is ignored.
                val bean = tab.tag as? HelpCenterTabBean.PayloadBean ?: return
                // A null id becomes an empty string, and that empty string is still sent as the
                // category id.
                currentTabId = bean.id ?: ""
                page = 1
                // Shows the loading state for the first page of the newly selected tab.
                MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
                findMerchantHelpCenterDetail()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        srl.setOnRefreshListener {
            page = 1
            findMerchantHelpCenterDetail()
        }
        // The page is advanced before the request; onError rolls it back if that page fails.
        srl.setOnLoadMoreListener {
            page++
            findMerchantHelpCenterDetail()
        }

        findViewById<LinearLayout>(R.id.ll_order_course).setOnClickListener {
            ActivityUtils.startActivity(OrderCourseActivity::class.java)
        }
    }

    override fun initData() {
        getAllMerchantHelpCenter()
    }

    private fun getAllMerchantHelpCenter() {
        MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
        RetrofitUtils.create(IQaApiService::class.java)
            .getAllMerchantHelpCenter()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCenterTabBean>() {
                override fun onSuccess(bean: HelpCenterTabBean) {
                    tabs = bean.payload ?: ArrayList()
                    val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
                    // Old tabs are removed first, so reloading does not duplicate them.
                    tabLayout.removeAllTabs()
                    // With no categories the empty state is shown and no question request is made.
                    if (tabs.isEmpty()) {
                        MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        return
                    }
                    // 添加第一个 tab 时会回调 onTabSelected，由它拉第一页
                    for (item in tabs) {
                        tabLayout.addTab(tabLayout.newTab().setText(item.name).setTag(item))
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    MultiStateUtils.toError(findViewById<MultiStateView>(R.id.msv))
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun findMerchantHelpCenterDetail() {
        // The tab and page are captured when the request is made. The callbacks compare the tab
        // with currentTabId to drop stale results, and use the captured page to decide between
        // replacing and appending.
        val requestTabId = currentTabId
        val requestPage = page
        val map = HashMap<String, Any>()
        map["merchantHelpCenterId"] = requestTabId
        map["page"] = requestPage
        map["pageSize"] = pageSize
        RetrofitUtils.create(IQaApiService::class.java)
            .findMerchantHelpCenterDetail(map)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCenterDetail>() {
                override fun onSuccess(bean: HelpCenterDetail) {
                    // 切换 tab 后到达的旧结果丢弃
                    if (requestTabId != currentTabId) {
                        return
                    }
                    val srl = findViewById<SmartRefreshLayout>(R.id.srl)
                    // Both refresh and load-more are finished, because either one may have started
                    // this request.
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    val list = bean.payload?.elementList ?: mutableListOf()
                    // Page 1 replaces the list and chooses between the empty and content states;
                    // later pages only append.
                    if (requestPage == 1) {
                        helpAdapter.setList(list)
                        if (list.isEmpty()) {
                            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        } else {
                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                        }
                    } else {
                        helpAdapter.addData(list)
                    }
                    val total = bean.payload?.totalElements ?: 0
                    // With totalElements 45 and pageSize 20, page 3 returns 5 items, 45 >= 45, so
                    // load-more stops. An empty page also stops it, even if the total is wrong.
                    if (list.isEmpty() || helpAdapter.data.size >= total) {
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        // Load-more is enabled again, for example after refreshing a tab that had
                        // earlier reached its end.
                        srl.resetNoMoreData()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // 切换 tab 后到达的旧结果丢弃
                    if (requestTabId != currentTabId) {
                        return
                    }
                    val srl = findViewById<SmartRefreshLayout>(R.id.srl)
                    // Passing false marks the refresh and load-more as failed.
                    srl.finishRefresh(false)
                    srl.finishLoadMore(false)
                    // A failed later page undoes the increment; a failed first page switches to
                    // the error state.
                    if (requestPage > 1) {
                        page--
                    } else {
                        MultiStateUtils.toError(findViewById<MultiStateView>(R.id.msv))
                    }
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }
}

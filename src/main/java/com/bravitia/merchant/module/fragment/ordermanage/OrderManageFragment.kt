/*
 * Shows the order management screen: status tabs built from TABS, a service-type tag filter, a
 * search entry and a child OrderListFragment in fl_list. Selecting a tab writes that tab's
 * orderStatus into orderBody and calls resetOrderList on the receiver Router returns for
 * OrderListRouter. Here, resetOrderList only reloads the per-tab counts. Because the fragment
 * registers in onCreate, a toTab call that arrives before the view exists is stored in pendingTab
 * and applied in initView.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.base.mvvm.BaseDataBindingFragment
import com.bravitia.merchant.bean.OrderBodyBean
import com.bravitia.merchant.bean.TabCountBean
import com.bravitia.merchant.databinding.FragOrderManageBinding
import com.bravitia.merchant.module.fragment.order.shousuo.ShousuoActivity
import com.bravitia.merchant.router.OrderListRouter
import com.bravitia.merchant.viewmodel.OrderManageViewModel

/**
 * 订单管理页。持有订单列表的查询条件，服务类型筛选（OrderServiceFilterAdapter）写入其中。
 */
class OrderManageFragment : BaseDataBindingFragment<OrderManageViewModel, FragOrderManageBinding>(), OrderListRouter {

    /**
     * 订单列表的查询条件；服务类型筛选写 serviceTypeId
     */
    var orderBody = OrderBodyBean()

    /**
     * 选中的服务类型名称，未选时为空串
     */
    var orderServiceType: String = ""

    /**
     * Index into TABS to select. It is kept so that a toTab call made before initView still takes
     * effect once the tab row exists.
     */
    private var pendingTab = 0

    override fun getLayoutId(): Int = R.layout.frag_order_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 首页等处在本页显示前就会调 toTab
        Router.instance().register(this)
    }

    override fun onBoundViewModel() {
    }

    override fun initView() {
        binding.abc.leftIconView.visibility = View.GONE
        binding.abc.setOnRightTextClickListener { ActivityUtils.startActivity(ShousuoActivity::class.java) }
        // Tabs are added in TABS order, so tab position i always maps to TABS[i]. Both
        // onTabSelected and refreshTabCount rely on this.
        TABS.forEach { binding.tab.addTab(binding.tab.newTab().setText(it.title)) }
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The "全部" tab sets -1.
                orderBody.OrderStatus = TABS[tab.position].orderStatus
                Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // toTab 选中已选中的标签时也重新加载该标签的列表与数量
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        binding.tflService.setOnTagClickListener { _, _, _ ->
            Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
            // Returning true marks the tag click as handled.
            true
        }
        mViewModel.getOrderItemServiceList().observe(this) {
            if (it.isOk && it.data.payload != null) {
                binding.tflService.adapter = OrderServiceFilterAdapter(this, resources.displayMetrics.widthPixels / 5, it.data.payload)
            }
        }
        // TabLayout already selected the first tab when it was added, before the listener existed.
        // Selecting tab 0 here arrives as a reselect, which is forwarded to onTabSelected, so the
        // status is still written and the list reset.
        binding.tab.getTabAt(pendingTab)?.select()
        childFragmentManager.beginTransaction().replace(R.id.fl_list, OrderListFragment()).commit()
        refreshTabCount()
    }

    /**
     * status 为首页待办的 employ、addPay、waitForPay、postSale、abnOrder
     */
    override fun toTab(status: String) {
        // indexOfFirst gives -1 for an unknown status, and tabs with a null key never match.
        // Clamping sends those cases to tab 0, "全部". Example: "addPay" gives 4, "待补款".
        pendingTab = Math.max(0, TABS.indexOfFirst { it.key == status })
        // Without a view the binding is not used; initView selects pendingTab later.
        if (view != null) {
            binding.tab.getTabAt(pendingTab)?.select()
        }
    }

    override fun resetOrderList() {
        refreshTabCount()
    }

    override fun refreshTabCount() {
        mViewModel.getOrderState(orderBody).observe(this) {
            // A response with no data leaves the tab titles unchanged.
            val data = it.data?.data ?: return@observe
            TABS.forEachIndexed { i, tab ->
                val count = tab.count?.invoke(data)
                // Only "全部" has no counter and keeps its bare title. Others read like "待付款(3)".
                binding.tab.getTabAt(i)?.text = if (count == null) tab.title else "${tab.title}($count)"
            }
        }
    }

    override fun onDestroy() {
        // Unregistering keeps Router from reaching this fragment after it is destroyed.
        Router.instance().unregister(this)
        super.onDestroy()
    }

    /**
     * key is the status string that toTab matches, with null meaning toTab cannot select that tab.
     * count pulls this tab's number out of the count response, with null meaning no number is
     * shown.
     */
    private class Tab(val title: String, val orderStatus: Int, val key: String?, val count: ((TabCountBean.DataBean) -> Int)?)

    companion object {
        private val TABS = listOf(
            Tab("全部", -1, null, null),
            Tab("待雇佣", 6, "employ") { it.waitHireCount },
            Tab("待付款", 0, "waitForPay") { it.waitPayOrderCount },
            Tab("施工中", 1, null) { it.workingOrderCount },
            Tab("待补款", 7, "addPay") { it.extensionPayAuditCount },
            Tab("售后", 8, "postSale") { it.repairOrderCount },
            Tab("异常", 9, "abnOrder") { it.abnormalOrderCount },
            Tab("已完成", 4, null) { it.completedOrderCount },
            Tab("退款中", 2, null) { it.refundingOrderCount },
            Tab("已退款", 3, null) { it.refundedOrderCount }
        )
    }
}

/*
 * One tab page of the order list. Its filters and paging live in the parent OrderManageFragment's
 * orderBody, which resetOrderList rewinds to page 1 and getOrderList sends. Each reply either
 * replaces or extends the adapter. Row taps open the detail, mark or customer-info screens, and
 * bottom-menu buttons are dispatched by their action string. After an action succeeds, the list
 * reloads through the router's OrderListRouter receiver. This fragment registers as that receiver
 * in initView and unregisters in onDestroy.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.adapter.OrderListAdapter
import com.bravitia.merchant.base.mvvm.BaseDataBindingFragment
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper
import com.bravitia.merchant.bean.OrderBodyBean
import com.bravitia.merchant.bean.OrderInfoButtonListBean
import com.bravitia.merchant.bean.OrderListBean
import com.bravitia.merchant.bean.PayResultBean
import com.bravitia.merchant.databinding.FragOrderListBinding
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkAct
import com.bravitia.merchant.module.fragment.order.cuhaoping.CuhaopingActivity
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity
import com.bravitia.merchant.pay.ThirdPayContract
import com.bravitia.merchant.pay.ThirdPayPresenter
import com.bravitia.merchant.repository.OrderManageRepository
import com.bravitia.merchant.router.OrderListRouter
import com.bravitia.merchant.router.PayResultRouter
import com.bravitia.merchant.utils.AllUtils
import com.bravitia.merchant.utils.ToastUtils
import com.bravitia.merchant.viewmodel.OrderManageViewModel
import com.bravitia.merchant.widget.NormalDialog

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog

/**
 * 订单管理里的一页订单列表。确认验收（OrderListConfirmOrderAction）从这里发出；待付款标签下勾选的订单合并付款。
 */
class OrderListFragment : BaseDataBindingFragment<OrderManageViewModel, FragOrderListBinding>(), OrderListRouter,
    ThirdPayContract.View, PayResultRouter {

    private lateinit var adapter: OrderListAdapter
    private lateinit var refresh: SmartRefreshUtils
    private lateinit var thirdPayPresenter: ThirdPayPresenter
    /**
     * Counts the list requests sent; each reply compares its own number with this one to tell
     * whether a newer request has gone out.
     */
    private var requests = 0

    /**
     * Read from the parent on every access, so this page must sit inside an OrderManageFragment,
     * and the parent's filters and skipCount are shared with it.
     */
    private val orderBody: OrderBodyBean
        get() = (parentFragment as OrderManageFragment).orderBody

    override fun getLayoutId(): Int = R.layout.frag_order_list

    override fun onBoundViewModel() {
    }

    override fun initView() {
        // Registered as a router receiver here and removed again in onDestroy.
        Router.instance().register(this)
        adapter = OrderListAdapter(requireActivity(), ArrayList(), 0)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.setClickToDetail { payOrderId, _ -> toDetail(payOrderId) }
        adapter.setBottomMenu { button, order, _ -> onMenuClick(button, order) }
        // 标记旗子打开订单标记页，修改打开客户信息修改页，其余登记的子控件与点商品行一样进详情
        adapter.setOnItemChildClickListener { _, view, position ->
            val id = adapter.data[position].payOrderID
            if (view.id == R.id.aiv_mark) {
                // The result comes back to onActivityResult under REQUEST_MARK, which reloads the
                // list.
                startActivityForResult(Intent(context, OrderMarkAct::class.java).putExtra("payOrderId", id), REQUEST_MARK)
            } else if (view.id == com.didi.chameleon.sdk.R.id.ll_right) {
                // Service processes are passed as one comma-joined string, or an empty string when
                // the row has none.
                startActivityForResult(Intent(context, XiugaikehuxinxiActivity::class.java).putExtra("Id", id).putExtra("type", "")
                    .putExtra("serviceProcess", adapter.data[position].serviceProcesses?.joinToString(",") ?: ""), REQUEST_EDIT)
            } else {
                toDetail(id)
            }
        }
        thirdPayPresenter = ThirdPayPresenter(requireActivity(), this)
        binding.tvHebingfukuan.setOnClickListener { payTogether() }
        // Pull-to-refresh reloads through the router receiver rather than calling this instance
        // directly.
        refresh = SmartRefreshUtils.with(binding.srl)
            .setRefreshListener { Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList() }
            .setLoadMoreListener {
                // Moves to the next page before asking; getOrderList moves it back if that page
                // fails.
                orderBody.skipCount++
                getOrderList(orderBody)
            }
        resetOrderList()
    }

    override fun resetOrderList() {
        // Page numbers start at 1, and getOrderList treats page 1 as a replace rather than an
        // append.
        orderBody.skipCount = 1
        // The merge-pay button appears only when the filter's OrderStatus is 0.
        binding.tvHebingfukuan.visibility = if (orderBody.OrderStatus == 0) View.VISIBLE else View.GONE
        getOrderList(orderBody)
    }

    override fun getOrderList(orderBodyBean: OrderBodyBean) {
        // The page is captured now because skipCount can change before the reply arrives.
        val page = orderBodyBean.skipCount
        // Suppose requests 3 and 4 go out in turn. When 3 answers, requests is already 4, so its
        // reply is ignored.
        val asked = ++requests
        mViewModel.getOrderPageList(orderBodyBean).observe(this) {
            // A later request (another tab or filter) answers for the list; an earlier answer that arrives after it is dropped.
            if (asked != requests) return@observe
            if (!it.isOk) {
                // A failed page 3 sets skipCount back to 2, so the next load-more asks for page 3
                // again; a failed page 1 is left as it is.
                if (page > 1) orderBodyBean.skipCount = page - 1
                refresh.fail()
                ToastUtils.show(it.errorBean.msg)
                return@observe
            }
            // Null rows count as an empty page.
            val rows = it.data.rows ?: emptyList()
            if (page == 1) adapter.setList(rows) else adapter.addData(rows)
            refresh.success()
            // With a total of 25, load-more stops once the adapter holds 25 or more rows; below
            // that, the no-more state is cleared.
            if (adapter.data.size >= it.data.total) refresh.loadNot() else refresh.resetNoMoreData()
        }
    }

    private fun toDetail(payOrderId: String?) {
        startActivity(Intent(context, DingdanxiangqingActivity::class.java).putExtra("Id", payOrderId))
    }

    /**
     * 合并付款：勾选的待付款订单号以逗号连接后一起付
     */
    private fun payTogether() {
        // Only rows the user ticked are paid, and their ids are joined as "a,b,c".
        val ids = adapter.data.filter { it.isSelectOrder }.map { it.payOrderID }
        if (ids.isEmpty()) {
            ToastUtils.show("请选择订单")
        } else {
            // The joined id string goes to the pay dialog so the orders are paid in one payment.
            thirdPayPresenter.showNativePayDialog("0", ids.joinToString(","), null, false, false, true)
        }
    }

    /**
     * 余额付款成功后重新加载列表与数量；结果消息由 ThirdPayPresenter 提示
     */
    override fun onWalletPay(bean: BaseBean, sumPrice: Double?) {
        // On failure nothing is reloaded, and the unpaid rows stay in the list.
        if (bean.isSuccess) {
            Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
        }
    }

    /**
     * 合并付款经第三方渠道的结果（本页在最上层时）：未支付打开支付失败页，订单仍在待付款
     */
    override fun onPayResult(bean: PayResultBean) {
        // Results for which isAliPay(activity) is false are ignored here.
        if (!bean.isAliPay(activity)) return
        when (bean.code) {
            PayResultRouter.CODE_SUCCESS -> Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
            PayResultRouter.CODE_FAILURE -> startActivity(Intent(context, ZhifushibaiActivity::class.java))
            else -> ToastUtils.show("您已取消支付")
        }
    }

    /**
     * 订单标记页或客户信息修改页保存后重新加载列表，行上显示所选的旗子颜色与新的客户信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens and other request codes leave the list as it is.
        if ((requestCode == REQUEST_MARK || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            resetOrderList()
        }
    }

    /**
     * 订单条目底部按钮（服务端下发 action）
     */
    private fun onMenuClick(button: OrderInfoButtonListBean, order: OrderListBean.RowsBean) {
        val id = order.payOrderID
        // Each action calls the view model either at once or after a confirmation dialog. Most
        // report through done, which reloads on success. Order_Cancel reports data.res while the
        // others report data.msg, and Confirm_Check hands the dialog's button and cancel flag to
        // OrderListConfirmOrderAction. Unknown action strings fall back to opening the order
        // detail.
        when (button.action) {
            "Urge_Worker" -> mViewModel.UrgeProviderToService(id, 1).observe(this) { done(it, it.data?.msg) }
            "Urge_Worker_Build" -> mViewModel.urgeConstruction(id).observe(this) { done(it, it.data?.msg) }
            "Order_Resubmit" -> mViewModel.ReDeliver(id).observe(this) { done(it, it.data?.msg) }
            "Cancel_Refund" -> mViewModel.cancelRefund(id, 1).observe(this) { done(it, it.data?.msg) }
            "Revoke_Change_Worker" -> mViewModel.revokeChangeWorker(id).observe(this) { done(it, it.data?.msg) }
            "Order_Cancel" -> TipDialog.with(context).message("您确定要取消该订单吗？").noText("点错了").yesText("确定")
                .onYes { _ -> mViewModel.DeleteOrderByPayOrderId(id).observe(this) { done(it, it.data?.res) } }.show()
            "Order_Delete" -> NormalDialog.instance(requireContext(), "", "确定删除该订单吗？", "取消", "删除").setOnButtonClickListener { _, isCancel ->
                if (!isCancel) mViewModel.realDeleteOrderByPayOrderId(id).observe(this) { done(it, it.data?.msg) }
            }.show()
            "Confirm_Check" -> NormalDialog.instance(requireContext(), "确认验收", "请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。", "暂不验收", "确认验收")
                .setOnButtonClickListener { v, isCancel -> OrderListConfirmOrderAction(this, id)(v, isCancel) }.show()
            "Finish_Qrcode" -> mViewModel.GetConfirmCode(id).observe(this) {
                // The code is shown only when the call went through and the server code is 0;
                // data.data holds the code, which becomes the dialog title and is what gets
                // copied.
                if (it.isOk && it.data.code == 0) {
                    TipDialog.with(context).title(it.data.data).biaotilanse().singisLanseBtn()
                        .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                        .noText("复制验证码").yesText("我知道了").onNo { _ ->
                            AllUtils.SystemCopy(context, it.data.data)
                            ToastUtils.show("复制成功")
                        }.show()
                } else {
                    // A call that reached the server shows the server's msg, and a failed call
                    // shows the error message.
                    ToastUtils.show(if (it.isOk) it.data.msg else it.errorBean.msg)
                }
            }
            "Check_High_Opinion" -> mViewModel.PromoteHighOpinionStatus(id).observe(this) {
                // The promote-review page opens only when the server accepts the status check with
                // code 0.
                if (it.isOk && it.data.code == 0) {
                    startActivity(Intent(context, CuhaopingActivity::class.java).putExtra("Id", id))
                } else {
                    ToastUtils.show(if (it.isOk) it.data.msg else it.errorBean.msg)
                }
            }
            else -> toDetail(id)
        }
    }

    /**
     * 操作成功后刷新列表与数量
     */
    private fun done(wrapper: BaseLiveDataWrapper<*>, msg: String?) {
        if (wrapper.isOk) {
            Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
            ToastUtils.show(msg)
        } else {
            // A failure leaves the list unchanged and shows only the error message.
            ToastUtils.show(wrapper.errorBean.msg)
        }
    }

    /**
     * 确认验收；成功后重新加载订单列表，结果消息以 toast 提示。
     */
    fun ConfirmOrder(payOrderID: String) {
        // A new repository is created for each call and bound to this fragment's lifecycle.
        OrderManageRepository(lifecycle).ConfirmOrder(payOrderID).observe(this) { wrapper ->
            if (wrapper.isOk) {
                val result = wrapper.data
                // The list reloads only when the server code is 0, but the server message is shown
                // either way.
                if (result.code == 0) {
                    Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
                }
                ToastUtils.show(result.msg)
            } else {
                ToastUtils.show(wrapper.errorBean.msg)
            }
        }
    }

    override fun onDestroy() {
        Router.instance().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * These request codes tell onActivityResult which screen returned, and both lead to the
         * same reload.
         */
        private const val REQUEST_MARK = 1
        private const val REQUEST_EDIT = 2
    }
}

package com.bravitia.merchant.module.fragment.ordermanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.silencedut.router.Router
import com.bravitia.merchant.R
import com.bravitia.merchant.repository.OrderManageRepository
import com.bravitia.merchant.router.OrderListRouter
import com.bravitia.merchant.utils.ToastUtils

/**
 * 订单管理里的一页订单列表。确认验收（OrderListConfirmOrderAction）从这里发出。
 */
class OrderListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_order_list, container, false)
    }

    /**
     * 确认验收；成功后重新加载订单列表，结果消息以 toast 提示。
     */
    fun ConfirmOrder(payOrderID: String) {
        OrderManageRepository(lifecycle).ConfirmOrder(payOrderID).observe(this) { wrapper ->
            if (wrapper.isOk) {
                val result = wrapper.data
                if (result.code == 0) {
                    Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
                }
                ToastUtils.show(result.msg)
            } else {
                ToastUtils.show(wrapper.errorBean.msg)
            }
        }
    }
}

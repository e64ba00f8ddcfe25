package com.bravitia.merchant.module.fragment.ordermanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.OrderBodyBean

/**
 * 订单管理页。持有订单列表的查询条件，服务类型筛选（OrderServiceFilterAdapter）写入其中。
 */
class OrderManageFragment : Fragment() {

    /**
     * 订单列表的查询条件；服务类型筛选写 serviceTypeId
     */
    var orderBody = OrderBodyBean()

    /**
     * 选中的服务类型名称，未选时为空串
     */
    var orderServiceType: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_order_manage, container, false)
    }
}

/*
 * Callbacks that OrderPresenter uses to deliver a parsed order-list page with its page number, an
 * error message, and a deletion result.
 */
package com.bravitia.merchant.module.fragment.order;

import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.OrderListForApp;

import quaralix.esaisj.basic_core.base.BaseView;

public interface OrderView extends BaseView {
    void getOrderListForApp(com.bravitia.merchant.bean.OrderListForApp orderListForApp, int skipCount);
    void getError(String msg);

    void deleteOrderByPayOrderId(DeleteOrderByPayOrderId s);
}

/*
 * Order-list callbacks that all have empty default bodies, so an implementer overrides only those
 * it handles and every other call does nothing.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.OrderBodyBean;

public interface OrderListRouter {
    default void resetOrderList(){}
    default void toTab(String status){}
    default void refreshOrderItem(){}
    default void getOrderList(OrderBodyBean orderBodyBean){}
    default void noticeInitData(int update){}
    default void onRefresh(boolean isRefresh){}
    default void refreshTabCount() {
    }
}

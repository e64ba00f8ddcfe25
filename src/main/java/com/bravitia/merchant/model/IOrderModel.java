/*
 * Declares the single call that submits a chosen quote, with coupons, for a pay order.
 */
package com.bravitia.merchant.model;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

public interface IOrderModel {
    void selectQuoted(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<BaseBean> callback);

}

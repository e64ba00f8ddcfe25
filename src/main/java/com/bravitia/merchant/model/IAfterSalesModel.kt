/*
 * Contract for after-sales queries keyed by a nullable pay order id. No call returns a value; each
 * one reports its result through the BaseObserver it is given, as AfterSalesModel does.
 */
package com.bravitia.merchant.model

import com.bravitia.merchant.bean.GetActivistOrderList
import com.bravitia.merchant.bean.GetIsNeedIntervene
import com.bravitia.merchant.bean.GetLatestRefundApply

import quaralix.esaisj.basic_core.base.BaseObserver

interface IAfterSalesModel {

    /**
     * 最新售后申请单
     */
    fun getLatestRefundApply(payOrderId : String?, callback: BaseObserver<GetLatestRefundApply>)

    /**
     * 是否需要平台介入
     */
    fun getIsNeedIntervene(payOrderId : String?, callback: BaseObserver<GetIsNeedIntervene>)

    /**
     * 激活订单列表
     */
    fun getActivistOrderList(payOrderId : String?, callback: BaseObserver<GetActivistOrderList>)

}

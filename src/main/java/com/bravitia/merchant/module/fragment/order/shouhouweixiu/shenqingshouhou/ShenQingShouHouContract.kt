/*
 * Declares the two sides of the ShenQingShouHou screen. Each Presenter request has a matching View
 * callback that receives the result bean. Only the two curtain-measurement requests also have
 * failure callbacks that take a BaseErrorBean.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou

import com.bravitia.merchant.bean.AfterSaleCheckBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.ShenQingShouHouButtonBean

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseView

interface ShenQingShouHouContract {
    interface View : BaseView{
        fun onFindOrderPostSaleBtnsByLegacyOrderId(bean: ShenQingShouHouButtonBean)
        /**
         * The empty default body lets a view skip this callback. It has no failure counterpart,
         * because the presenter shows this request's errors as a toast.
         */
        fun onWarrantyPeriodCheck(bean: AfterSaleCheckBean){}
        fun onCurtainMeasurementRevokeRetest(booleanBean: BooleanBean)
        fun onCurtainMeasurementRevokeRetestFail(baseErrorBean: BaseErrorBean)
        fun onCurtainMeasurementRetest(booleanBean: BooleanBean)
        fun onCurtainMeasurementRetestFail(baseErrorBean: BaseErrorBean)
    }

    interface Presenter{
        fun findOrderPostSaleBtnsByLegacyOrderId(orderId: String?)
        fun warrantyPeriodCheck(payOrderId: String?, action: String)
        fun curtainMeasurementRevokeRetest(orderId: String)
        fun curtainMeasurementRetest(orderId: String)
    }
}

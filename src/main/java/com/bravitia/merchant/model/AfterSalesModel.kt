/*
 * Fetches after-sales data for one pay order. Each method asks the IAfterSalesService from
 * BaseModel's apiService() for a Single and passes it, together with the caller's BaseObserver, to
 * rxjavaWithLoading, which handles the subscription. The activity given to the constructor goes
 * straight to BaseModel. The payOrderId is forwarded unchanged, null included.
 */
package com.bravitia.merchant.model

import androidx.fragment.app.FragmentActivity

import com.bravitia.merchant.bean.GetActivistOrderList
import com.bravitia.merchant.bean.GetIsNeedIntervene
import com.bravitia.merchant.bean.GetLatestRefundApply
import com.bravitia.merchant.service.IAfterSalesService

import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver

class AfterSalesModel(activity: FragmentActivity) : BaseModel<IAfterSalesService>(activity),
    IAfterSalesModel {

    override fun getLatestRefundApply(payOrderId: String?, callback: BaseObserver<GetLatestRefundApply>) {
        val single = apiService().getLatestRefundApply(payOrderId)
        // All three calls use the same rxjavaWithLoading path and differ only in the service
        // method and result type.
        rxjavaWithLoading(single, callback)
    }

    override fun getIsNeedIntervene(payOrderId: String?, callback: BaseObserver<GetIsNeedIntervene>) {
        val single = apiService().getIsNeedIntervene(payOrderId)
        rxjavaWithLoading(single, callback)
    }

    override fun getActivistOrderList(payOrderId: String?, callback: BaseObserver<GetActivistOrderList>) {
        val single = apiService().getActivistOrderList(payOrderId)
        rxjavaWithLoading(single, callback)
    }

}

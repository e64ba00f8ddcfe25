/*
 * Implements IRecommandModel on top of BaseModel's IRecommandService. Each query obtains a Single
 * from apiService() and hands it, with the caller's observer, to one of BaseModel's subscription
 * helpers.
 */
package com.bravitia.merchant.model

import androidx.fragment.app.FragmentActivity

import com.bravitia.merchant.bean.GetReferenceCode
import com.bravitia.merchant.bean.ReferenceTraderCount
import com.bravitia.merchant.service.IRecommandService

import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver

class RecommandModel(activity: FragmentActivity) : BaseModel<IRecommandService>(activity),
        IRecommandModel {

    /**
     * 商家引荐师傅数量查询
     */
    override fun referenceTraderCount(callback: BaseObserver<ReferenceTraderCount>) {
        val single = apiService().referenceTraderCount()
        // Uses rxjava rather than rxjavaWithLoading, unlike getReferenceCode below.
        rxjava(single, callback)
    }

    /**
     * 获取推荐码
     */
    override fun getReferenceCode(callback: BaseObserver<GetReferenceCode>) {
        val single = apiService().getReferenceCode()
        // Uses rxjavaWithLoading, the same helper AfterSalesModel uses for its queries.
        rxjavaWithLoading(single, callback)
    }

}

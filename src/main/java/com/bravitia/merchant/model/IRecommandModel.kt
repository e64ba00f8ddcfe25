/*
 * Contract for two referral queries that take no input. Each query reports its result through the
 * supplied BaseObserver, and RecommandModel implements it.
 */
package com.bravitia.merchant.model

import com.bravitia.merchant.bean.GetReferenceCode
import com.bravitia.merchant.bean.ReferenceTraderCount

import quaralix.esaisj.basic_core.base.BaseObserver

interface IRecommandModel {

    /**
     * 商家引荐师傅数量查询
     */
    fun referenceTraderCount(callback: BaseObserver<ReferenceTraderCount>)

    /**
     * 获取推荐码
     */
    fun getReferenceCode(callback: BaseObserver<GetReferenceCode>)

}

package com.bravitia.merchant.service

import com.bravitia.merchant.bean.GetReferenceCode
import com.bravitia.merchant.bean.ReferenceTraderCount

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * 推荐
 */
interface IRecommandService {

    /**
     * 获取推荐码
     */
    @GET("api/Marketing/GetReferenceCode")
    fun getReferenceCode(): Observable<GetReferenceCode>

    /**
     * 获取推荐商家统计
     */
    @GET("api/Marketing/ReferenceTraderCount")
    fun referenceTraderCount(): Observable<ReferenceTraderCount>

}

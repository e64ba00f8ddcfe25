/*
 * Three GET lookups of after-sales state for one payment order, each passing the order id as a
 * query parameter that Retrofit omits when it is null.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.GetActivistOrderList
import com.bravitia.merchant.bean.GetIsNeedIntervene
import com.bravitia.merchant.bean.GetLatestRefundApply

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IAfterSalesService {
    @GET("api/Aftersales/GetLatestRefundApply")
    fun getLatestRefundApply(@Query("payOrderId") payOrderId: String?): Observable<GetLatestRefundApply>

    @GET("api/Aftersales/GetIsNeedIntervene")
    fun getIsNeedIntervene(@Query("payOrderId") payOrderId: String?): Observable<GetIsNeedIntervene>

    /**
     * The value is sent under the query key Id.
     */
    @GET("api/Aftersales/GetActivistOrderList")
    fun getActivistOrderList(@Query("Id") payOrderId: String?): Observable<GetActivistOrderList>
}

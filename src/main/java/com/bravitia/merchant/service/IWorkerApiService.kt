/*
 * Declares Retrofit endpoints for a worker's details, locked quote information and locksmith
 * search, each returning an RxJava Observable of the parsed bean.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.Detail
import com.bravitia.merchant.bean.GetLockQuotedInfo
import com.bravitia.merchant.bean.GetServicers

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getDetail sends every map entry as a query parameter. postLockQuotedInfo puts its paging and
 * sorting values in the query string of a POST with no body.
 */
interface IWorkerApiService {


    /**
     * 获取师傅详情
     */
    @GET("qualifiedWorker/workerInfo/detail")
    fun getDetail(@QueryMap parameters: HashMap<String, String>): Observable<Detail>


    //锁定报价
    @POST("api/OrderManage/GetLockQuotedInfo")
    fun postLockQuotedInfo(@Query("payOrderID") payOrderID: String, @Query(
            "maxResultCount") maxResultCount: String, @Query("skipCount") skipCount: String,
                           @Query("sortBy") sortBy: String): Observable<GetLockQuotedInfo>

    /**
     *中标锁匠师傅
     */
    @POST("merchantapi/merchantSearchService/searchLocksmithInfosByCode")
    fun searchLocksmithInfos(@Body postCode: RequestBody): Observable<GetServicers>
}

/*
 * Declares Retrofit endpoints for count lookups posted as a request body, the top goods category
 * list, free-text address parsing and province, city, district and area lookups. Some methods
 * return a Retrofit Call, which the caller must execute or enqueue itself and may cancel. The rest
 * return RxJava 2 Observables, which need a matching call adapter on the Retrofit instance.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.AnalyzeAdressV1
import com.bravitia.merchant.bean.AnalyzeAdressV2
import com.bravitia.merchant.bean.AreaBean
import com.bravitia.merchant.bean.GoodsCategoryBean
import com.bravitia.merchant.bean.LocationBean
import com.bravitia.merchant.bean.LocationMasterCountBean
import com.bravitia.merchant.bean.MapMasterCountBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ILocationApiService {
    @POST("merchant/merchantSearchService/searchLocksmithInfoCount")
    fun searchLocksmithInfoCount(@Body body: RequestBody): Call<LocationMasterCountBean>

    @POST("merchantapi/merchantSearchService/workerQuantityStatistics")
    fun workerQuantityStatistics(@Body body: RequestBody):Observable<MapMasterCountBean>

    /**
     * Shares its path with getGoodsCategoryByObservable and with getGoodsPicList in the goods
     * service. Only the wrapper and response bean differ, so the caller picks a Call or an
     * Observable.
     */
    @GET("product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsCategory (): Call<GoodsCategoryBean>

    @GET("product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsCategoryByObservable (): Observable<GoodsCategoryBean>

    /**
     * The address goes URL-encoded in the query string, whereas intellectAnalyzeAddress sends its
     * input as a POST body.
     */
    @GET("product/addressService/analyzeAddress")
    fun analyzeAdressV1(@Query("address") address: String) :Call<AnalyzeAdressV1>

    @POST("merchantapi/area/intellectAnalyzeAddress")
    fun intellectAnalyzeAddress(@Body body: RequestBody) : Observable<AnalyzeAdressV2>

    @GET("product/areaInfoService/getAllProvince")
    fun getAllProvince():Observable<LocationBean>

    @GET("merchantapi/area/getAllProvinceByEs")
    fun getAllProvinceByEs(@Query("group") group: String):Observable<AreaBean>

    @GET("product/areaInfoService/getCityByProvinceName")
    fun getCityByProvinceName(@Query("province")id:String):Observable<LocationBean>

    /**
     * Neither code is nullable, so every call sends both query parameters.
     */
    @GET("merchantapi/area/getCityByAreaCode")
    fun getCityByAreaCode(@Query("areaCode")areaCode:String,@Query("areaFullCode")areaMessage:String):Observable<AreaBean>

    @GET("merchantapi/area/getAreaName")
    fun getAreaName(@Query("areaCode")areaCode:String,@Query("areaFullCode") areaFullCode: String):Observable<AreaBean>

    @GET("product/areaInfoService/getDistrictByCityName")
    fun getDistrictByCityName(@Query("city")id:String):Observable<LocationBean>

}

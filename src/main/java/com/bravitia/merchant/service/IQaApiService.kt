/*
 * Declares GET endpoints that load help-center content, from the full tab set down to one tab's
 * details, order descriptions and tutorial videos, each as an RxJava Observable that sends on
 * subscription.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.HelpCenterDetail
import com.bravitia.merchant.bean.HelpCenterTabBean
import com.bravitia.merchant.bean.HelpCourseBean
import com.bravitia.merchant.bean.HelpVideoBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The HashMap passed to findMerchantHelpCenterDetail becomes query parameters, one per entry; a
 * null key or value makes Retrofit fail the request.
 */
interface IQaApiService {


    /**
     * 帮助中心
     */
    @GET("merchantapi/merchant/help/center/getAllMerchantHelpCenter")
    fun getAllMerchantHelpCenter(): Observable<HelpCenterTabBean>

    /**
     * 帮助中心，点击一个tab,获取一个tab列表
     */
    @GET("merchantapi/merchant/help/center/findMerchantHelpCenterDetail")
    fun findMerchantHelpCenterDetail(@QueryMap map: HashMap<String, Any>): Observable<HelpCenterDetail>


    /**
     * 帮助中心，订单帮助
     */
    @GET("merchantapi/merchant/help/center/getOrderTypeDescription")
    fun getOrderTypeDescription(@Query("merchantHelpCenterId") id: String): Observable<HelpCourseBean>

    /**
     * 订单帮助视频
     */
    @GET("merchantapi/merchant/help/center/findOrderTutorial")
    fun findOrderTutorial(): Observable<HelpVideoBean>
}

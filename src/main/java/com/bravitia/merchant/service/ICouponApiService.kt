/*
 * Declares Retrofit endpoints for coupons: listing and claiming unreceived coupons, checking
 * activity participation, paging and counting coupons by type, and availability, combination and
 * pre-payment checks of coupons for an order. Every method returns an Observable, so nothing is
 * sent until subscription. POST calls take a RequestBody that the caller builds, and the GET calls
 * pass their inputs as query parameters.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.CouponDoubleBean
import com.bravitia.merchant.bean.CouponPageBean
import com.bravitia.merchant.bean.CouponPostResponse
import com.bravitia.merchant.bean.CouponSelectBean
import com.bravitia.merchant.bean.CouponStatisticsBean
import com.bravitia.merchant.bean.CouponUnreceivedBean
import com.bravitia.merchant.bean.OptimalCombineCouponBean
import com.bravitia.merchant.bean.UserCouponInfo
import com.bravitia.merchant.bean.checkActParticipationBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ICouponApiService {
    @GET("product/couponReceivedService/findUnreceivedCouponList")
    fun getUnreceivedCoupon(): Observable<CouponUnreceivedBean>
    /**
     * The argument named legacyOrderId is sent under the query key activityCode, so callers must
     * pass an activity code here.
     */
    @GET("product/couponReceivedService/checkActivityParticipation")
    fun checkActivityParticipation(@Query("activityCode") legacyOrderId:String): Observable<checkActParticipationBean>
    /**
     * Same mapping as checkActivityParticipation: the legacyOrderId argument is sent as
     * activityCode.
     */
    @GET("product/userCouponService/getUserCouponInfo")
    fun getUserCouponInfo(@Query("activityCode") legacyOrderId:String): Observable<UserCouponInfo>
    /**
     * Claims a coupon using a caller-built body, and the result is parsed into CouponPostResponse.
     */
    @POST("product/couponReceivedService/receivedCoupon")
    fun postReceivedCoupon(@Body body: RequestBody): Observable<CouponPostResponse>

    /*查询优惠券状态*/
    /*couponType type	查询优惠券类型 不可为空
       0 我的优惠券
       1 用户优惠券*/
    @GET("UseCoupons/FindCouponPaging?_c=1")
    fun getFindCouponPaging(
        @Query("couponType") couponType: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("status") status: Int?
    ): Observable<CouponPageBean>
    /*获取优惠券数量*/
    /*查询优惠券类型 不可为空
      0 我的可用优惠券
      1 不可用优惠券*/
    @GET("UserCouponServices/GetCouponCount")
    fun getCouponStatistics(
        @Query("couponType") couponType: String
    ): Observable<CouponStatisticsBean>

    /**
     * Shares the OptimalCombineCouponBean response with optimalCombineCoupons; both take an opaque
     * RequestBody.
     */
    @POST("transaction/order/coupon/isCouponsAvailable")
    fun isCouponsAvailable(
        @Body body: RequestBody
    ): Observable<OptimalCombineCouponBean>

    @POST("transaction/order/coupon/optimalCombineCoupons")
    fun optimalCombineCoupons(
        @Body body: RequestBody
    ): Observable<OptimalCombineCouponBean>

    /**
     * Returns a CouponSelectBean rather than the combination bean used by the two calls above.
     */
    @POST("transaction/order/coupon/prePaymentOrderCouponsVerify")
    fun prePaymentOrderCouponsVerify(
        @Body body: RequestBody
    ): Observable<CouponSelectBean>

/**
 * activityCode	活动码
 */
    @GET("merchantapi/couponReceivedService/getActivityConfigure")
    fun findDoubleSendCouponsConfigure(
        @Query("activityCode") activityCode: String
    ): Observable<CouponDoubleBean>
}

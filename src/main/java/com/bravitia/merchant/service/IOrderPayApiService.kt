/*
 * Declares the payment endpoints: submitting single or combined payments, deposits, pay info and
 * channel lookups, wallet and penalty payments, and extension and increased-fee payments. Each
 * method is one Retrofit request returning an RxJava Observable that sends only when subscribed.
 * Some send a caller-built RequestBody, while others carry ids or maps in the URL query. The
 * interface holds no state.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.AliPayInfo
import com.bravitia.merchant.bean.ChannelListBean
import com.bravitia.merchant.bean.ChannelPayBean
import com.bravitia.merchant.bean.DepositBean
import com.bravitia.merchant.bean.IncreaseFeeDetailBean
import com.bravitia.merchant.bean.OrderExtensionPayBean
import com.bravitia.merchant.bean.OrderPayInfo
import com.bravitia.merchant.bean.OrderPayInfoBean
import com.bravitia.merchant.bean.PayChannelBean
import com.bravitia.merchant.bean.SubmitAllBean
import com.bravitia.merchant.bean.SubmitPayBean
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys

import io.reactivex.Observable

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IOrderPayApiService {


    @POST("OrderPay/SubmitPay?_c=1")
    fun submitPay(
        @Body
        requestBody: RequestBody
    ): Observable<SubmitPayBean>

    @POST("merchantapi/orderPay/submitPay?_c=1")
    fun submitAllPay(
        @Body
        requestBody: RequestBody
    ): Observable<SubmitAllBean>

    /**
     * The Content-Type header set here replaces the media type carried by the RequestBody, so the
     * body goes out labelled as JSON whatever it was built with; checkOrderExtensionPayPrompt does
     * the same.
     */
    @POST("merchantapi/fund/deposit")
    @Headers("Content-Type:application/json")
    fun deposit(
        @Body
        requestBody: RequestBody
    ): Observable<DepositBean>


    /**
     * A POST whose only data is the ids query parameter, so Retrofit sends it with an empty body;
     * getExtensionGetPayInfo below works the same way.
     */
    @POST("api/OrderCenter/getPayInfo")
    fun getOrderPayInfo(@Query("ids") ids: String): Observable<OrderPayInfo>


    @POST("api/OrderCenter/ExtensionGetPayInfo")
    fun getExtensionGetPayInfo(@Query("ids") ids: String): Observable<OrderPayInfo>


    @POST("merchantapi/orderPay/orderPayInfo")
    fun getOrderPayInfoByPingAn(@Body requestBody: RequestBody): Observable<OrderPayInfoBean>


    @GET("merchantapi/orderPayVersion/getChannelPayVersion")
    fun getChannelPayVersion(@Query("fundingChannel") channel: String): Observable<ChannelPayBean>


    @GET("api/Aftersales/WaitHandleTraderPenaltys")
    fun getWaitHandleTraderPenalty(): Observable<WaitHandleTraderPenaltys>

    /**
     * Each map entry becomes a URL query parameter even though this is a POST; a null key or value
     * makes Retrofit fail the request with IllegalArgumentException.
     */
    @POST("api/OrderCenter/WalletPay")
    fun getWalletPay(@QueryMap params: Map<String, String>): Observable<BaseBean>


    @POST("api/Wallet/WalletPayPenalty")
    fun getWalletPayPenalty(@QueryMap params: Map<String, String>): Observable<BaseBean>

    /**
     * type defaults to "0" through Kotlin's default argument, so callers that pass only ids send
     * type=0.
     */
    @POST("api/OrderCenter/OrderStorageForApp")
    fun getAliPayInfo(@Query("ids") ids: String, @Query("type") type: String = "0"): Observable<AliPayInfo>


    @POST("merchantapi/orderPay/extensionPay")
    fun extensionPay(
        @Body
        requestBody: RequestBody
    ): Observable<OrderExtensionPayBean>

    @Headers("Content-Type:application/json")
    @POST("transaction/order/tradeOrderService/checkOrderExtensionPayPrompt")
    fun checkOrderExtensionPayPrompt(
        @Body
        requestBody: RequestBody
    ): Observable<BaseBean>


    @POST("merchantapi/payChannel/getPayChannels")
    fun getPayChannelList(
        @Body
        requestBody: RequestBody
    ): Observable<ChannelListBean>

    @POST("merchantapi/orderPay/orderIncreaseFeePay")
    fun orderIncreaseFeePay(
        @Body
        requestBody: RequestBody
    ): Observable<SubmitAllBean>


    /**
     * Both ids are required and sent as query values in a single GET request.
     */
    @GET("transaction/order/profitSharingMerchant/getProfitSharingPayChannel")
    fun getProfitSharingPayChannel(@Query("legacyOrderId") legacyOrderId: String,
                                   @Query("extensionPayId") extensionPayId: String):Observable<PayChannelBean>

    @GET("merchantapi/orderIncreaseFee/getOrderIncreaseFeeDetail")
    fun getOrderIncreaseFeeDetail(@Query("increaseFeeId") increaseFeeId: String):
            Observable<IncreaseFeeDetailBean>
}

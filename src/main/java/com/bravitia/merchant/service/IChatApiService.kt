/*
 * Declares Retrofit endpoints for instant-messaging setup and the in-app message center: the IM
 * switch, user signature, worker IM id, unread counts, message lists and categories, the
 * order-closed check and marking messages as read. Every method returns an Observable, so each
 * subscription makes one request and delivers the listed bean type. Message listing and
 * mark-as-read take caller-built maps, sent as query parameters and as form fields respectively.
 */
package com.bravitia.merchant.service

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.IMMasterBean
import com.bravitia.merchant.bean.IMUnReadCountBean
import com.bravitia.merchant.bean.InAppMessageCountDetailVo
import com.bravitia.merchant.bean.IntegeBean
import com.bravitia.merchant.bean.MsgListBean
import com.bravitia.merchant.bean.MsgListInfoBean
import com.bravitia.merchant.bean.ServiceNoticeBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IChatApiService {
    @GET("merchantapi/im/getIMSwitch")
    fun getIMSwitch(): Observable<BooleanBean>

    @GET("merchantapi/im/getImUserSig")
    fun getImUserSig(): Observable<IMUserBean>

    /**
     * workerId is non-null, so it is always sent in the query string.
     */
    @GET("merchantapi/im/getWorkerTimUserId")
    fun getWorkerTimUserId(@Query("workerId") workerId: String): Observable<IMMasterBean>

    @GET("merchantapi/im/getMerchantUnReadMsgCount")
    fun getIMUnReadMessageCount(): Observable<IMUnReadCountBean>

    @GET("merchantapi/messageCenter/getServiceNoticeInfo")
    fun getServiceNoticeInfo(): Observable<ServiceNoticeBean>

    /**
     * Shares the IntegeBean response type with getAllUnReadMessageCount; the two differ only in
     * path.
     */
    @GET("merchantapi/messageCenter/getUnReadMessageCount")
    fun getUnReadMessageCount(): Observable<IntegeBean>

    @GET("merchantapi/messageCenter/getAllUnReadMessageCount")
    fun getAllUnReadMessageCount(): Observable<IntegeBean>

    /**
     * Each map entry becomes a query parameter using the value's string form, and Retrofit rejects
     * null keys or values.
     */
    @GET("merchantapi/messageCenter/getMessageInfos")
    fun getMessageInfos(@QueryMap map: HashMap<String, Any>): Observable<MsgListBean>

    @GET("merchantapi/messageCenter/getMessageCategoriesInfo")
    fun getMessageCategoriesInfo(): Observable<MsgListInfoBean>

    /**
     * Asks whether the given payment order is closed, with the answer wrapped in a BooleanBean.
     */
    @GET("merchantapi/tradeOrderQueryService/orderHasClosed")
    fun orderHasClosed(@Query("payOrderId") payOrderId: String): Observable<BooleanBean>

    @GET("merchantapi/messageCenter/getDiscountMessageCategoriesInfo")
    fun getDiscountMessageCategoriesInfo(): Observable<InAppMessageCountDetailVo>

    /*消息设为已读*/
    @FormUrlEncoded
    @POST("merchantapi/messageCenter/setMessageToRead")
    fun setMessageToRead(@FieldMap map: HashMap<String, Any>): Observable<IntegeBean>
}

/*
 * Declares the HTTP endpoints the merchant app uses for orders: counts and lists, confirming and
 * deleting, delivery, extra fees, refunds and after-sale checks, measurement data, worker changes,
 * tags, evaluations and high-opinion promotions. Retrofit turns each method into one request whose
 * path, verb and parameters come entirely from its annotations. Each method returns an RxJava
 * Observable that sends the request only when subscribed and emits the converted response bean.
 * Requests take one of three shapes: form fields from @FieldMap or @Field, a prebuilt RequestBody
 * or list sent as the body, or @Query values in the URL. The interface holds no state, so any
 * order between calls is up to the callers.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.AddFeeStatusBean
import com.bravitia.merchant.bean.AfterSaleCheckBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.CommonMeasureDetailBean
import com.bravitia.merchant.bean.ComplainAndCleanProvider
import com.bravitia.merchant.bean.ConfirmOrder
import com.bravitia.merchant.bean.DelClaimApply
import com.bravitia.merchant.bean.DeleteOrderBean
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId
import com.bravitia.merchant.bean.DeliveryInfoBean
import com.bravitia.merchant.bean.DynamicStringBean
import com.bravitia.merchant.bean.EvaluateLabelBean
import com.bravitia.merchant.bean.ExtraPriceBean
import com.bravitia.merchant.bean.FactoryUrgent
import com.bravitia.merchant.bean.GetComplainTypes
import com.bravitia.merchant.bean.GetConfirmCode
import com.bravitia.merchant.bean.GetOrderPromoteInfo
import com.bravitia.merchant.bean.HignOpinionListBean
import com.bravitia.merchant.bean.IncreaseFeeButtonBean
import com.bravitia.merchant.bean.IncreaseIdBean
import com.bravitia.merchant.bean.IsAppointmentBean
import com.bravitia.merchant.bean.IsExtensionPaidBean
import com.bravitia.merchant.bean.MeasureServiceObjectData
import com.bravitia.merchant.bean.MerchantLockInfoResponse
import com.bravitia.merchant.bean.MerchantMeasureDataListData
import com.bravitia.merchant.bean.OrderAdditionalDetail
import com.bravitia.merchant.bean.OrderAfterCouponBean
import com.bravitia.merchant.bean.OrderCompletedCount
import com.bravitia.merchant.bean.OrderDynamicBean
import com.bravitia.merchant.bean.OrderFromBean
import com.bravitia.merchant.bean.OrderItemServiceListBean
import com.bravitia.merchant.bean.OrderListBean
import com.bravitia.merchant.bean.OrderMarkBean
import com.bravitia.merchant.bean.OrderMeasureListBean
import com.bravitia.merchant.bean.OrderTotalNumBean
import com.bravitia.merchant.bean.PayloadBooleanBean
import com.bravitia.merchant.bean.PendingOrderCountBean
import com.bravitia.merchant.bean.PromoteHighOpinion
import com.bravitia.merchant.bean.PromoteHighOpinionNoPass
import com.bravitia.merchant.bean.PromoteHighOpinionPass
import com.bravitia.merchant.bean.PromoteHighOpinionStatus
import com.bravitia.merchant.bean.QuickOrderListBean
import com.bravitia.merchant.bean.ReDeliver
import com.bravitia.merchant.bean.ReFundPay
import com.bravitia.merchant.bean.RefundApplyBean
import com.bravitia.merchant.bean.RefundBean
import com.bravitia.merchant.bean.RefundTypeBean
import com.bravitia.merchant.bean.RepairInstructionsResponse
import com.bravitia.merchant.bean.ShenQingShouHouButtonBean
import com.bravitia.merchant.bean.TabCountBean
import com.bravitia.merchant.bean.UndoCustomerServiceApply
import com.bravitia.merchant.bean.UrgeProviderToService
import com.bravitia.merchant.bean.WuliuInfoBean
import com.bravitia.merchant.bean.remeasureToPayBean
import com.bravitia.merchant.bean.showOrderNumber
import com.bravitia.merchant.bean.urgerBean

import io.reactivex.Observable

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface IOrderApiService {

    /**
     * 获取订单数量
     */
    @GET("transaction/order/orderData/getMerchantCompletedOrderCount")
    fun getMerchantCompletedOrderCount(): Observable<OrderCompletedCount>


    /**
     * The fixed _c=1 query parameter is part of the path string and goes out on every call, and
     * the dismissdialog header is sent with this request alone among the count queries.
     */
    @GET("transaction/order/orderData/getPendingOrderCountForOrderStatus?_c=1")
    @Headers("dismissdialog: true")
    fun getPendingOrderCount(): Observable<PendingOrderCountBean>

    @GET("transaction/order/orderData/getMerchantTotalOrderCount")
    fun getMerchantTotalOrderCount(): Observable<OrderTotalNumBean>

    @GET("transaction/order/orderData/showOrderNumber")
    fun getOrderNumber(): Observable<showOrderNumber>


    /**
     * Every map entry becomes one form field with its value written via toString; Retrofit fails
     * the request with IllegalArgumentException on a null key or value, so callers must leave
     * absent values out rather than put null.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/ConfirmOrder?_c=1")
    fun ConfirmOrder(@FieldMap map: Map<String, Any>): Observable<ConfirmOrder>

    @FormUrlEncoded
    @POST("api/OrderManage/GetConfirmCode?_c=1")
    fun GetConfirmCode(@FieldMap map: Map<String, Any>): Observable<GetConfirmCode>

    /**
     * Both delete calls take the same kind of form map but post to different paths and return
     * different beans, so the one chosen decides the endpoint hit and the response shape callers
     * parse.
     */
    @FormUrlEncoded
    @POST("merchantapi/order/deleteOrder")
    fun realDeleteOrderByPayOrderId(@FieldMap map: Map<String, Any>): Observable<DeleteOrderBean>

    @FormUrlEncoded
    @POST("api/OrderManage/DeleteOrderByPayOrderId?_c=1")
    fun DeleteOrderByPayOrderId(@FieldMap map: Map<String, Any>): Observable<DeleteOrderByPayOrderId>


    @FormUrlEncoded
    @POST("api/ClaimApply/DelClaimApply?_c=1")
    fun DelClaimApply(@FieldMap map: Map<String, Any>): Observable<DelClaimApply>


    @FormUrlEncoded
    @POST("api/OrderManage/UrgeProviderToService")
    fun UrgeProviderToService(@FieldMap map: Map<String, Any>): Observable<UrgeProviderToService>


    /**
     * The map is typed String to String here, so every value must already be a string before it is
     * added, unlike the Any maps above.
     */
    @FormUrlEncoded
    @POST("api/Additional/FactoryUrgent")
    fun FactoryUrgent(@FieldMap map: Map<String, String>): Observable<FactoryUrgent>


    @FormUrlEncoded
    @POST("api/Aftersales/UndoCustomerServiceApply")
    fun UndoCustomerServiceApply(@FieldMap map: Map<String, String>): Observable<UndoCustomerServiceApply>

    @FormUrlEncoded
    @POST("api/MallOrderdetail/ReDeliver")
    fun ReDeliver(@FieldMap map: Map<String, Any>): Observable<ReDeliver>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment the base URL carries, whereas paths without a slash are appended under the base URL.
     */
    @GET("/transaction/order/tradeOrderQueryService/getDeliveryInfo")
    fun getDeliveryInfo(@Query("payOrderId") payOrderId: String): Observable<DeliveryInfoBean>


    /**
     * The RequestBody is sent as the caller built it, with its own media type; Retrofit does not
     * convert it, so the caller fixes the payload format.
     */
    @POST("transaction/order/tradeOrderService/updateDeliveryInfo")
    fun updateDeliveryInfo(@Body requestBody: RequestBody): Observable<DeliveryInfoBean>

    @POST("transaction/order/tradeOrderService/selectQuoted")
    fun selectQuoted(@Body requestBody: RequestBody): Observable<BaseBean>

    /**
     * The list of order ids is serialized by the Retrofit converter into one request body covering
     * all ids passed; an empty list still sends a request.
     */
    @POST("transaction/order/orderDynamicService/queryOrderDynamicListByOrderIds")
    fun getOrderDynamic(@Body requestBody: MutableList<String>): Observable<DynamicStringBean>

    /**
     * page and pageSize are Number, so Int, Long or Double are all accepted and written with
     * toString; a Double such as 1.0 reaches the server as "1.0", not "1".
     */
    @GET("transaction/order/orderDynamicService/queryOrderDynamicInfoByOrderId")

    fun getOrderDynamicList(
        @Query("payOrderId")
        payOrderId: String,
        @Query("page")
        page: Number,
        @Query("pageSize")
        pageSize: Number
    ): Observable<OrderDynamicBean>

    @POST("merchantapi/orderIncreaseFee/saveOrderIncreaseFee")
    fun saveOrderIncreaseFee(@Body body: RequestBody): Observable<IncreaseIdBean>

    /**
     * This and the next two lookups each send the single orderId as a query parameter and differ
     * only in path and response bean.
     */
    @GET("merchantapi/orderIncreaseFee/getIncreaseFeeButton")
    fun getIncreaseFeeButton(
        @Query("orderId")
        orderId: String
    ): Observable<IncreaseFeeButtonBean>


    @GET("merchantapi/orderRefund/getLatestRefund")
    fun getLatestRefund(
        @Query("orderId")
        orderId: String
    ): Observable<RefundBean>


    @GET("merchantapi/aftersales/service/refund/getAvailableRefundTypes")
    fun getAvailableRefundTypes(
        @Query("orderId")
        orderId: String
    ): Observable<RefundTypeBean>


    /**
     * The argument named payOrderId goes out under the legacyOrderId query name.
     */
    @GET("transaction/order/tradeOrderQueryService/findTradeOrderPriceByLegacyOrderId")
    fun getExtraPrice(
        @Query("legacyOrderId")
        payOrderId: String
    ): Observable<ExtraPriceBean>


    @POST("merchantapi/order/getOrderAfterCouponPrice")
    fun getOrderAfterCouponPrice(
        @Body
        body: RequestBody
    ): Observable<OrderAfterCouponBean>


    @FormUrlEncoded
    @POST("merchantapi/orderExtensionPay/getPayStatus")
    fun getPayStatus(@FieldMap map: Map<String, String>): Observable<AddFeeStatusBean>


    @GET("transaction/order/extensionPayService/isExtensionPaid")
    fun isExtensionPaid(@Query("extensionId") extensionId: String): Observable<IsExtensionPaidBean>


    /**
     * As in getExtraPrice the argument is sent as legacyOrderId, and the leading slash resolves
     * this path from the host root.
     */
    @GET("/transaction/order/tradeOrderQueryService/findOrderPostSaleBtnsByLegacyOrderId")
    fun findOrderPostSaleBtnsByLegacyOrderId(
        @Query("legacyOrderId")
        payOrderId: String
    ): Observable<ShenQingShouHouButtonBean>

    @GET("transaction/order/measureServiceObjectDataService/queryMeasureServiceObjectByCode")
    fun queryMeasureServiceObjectByCode(
        @Query("serviceObjectCode")
        serviceObjectCode: String
    ): Observable<MeasureServiceObjectData>

    /**
     * Sends orderId under its own name, whereas queryMeasureDataListByMerchant further down sends
     * its orderId argument as legacyOrderId.
     */
    @GET("transaction/order/commonMeasureDataService/queryMerchantMeasureDataListByOrderId")
    fun queryMerchantMeasureDataListByOrderId(
        @Query("orderId")
        orderId: String
    ): Observable<MerchantMeasureDataListData>

    @GET("/transaction/order/commonMeasureDataService/getMerchantMeasureDataDetailByOrderId")
    fun getMerchantMeasureDataDetailByOrderId(
        @Query("orderId")
        orderId: String,

        @Query("measureDataId")
        measureDataId: String
    ): Observable<CommonMeasureDetailBean>


    /**
     * Takes no arguments, so the _c=1 in the path is the only query parameter sent.
     */
    @GET("merchantapi/merchantOrderServiceType/getOrderItemServiceTypeList?_c=1")
    fun getOrderItemServiceList(): Observable<OrderItemServiceListBean>

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/OrderManage/OrderPageList?_c=1")
    fun getOrderPageList(@FieldMap map: Map<String, Any>): Observable<OrderListBean>

    //获取测量数据列表
    @GET("transaction/order/measureDataService/queryMeasureDataListByMerchant")
    fun queryMeasureDataListByMerchant(
        @Query("legacyOrderId")
        orderId: String
    ): Observable<OrderMeasureListBean>

    //获取订单状态统计
    @FormUrlEncoded
    @POST("api/OrderManage/OrderStat?_c=1")
    fun getOrderState(@FieldMap map: Map<String, Any>): Observable<TabCountBean>


    /**
     * A POST with no parameters and no body; Retrofit sends an empty request body, since a POST
     * request needs one.
     */
    @POST("api/Complain/GetComplainTypes")
    fun getComplainTypes(): Observable<GetComplainTypes>


    /**
     * 保存评价
     */
    @POST("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate")
    fun postEvaluateToService(@Body body: RequestBody): Observable<BaseBean>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinion?_c=1")
    fun promoteHighOpinion(@FieldMap params: Map<String, Any>): Observable<PromoteHighOpinion>


    /**
     * This method and OrderAdditionalDetail below build the same request, with the same path, form
     * map and response type; they differ only in the case of the method name.
     */
    @FormUrlEncoded
    @POST("api/Additional/OrderAdditionalDetail?_c=1")
    fun orderAdditionalDetail(@FieldMap params: Map<String, Any>): Observable<OrderAdditionalDetail>

    @FormUrlEncoded
    @POST("api/Additional/OrderAdditionalDetail?_c=1")
    fun OrderAdditionalDetail(@FieldMap params: Map<String, Any>): Observable<OrderAdditionalDetail>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionStatus")
    fun PromoteHighOpinionStatus(@FieldMap params: Map<String, Any>): Observable<PromoteHighOpinionStatus>

    /**
     * Also a POST with no parameters, sent with an empty body.
     */
    @POST("api/PostCompany/GetList")
    fun getList(): Observable<WuliuInfoBean>


    /**
     * The argument named orderId is sent as the type query parameter, so the caller passes the
     * value meant for type.
     */
    @GET("merchantapi/merchantLockInfo/getHistory")
    fun getLockHistory(
        @Query("type")
        orderId: String
    ): Observable<MerchantLockInfoResponse>

    @FormUrlEncoded
    @POST("merchantapi/merchantLockInfo/deleteById")
    fun deleteLockById(@Field("id") id: String): Observable<BooleanBean>

    @GET("merchantapi/repairInstructions/getRepairInstructions")
    fun getRepairInstructions(
        @Query("payOrderId")
        orderId: String
    ): Observable<RepairInstructionsResponse>


    /**
     * The parameter named orderId is the whole RequestBody and is sent unchanged as the body.
     */
    @POST("transaction/order/tradeOrderTagService/saveTradeOrderTag")
    fun saveTradeOrderTag(
        @Body
        orderId: RequestBody
    ): Observable<BaseBean>

    @GET("transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId")
    fun getTradeOrderTagByOrderId(@Query("payOrderId") payOrderId: String): Observable<OrderMarkBean>


    @POST("transaction/order/customerRefundService/changeWorker")
    fun changeWorker(
        @Body
        body: RequestBody
    ): Observable<BooleanBean>


    @POST("transaction/order/changeWorker/applyChangeWorker")
    fun applyChangeWorker(
        @Body
        body: RequestBody
    ): Observable<ComplainAndCleanProvider>

    /**
     * Sends a form map instead of a RequestBody, unlike the two worker-change calls above it.
     */
    @FormUrlEncoded
    @POST("merchantapi/changeWorker/revokeChangeWorker")
    fun revokeChangeWorker(@FieldMap map: Map<String, Any>): Observable<BaseBean>

    /**
     * The argument named onlyQuaraLix is sent as merchantEvaluateType.
     */
    @GET("qualifiedWorker/EvaluateLabel/findAllEvaluateLabel")
    fun getEvaluateLabel(@Query("merchantEvaluateType") onlyQuaraLix: String): Observable<EvaluateLabelBean>

    @GET("api/Additional/GetPromoteHighOpinionList")
    fun getPromoteHighOpinionList(): Observable<HignOpinionListBean>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionPass")
    fun promoteHighOpinionPass(@FieldMap params: Map<String, Any>): Observable<PromoteHighOpinionPass>


    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionNoPass")
    fun promoteHighOpinionNoPass(@FieldMap params: Map<String, Any>): Observable<PromoteHighOpinionNoPass>

    @FormUrlEncoded
    @POST("api/Additional/GetOrderPromoteInfo")
    fun getOrderPromoteInfo(@FieldMap params: Map<String, Any>): Observable<GetOrderPromoteInfo>

    @GET("transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging")
    fun getQuickOrderList(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<QuickOrderListBean>


    /**
     * The same null-drop rule for page and pageSize applies here.
     */
    @GET("TradeOrder/GetTradeOrderSourcePaging")
    fun GetTradeOrderSourcePaging(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<OrderFromBean>


    @FormUrlEncoded
    @POST("TradeOrder/DelTradeOrderSource")
    fun DelTradeOrderSource(@Field("id") id: String): Observable<BooleanBean>


    /**
     * 重测
     */
    @FormUrlEncoded
    @POST("merchantapi/measureDataCurtain/curtainMeasurementRetest")
    fun curtainMeasurementRetest(@FieldMap params: Map<String, String>): Observable<BooleanBean>


    /**
     * 撤销重测
     */
    @FormUrlEncoded
    @POST("merchantapi/measureDataCurtain/curtainMeasurementRevokeRetest?_c=1")
    fun curtainMeasurementRevokeRetest(@FieldMap params: Map<String, String>): Observable<BooleanBean>


    /**
     * The response type is String, so the body is delivered as text and needs a converter able to
     * produce a String rather than a bean.
     */
    @FormUrlEncoded
    @POST("api/OrderCenter/SKUSoldOutOrLockByPayOrderId")
    fun SKUSoldOutOrLockByPayOrderId(@FieldMap map: Map<String, Any>): Observable<String>

    /**
     * 查询是否已预约
     */
    @GET("transaction/order/changeWorker/queryIfAppointment")
    fun queryIfAppointment(@Query("payOrderId") payOrderId: String): Observable<IsAppointmentBean>


    /**
     * 删除交易订单SKU记录
     */
    @POST("transaction/order/tradeOrderSkuService/deleteTradeOrderSkuRecords")
    fun deleteTradeOrderSkuRecords(@Body body: RequestBody): Observable<PayloadBooleanBean>


    /**
     * The argument named orderId goes out as payOrderId, alongside orderBtnAction; both are sent
     * as query values in the URL.
     */
    @GET("transaction/order/afterSaleService/warrantyPeriodCheck")
    fun warrantyPeriodCheck(@Query("payOrderId") orderId: String, @Query("orderBtnAction") orderBtnAction: String): Observable<AfterSaleCheckBean>


    @POST("transaction/order/afterSaleService/cancelRefund")
    fun cancelRefund(@Body body: RequestBody): Observable<BaseBean>


    /**
     * This path and the next two start with a slash, so they resolve from the host root rather
     * than under the base URL path.
     */
    @POST("/transaction/order/customerRefundService/refundApply")
    fun refundApply(@Body body: RequestBody): Observable<RefundApplyBean>


    @POST("/transaction/order/businessPayment/refundPayThenSettle")
    fun refundPayThenSettle(@Body body: RequestBody): Observable<ReFundPay>


    @FormUrlEncoded
    @POST("/merchantapi/orderExtensionPay/remeasureToPay")
    fun remeasureToPay(@FieldMap map: Map<String, String>): Observable<remeasureToPayBean>


    @FormUrlEncoded
    @POST("merchantapi/orderReminder/urgeConstruction")
    fun urgeConstruction(@FieldMap map: Map<String, Any>): Observable<urgerBean>


    /**
     * The argument named payOrderId is sent as orderId, and the response is parsed into the
     * generic BaseBean rather than a dedicated bean.
     */
    @GET("merchantapi/changeWorker/checkWorkerChangePermission")
    fun checkWorkerChangePermission(@Query("orderId") payOrderId: String): Observable<BaseBean>


}

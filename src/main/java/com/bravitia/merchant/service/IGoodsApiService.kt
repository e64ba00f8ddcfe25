/*
 * Declares the Retrofit endpoints the merchant app calls for goods and orders: category browsing,
 * merchant photos, search, sku templates, pricing, discounts, contact phone checks, coupons, order
 * creation and payment status. Each method maps to one HTTP request and returns an RxJava 2
 * Observable of a response bean. The Retrofit instance that creates this interface must therefore
 * supply the base URL, a converter for the beans and an RxJava 2 call adapter. For the POST
 * methods that take @Body, callers build the RequestBody themselves, and Retrofit sends it
 * unchanged.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.AddressAccurateBean
import com.bravitia.merchant.bean.AnnounceListBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.CalPriceBean
import com.bravitia.merchant.bean.CertifiBean
import com.bravitia.merchant.bean.CommonTypeBean
import com.bravitia.merchant.bean.CreateOrderBean
import com.bravitia.merchant.bean.DeletePicBean
import com.bravitia.merchant.bean.DiscountLabelBean
import com.bravitia.merchant.bean.FeeQuotaBean
import com.bravitia.merchant.bean.FilterBean
import com.bravitia.merchant.bean.GoodDiscountBean
import com.bravitia.merchant.bean.GoodMapBean
import com.bravitia.merchant.bean.GoodTemplateListBean
import com.bravitia.merchant.bean.GoodsDiscountListBean
import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.bean.GoodsThirdBean
import com.bravitia.merchant.bean.GoodsTypeBean
import com.bravitia.merchant.bean.HignOpinionListBean
import com.bravitia.merchant.bean.MaterialRequirementsBean
import com.bravitia.merchant.bean.MeasureTypeBean
import com.bravitia.merchant.bean.MerchantCustomBean
import com.bravitia.merchant.bean.OrderAgainBean
import com.bravitia.merchant.bean.OrderChangeTimeBean
import com.bravitia.merchant.bean.OrderContactBean
import com.bravitia.merchant.bean.OrderSameBean
import com.bravitia.merchant.bean.PayOrderIdBean
import com.bravitia.merchant.bean.PayStatusBean
import com.bravitia.merchant.bean.QuickOrderListBean
import com.bravitia.merchant.bean.RewardAmountBean
import com.bravitia.merchant.bean.SaveTemplateBean
import com.bravitia.merchant.bean.SearchGoodsListBean
import com.bravitia.merchant.bean.SearchHotWordsBean
import com.bravitia.merchant.bean.SystemPicBean
import com.bravitia.merchant.bean.UsableCouponBean

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths without a leading slash resolve relative to the base URL's path. Nullable Int query
 * arguments are left out of the URL when null, so a null page or pageSize sends no such parameter
 * at all.
 */
interface IGoodsApiService {
    /**
     * Uses the same path as getGoodsCategory and getGoodsCategoryByObservable in the location
     * service, but parses the reply as GoodsPicListBean, so the bean must fit that shared
     * response.
     */
    @GET("product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsPicList(): Observable<GoodsPicListBean>

    @GET("product/goodsPublicSearch/querySubGoodsCategoryListForOrder")
    fun querySubGoodsCategoryListForOrder(@Query("categoryId")id:String):Observable<GoodsTypeBean>

    @GET("MerchantFileInfo/GetMerchantPhotos")
    fun getMerchantPhotos(@Query("page")page:Int? ,@Query("pageSize") pageSize:Int?):Observable<GoodMapBean>

    /**
     * The caller's RequestBody, including its media type, goes out exactly as built; no converter
     * touches it, so the JSON shape is entirely the caller's responsibility.
     */
    @POST("merchant/merchantImagesManagerService/deleteMerchantImageById")
    fun deleteMerchantImageById(@Body body: RequestBody):Observable<DeletePicBean>

    @GET("merchantapi/goods/getSysDefaultGoodsPhoto")
    fun getSysDefaultGoodsPhoto(@Query("categoryId")id: String):Observable<SystemPicBean>

    /**
     * The text to check travels in the query string, where Retrofit URL-encodes it, so very long
     * input produces a very long URL.
     */
    @GET("metaconfig/sensitiveWordAnalysis/filter")
    fun filter(@Query("input")content:String):Observable<FilterBean>


    @POST("product/goodsPublicSearch/getGoodsListForOrder")
    fun getThirdType(@Body body: RequestBody):Observable<GoodsThirdBean>

    /**
     * Combines two inputs. Each map entry becomes a query parameter, with its Int value written
     * via toString. The search criteria are sent separately as the request body.
     */
    @POST("product/goodsSearch/searchGoodsPaging")
    fun searchGoodsPaging(@QueryMap map:Map<String,Int>, @Body body: RequestBody):Observable<SearchGoodsListBean>

    @GET("GoodsSearch/GetHotSearchKeyword")
    fun getHotWords(@Query("limit")limit:Int?):Observable<SearchHotWordsBean>

    @GET("product/commonTypeService/findCommonTypes")
    fun findCommonTypes(@Query("typeCode")code:String):Observable<CommonTypeBean>

    @GET("product/commonSamplePicturesService/findCommonSamplePicturesByType")
    fun findCommonSamplePicturesByType(@Query("type")type:String):Observable<MeasureTypeBean>

    @GET("merchantapi/certification/getAllCertificationType")
    fun getAllCertificationType():Observable<CertifiBean>

    @GET("product/lbsTools/getCoordinateByAddress")
    fun getCoordinateByAddress(@Query("address")address:String,@Query("city")city:String?):Observable<AddressAccurateBean>

    /**
     * The page arguments may be null and are then omitted, but topCategoryId is non-null and is
     * always sent.
     */
    @GET("transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging")
    fun getQuickOrderData(@Query("page")page:Int?,@Query("pageSize")pageSize:Int?,@Query("topCategoryId")id:String):Observable<QuickOrderListBean>

    /**
     * Each map value is turned into a string with toString before it is added. An Any that is not
     * a string or number therefore appears in its toString form.
     */
    @GET("TradeOrderSkuTemplate/QuerySkuTemplatePaging")
    fun getTradeOrderSkuRecordsPaging(@QueryMap map:HashMap<String,Any>):Observable<GoodTemplateListBean>

    @POST("TradeOrderSkuTemplate/SaveTradeOrderSkuTemplate")
    fun saveTradeOrderSkuTemplate(@Body body:RequestBody):Observable<SaveTemplateBean>

    @GET("merchantapi/goodsPublicSearch/getGoodsDiscountList")
    fun getGoodsDiscountList(@Query("categoryId")id: String):Observable<GoodDiscountBean>

    @POST("transaction/order/tradeOrderService/calTradeOrderPrice")
    fun calTradeOrderPrice(@Body body: RequestBody):Observable<CalPriceBean>

    @GET("TradeOrder/GetTradeOrderDetailByPayOrderId")
    fun getOrderSameByPayOrderId(@Query("payOrderId")id:String):Observable<OrderSameBean>

    @GET("TradeOrder/GetOrderGoodsInfoByPayOrderId")
    fun getOrderAgainByPayOrderId(@Query("payOrderId")id:String):Observable<OrderAgainBean>

    @GET("merchantapi/goodsPublicSearch/getFixedAndQuotedGoodsDiscountList")
    fun getFixedAndQuotedGoodsDiscountList(@Query("categoryId")id: String):Observable<GoodsDiscountListBean>

    /**
     * Because of the leading slash, Retrofit resolves this path against the host root, dropping
     * any path segment of the base URL. This differs from most paths in this interface.
     */
    @GET("/merchantapi/goodsPublicSearch/getGoodsDiscountLabel")
    fun getGoodsDiscountLabel():Observable<DiscountLabelBean>

    @GET("api/Additional/GetPromoteHighOpinionList")
    fun getPromoteHighOpinionList():Observable<HignOpinionListBean>

    @GET("merchantapi/charging/pile/getMaterialRequirements")
    fun getMaterialRequirements():Observable<MaterialRequirementsBean>

    @GET("merchantapi/orderCustomer/history/getMerchantCustom")
    fun getMerchantCustom(@Query("page")page: Int?, @Query("pageSize")size: Int?):Observable<MerchantCustomBean>

    @POST("merchantapi/orderCustomer/history/deleteMerchantCustom")
    fun deleteMerchantCustom(@Body body: RequestBody):Observable<BaseBean>

    @GET("transaction/order/tradeOrderService/getMerchantOrderContacts")
    fun getMerchantOrderContacts(@Query("page")type: Int? , @Query("pageSize")pageSize: Int?):Observable<OrderContactBean>

    @GET("merchantapi/mobilePhone/checkCustomerMobilePhone")
    fun checkCustomerMobilePhone(@Query("phoneNumber")number: String):Observable<BaseBean>

    /**
     * Query names come from the map keys, so the caller alone decides which parameters are sent.
     */
    @GET("merchantapi/mobilePhone/checkMobilePhone")
    fun checkMobilePhone(@QueryMap map: Map<String, String?>):Observable<BaseBean>

    @GET("transaction/order/tradeOrderService/getMerchantTechnicalContacts")
    fun getMerchantTechnicalContacts(@Query("page")type: Int? , @Query("pageSize")pageSize: Int?):Observable<OrderContactBean>

    /**
     * A null announcementType is omitted from the URL, while categoryId is always present.
     */
    @GET("merchantapi/announcementManagement/getList")
    fun getAnnounceList(@Query("announcementType")type:Int?,
                        @Query("categoryId")id:String):Observable<AnnounceListBean>

    @GET("merchantapi/tradeOrderService/getRewardAmountThreshold")
    fun getRewardAmountThreshold():Observable<RewardAmountBean>

    @GET("merchantapi/orderContactVerify/checkPhoneIsVerify")
    fun checkPhoneIsVerify(@Query("phoneNumber")phone:String,@Query("phoneType")type:Int?):Observable<BooleanBean>

    @POST("merchantapi/orderContactVerify/sendCaptcha")
    fun sendCaptcha(@Query("phoneNumber")phone:String):Observable<BooleanBean>

    @POST("merchantapi/orderContactVerify/verifyCaptchaAndSave")
    fun verifyCaptchaAndSave(@Body body: RequestBody):Observable<BaseBean>

    @GET("merchantapi/orderExtensionPay/getExpeditedFeeQuota")
    fun getExpeditedFeeQuota():Observable<FeeQuotaBean>

    @POST("transaction/order/coupon/prePayOrderUsableCoupons")
    fun prePayOrderUsableCoupons(@Body body: RequestBody):Observable<UsableCouponBean>

    /**
     * The fixed _c=1 pair is part of the relative URL, so it is sent on every call alongside the
     * caller's body.
     */
    @POST("transaction/order/tradeOrderService/createTradeOrder?_c=1")
    fun createTradeOrder(@Body body: RequestBody):Observable<CreateOrderBean>

    /**
     * Form encoding sends each map entry as a field of an application/x-www-form-urlencoded body
     * rather than the query string. The field names are the map keys; the parameter's Kotlin name
     * plays no part.
     */
    @FormUrlEncoded
    @POST("transaction/order/orderPayInfo/checkOrderPaidByOrderIds")
    fun checkOrderPaidByOrderIds(@FieldMap mutableMapOf: Map<String, String>):Observable<PayStatusBean>

    /**
     * The whole id list travels as one query value. The caller must join the ids into a single
     * string first, because Retrofit only URL-encodes it.
     */
    @GET("product/goodsQueryApiService/getDefaultChangeQuoteTimeByGoodsIds")
    fun getDefaultChangeQuoteTimeByGoodsIds(@Query("goodsIdList") goodsIdList: String): Observable<OrderChangeTimeBean>

    @GET("TradeOrder/GetLegacyPayOrderId")
    fun getLegacyPayOrderId(@Query("tradeOrderId")id:String):Observable<PayOrderIdBean>

    /**
     * 是否有安装视频入口
     */
    @GET("/merchantapi/tradeOrderService/installVideo/entrance")
    fun installVideoEntrance(): Observable<BooleanBean>
}

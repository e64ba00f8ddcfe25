/*
 * Declares the Retrofit endpoints for account, identity, wallet, withdrawal, note-template,
 * order-label, worker-relation, permission and account-closure requests. Methods that return an
 * Observable send their request on each subscription, while the Call-returning ones for login,
 * identity completion, captchas, password reset and phone change must be executed or enqueued by
 * the caller. Relative paths are appended to the base URL's path, whereas paths beginning with a
 * slash resolve from its host root. Inputs arrive as RequestBody bodies, query strings (also on
 * many POSTs), form-encoded field maps or query maps, and null @Query arguments are left out of
 * the URL.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.base.OrderMarkListBean
import com.bravitia.merchant.bean.BannerListBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.CancelAccountBean
import com.bravitia.merchant.bean.CheckCancelAccountBean
import com.bravitia.merchant.bean.DeepLinkBean
import com.bravitia.merchant.bean.FavourableStatisticsBean
import com.bravitia.merchant.bean.FundLogBean
import com.bravitia.merchant.bean.FundLogDetail
import com.bravitia.merchant.bean.GetAuthorizationBindingList
import com.bravitia.merchant.bean.GetFinanceAccount
import com.bravitia.merchant.bean.GetMallApiAccountDetail
import com.bravitia.merchant.bean.GetMallApiAccountInfo
import com.bravitia.merchant.bean.InitIndex
import com.bravitia.merchant.bean.LoginBean
import com.bravitia.merchant.bean.MasterManageBean
import com.bravitia.merchant.bean.MerchantCertificationBean
import com.bravitia.merchant.bean.PaymentInfoBean
import com.bravitia.merchant.bean.PermissionBean
import com.bravitia.merchant.bean.RemarkLimitBean
import com.bravitia.merchant.bean.RemarkListBean
import com.bravitia.merchant.bean.ResetPasswordBean
import com.bravitia.merchant.bean.Result
import com.bravitia.merchant.bean.SendVerifyCodeBean
import com.bravitia.merchant.bean.StringBean
import com.bravitia.merchant.bean.TakeCashListBean
import com.bravitia.merchant.bean.TakeCashTipBean
import com.bravitia.merchant.bean.UpdateWorkerRelationshipStatusData
import com.bravitia.merchant.bean.UserInfoBean
import com.bravitia.merchant.bean.VerifyOldPhoneBean
import com.bravitia.merchant.bean.VerifyOperationBean
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.utils.RetrofitUtils

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IAccountApiService {
    /**
     * POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("api/Home/InitIndex")
    fun initIndex(): Observable<InitIndex>

    @GET("Identity/GetUserInfo")
    fun getUserInfo(): Observable<UserInfoBean>

    /**
     * The credentials are whatever RequestBody the caller builds, and the response is parsed into
     * LoginBean, the same type identityComplete returns.
     */
    @POST("Identity/Login")
    fun login(@Body body: RequestBody): Call<LoginBean>

    @POST("Identity/IdentityComplete")
    fun identityComplete(@Body body: RequestBody): Call<LoginBean>

    /**
     * The default body is built on every call that omits it, so callers normally pass only the
     * phone number; the phone goes in the query string while the template and sign fields go in
     * the body.
     */
    @POST("smsSendService/sendSmsCaptcha")
    fun sendVerifyCodebyObservable(
        @Query("phoneNumber") phoneNumber: String,
        @Body body: RequestBody = RetrofitUtils.convertParams(
            mapOf(
                "templateCode" to "SMS_200181176",
                "signName" to "示例平台"
            )
        )
    ): Observable<SendVerifyCodeBean>

    /**
     * Same endpoint and default body as sendVerifyCodebyObservable, but returns a Call that the
     * caller must execute or enqueue.
     */
    @POST("smsSendService/sendSmsCaptcha")
    fun sendVerifyCode(
        @Query("phoneNumber") phoneNumber: String,
        @Body body: RequestBody = RetrofitUtils.convertParams(
            mapOf(
                "templateCode" to "SMS_200181176",
                "signName" to "示例平台"
            )
        )
    ): Call<SendVerifyCodeBean>

    //phoneNumber	商家手机号
    @POST("voiceCallService/sendVoiceCaptcha")
    fun sendVoiceCaptcha(
        @Query("phoneNumber") phoneNumber: String
    ): Call<SendVerifyCodeBean>

    //POST Identity/SetPassword?_c=1
    @POST("Identity/SetPassword?_c=1")
    fun resetPassword(@Body body: RequestBody): Call<ResetPasswordBean>

    //phoneNumber	原来手机号
    //verifyCode	验证码
    @POST("smsSendService/verifySmsCaptcha")
    fun verifySmsCaptcha(
        @Query("phoneNumber") phoneNumber: String,
        @Query("verifyCode") verifyCode: String
    ): Call<VerifyOldPhoneBean>

    @GET("api/Wallet/GetAuthorizationBindingList")
    fun getAuthorizationBindingList(): Observable<GetAuthorizationBindingList>

    //POST api/Wallet/GetFinanceAccount?_c=1
    @Headers("dismissdialog: true")
    @POST("api/Wallet/GetFinanceAccount?_c=1")
    fun getFinanceAccount(): Observable<GetFinanceAccount>

    //POST Identity/ChangePhoneNumber?_c=1
    @POST("Identity/ChangePhoneNumber?_c=1")
    fun changePhoneNumber(@Body body: RequestBody): Call<BaseBean>

    /**
     * Shares its path and response type with getMallApiAccountInfo.
     */
    @GET("merchant/mallAccountInfoService/getMallAccountInfo")
    fun getMallAccountInfo(): Observable<GetMallApiAccountInfo>

    /*
    * 今日需处理须知
    * */
    @GET("api/Order/WaitHandleTraderPenaltys")
    fun getWaitHandleTraderPenalty(): Observable<WaitHandleTraderPenaltys>


    /**
     * POST with no body parameter, so an empty body is sent.
     */
    @POST("api/MallOrderdetail/GetMallApiAccountDetail?_c=1")
    fun getMallApiAccountDetail(): Observable<GetMallApiAccountDetail>

    /**
     * Returns the generic Result bean rather than a type specific to this call.
     */
    @POST("api/MallOrderdetail/UpdateAccountInfo")
    fun updateAccountInfo(
        @Body body: RequestBody
    ): Observable<Result>

    /**
     * Sends an empty POST body and returns only the base response.
     */
    @POST("Identity/Logout")
    fun Logout(): Observable<BaseBean>


    /**
     * Both arguments are non-null, so both always appear in the query string.
     */
    @GET("metaconfig/deeplink/getMarketDeepLink")
    fun getMarketDeepLink(
        @Query("marketName") marketName: String,
        @Query("jumpType") jumpType: String,
    ): Observable<DeepLinkBean>

    @GET("merchant/merchantCertificationService/getMerchantCertification")
    fun getMerchantCertification(): Observable<MerchantCertificationBean>


    /*套餐提现*/
    @GET("NoteTemplate/GetNoteTemplateList")
    fun getNoteTemplateList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RemarkListBean>

    // 提现备注长度限制
    @GET("NoteTemplate/GetRemarkTemplateLimit")
    fun getRemarkTemplateLimit(): Observable<RemarkLimitBean>


    /*更新备注模板*/
    /*参数
      id          备注ID
      templateName 备注模板名称
      templateContent 备注内容*/
    @POST("NoteTemplate/UpdateNoteTemplate?_c=1")
    fun updateNoteTemplate(
        @Query("id") id: String,
        @Query("templateName") templateName: String,
        @Query("templateContent") templateContent: String,
    ): Observable<BooleanBean>

    /*添加模板*/
    @POST("NoteTemplate/AddNoteTemplate?_c=1")
    fun addNoteTemplate(
        @Query("templateName") templateName: String,
        @Query("templateContent") templateContent: String,
    ): Observable<BaseBean>

    /*删除模板*/
    @FormUrlEncoded
    @POST("NoteTemplate/DelNoteTemplateByID?_c=1")
    fun delNoteTemplateByID(
        @FieldMap map: Map<String, String>
    ): Observable<BooleanBean>

    /*提现前检验*/
    /*useCover bool true 是否使用套餐 false false 不使用*/
    @FormUrlEncoded
    @POST("merchantapi/withdrawApply/validateWithdrawalsCondition?_c=1")
    fun validateWithdrawalsCondition(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>,
    ): Observable<BooleanBean>

    /*提现操作*/
    /*参数：
     withdrawalsAmount 提现金额
     note 备注
     mallOrderWithdrawalPackageOptionalCode OptionalCode
     useCover 是否使用套餐 bool true 是否使用套餐 false false 不使用*/
    @POST("merchantapi/withdrawApply/submitApply?_c=1")
    fun submitApply(@Body body: RequestBody): Observable<BooleanBean>


    /*套餐使用情况*/
    @GET("merchantapi/withdrawApply/getWithdrawConfig")
    fun getWithdrawConfig(): Observable<TakeCashTipBean>


    /*查询提现记录*/
    /*参数：
      page int false 第几页
      pageSize int false 每页大小*/
    @GET("merchantapi/withdrawApply/getWithdrawalFundLogList")
    fun getWithdrawalFundLogList(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Observable<TakeCashListBean>


    /*上报用户设备推送标识*/
    @POST("merchantapi/merchantReportClient/reportDeviceId")
    fun reportMessageCenterDevicePushClient(@Body body: RequestBody): Observable<BaseBean>

    /**
     * The leading slash makes this path resolve from the base URL's host root instead of below its
     * path.
     */
    @GET("/merchantapi/couponStatistics/getStatisticsDetail")
    fun getStatisticsDetail(): Observable<FavourableStatisticsBean>

    /*查询开关状态*/
    @GET("transaction/order/merchantOptionalSwitchService/getStatus")
    fun getStatus(): Observable<BooleanBean>

    /*开通*/
    @POST("transaction/order/merchantOptionalSwitchService/turnOn?_c=1")
    fun turnOn(): Observable<BooleanBean>

    /*关闭*/
    @POST("transaction/order/merchantOptionalSwitchService/turnOff?_c=1")
    fun turnOff(): Observable<BooleanBean>


    /**
     * Reads the skip-password value as a StringBean; skipPasswordCaptcha and setSkipPassword
     * handle the check and the update.
     */
    @GET("merchantapi/fundAccount/getSkipPassword")
    fun getSkipPassword(): Observable<StringBean>

    @FormUrlEncoded
    @POST("transaction/order/merchantCommonOrderLabelService/saveMerchantCommonOrderLabel")
    fun saveMerchantCommonOrderLabel(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Unlike the save call, deletion takes a prebuilt RequestBody instead of form fields.
     */
    @POST("transaction/order/merchantCommonOrderLabelService/deleteMerchantCommonOrderLabel?_c=1")
    fun deleteMerchantCommonOrderLabel(@Body body: RequestBody): Observable<BooleanBean>


    /**
     * A null page or pageSize is left out of the query string.
     */
    @GET("transaction/order/merchantCommonOrderLabelService/queryAllMerchantCommonOrderLabelPage")
    fun queryAllMerchantCommonOrderLabelPage(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Observable<OrderMarkListBean>

    @GET("merchantapi/banner/getMobileBanner")
    fun getMobileBanner(): Observable<BannerListBean>


    /*资金中心*/
    @GET("merchantapi/fundLog/getFundLogStatistics?_c=1")
    fun getFundLogStatistics(): Observable<FundLogBean>


    /*资金中心-查询资金列表*/
    @GET("merchantapi/fundLog/getFundLogInAndOutDetail?_c=1")
    fun getFundLogInAndOutDetail(@QueryMap map: HashMap<String, String>): Observable<FundLogDetail>


    /*是否能跳过密码*/
    @GET("merchantapi/fundAccount/skipPasswordCaptcha")
    fun skipPasswordCaptcha(): Observable<BooleanBean>


    /*免密开关*/
    @POST("merchantapi/fundAccount/setSkipPassword")
    fun setSkipPassword(@Body body: RequestBody): Observable<BaseBean>

    /**
     * Same GET path and response type as getMallAccountInfo.
     */
    @GET("merchant/mallAccountInfoService/getMallAccountInfo")
    fun getMallApiAccountInfo(): Observable<GetMallApiAccountInfo>


    /*查询支付详情*/
    @GET("paycenter/fundAccountLog/paymentDetail")
    fun getPaymentDetail(@Query("paymentInfoId") paymentInfoId: String): Observable<PaymentInfoBean>

    /**
     * state is required and always sent; page and pageSize may be null, and a null one is omitted.
     */
    @GET("merchant/relation/queryWorkerPaging?_c=1")
    fun queryWorkerPaging(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("state") state: String,
    ): Observable<MasterManageBean>

    /**
     * The response is declared as a raw String, so the registered converter must be able to
     * produce a String; the leading slash resolves the path from the host root.
     */
    @GET("/merchantapi/accounts/getAccountClosedAgreementPolicy")
    fun getCancelAccountAgreementPolicy(): Observable<String>

    /**
     * Host-root path, like the other account-closure calls.
     */
    @GET("/merchantapi/accounts/getAccountCanNotClosedReason")
    fun getCheckCancelAccount(): Observable<CheckCancelAccountBean>

    @POST("/merchantapi/accounts/close")
    fun postCancelAccount(@Body params: RequestBody?): Observable<CancelAccountBean>

    /**
     * Although this is a POST, both the worker id and the remark travel as query parameters.
     */
    @POST("merchant/relation/blockWorker?_c=1")
    fun blockWorker(@Query("legacyId") legacyId: String,
                    @Query("remark") remark: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * Same query-parameter shape as blockWorker, used to change only the remark.
     */
    @POST("merchant/relation/updateBlockRemark")
    fun updateBlockRemark(@Query("legacyId") legacyId: String,
                          @Query("remark") remark: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * Takes only legacyId, which is sent in the query string.
     */
    @POST("merchant/relation/cancelBlockWorker?_c=1")
    fun cancelBlockWorker(@Query("legacyId") legacyId: String): Observable<UpdateWorkerRelationshipStatusData>

    @POST("merchant/relation/cancelFavoriteWorker?_c=1")
    fun cancelFavoriteWorker(@Query("legacyId") legacyId: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * Favorite-side counterpart of updateBlockRemark, with the same two query parameters.
     */
    @POST("merchant/relation/updateFavoriteRemark")
    fun updateFavoriteRemark(@Query("legacyId") legacyId: String,
                             @Query("remark") remark: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * Requires a non-null subAccountId, which is always sent as a query parameter.
     */
    @GET("merchantapi/subPermission/findAllPermission")
    fun findAllPermission(@Query("subAccountId") subAccountId: String): Observable<PermissionBean>

    /**
     * Host-root path; as with postCancelAccount, Retrofit rejects a null body despite the nullable
     * type.
     */
    @POST("/verifyOperationService/verifyOperation")
    fun verifyOperation(@Body params: RequestBody?): Observable<VerifyOperationBean>
}

/*
 * Declares the Retrofit endpoints for file uploads, upload policies, real-name and business
 * certification, and licence and ID card OCR, each returning an RxJava Observable of the parsed
 * response. The multipart methods send every part in the list within one request. uploadByCml and
 * uploadVideo take a caller-supplied @Url, so the caller chooses the target.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.bean.EnterPriseBean
import com.bravitia.merchant.bean.EnterpriseCertificationResultBean
import com.bravitia.merchant.bean.GoodsImg
import com.bravitia.merchant.bean.IdentifyOCRBean
import com.bravitia.merchant.bean.IdentifyResultBean
import com.bravitia.merchant.bean.ImageBean
import com.bravitia.merchant.bean.OssPostObjectBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 上传图片接口
 */
interface IUploadService {

    /**
     * uploadImg, upload and uploadImageByGoods all post to the same path and differ only in the
     * element type the response list is parsed into.
     */
    @Multipart
    @POST("fileservice/uploadImg")
    fun uploadImg(@Part files: List<MultipartBody.Part>): Observable<List<ImageBean>>

    @Multipart
    @POST("fileservice/uploadImg")
    fun upload(@Part files: List<MultipartBody.Part>): Observable<List<GoodsImg>>

    @Multipart
    @POST
    fun uploadByCml(@Url url: String,
                    @Part files: List<MultipartBody.Part>): Observable<List<CmlGoodsImg>>

    @Multipart
    @POST("fileservice/uploadImg")
    fun uploadImageByGoods(@Part files: List<MultipartBody.Part>): Observable<List<GoodsImg>>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL.
     */
    @Multipart
    @POST("/uploadByMerchant")
    fun uploadPic(@Part files: List<MultipartBody.Part>): Observable<List<CmlGoodsImg>>


    /**
     * Every request carries a public-read object ACL header, and the URL comes entirely from the
     * argument. Response<Void> exposes the status code and headers without parsing a body.
     */
    @Headers("x-oss-object-acl: public-read")
    @Multipart
    @POST("")
    fun uploadVideo(@Url url: String, @Part files: List<MultipartBody.Part>): Observable<Response<Void>>

    /**
     * Both values are sent as query parameters, and the parsed policy bean is returned.
     */
    @GET("merchantapi/file/ossPostObject/policy")
    fun ossPostObject(@Query("business")
                      business: String, @Query("dir") dir: String): Observable<OssPostObjectBean>

    /**
     * 个人实名认证
     */
    @POST("merchant/merchantCertificationService/realNameCertification")
    @Headers("Content-Type: application/json")
    fun identifyPerson(): Observable<IdentifyResultBean>

    /**
     * 营业执照OCR
     */
    @POST("product/businessLicenseOcrService/ocr")
    fun licenseOCR(@Body body: RequestBody): Observable<IdentifyOCRBean>

    /**
     * 转人工营业执照OCR
     */
    @POST("merchantapi/businessLicenseOcr/transferToManual")
    fun transferToManual(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 获取营业执照OCR审核状态、转人工信息
     */
    @GET("merchantapi/businessLicenseOcr/checkResult")
    fun checkResult(): Observable<EnterpriseCertificationResultBean>

    /**
     * 身份证OCR
     */
    @POST("product/idCardOcrService/ocr")
    fun idCardOCR(@Body body: RequestBody): Observable<IdentifyOCRBean>


    /**
     * 上传营业执照信息
     */
    @POST("merchantapi/accounts/businessCertificationRegister")
    @Headers("Content-Type: application/json")
    fun identifyEnterprise(): Observable<EnterPriseBean>
}

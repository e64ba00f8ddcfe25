package com.bravitia.merchant.service

import com.bravitia.merchant.bean.VerifyCaptchaBean

import io.reactivex.Observable

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 验证码
 */
interface IVerifyApiService {

    /**
     * 发送验证码
     */
    @POST("merchant/withdrawAccountService/sendSmsCaptcha")
    fun sendSmsCaptcha():Observable<BaseBean>

    /**
     * 发送语音验证码
     */
    @POST("merchant/withdrawAccountService/sendVoiceCaptcha")
    fun sendVoiceCaptcha():Observable<BaseBean>


    /**
     * 验证验证码
     */
    @POST("merchant/withdrawAccountService/verifyCaptcha")
    fun verifyCaptcha(@Body body: RequestBody):Observable<VerifyCaptchaBean>

}

/*
 * Single GET endpoint that AliMessagePresenter calls to fetch a device push parameter by id; a
 * null id leaves the query parameter out.
 */
package com.bravitia.merchant.service

import com.bravitia.merchant.bean.AliMessageBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IAliMessageApiService {
    @GET("/messageCenter/deviceMessagePushParam/getDeviceMessagePushParam")
    fun getDeviceMessagePushParam(@Query("id") id: String?): Observable<AliMessageBean>
}

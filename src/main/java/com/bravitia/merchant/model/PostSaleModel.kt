/*
 * Runs post-sale order requests without BaseModel. Each method creates an IOrderApiService through
 * RetrofitUtils, runs the request on the io scheduler and delivers the result to the caller's
 * BaseObserver on the Android main thread. The methods share no state and may be called in any
 * order. Nullable ids become empty strings before they are sent.
 */
package com.bravitia.merchant.model

import com.bravitia.merchant.bean.AfterSaleCheckBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.ShenQingShouHouButtonBean
import com.bravitia.merchant.service.IOrderApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class PostSaleModel {



    /**
     * 根据老单id查询动作按钮
     */
    fun findOrderPostSaleBtnsByLegacyOrderId(legacyOrderId: String?, callback: BaseObserver<ShenQingShouHouButtonBean>) {
        // A null legacyOrderId is sent as an empty string rather than skipping the request.
        RetrofitUtils.create(IOrderApiService::class.java).findOrderPostSaleBtnsByLegacyOrderId(legacyOrderId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(callback)
    }

    fun warrantyPeriodCheck(payOrderId: String?, action: String, callback: BaseObserver<AfterSaleCheckBean>) {
        // The action value is sent unchanged alongside the pay order id.
        RetrofitUtils.create(IOrderApiService::class.java).warrantyPeriodCheck(payOrderId ?: "", action)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(callback)

    }

    /**
     * 撤回复测
     */
    fun curtainMeasurementRevokeRetest(orderId: String, callback: BaseObserver<BooleanBean>) {
        // The id is sent as a one-entry map under the key orderId. curtainMeasurementRetest builds
        // the same shape.
        val map = HashMap<String, String>()
        map["orderId"] = orderId
        RetrofitUtils.create(IOrderApiService::class.java).curtainMeasurementRevokeRetest(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(callback)
    }

    /**
     * 重新复测
     */
    fun curtainMeasurementRetest(orderId: String, callback: BaseObserver<BooleanBean>) {
        val map = HashMap<String, String>()
        map["orderId"] = orderId
        RetrofitUtils.create(IOrderApiService::class.java).curtainMeasurementRetest(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(callback)
    }

}

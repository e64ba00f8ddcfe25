/*
 * Configures the coroutine request that counts masters for an area. It builds the
 * ILocationApiService call from the converted params, then wires up the success, failure and
 * completion callbacks. The activity and the category-name holder are shared with the success
 * handler.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.LocationMasterCountBean
import com.bravitia.merchant.service.ILocationApiService
import kotlin.jvm.internal.Ref
import quaralix.esaisj.basic_core.coroutine.RetrofitCoroutineDSL
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class SearchLocksmithInfoCountDsl(private val params: MutableMap<String, String>, private val activity: ClientInfoActivity, private val categoryName: Ref.ObjectRef<String>):Function1<RetrofitCoroutineDSL<LocationMasterCountBean>, Unit> {
    override fun invoke(p1: RetrofitCoroutineDSL<LocationMasterCountBean>) {
        p1.apply {
            build(
                RetrofitUtils.create(ILocationApiService::class.java)
                    .searchLocksmithInfoCount(
                        RetrofitUtils.convertParams(params)
                    )
            )
            // The Ref holder is passed rather than its value, so SearchCountSuccess reads the
            // category name when the response arrives.
            onSuccess( SearchCountSuccess(activity, categoryName) )
            onFailure( SearchCountFailure(activity) )
            onComplete( SearchCountComplete )
        }
    }
}

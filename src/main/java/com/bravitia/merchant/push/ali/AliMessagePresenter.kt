/*
 * Fetches a device push parameter by id through Retrofit on the IO scheduler and passes the
 * response payload to the attached view on the main thread. attach must run before a response
 * comes back for the view to receive it, and detach clears the view so later responses are
 * dropped. On failure the view receives null, after the base observer's own error handling.
 */
package com.bravitia.merchant.push.ali

import com.bravitia.merchant.bean.AliMessageBean
import com.bravitia.merchant.service.IAliMessageApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.mvp.MvpPresenter
import quaralix.esaisj.basic_core.utils.RetrofitUtils

class AliMessagePresenter : MvpPresenter<AliMessageContract.View>, AliMessageContract.Presenter {

    private var baseView: AliMessageContract.View? = null

    override fun getDeviceMessagePushParam(id: String?) {
        RetrofitUtils.create(IAliMessageApiService::class.java).getDeviceMessagePushParam(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AliMessageBean>() {
                    override fun onSuccess(t: AliMessageBean?) {
                        // A response that arrives after detach is discarded instead of being
                        // delivered.
                        if (!isAttach()){
                            return
                        }
                        baseView?.onDeviceMessagePushParam(t?.payload)
                    }

                    override fun onError(baseErrorBean: BaseErrorBean?) {
                        // Checked before super.onError, so a detached presenter also skips the
                        // base class's error handling.
                        if (!isAttach()){
                            return
                        }
                        super.onError(baseErrorBean)
                        baseView?.onDeviceMessagePushParam(null)
                    }
                })
    }

    override fun attach(baseView: AliMessageContract.View) {
        this.baseView = baseView
    }

    override fun detach() {
        baseView = null
    }

    fun isAttach() = baseView != null
}

/*
 * Implements the ShenQingShouHou presenter by passing each request to a lazily created
 * PostSaleModel, together with an anonymous BaseObserver that forwards results to the view. Every
 * view callback is guarded by isAttach(), so a detached view receives nothing and the result is
 * dropped. Every request except the button lookup shows a loading dialog first and dismisses it in
 * onComplete. The warranty check reports errors as a toast. The two curtain-measurement requests
 * pass errors to their Fail callbacks instead.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou

import com.bravitia.merchant.bean.AfterSaleCheckBean
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.bean.ShenQingShouHouButtonBean
import com.bravitia.merchant.model.PostSaleModel
import com.bravitia.merchant.utils.ToastUtils

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.BasePresenter

class ShenQingShouHouPresenter : BasePresenter<ShenQingShouHouContract.View>(), ShenQingShouHouContract.Presenter {
    /**
     * Built on the first request and then shared by all four requests.
     */
    private val postSaleModel: PostSaleModel by lazy { PostSaleModel() }

    override fun findOrderPostSaleBtnsByLegacyOrderId(orderId: String?) {
        // Has no loading dialog and no onError override, so a failure gets only the default
        // handling in BaseObserver.
        postSaleModel.findOrderPostSaleBtnsByLegacyOrderId(orderId, object : BaseObserver<ShenQingShouHouButtonBean>(){
            override fun onSuccess(t: ShenQingShouHouButtonBean?) {
                // A null bean is dropped and the view is not told, just as with a detached view.
                t?.let {
                    if(isAttach()){
                        baseView.onFindOrderPostSaleBtnsByLegacyOrderId(it)
                    }
                }
            }
        })
    }

    override fun warrantyPeriodCheck(payOrderId: String?, action: String) {
        showLoadingDialog()
        // The result goes to onWarrantyPeriodCheck, which a view may leave as the empty default.
        postSaleModel.warrantyPeriodCheck(payOrderId, action, object : BaseObserver<AfterSaleCheckBean>(){
            override fun onSuccess(t: AfterSaleCheckBean?) {
                t?.let {
                    if(isAttach()){
                        baseView.onWarrantyPeriodCheck(it)
                    }
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean?) {
                super.onError(baseErrorBean)
                baseErrorBean?.let {
                    // The failure is shown only as a toast of it.error. The view gets no callback.
                    ToastUtils.show(it.error)
                }
            }

            override fun onComplete() {
                super.onComplete()
                dismissLoadingDialog()
            }
        })
    }

    override fun curtainMeasurementRevokeRetest(orderId: String) {
        showLoadingDialog()
        postSaleModel.curtainMeasurementRevokeRetest(orderId, object : BaseObserver<BooleanBean>(){
            override fun onSuccess(t: BooleanBean?) {
                t?.let {
                    if(isAttach()){
                        baseView.onCurtainMeasurementRevokeRetest(it)
                    }
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean?) {
                // Calls super first so the base error handling still runs, then calls the Fail
                // callback only for a non-null error while the view is attached.
                super.onError(baseErrorBean)
                baseErrorBean?.let {
                    if(isAttach()){
                        baseView.onCurtainMeasurementRevokeRetestFail(it)
                    }
                }
            }

            override fun onComplete() {
                super.onComplete()
                dismissLoadingDialog()
            }
        })
    }

    override fun curtainMeasurementRetest(orderId: String) {
        showLoadingDialog()
        // Follows the same pattern as curtainMeasurementRevokeRetest: loading dialog, guarded
        // success and failure callbacks, and dismissal in onComplete.
        postSaleModel.curtainMeasurementRetest(orderId, object : BaseObserver<BooleanBean>(){
            override fun onSuccess(t: BooleanBean?) {
                t?.let {
                    if(isAttach()){
                        baseView.onCurtainMeasurementRetest(it)
                    }
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean?) {
                super.onError(baseErrorBean)
                baseErrorBean?.let {
                    if(isAttach()){
                        baseView.onCurtainMeasurementRetestFail(it)
                    }
                }
            }

            override fun onComplete() {
                super.onComplete()
                dismissLoadingDialog()
            }
        })
    }

}

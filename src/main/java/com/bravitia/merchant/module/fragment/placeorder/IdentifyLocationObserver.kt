/*
 * Receives the address-analysis result for ClientInfoActivity. For a manual request (isAuto
 * false), it shows a toast when province, city and district are all null or empty; otherwise it
 * fills the form through setIdentifyData. An automatic request opens the identify dialog instead.
 * Both error and completion dismiss the waiting dialog.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.AnalyzeAdressV2
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog

class IdentifyLocationObserver(private val isAuto: Boolean, private val activity: ClientInfoActivity) : BaseObserver<AnalyzeAdressV2>() {
    override fun onSuccess(it: AnalyzeAdressV2) {
        // If the payload, data or address is null, nothing happens and no toast is shown.
        it.payload?.data?.let { data ->
            data.address?.let { a ->
                if (!isAuto) {
                    if (a.province.isNullOrEmpty() && a.city.isNullOrEmpty() && a.district.isNullOrEmpty()) {
                        ToastUtils.show("该地址无法识别")
                    } else {
                        activity.setIdentifyData(data)
                    }
                } else {
                    activity.openIdentifyDialog(data)
                }
            }
        }
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        dismissWaitingDialog(activity)
        ToastUtils.show("该地址无法识别")
    }

    override fun onComplete() {
        dismissWaitingDialog(activity)
        super.onComplete()
    }
}

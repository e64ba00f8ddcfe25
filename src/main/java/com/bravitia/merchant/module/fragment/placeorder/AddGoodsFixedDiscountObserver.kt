/*
 * Closes the loading dialog when the discount list request succeeds, fails or completes, and on
 * success with a payload opens the activity's discount dialog with it.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.GoodsDiscountListBean
import com.bravitia.merchant.cml.CmlLoadingDialog

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver

internal class AddGoodsFixedDiscountObserver(
    private val activity: AddGoodsActivity
) : BaseObserver<GoodsDiscountListBean>() {

    override fun onSuccess(goodsDiscountListBean: GoodsDiscountListBean) {
        CmlLoadingDialog.dismissLoadingDialog()
        // A null payload only closes the loading dialog, and no dialog opens.
        if (goodsDiscountListBean.payload != null) {
            activity.showDiscountDialog(goodsDiscountListBean.payload)
        }
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        CmlLoadingDialog.dismissLoadingDialog()
    }

    override fun onComplete() {
        super.onComplete()
        CmlLoadingDialog.dismissLoadingDialog()
    }

}

/*
 * Caches a goods picture list, then rechecks one goods name at one list position against that
 * cache. On success with a non-empty payload, it stores the list under the key goodsPicList via
 * SPUtils and calls checkIdInCache. Every outcome closes the loading dialog.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.GoodsPicListBean
import com.bravitia.merchant.cml.CmlLoadingDialog
import com.bravitia.merchant.utils.SPUtils

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver

internal class AddGoodsPicListObserver(
    private val activity: AddGoodsActivity,
    private val otherGoodsName: String,
    private val itemPosition: Int
) : BaseObserver<GoodsPicListBean>() {

    override fun onSuccess(goodsPicListBean: GoodsPicListBean) {
        CmlLoadingDialog.dismissLoadingDialog()
        if (goodsPicListBean.payload != null && goodsPicListBean.payload.size > 0) {
            SPUtils.setObject(
                activity.getApplicationContext(),
                "goodsPicList",
                goodsPicListBean.payload
            )
            // The check runs after the write, so it sees the new list.
            activity.checkIdInCache(otherGoodsName, itemPosition)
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

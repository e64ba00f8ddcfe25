/*
 * Collects the URLs of the uploaded goods images in list order and passes them to the activity's
 * addPics for the given type. It then hands the full image list to addToGallery, and on error
 * shows the error text as a toast.
 */
package com.bravitia.merchant.module.fragment.placeorder

import com.bravitia.merchant.bean.CmlGoodsImg
import com.bravitia.merchant.utils.ToastUtils

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver

internal class AddGoodsUploadObserver(
    private val activity: AddGoodsActivity,
    private val type: Int
) : BaseObserver<List<CmlGoodsImg>>() {

    override fun onSuccess(goodsImg: List<CmlGoodsImg>) {
        val list: MutableList<String> = ArrayList()
        for (i in goodsImg.indices) {
            val cmlGoodsImg = goodsImg[i]
            list.add(cmlGoodsImg.url)
        }
        activity.addPics(type, list)
        activity.addToGallery(goodsImg)
    }

    override fun onError(bean: BaseErrorBean) {
        ToastUtils.show(bean.error)
    }

    override fun onComplete() {
        super.onComplete()
    }
}

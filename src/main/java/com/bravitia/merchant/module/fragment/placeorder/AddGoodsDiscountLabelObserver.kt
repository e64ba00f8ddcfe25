/*
 * Shows the discount badge for one goods id from a discount label response. The badge is hidden
 * first, then shown only if a payload entry's id equals topGoodsId. Its label text is set only
 * when the label is non-empty.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bravitia.merchant.R
import com.bravitia.merchant.bean.DiscountLabelBean

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_utils.TextUtil

internal class AddGoodsDiscountLabelObserver(
    private val activity: AddGoodsActivity,
    private val topGoodsId: String
) : BaseObserver<DiscountLabelBean>() {

    override fun onSuccess(discountLabelBean: DiscountLabelBean) {
        // Hiding first means that an empty payload or no matching id leaves the badge gone.
        activity.findViewById<RelativeLayout>(R.id.iv_discount).visibility = View.GONE
        if (discountLabelBean.payload != null && discountLabelBean.payload.size > 0) {
            for (bean in discountLabelBean.payload) {
                if (bean.id.equals(topGoodsId)) {
                    activity.findViewById<RelativeLayout>(R.id.iv_discount).visibility = View.VISIBLE
                    if (TextUtil.textNotEmpty(bean.label)) {
                        activity.findViewById<TextView>(R.id.tv_zhekou).text = bean.label
                    }
                    break
                }
            }
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    /**
     * Errors are ignored, so the badge keeps its previous visibility.
     */
    override fun onError(baseErrorBean: BaseErrorBean) {
    }
}

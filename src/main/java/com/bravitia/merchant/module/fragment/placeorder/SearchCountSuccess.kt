/*
 * Success callback for the master-count request. A positive total shows the local-master line,
 * with the category name and the count each in their own colour. A null, zero or negative total
 * hides the line.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.bravitia.merchant.R
import com.bravitia.merchant.bean.LocationMasterCountBean
import kotlin.jvm.internal.Ref

class SearchCountSuccess(private val activity: ClientInfoActivity, private val categoryName: Ref.ObjectRef<String>):Function1<LocationMasterCountBean, Unit> {
    override fun invoke(it: LocationMasterCountBean) {
        var total = it.payload.total
        if (total != null && total > 0) {
            activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.VISIBLE
            // Each setSpan applies the 13sp size to the whole text built so far. For category X
            // and total 5, the line reads 该地区可提供X服务的师傅共 5位.
            activity.findViewById<TextView>(R.id.tv_local_master).text = ("该地区可提供".addSpan(categoryName.element
                , ColorSpan(activity.resources.getColor(R.color.neirong)))
                .addSpan("服务的师傅共 ")
                .setSpan(AbsoluteSizeSpan(13, true))
                .addSpan(total.toString() + "位", ColorSpan(activity.resources.getColor(R.color.colorPrimary))).setSpan(AbsoluteSizeSpan(13, true)))
        } else {
            activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.GONE
        }
    }

}

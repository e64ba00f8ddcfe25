/*
 * Failure callback for the master-count request: it ignores both strings and hides the
 * local-master text view.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.view.View
import android.widget.TextView
import com.bravitia.merchant.R

class SearchCountFailure(private val activity: ClientInfoActivity): Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.GONE
    }
}

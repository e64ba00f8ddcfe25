/*
 * Shows the maintenance screen. When the intent carries both "begin" and "end" strings, it shows
 * the time row and hides the second text. Otherwise it hides the time row and shows that text.
 */
package com.bravitia.merchant.module.activity.systemmaintenance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bravitia.merchant.R
import com.bravitia.merchant.databinding.ActSysMaintenBinding
import com.bravitia.merchant.nova.BaseActivity

class SystemMaintenAct : BaseActivity<ActSysMaintenBinding>(R.layout.act_sys_mainten) {

    override fun initView() {
        if (intent.getStringExtra("begin") != null && intent.getStringExtra("end") != null) {
            findViewById<LinearLayout>(R.id.ll_timestr).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_text2).visibility = View.GONE
            val begin = intent.getStringExtra("begin")!!
            val end = intent.getStringExtra("end")!!
            // Each "-" becomes "/" before the two parts are joined with "-", so begin "a-b" and
            // end "c-d" display as "a/b-c/d".
            findViewById<TextView>(R.id.tv_timestr).setText(begin.replace("-", "/") + "-" + end.replace("-", "/"))
        } else {
            findViewById<LinearLayout>(R.id.ll_timestr).visibility = View.GONE
            findViewById<TextView>(R.id.tv_text2).visibility = View.VISIBLE
        }
    }

    override fun initData() {}
}

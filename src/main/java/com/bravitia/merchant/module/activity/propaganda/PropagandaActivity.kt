/*
 * Shows a promotional screen drawn under a transparent status bar. Tapping the to-main text opens
 * MainActivity and finishes this screen, so back navigation does not return here.
 */
package com.bravitia.merchant.module.activity.propaganda

import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.module.activity.main.MainActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import quaralix.esaisj.basic_core.base.BaseDesignActivity

class PropagandaActivity : BaseDesignActivity() {
    override fun initData() {
        // Only the status bar is styled, and it is made transparent so the layout shows behind it.
        statusBarOnly {
            transparent()
        }
        findViewById<TextView>(R.id.tv_to_main).setOnClickListener {
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_propaganda
    }

}

/*
 * Shows the final screen of a phone number change. Both the action bar's left icon and the
 * complete button call logout, which opens the login screen and then closes every open activity.
 */
package com.bravitia.merchant.module.activity.phone

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.bravitia.merchant.R
import com.bravitia.merchant.module.activity.login.LoginActivity
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import per.goweii.actionbarex.common.ActionBarCommon

class ChangePhoneCompleteActivity:BaseDesignActivity(), View.OnClickListener {
    override fun initData() {
        findViewById<ActionBarCommon>(R.id.action_bar).apply {
            // The back icon is wired to logout too, so leaving this screen by any path forces a
            // new login.
            leftIconView.setOnClickListener { logout() }
        }
        findViewById<TextView>(R.id.tv_complete).setOnClickListener(this@ChangePhoneCompleteActivity)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_complete -> logout()
        }
    }

    private fun logout() {
        // Login is started before all activities are finished, so the user lands on login with no
        // way back into this flow.
        LoginActivity.startActivity(this@ChangePhoneCompleteActivity)
        ActivityUtils.finishAllActivities()
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_change_phone_complete
    }

}

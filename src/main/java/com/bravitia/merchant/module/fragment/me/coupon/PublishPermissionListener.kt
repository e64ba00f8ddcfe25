/*
 * Handles the granted-permission callback for a coupon's use button. If a non-empty "categoryId"
 * is stored in `SPUtils`, it opens `MainActivity`'s order-model page for that id and finishes the
 * coupon screen. Otherwise it starts `MainActivity` with type "publish", closes all other
 * activities, and calls the `Tiaozhuanfabudingdan` router receiver.
 */
package com.bravitia.merchant.module.fragment.me.coupon

import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import com.bravitia.merchant.module.activity.main.MainActivity
import com.bravitia.merchant.permission.PermissUtils
import com.bravitia.merchant.router.Tiaozhuanfabudingdan
import com.bravitia.merchant.utils.SPUtils

class PublishPermissionListener(private val activity: CouponCenterAct) : PermissUtils.IListener {
    override fun onNext() {
        // A stored value that is null or empty takes the else branch.
        if (SPUtils.getValue(activity, "categoryId", String::class.java) != null
            && !TextUtils.isEmpty(SPUtils.getValue(activity, "categoryId", String::class.java)))
        {
            MainActivity.jumpToOrderModelPage(
                activity,
                SPUtils.getValue(activity, "categoryId", String::class.java)
            );
            activity.finish();
        } else {
            val intent = Intent(activity, MainActivity::class.java);
            intent.putExtra("type", "publish");
            activity.startActivity(intent);
            ActivityUtils.finishOtherActivities(MainActivity::class.java, true);
            Router.instance().getReceiver(Tiaozhuanfabudingdan::class.java)
                .tiaozhuanfabudingdan();
        }
    }
}

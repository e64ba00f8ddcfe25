/*
 * Shows whether the app may post notifications at all and whether its order channel is usable, and
 * lets the merchant turn a server-side order notification switch on or off. initView wires three
 * rows: one opens the system settings, one creates a missing order channel or opens the settings,
 * and one launches an H5 page through CmlEngine. initData reads the server state, and only then
 * gives the switch its listener, which routes each flip to turn(). refreshStatus rewrites both
 * status texts; it runs from onResume, so it updates after the user returns from system settings,
 * and it also runs right after a channel is created.
 */
package com.bravitia.merchant.module.fragment.me

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat

import com.didi.chameleon.sdk.CmlEngine
import com.bravitia.merchant.R
import com.bravitia.merchant.cml.CmlUrl
import com.bravitia.merchant.bean.BooleanBean
import com.bravitia.merchant.databinding.ActNotificationBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.service.IAccountApiService
import com.bravitia.merchant.utils.NotificationUtils
import com.bravitia.merchant.utils.ToastUtils
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils

/**
 * 通知状态：系统通知是否允许、订单通知渠道是否开启；未开启时可跳到系统设置。
 * “订单通知设置”打开 H5 设置页。状态在 onResume 里重新读取，从系统设置返回即刷新。
 * “接收订单通知”开关读写商家的订单通知开关（getStatus / turnOn / turnOff），取到状态后才可拨，失败时拨回。
 */
class NotificationStatusAct :
    BaseActivity<ActNotificationBinding>(R.layout.act_notification) {

    override fun initView() {
        binding.abc.titleTextView.text = "订单通知设置"
        findViewById<LinearLayout>(R.id.ll_system_notification).setOnClickListener {
            NotificationUtils.jumpNotificationManager(this)
        }
        findViewById<LinearLayout>(R.id.ll_order_channel).setOnClickListener {
            // 渠道不存在时先建出来，已被关闭的渠道只能由用户在系统设置里打开
            if (NotificationUtils.getNotificationChannel(this, NotificationUtils.CHANNEL_ORDER) == null) {
                NotificationUtils.createNewOrderChannel(applicationContext)
                // Creating the channel does not leave the screen, so onResume will not fire; the
                // status text is refreshed here instead.
                refreshStatus()
            } else {
                NotificationUtils.jumpNotificationManager(this)
            }
        }
        findViewById<LinearLayout>(R.id.ll_order_setting).setOnClickListener {
            CmlEngine.getInstance().launchPage(
                this,
                CmlUrl.createCmlUrl(CmlUrl.H5_URL_ORDER_NOTIFICATION_SETTING),
                null
            )
        }
    }

    override fun initData() {
        val switch = findViewById<SwitchCompat>(R.id.sw_order_notification)
        RetrofitUtils.create(IAccountApiService::class.java).getStatus()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    // A null payload counts as off; only an explicit true shows the switch
                    // checked.
                    switch.isChecked = bean.payload == true
                    // isChecked is set before the listener is attached, so showing the server
                    // state does not call turn(). The switch is enabled together with the
                    // listener.
                    switch.isEnabled = true
                    switch.setOnCheckedChangeListener { _, on -> turn(on) }
                }

                // On failure no listener is attached, so later flips of the switch send no
                // request.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun turn(on: Boolean) {
        val switch = findViewById<SwitchCompat>(R.id.sw_order_notification)
        val service = RetrofitUtils.create(IAccountApiService::class.java)
        // Both callbacks below close this dialog, so it is never left open after the request ends.
        showLoadingDialog()
        (if (on) service.turnOn() else service.turnOff())
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(bean: BooleanBean) {
                    dismissLoadingDialog()
                    ToastUtils.show(if (on) "已开启订单通知" else "已关闭订单通知")
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    // The listener is detached while the switch is reverted, otherwise setting
                    // isChecked would call turn(!on) and send the opposite request. For example, a
                    // failed turnOn puts the switch back to off without calling turnOff.
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = !on
                    switch.setOnCheckedChangeListener { _, checked -> turn(checked) }
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    private fun refreshStatus() {
        // App-level permission; when it is off, the channel row also shows off whatever the
        // channel's own state is.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        findViewById<TextView>(R.id.tv_system_status).text = if (enabled) "已开启" else "未开启，去开启"

        // Notification channels exist only from Android O (API 26); on older versions the channel
        // row just mirrors the app-level flag.
        val channelText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationUtils.getNotificationChannel(this, NotificationUtils.CHANNEL_ORDER)
            // The channel counts as on only if notifications are allowed, the channel exists, and
            // its importance is not 0 (IMPORTANCE_NONE, meaning the user has switched it off).
            if (enabled && channel != null && channel.importance != 0) "已开启" else "未开启，去开启"
        } else {
            if (enabled) "已开启" else "未开启，去开启"
        }
        findViewById<TextView>(R.id.tv_channel_status).text = channelText
    }
}

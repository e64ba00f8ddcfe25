package com.bravitia.merchant.module.fragment.me

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.didi.chameleon.sdk.CmlEngine
import com.bravitia.merchant.R
import com.bravitia.merchant.cml.CmlUrl
import com.bravitia.merchant.databinding.ActNotificationBinding
import com.bravitia.merchant.nova.BaseActivity
import com.bravitia.merchant.utils.NotificationUtils

/**
 * 通知状态：系统通知是否允许、订单通知渠道是否开启；未开启时可跳到系统设置。
 * “订单通知设置”打开 H5 设置页。状态在 onResume 里重新读取，从系统设置返回即刷新。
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
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    private fun refreshStatus() {
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        findViewById<TextView>(R.id.tv_system_status).text = if (enabled) "已开启" else "未开启，去开启"

        val channelText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationUtils.getNotificationChannel(this, NotificationUtils.CHANNEL_ORDER)
            if (enabled && channel != null && channel.importance != 0) "已开启" else "未开启，去开启"
        } else {
            if (enabled) "已开启" else "未开启，去开启"
        }
        findViewById<TextView>(R.id.tv_channel_status).text = channelText
    }
}

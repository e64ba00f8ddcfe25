/*
 * Declares the presenter and view pair for fetching a device push parameter; default empty bodies
 * let implementers override only what they need.
 */
package com.bravitia.merchant.push.ali

import com.bravitia.merchant.bean.NotificationCategoryBean

import quaralix.esaisj.basic_core.base.BaseView

interface AliMessageContract {
    interface Presenter {
        fun getDeviceMessagePushParam(id: String?) {}
    }

    interface View : BaseView {
        fun onDeviceMessagePushParam(category: NotificationCategoryBean?) {}
    }
}

/*
 * Resets the order list through the router's OrderListRouter receiver whenever the listener
 * reports a result.
 */
package com.bravitia.merchant.module.fragment.ordermanage

import com.silencedut.router.Router
import com.bravitia.merchant.router.OrderListRouter

import quaralix.esaisj.basic_utils.listener.SimpleListener

class OrderListResetListener : SimpleListener {
    override fun onResult() {
        Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
    }
}

/*
 * Wraps CountDownTimer so that each tick reports the whole seconds remaining and finishing reports
 * zero with a true flag to a replaceable listener.
 */
package com.bravitia.merchant.timer

import android.os.CountDownTimer

/**
 * 倒计时，回调剩余秒数
 */
class TimeCountDownTimer(millisInFuture: Long, countDownInterval: Long,
                         private var listener: ((Long, Boolean) -> Unit)? = null) : CountDownTimer(
        millisInFuture, countDownInterval) {
    /**
     * This is set only by onFinish and is never reset.
     */
    var isFinished = false


    fun setCountDownListener(block: ((Long, Boolean) -> Unit)?) {
        listener = block
    }

    override fun onFinish() {
        isFinished = true
        listener?.invoke(0, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 5999 ms reports 5.
        val second = millisUntilFinished.div(1000)
        listener?.invoke(second, false)
    }
}

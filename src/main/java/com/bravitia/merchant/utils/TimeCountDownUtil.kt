/*
 * Runs countdowns keyed by string and keeps at most one timer per key in the map. Starting a key
 * cancels its earlier timer, and a finished timer removes itself from the map before the listener
 * hears about it.
 */
package com.bravitia.merchant.utils

import com.bravitia.merchant.timer.TimeCountDownTimer

/**
 * 按 key 管理的倒计时：同一个 key 只跑一个，回调剩余秒数和是否结束
 */
object TimeCountDownUtil {

    private val timers = HashMap<String?, TimeCountDownTimer>()

    /**
     * 开始 key 的倒计时；已有同 key 的先取消
     */
    fun put(key: String?, millisInFuture: Long, countDownInterval: Long, listener: (Long, Boolean) -> Unit) {
        remove(key)
        val timer = TimeCountDownTimer(millisInFuture, countDownInterval) { second, finish ->
            if (finish) {
                // Removed before the listener is invoked, so isRunning already returns false
                // inside the final callback and the listener can start the same key again.
                timers.remove(key)
            }
            listener.invoke(second, finish)
        }
        timers[key] = timer
        timer.start()
    }

    fun remove(key: String?) {
        timers.remove(key)?.cancel()
    }

    fun isRunning(key: String?): Boolean {
        val timer = timers[key] ?: return false
        return !timer.isFinished
    }
}

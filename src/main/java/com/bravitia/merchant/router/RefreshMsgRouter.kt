/*
 * Single-method callback contract for requesting a refreshed message count.
 */
package com.bravitia.merchant.router

interface RefreshMsgRouter {
    fun getMsgCount()
}

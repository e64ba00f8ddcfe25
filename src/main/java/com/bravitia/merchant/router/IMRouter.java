/*
 * Two required callbacks: one receives an int count, the other takes no argument at all.
 */
package com.bravitia.merchant.router;

public interface IMRouter {
    void refreshUnReadDot(int count);  //更新未读消息红点
    void stopGetMagCount();
}

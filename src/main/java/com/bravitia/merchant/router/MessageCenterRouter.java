/*
 * Paired start and stop callbacks, both required, neither taking arguments nor returning data.
 */
package com.bravitia.merchant.router;

public interface MessageCenterRouter {
    //开启获取未读消息数量的定时器
    void startGetUnreadMessage();

    //关闭获取未读消息数量的定时器
    void stopGetUnreadMessage();
}

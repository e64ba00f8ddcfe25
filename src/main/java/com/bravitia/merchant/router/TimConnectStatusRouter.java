/*
 * Single required callback passing a status string, timStatus, to the implementer.
 */
package com.bravitia.merchant.router;

public interface TimConnectStatusRouter {
    void timConnectStatus(String timStatus);


}

/*
 * Three required no-argument callbacks; none passes or returns data, so calls are purely signals.
 */
package com.bravitia.merchant.router;

public interface MobanjinerSure {
    void modifyMoney();
    void cleanGood();
    void goodsCount();
}

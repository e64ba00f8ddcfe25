/*
 * Two optional no-argument callbacks whose empty defaults make overriding either one optional.
 */
package com.bravitia.merchant.router;

public interface createOrder {
    default void createGoodsSuccess() {

    }
    default void createOrderSuccess() {

    }
}

/*
 * Single required callback passing one boolean flag, isDot, to the implementer.
 */
package com.bravitia.merchant.router;

public interface UpdateRedDot {
    void updateCouponDot(boolean isDot);
}

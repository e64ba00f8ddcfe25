/*
 * Optional callback: finishAct defaults to an empty body, so implementers override it only when
 * needed.
 */
package com.bravitia.merchant.router;

public interface HireSuccessCloseActRouter {
    default void finishAct(){}
}

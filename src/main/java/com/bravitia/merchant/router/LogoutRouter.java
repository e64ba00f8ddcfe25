/*
 * Two optional callbacks with empty defaults; one takes nothing, the other a phone string.
 */
package com.bravitia.merchant.router;

public interface LogoutRouter {

    default void onForceLogout() {
    }

    default void refreshPermisson(String phone) {
    }
}

/*
 * Decides whether a click should be ignored. A click is ignored when it hits the same view as the
 * last accepted click less than 800 ms later. Every caller shares one static record of that last
 * accepted click.
 */
package com.bravitia.merchant.utils;

import android.view.View;

/**
 * 防抖：同一个 View 在间隔内的重复点击视为无效
 */
public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 800;

    private static int lastViewId = View.NO_ID;
    private static View lastView;
    private static long lastClickTime;

    /**
     * @return true 表示这次点击无效（与上次点击同一个 View 且间隔太短）
     */
    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        // A view counts as the same if it is the same object, or if it has the same id and that id
        // is not NO_ID. A recreated view with that id therefore still matches.
        boolean sameView = target == lastView || (target != null && target.getId() != View.NO_ID && target.getId() == lastViewId);
        // A rejected click leaves the record unchanged. For example, A at 0 ms is accepted, A at
        // 500 ms is rejected, and A at 900 ms is accepted because 900 − 0 ≥ 800.
        if (sameView && now - lastClickTime < INTERNAL_TIME) {
            return true;
        }
        lastView = target;
        lastViewId = target == null ? View.NO_ID : target.getId();
        lastClickTime = now;
        return false;
    }
}

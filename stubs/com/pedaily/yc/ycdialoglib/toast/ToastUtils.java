/* Stand-in for YCDialog's ToastUtils, written for this app; not the library's code.
 * The app only initialises it; it keeps the application for later toasts. */
package com.pedaily.yc.ycdialoglib.toast;

import android.app.Application;

public class ToastUtils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }
}

/* Stand-in for ChinaUMS' UnifyPayPlugin, written for this app; not the library's code.
 * The payment service is not part of this build: a request opens no payment, so nothing is paid.
 * The app learns an order's state from its own backend, which then still reports it unpaid. */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {
    private static UnifyPayPlugin sInstance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "payment service not available; channel " + request.payChannel + " not paid");
    }
}

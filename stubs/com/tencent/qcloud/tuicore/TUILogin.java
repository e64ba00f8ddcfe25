/* Stand-in for TUIKit's TUILogin, written for this app; not the library's code.
 * The Tencent IM service is not part of this build, so it answers as a service that cannot be
 * reached: init reports a failed connection to the listener, login reports an error to the
 * callback (both on the main thread). */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static final String TAG = "TUILogin";
    /** Error code given for every call: the IM service cannot be reached. */
    public static final int ERR_SERVICE_UNREACHABLE = -1;
    private static final String MESSAGE = "IM service not reachable";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Log.w(TAG, "init(" + sdkAppId + "): " + MESSAGE);
        if (listener != null) {
            MAIN.post(() -> listener.onConnectFailed(ERR_SERVICE_UNREACHABLE, MESSAGE));
        }
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        Log.w(TAG, "login(" + userId + "): " + MESSAGE);
        if (callback != null) {
            MAIN.post(() -> callback.onError(ERR_SERVICE_UNREACHABLE, MESSAGE));
        }
    }
}

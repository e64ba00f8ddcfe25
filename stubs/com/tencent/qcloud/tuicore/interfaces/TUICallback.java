/* Stand-in for TUIKit's TUICallback, written for this app; not the library's code.
 * Told whether a TUILogin call worked. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}

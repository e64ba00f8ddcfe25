/* Stand-in for RxEasyHttp's CallBack, written for this app; not the library's code.
 * onStart runs on the calling thread when execute is called; onSuccess + onCompleted, or onError
 * alone, run later on the main thread. */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}

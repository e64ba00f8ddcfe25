/* Stand-in for RxEasyHttp's SimpleCallBack, written for this app; not the library's code.
 * A CallBack whose onStart and onCompleted do nothing unless overridden. */
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}

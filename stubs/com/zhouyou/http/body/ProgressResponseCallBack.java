/* Stand-in for RxEasyHttp's ProgressResponseCallBack, written for this app; not the library's code.
 * Told how many bytes of an uploaded file have been written. */
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}

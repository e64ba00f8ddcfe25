/*
 * Callback contract for one download: a preparation signal, then either success with a file path
 * or failure with the thrown error.
 */
package com.bravitia.merchant.utils.download;

public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}

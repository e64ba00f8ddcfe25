/*
 * Writes error-level logs under one fixed tag, attaching the stack trace when handed a Throwable.
 */
package quaralix.esaisj.basic_core.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "basic_core";

    private LogUtils() {
    }

    /**
     * 错误日志，传入异常时带上堆栈
     */
    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            // String.valueOf turns a null exception message into the text "null".
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}

/* Stand-in for RxEasyHttp's ApiException, written for this app; not the library's code.
 * Carries the HTTP status (or NETWORK_ERROR when no response came back) and a readable message. */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** Code given when the request got no HTTP response (no connection, timeout, bad url). */
    public static final int NETWORK_ERROR = -1;

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

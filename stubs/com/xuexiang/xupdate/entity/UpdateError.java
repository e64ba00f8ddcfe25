/* Stand-in for XUpdate (com.xuexiang.xupdate): written for this app from its callers; not the library's code. */
package com.xuexiang.xupdate.entity;

/**
 * 版本检查或下载失败的原因
 */
public class UpdateError {

    /** 检查版本的请求失败 */
    public static final int CHECK_NET_REQUEST = 2000;
    /** 版本信息解析失败 */
    public static final int CHECK_PARSE = 2001;
    /** 已是最新版本 */
    public static final int CHECK_NO_NEW_VERSION = 2002;
    /** 没有设置更新提示 */
    public static final int PROMPT_UNKNOWN = 3000;
    /** 只在 wifi 下检查，当前不是 wifi */
    public static final int CHECK_NO_WIFI = 2003;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + message + "}";
    }
}

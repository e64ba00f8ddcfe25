/* Stand-in for Weex's WXEnvironment, written for this app; not the library's code.
 * Only the remote-debug switches the app sets; there is no Weex runtime to read them. */
package com.taobao.weex;

public class WXEnvironment {
    public static boolean sDebugServerConnectable = false;
    public static boolean sRemoteDebugMode = false;
    public static String sRemoteDebugProxyUrl = "";
}

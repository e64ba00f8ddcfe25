/* Stand-in for Chameleon's degrade adapter type, written for this app; not the library's code.
 * The stand-in engine has no Weex runtime and shows every page as H5 in a WebView already, so it
 * never has to degrade a page: the adapter is kept by CmlEnvironment and not called. */
package com.didi.chameleon.sdk.adapter;

public interface ICmlDegradeAdapter {
}

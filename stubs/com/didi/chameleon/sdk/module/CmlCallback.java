/* Stand-in for Chameleon's CmlCallback, written for this app; not the library's code.
 * How a module method answers the page that called it. */
package com.didi.chameleon.sdk.module;

public interface CmlCallback<T> {
    void onCallback(T data);
}

/* Stand-in for Chameleon's ICmlView, written for this app; not the library's code.
 * A view that shows one page and follows its host's lifecycle. */
package com.didi.chameleon.sdk.container;

import com.didi.chameleon.sdk.module.CmlCallback;

import java.util.Map;

public interface ICmlView {
    void render(String url, Map<String, Object> options);

    /** Calls method of a page module; the answer, if any, goes to callback. */
    void invokeJsMethod(String module, String method, String args, CmlCallback<String> callback);

    void onResume();

    void onPause();

    void onStop();
}

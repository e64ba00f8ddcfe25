/* Stand-in for Chameleon's CmlEnvironment, written for this app; not the library's code.
 * The global switches the app's CmlConfig sets. */
package com.didi.chameleon.sdk;

import com.didi.chameleon.sdk.adapter.ICmlDegradeAdapter;

public class CmlEnvironment {
    /** Whether page bundles may be cached; the stand-in loads pages as H5 and caches nothing itself. */
    public static boolean CML_ALLOW_BUNDLE_CACHE = true;
    /** Whether a page that cannot run natively is shown as H5. */
    public static boolean CML_DEGRADE = true;

    private static ICmlDegradeAdapter sDegradeAdapter;

    public static void setDegradeAdapter(ICmlDegradeAdapter adapter) {
        sDegradeAdapter = adapter;
    }
}

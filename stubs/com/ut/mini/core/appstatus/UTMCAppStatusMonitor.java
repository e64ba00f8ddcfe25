/* Stand-in for Aliyun UT's app status monitor, written for this app; not the library's code.
 * Analytics are not part of this build: nothing is recorded. */
package com.ut.mini.core.appstatus;

import android.app.Activity;

public class UTMCAppStatusMonitor {
    private static final UTMCAppStatusMonitor INSTANCE = new UTMCAppStatusMonitor();

    public static UTMCAppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
    }
}

/* Stand-in for Aliyun HA's AliHaAdapter, written for this app; not the library's code.
 * Aliyun crash reporting is not part of this build: every call is accepted and nothing is
 * recorded or sent. */
package com.alibaba.ha.adapter;

import android.app.Application;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
    }

    public void openDebug(boolean isDebug) {
    }

    public void start(AliHaConfig config) {
    }

    public void preStart(Application application) {
    }
}

/* Stand-in for Aliyun mobile analytics' MANServiceProvider, written for this app; not the library's code. */
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}

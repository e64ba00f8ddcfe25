/* Stand-in for Aliyun mobile analytics, written for this app; not the library's code.
 * Analytics are not part of this build: init records nothing. */
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    public void init(Application application, Context context) {
    }
}

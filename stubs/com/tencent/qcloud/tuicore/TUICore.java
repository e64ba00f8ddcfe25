/* Stand-in for TUIKit's TUICore, written for this app; not the library's code.
 * The TUIKit chat screens are not part of this build: startActivity only logs the request. */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Log.w("TUICore", "chat screen " + activityName + " is not available (IM not part of this build)");
    }
}

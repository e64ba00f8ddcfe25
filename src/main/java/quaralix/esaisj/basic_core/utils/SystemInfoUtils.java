/*
 * Builds a User-Agent string from the package name, version name, Android release, manufacturer
 * and model, and reads the app's version name.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 系统信息
 */
public class SystemInfoUtils {

    /**
     * 请求头里的 User-Agent：应用、系统和机型
     */
    public static String getUserAgent(Context context) {
        // Format "package/version (Android release; manufacturer model) ", with a trailing space.
        return context.getPackageName() + "/" + getAppVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ") ";
    }

    /**
     * 应用版本名，取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        try {
            // versionName can be null when none is set; both that case and a missing package give
            // "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Returns a random UUID string that is generated on the first call, stored in preferences under
 * "uuid_first_record" and read back unchanged on every later call.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;

public class IdentyUtil {
    /**
     * 获取一个UUID，首次生成后保存并复用
     */
    public static String getUUID(Context context) {
        String id1 = PreferencesHelper.getString(context, "uuid_first_record");
        // An empty or missing stored value counts as "not yet generated", so a fresh UUID is
        // created and saved before it is returned.
        if (TextUtils.isEmpty(id1)) {
            String uuid = UUID.randomUUID().toString();
            PreferencesHelper.putString(context, "uuid_first_record", uuid);
            return uuid;
        } else return PreferencesHelper.getString(context, "uuid_first_record");
    }
}

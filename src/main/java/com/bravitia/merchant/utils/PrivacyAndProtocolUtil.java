/*
 * Gates features behind privacy and protocol consent kept in preferences: while the stored flag
 * reads true, or is absent since it defaults to true, the consent dialog is shown and the check
 * fails.
 */
package com.bravitia.merchant.utils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.widget.PrivacyAndProtocolDialog;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;

public class PrivacyAndProtocolUtil {
    public static final String PREFERENCE_KEY_PRIVACY_PROTOCOL = "privacy_and_protocol_enable";

    /**
     * 验证隐私政策及协议
     * @param activity activity
     * @return true:验证通过,false:验证不通过
     */
    public static boolean checkPrivacyAndProtocol(FragmentActivity activity) {
        return checkPrivacyAndProtocol(activity, null);
    }

    /**
     * Returns false right after showing the dialog, so callers must stop here and rely on onAgree,
     * which is null from the one-argument form, to continue.
     */
    public static boolean checkPrivacyAndProtocol(FragmentActivity activity, DialogInterface.OnClickListener onAgree) {
        if (PreferencesHelper.getBoolean(QbApp.getContext(), PREFERENCE_KEY_PRIVACY_PROTOCOL, true)) {
            PrivacyAndProtocolDialog.getInstance(activity).show(onAgree);
            return false;
        }
        return true;
    }
}

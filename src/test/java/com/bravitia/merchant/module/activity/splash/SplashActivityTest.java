/*
 * Covers SplashActivity's two start paths. On a first run, the privacy and protocol dialog shows
 * and no screen is started until the user agrees; after that the login screen opens and the splash
 * finishes. When the consent preference is set to false and the stored user info has a merchant
 * whose identityStatus is Complete, no dialog appears and the main shell opens at once.
 */
package com.bravitia.merchant.module.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.widget.PrivacyAndProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunAsksForConsentThenOpensTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAndProtocolDialog && dialog.isShowing());
        // Nothing may be started before consent, so nextScreen is still null while the dialog is
        // showing.
        assertNull(Screens.nextScreen());

        dialog.findViewById(R.id.tv_agree).performClick();

        assertEquals(LoginActivity.class.getName(), Screens.nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoggedInMerchantGoesStraightToTheMainShell() {
        // The preference and the user info are written before the activity is built, so they are
        // already in place when the splash starts up.
        PreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "privacy_and_protocol_enable", false);
        // The JSON holds only the merchant's identityStatus. Complete is the same value the
        // register test expects for a finished account.
        SettingsUtil.setUserInfo("{\"payload\":{\"merchant\":{\"identityStatus\":\"Complete\"}}}");

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Screens.nextScreen());
    }
}

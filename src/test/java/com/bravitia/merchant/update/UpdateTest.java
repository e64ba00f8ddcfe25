/*
 * Robolectric tests for the update prompt that the stub's published app version triggers. Each
 * test publishes a version through the stub and logs in, then looks up the UpdateDialog among the
 * shown dialogs. With update status 2 and a required version, the prompt hides its dismiss option
 * and ignores back; with status 1, it offers 以后再说, which closes the prompt and leaves the main
 * screen open.
 */
package com.bravitia.merchant.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** The update prompt among the dialogs shown (the refused request's own message may show after it). */
    private static Dialog prompt() {
        // Returns the first UpdateDialog even if it was dismissed, so after a click the test can
        // still read isShowing on the same reference.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void anAppBelowTheRequiredVersionGetsTheNewVersionAsAnUpdateThatCannotBeDismissed() throws Exception {
        BackendStub backend = TestQbApp.backend;
        backend.addMerchant("13800000009", "secret12", "ACME");
        // Status 2 combined with requiring 1.43.0 marks the running app as too old.
        backend.publishVersion(49, "1.43.0", 2, "修复问题");
        backend.requireVersion("1.43.0");
        Screens.logIn("13800000009", "secret12");
        Backend.waitFor(() -> prompt() != null);

        Dialog dialog = prompt();
        assertEquals("发现新版本 V1.43.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_ignore).getVisibility());
        // Back is ignored, so the prompt must still show afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theMainShellOffersANewerOptionalVersionThatCanBeLeftForLater() throws Exception {
        BackendStub backend = TestQbApp.backend;
        backend.addMerchant("13800000009", "secret12", "ACME");
        backend.publishVersion(49, "1.43.0", 1, "新功能");
        // loggedIn only leaves the Intent for the main screen, which is built below so the main
        // shell itself checks for the update.
        Screens.loggedIn("13800000009", "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> prompt() != null);

        Dialog dialog = prompt();
        assertEquals("发现新版本 V1.43.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        TextView later = dialog.findViewById(R.id.tv_update_ignore);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals("以后再说", later.getText().toString());
        later.performClick();
        assertFalse(dialog.isShowing());
        // Leaving the update for later does not close the main screen.
        assertFalse(main.isFinishing());
    }
}

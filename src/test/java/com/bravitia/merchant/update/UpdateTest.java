package com.bravitia.merchant.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void anAppBelowTheRequiredVersionGetsTheNewVersionAsAnUpdateThatCannotBeDismissed() throws Exception {
        BackendStub backend = TestQbApp.backend;
        backend.addMerchant("13800000009", "secret12", "ACME");
        backend.publishVersion(49, "1.43.0", 2, "修复问题");
        backend.requireVersion("1.43.0");
        Screens.logIn("13800000009", "secret12");
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.43.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_ignore).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}

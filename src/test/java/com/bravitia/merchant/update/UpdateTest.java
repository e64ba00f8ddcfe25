package com.bravitia.merchant.update;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        type(screen, R.id.et_phone, "13800000009");
        type(screen, R.id.et_password, "secret12");
        tap(screen, R.id.tv_login);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.43.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_ignore).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}

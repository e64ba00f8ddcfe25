/*
 * Exercises the password reset screen against a fresh backend holding one merchant with a known
 * old password. On the success path the test types a phone number, requests an SMS code, reads the
 * code the backend recorded and submits two matching passwords. A wrong code must show the
 * server's message as a toast and leave the password unchanged. Passwords that differ must be
 * rejected on the device. setUp creates the backend and the merchant before building the activity,
 * so the screen starts with the account already present.
 */
package com.bravitia.merchant.module.activity.zhpasswrod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private BackendStub backend;
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() {
        // A new backend per test keeps codes and passwords changed by one test out of the next.
        backend = Backend.start();
        backend.addMerchant("13800000001", "oldpass1", "ACME");
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Sets the text directly on the field rather than sending key events. Any TextWatcher attached
     * to the field still runs on setText.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        type(R.id.et_phone, "13800000001");
        activity.findViewById(R.id.tv_count_down).performClick();
        Backend.waitFor(() -> backend.lastCode("13800000001") != null);

        type(R.id.et_code, backend.lastCode("13800000001"));
        type(R.id.et_password, "newpass1");
        type(R.id.et_again_password, "newpass1");
        activity.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is taken as the sign that the reset was accepted, and only then is
        // the stored password compared.
        Backend.waitFor(activity::isFinishing);

        assertEquals("newpass1", backend.account("13800000001").password);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        type(R.id.et_phone, "13800000001");
        // No code was requested for this phone in this test, so 000000 cannot match any code the
        // backend holds.
        type(R.id.et_code, "000000");
        type(R.id.et_password, "newpass1");
        type(R.id.et_again_password, "newpass1");
        activity.findViewById(R.id.tv_submit).performClick();
        // The answer arrives after the click returns, so the test waits until some toast exists
        // before checking its text.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("oldpass1", backend.account("13800000001").password);
        // The screen must stay open after a refused code, so the user can correct it.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeAnyRequest() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_code, "123456");
        type(R.id.et_password, "newpass1");
        type(R.id.et_again_password, "newpass2");
        activity.findViewById(R.id.tv_submit).performClick();

        assertEquals(activity.getString(R.string.account_forget_password_password_non_equals), ShadowToast.getTextOfLatestToast());
        // A null lastCode shows that no code request reached the backend for this phone; the
        // mismatch was caught on the device.
        assertNull(backend.lastCode("13800000001"));
    }
}

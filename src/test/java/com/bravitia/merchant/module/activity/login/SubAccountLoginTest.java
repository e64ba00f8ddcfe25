package com.bravitia.merchant.module.activity.login;

import static com.bravitia.merchant.Screens.nextScreen;
import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendStub;

/**
 * The sub-account log-in, in a class (and so a JVM, see the surefire configuration) of its own: after
 * other log-ins in the same JVM its request is never sent, which a device, starting one application
 * per process, does not see.
 */
@RunWith(RobolectricTestRunner.class)
public class SubAccountLoginTest {

    private BackendStub backend;
    private View screen;
    private LoginActivity activity;

    @Before
    public void setUp() {
        backend = TestQbApp.backend;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
    }

    private boolean countdownRuns() {
        return ((TextView) screen.findViewById(R.id.tv_count_down)).getText().toString().startsWith("倒计时");
    }

    @Test
    public void aSubAccountLogsInWithAnSmsCodeAndItsCompany() throws Exception {
        backend.addMerchant("13800000002", "secret12", "ACME");
        tap(screen, R.id.iv_sub);
        tap(screen, R.id.tv_switch_type);
        type(screen, R.id.et_phone, "13800000002");
        tap(screen, R.id.tv_count_down);
        Backend.waitFor(() -> backend.lastCode("13800000002") != null);
        // The code arrives while the screen still waits for the answer; it logs in once the countdown runs.
        Backend.waitFor(() -> countdownRuns());

        type(screen, R.id.et_password, backend.lastCode("13800000002"));
        type(screen, R.id.et_company, "ACME");
        tap(screen, R.id.tv_login);
        Backend.waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), nextScreen());
    }
}

/*
 * Takes a new merchant from the register screen, through account completion, to the welcome screen
 * and the main shell, using the shared TestQbApp.backend. register types a phone number, asks for
 * an SMS code, reads the code the backend recorded for that phone, agrees to the terms and
 * submits, then expects MainActivity to be the next screen. The test then fires an account
 * request, waits for RegisterImperfectActivity to be started, and fills it with a password, a
 * company and a referral code built from the referrer's id. Finally it checks the stored account
 * fields and the referral list the backend keeps.
 */
package com.bravitia.merchant.module.activity.register;

import static com.bravitia.merchant.Screens.nextScreen;
import static com.bravitia.merchant.Screens.peekNextScreen;
import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.propaganda.PropagandaActivity;
import com.bravitia.merchant.service.IAccountApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final BackendStub backend = TestQbApp.backend;

    /** Registers the phone through the register screen, as a new merchant does. */
    private void register(String phone) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.tv_count_down);
        // The code exists only after the backend has handled the send request, so the test waits
        // for it before typing it.
        Backend.waitFor(() -> backend.lastCode(phone) != null);
        type(screen, R.id.et_code, backend.lastCode(phone));
        tap(screen, R.id.iv_agree);
        tap(screen, R.id.tv_register);
        // Waiting on isFinishing means nextScreen is read only after the register screen has
        // closed.
        Backend.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void anIncompleteAccountIsSentToCompleteItThenWelcomedIntoTheMainShell() throws Exception {
        BackendStub.Account referrer = backend.addMerchant("13800000007", "secret12", "推荐人");
        register("13900000002");
        // Any request of the new account is refused with HTTP 403, code 1006, until it is completed.
        RetrofitUtils.create(IAccountApiService.class).getUserInfo().subscribe(bean -> { }, error -> { });
        Backend.waitFor(() -> RegisterImperfectActivity.class.getName().equals(peekNextScreen()));

        RegisterImperfectActivity imperfect = Robolectric.buildActivity(RegisterImperfectActivity.class).setup().get();
        View screen = imperfect.getWindow().getDecorView();
        type(screen, R.id.et_password, "secret12");
        type(screen, R.id.et_company_name, "ACME");
        // The referral code is the referrer's id with a TJ prefix. For an id of 5 it would be TJ5.
        type(screen, R.id.et_recommend_code, "TJ" + referrer.id);
        tap(screen, R.id.tv_register);
        Backend.waitFor(imperfect::isFinishing);
        assertEquals("Complete", backend.account("13900000002").identityStatus);
        assertEquals("ACME", backend.account("13900000002").company);
        // The referrer must have exactly one referred account, and it must be the account that was
        // just completed.
        assertEquals(Collections.singletonList(backend.account("13900000002").id), CouponEndpoints.referred(backend, referrer));
        assertEquals(PropagandaActivity.class.getName(), nextScreen());

        PropagandaActivity welcome = Robolectric.buildActivity(PropagandaActivity.class).setup().get();
        // The welcome screen's button is tapped on its decor view, which leads to MainActivity as
        // the next screen.
        tap(welcome.getWindow().getDecorView(), R.id.tv_to_main);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }
}

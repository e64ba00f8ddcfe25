package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.pay.PayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;

@RunWith(RobolectricTestRunner.class)
public class TuijianfanliActivityTest {

    @Test
    public void theReferralPageShowsTheCodeAndHowManyMerchantsRegisteredWithIt() throws Exception {
        BackendStub backend = TestQbApp.backend;
        BackendStub.Account account = backend.addMerchant("13800000006", "secret12", "ACME");
        CouponEndpoints.refer(backend, account, backend.addMerchant("13800000007", "secret12", "Beta"));
        PayTest.logIn("13800000006", "secret12");

        TuijianfanliActivity referral = Robolectric.buildActivity(TuijianfanliActivity.class, new Intent()).setup().get();
        TextView count = referral.findViewById(R.id.tv_geshu);
        Backend.waitFor(() -> count.getText().toString().equals("1"));
        assertEquals("R" + account.id, ((TextView) referral.findViewById(R.id.tv_tuijianma)).getText().toString());
    }
}

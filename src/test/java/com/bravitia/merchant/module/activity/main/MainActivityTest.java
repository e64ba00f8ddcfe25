/*
 * Checks MainActivity's tab switching under Robolectric. A fresh activity opens on the home tab,
 * and a tap on the Me label moves both the current tab and the selected state. Two other inputs
 * also choose a tab: the INTENT_TYPE extra at start and a call to the Router receiver. Each test
 * gets its own BackendStub from Backend.start in setUp, and tearDown stops it, so no test reuses
 * another test's backend.
 */
package com.bravitia.merchant.module.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.router.Tiaozhuanquanbudingdan;
import com.silencedut.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // An @After method runs even when the test body throws, so the backend is stopped after
        // failed tests too.
        backend.stop();
    }

    @Test
    public void opensOnHomeAndSwitchesTabsOnTap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainActivity.TAB_HOME, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tv_tab_home).isSelected());

        // performClick calls the label's click listener directly, so no laid-out window or touch
        // event is needed.
        activity.findViewById(R.id.tv_tab_me).performClick();
        assertEquals(MainActivity.TAB_ME, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tv_tab_me).isSelected());
    }

    @Test
    public void routesTheIntentTypeAndTheRouterToTheirTabs() {
        Intent publish = new Intent().putExtra(MainActivity.INTENT_TYPE, MainActivity.TYPE_PUBLISH);
        // The extra is read while the activity is being set up, so the publish tab is already
        // current when setup returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, publish).setup().get();
        assertEquals(MainActivity.TAB_PUBLISH, activity.getCurrentTab());

        // The call goes through the Router to the receiver registered for Tiaozhuanquanbudingdan.
        // The assertion right after it expects the tab to change without any looper idling.
        Router.instance().getReceiver(Tiaozhuanquanbudingdan.class).tiaozhuanquanbudingdan("waitForPay");
        assertEquals(MainActivity.TAB_ORDER, activity.getCurrentTab());
    }
}

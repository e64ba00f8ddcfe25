/*
 * Checks that a page the app's shell opens in the Chameleon container reaches the app's native
 * modules. The test agrees to the privacy terms, starts MainActivity with a cmlUrl extra and
 * follows it to CmlContainerActivity. It then calls the web view's "cml" JavaScript interface
 * directly, as page script would. Each call carries a module, a method, JSON arguments and a
 * callback id. The answer is read back as the last script evaluated in the web view.
 */
package com.bravitia.merchant.cml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.splash.SplashActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.pay.PayTest;
import com.bravitia.merchant.utils.SPUtils;
import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.weex.container.CmlWeexView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CmlPagesTest {

    @Test
    public void aPageTheShellOpensCallsTheAppsModulesAndItsPaymentIsAnsweredNotPaid() throws Exception {
        // The pages open for a user who has agreed to the privacy terms, which starts the page engine.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Uses the latest dialog the splash showed, so a splash without the consent dialog fails
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        String url = CmlUrl.createCmlUrl(CmlUrl.H5_URL_ORDERMANAGE);
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("cmlUrl", url)).setup();
        // MainActivity may start other screens first, so queued starts are popped until the
        // container's start appears.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!CmlContainerActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(url, next.getStringExtra(CmlContainerActivity.EXTRA_URL));
        CmlContainerActivity page = Robolectric.buildActivity(CmlContainerActivity.class, next).setup().get();
        // The web view is taken as the first child of the first child of the content view, which
        // is where the container lays out its page.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The object registered under "cml" is the bridge that page script calls, so invoking it
        // here does what such a call would.
        CmlWeexView.Channel cml = (CmlWeexView.Channel) shadowOf(web).getJavascriptInterface("cml");

        cml.channel("ModuleEnv", "getBaseUrl", "{}", "1");
        // The answer is evaluated only once the main looper runs, so the looper is idled before
        // each check.
        ShadowLooper.idleMainLooper();
        // Callback id "1" comes back as the first argument, and the base url is the test backend's
        // address that TestQbApp saved.
        assertEquals("cml.callback(\"1\",\"" + TestQbApp.backend.url() + "\")", shadowOf(web).getLastEvaluatedJavascript());

        // setStorage and showToast are sent together under ids 2 and 3, before a single idle.
        cml.channel("ModuleApi", "setStorage", "{\"key\":\"draft\",\"value\":\"v1\"}", "2");
        cml.channel("ModuleView", "showToast", "{\"message\":\"已保存\"}", "3");
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The stored draft is read back through the app's SPUtils under the same key.
        assertEquals("v1", SPUtils.getValue(page, "draft", String.class));

        // navigateTo with an order-detail path opens the native order detail screen.
        cml.channel("ModuleNavigator", "navigateTo", "{\"path\":\"/pages/ordertail/index?payOrderId=PO1\",\"naviType\":\"1\"}", "4");
        ShadowLooper.idleMainLooper();
        assertEquals(DingdanxiangqingActivity.class.getName(), Screens.nextScreen());

        // PayTest prepares the test backend for the pay call that follows.
        PayTest.merchantWithOrder(TestQbApp.backend);
        cml.channel("ModulePay", "pay", "{\"orderIds\":\"2001\",\"thePayType\":\"0\"}", "5");
        // Chooses the rl_ali_pay row in the payment dialog.
        PayTest.payInDialog(R.id.rl_ali_pay, null);
        Backend.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("cml.callback(\"5\""));
        // The result JSON is passed as a quoted string inside the callback, so its quotes appear
        // escaped; result -1 marks the payment as not done.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"result\\\":\\\"-1\\\""));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(PayTest.NOT_PAID));
    }
}

/*
 * Checks WebViewNativeActivity's page loading and its JavaScript bridge. An intent of type
 * protocol makes the web view load Config.PROTOCOL_URL under the backend's base URL. An explicit
 * INTENT_URL loads that page instead, and the test then fetches the object registered as
 * XXBBInterface and calls appListener with JSON messages, as a loaded page would.
 */
package com.bravitia.merchant.module.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quaralix.esaisj.basic_core.base.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewNativeActivityTest {

    @Test
    public void theAgreementLinkLoadsThePageTheBackendServes() throws Exception {
        Intent intent = new Intent().putExtra(WebViewNativeActivity.INTENT_EXTRA_NAME, WebViewNativeActivity.INTENT_TYPE_PROTOCOL);
        WebViewNativeActivity activity = Robolectric.buildActivity(WebViewNativeActivity.class, intent).setup().get();

        // The expected URL is the backend base followed by the path, so Config.PROTOCOL_URL is
        // joined to url() by plain string concatenation.
        assertEquals(TestQbApp.backend.url() + Config.PROTOCOL_URL, shadowOf(activity.web_view).getLastLoadedUrl());
    }

    @Test
    public void thePagesCallsSetTheTitleAndPublishAnOrder() {
        WebViewNativeActivity activity = Robolectric.buildActivity(WebViewNativeActivity.class,
                new Intent().putExtra(WebViewNativeActivity.INTENT_URL, TestQbApp.backend.url() + Config.PRIVACY_URL)).setup().get();
        // The shadow hands back the object the activity added under the name XXBBInterface, so its
        // methods can be called without running any JavaScript.
        WebViewNativeActivity.XXBBInterface page = (WebViewNativeActivity.XXBBInterface)
                shadowOf(activity.web_view).getJavascriptInterface("XXBBInterface");

        page.appListener("{\"action\":\"setTitle\",\"args\":{\"payload\":\"活动规则\"}}");
        // The looper is idled so that any work appListener posted to the main thread runs before
        // the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("活动规则", activity.abc.getTitleTextView().getText().toString());

        // A createOrder action without args should start MainActivity with type publish. This is
        // the same extra that opens the publish tab in MainActivityTest.
        page.appListener("{\"action\":\"createOrder\"}");
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("publish", next.getStringExtra("type"));
    }
}

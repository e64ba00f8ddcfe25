/*
 * Robolectric tests for two screens reached from the Me tab: the order-notification channel screen
 * and the worker-management page, which runs inside a page engine's web view. The first test
 * drives NotificationStatusAct through two taps: the first creates the order channel and the
 * second, with the channel in place, starts the system app-details settings. The second test
 * starts the page engine through the splash privacy dialog. It then calls the page's JavaScript
 * bridge directly to check that a log-in request opens LoginActivity, that the page reloads on
 * resume, and that a loading dialog closes when the finished screen pauses.
 */
package com.bravitia.merchant.module.fragment.me;

import static com.bravitia.merchant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.splash.SplashActivity;
import com.bravitia.merchant.module.fragment.me.shifuguanli.ShifuguanliActivity;
import com.bravitia.merchant.utils.NotificationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.didi.chameleon.weex.container.CmlWeexView;

@RunWith(RobolectricTestRunner.class)
public class ChannelsAndPagesTest {

    @Test
    public void theOrderChannelRowCreatesTheOrderChannelThenOpensTheSystemSettings() throws Exception {
        // The entry is tapped before the screen is opened so that the NotificationStatusAct built
        // next is the one the Me tab started.
        tap(BoundScreensTest.meTab().getWindow().getDecorView(), R.id.ll_order_notification);
        NotificationStatusAct screen = (NotificationStatusAct) BoundScreensTest.open(NotificationStatusAct.class);
        View root = screen.getWindow().getDecorView();
        TextView status = screen.findViewById(R.id.tv_channel_status);
        // Before any tap, the label shows the channel as not yet turned on.
        assertEquals("未开启，去开启", status.getText().toString());

        // The first tap creates the channel. The label changes and the system manager now holds
        // CHANNEL_ORDER at high importance.
        tap(root, R.id.ll_order_channel);
        assertEquals("已开启", status.getText().toString());
        NotificationManager manager = screen.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(NotificationUtils.CHANNEL_ORDER).getImportance());

        // Once the channel exists, the same row no longer creates it. It starts the app-details
        // settings page, whose data is a "package:" URI for this app.
        tap(root, R.id.ll_order_channel);
        // getNextStartedActivity removes and returns the oldest pending start, so this relies on
        // earlier starts having been taken already.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.bravitia.merchant", settings.getDataString());
    }

    @Test
    public void theWorkerManagementPagesLoadingClosesWithItsScreenAndALogInFromThePageReloadsItOnReturn() throws Exception {
        // Called only for its side effects; the returned activity is not used.
        BoundScreensTest.meTab();
        // Agreeing to the privacy terms starts the page engine.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The latest dialog at this point is the one shown by the splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // The starts queued by the splash flow are cleared so that the later check sees only the
        // start made through the bridge.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<ShifuguanliActivity> controller = Robolectric.buildActivity(ShifuguanliActivity.class).setup();
        ViewGroup frame = controller.get().findViewById(R.id.frame_layout);
        // Polls until the cml view exists, has a first child and that child, cast to WebView, has
        // loaded a URL. Reading the URL earlier would give null.
        Backend.waitFor(() -> frame.findViewById(R.id.cml_view) != null && ((ViewGroup) frame.findViewById(R.id.cml_view)).getChildCount() > 0
                && shadowOf((WebView) ((ViewGroup) frame.findViewById(R.id.cml_view)).getChildAt(0)).getLastLoadedUrl() != null);
        WebView web = (WebView) ((ViewGroup) frame.findViewById(R.id.cml_view)).getChildAt(0);
        // Kept so the reload after the log-in round trip can be compared with the first load.
        String page = shadowOf(web).getLastLoadedUrl();
        // The object registered under "cml" lets the test make the same native calls the page's
        // script would make.
        CmlWeexView.Channel cml = (CmlWeexView.Channel) shadowOf(web).getJavascriptInterface("cml");

        cml.channel("ModuleLogin", "login", "{}", "1");
        // Idling the main looper runs any work the bridge call posted, such as starting the log-in
        // screen.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Moving the web view to a blank page means the wait below can pass only if the screen
        // loads its page again on resume.
        web.loadUrl("about:blank");
        // Pausing and resuming stands in for coming back from the log-in screen.
        controller.pause().resume();
        Backend.waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl()));

        cml.channel("ModuleView", "showLoading", "{}", "2");
        ShadowLooper.idleMainLooper();
        // The loading request is expected to have shown a dialog, which is the latest one after
        // idling.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // finish comes first, so the pause that follows is the one that must close the still-open
        // loading dialog.
        controller.get().finish();
        controller.pause();
        assertFalse(loading.isShowing());
    }
}

/*
 * Exercises the log-in screen under Robolectric against the shared backend: password log-in, a
 * rejected password, SMS and voice codes, the empty-phone check and the hidden backend switch.
 * setUp registers one merchant, builds a new LoginActivity and ticks the agreement box, so each
 * test starts with the terms accepted. Tests type into fields by id, tap, then poll with
 * Backend.waitFor until the screen finishes, shows a dialog or the backend records a code.
 * nextScreen reports which activity was started.
 */
package com.bravitia.merchant.module.activity.login;

import static com.bravitia.merchant.Screens.nextScreen;
import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.SPUtils;
import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.utils.SettingsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import quaralix.esaisj.basic_core.base.Config;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendStub backend;
    /**
     * The decor view is the root that tap and type search by id; setUp rebuilds it along with the
     * activity for each test.
     */
    private View screen;
    private LoginActivity activity;

    @Before
    public void setUp() {
        backend = TestQbApp.backend;
        backend.addMerchant("13800000001", "secret12", "ACME");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen = activity.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
    }

    @Test
    public void aRegisteredPhoneLogsInWithItsPasswordAndReachesTheMainShell() throws Exception {
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_password, "secret12");
        tap(screen, R.id.tv_login);
        // The screen finishes after a successful log-in, so isFinishing marks when the next screen
        // and the saved settings can be checked.
        Backend.waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("13800000001", SettingsUtil.getPhone());
        // The saved user info must carry the merchant returned by the log-in.
        assertNotNull(SettingsUtil.getUserInfo().payload.getMerchant());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_password, "wrong123");
        tap(screen, R.id.tv_login);
        // The error arrives as a CommonDialog; polling on the dialog type waits out the request.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);

        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The server's message is found by walking every TextView under the dialog's decor view.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("账号或密码错误"));
        assertNull(nextScreen());
    }

    @Test
    public void whenTheCodeCountdownEndsAVoiceCodeCanBeRequested() throws Exception {
        tap(screen, R.id.tv_switch_type);
        type(screen, R.id.et_phone, "13800000001");
        tap(screen, R.id.tv_count_down);
        Backend.waitFor(() -> backend.lastCode("13800000001") != null);
        // Both waits are needed: first the backend records the code, then the countdown label
        // starts, which happens only once the screen has the answer.
        Backend.waitFor(() -> countdownRuns());
        String smsCode = backend.lastCode("13800000001");
        // Advancing the main looper by 61 seconds carries the countdown past its end, after which
        // the voice-code option must be visible.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_voice_sms).getVisibility());

        tap(screen, R.id.tv_voice_sms);
        // A voice request makes the backend issue a new code that differs from the SMS one, and
        // the voice row then hides again.
        Backend.waitFor(() -> !smsCode.equals(backend.lastCode("13800000001")));
        Backend.waitFor(() -> screen.findViewById(R.id.ll_voice_sms).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aCodeRequestWithoutAPhoneIsRefusedByTheScreen() {
        tap(screen, R.id.tv_switch_type);
        tap(screen, R.id.tv_count_down);

        // With an empty phone, the screen shows the phone hint as a toast and sends nothing, so
        // the backend holds no code for the empty number.
        assertEquals(activity.getString(R.string.account_register_phone_hint), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCode(""));
    }

    @Test
    public void sixteenTapsOnTheLogoOpenTheDeveloperOptionThatSwitchesTheBackend() {
        // Sixteen taps in a row on the logo bring up the developer dialog.
        for (int i = 0; i < 16; i++) {
            tap(screen, R.id.iv_logo);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_dev_url)).setText("http://127.0.0.1:1/");
        ((EditText) dialog.findViewById(R.id.et_cml_url)).setText("h5/dev/");
        // Confirming stores the Dev option with the entered base URL and page path in shared
        // preferences.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work the button posted before the preferences are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Dev", SPUtils.getInstance().getString("url_option"));
        assertEquals("http://127.0.0.1:1/", SPUtils.getInstance().getString("dev_url"));
        // What the app reads when it starts again: the request base, then (CmlUrl loads on its first
        // use, which no test of this class makes before) where the page engine's pages load.
        Config.initUrl();
        assertEquals("http://127.0.0.1:1/h5/dev/orderManage", CmlUrl.createCmlUrl(CmlUrl.H5_URL_ORDERMANAGE));
    }

    private boolean countdownRuns() {
        // The countdown is running while the button label starts with its countdown prefix.
        return ((TextView) screen.findViewById(R.id.tv_count_down)).getText().toString().startsWith("倒计时");
    }

    /**
     * Collects the text of every TextView in the tree, depth first, one per line, so a message can
     * be found without knowing which view holds it; other leaf views add nothing.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}

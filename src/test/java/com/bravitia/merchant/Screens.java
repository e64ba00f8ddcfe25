package com.bravitia.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.utils.AntiShakeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: typing and tapping on a screen, the next screen the app asked Android to open, and
 * logging in through the login screen.
 */
public final class Screens {

    private Screens() {
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The class name of the next activity the app started, left in the queue, or null. */
    public static String peekNextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Taps log-in on a new login screen, after agreeing to the terms. The log-in button's
     * anti-shake time is static and the test clock restarts with each test, so it is cleared
     * first, as a new process would start.
     */
    public static LoginActivity logIn(String phone, String password) {
        AntiShakeUtils.isInvalidClick(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        tap(screen, R.id.tv_login);
        return login;
    }

    /** Logs in and waits until the login screen closes; the main screen it opens stays queued. */
    public static void loggedIn(String phone, String password) throws InterruptedException {
        LoginActivity login = logIn(phone, password);
        Backend.waitFor(login::isFinishing);
    }

    /** Logs in, opens the main screen the log-in started and taps its Me tab. */
    public static MainActivity meTab(String phone, String password) throws InterruptedException {
        loggedIn(phone, password);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        return main;
    }
}

/*
 * Runs the account and security flows end to end under Robolectric, against the test backend that
 * TestQbApp starts for each test. A test logs the seeded merchant in through the login screen,
 * opens the Me tab and taps through screens and dialogs. It checks both what the screens show and
 * what the backend recorded, such as codes sent, passwords and account fields. The helpers are
 * public and static. next and open pop the app's queued start requests, so a test must open
 * screens in the order the app starts them. tapInDialog and Backend.waitFor poll the main looper
 * until answers arrive.
 */
package com.bravitia.merchant.module.activity.account;

import static com.bravitia.merchant.Screens.logIn;
import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.adapter.OutstandingOrdersAdapter;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.PermissionRequestActivity;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.phone.ChangePhoneActivity;
import com.bravitia.merchant.module.activity.webview.CaptchaActivity;
import com.bravitia.merchant.module.activity.phone.ChangePhoneCompleteActivity;
import com.bravitia.merchant.module.activity.zhpasswrod.ChangePasswordActivity;
import com.bravitia.merchant.module.fragment.me.denglumima.DenglumimaActivity;
import com.bravitia.merchant.module.fragment.me.yinanwenti.YinanwentiActivity;
import com.bravitia.merchant.module.fragment.me.zhanghaoxinxi.ZhanghuxinxiActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backendstub.AccountSafetyEndpoints;
import backendstub.BackendStub;

/** Account and security: the overview, the phone, the passwords and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    /**
     * The test backend that TestQbApp started for this test; helpers and assertions read and
     * change its records directly.
     */
    private BackendStub backend;

    /**
     * Each test seeds one merchant into the backend the new application started: 13800000001, with
     * password secret12 and name ACME.
     */
    @Before
    public void setUp() {
        backend = TestQbApp.backend;
        backend.addMerchant("13800000001", "secret12", "ACME");
    }

    /** Logs in on the login screen, opens the Me tab and waits until it shows the account. */
    public static MainActivity logInToMe(String phone, String password) throws Exception {
        MainActivity main = Screens.meTab(phone, password);
        // Waits until tv_zhanghao ends with the last four digits, phone.substring(7), which is
        // "0001" for 13800000001, so the check holds whether the number shows in full or masked as
        // 138****0001.
        Backend.waitFor(() -> text(main, R.id.tv_zhanghao).endsWith(phone.substring(7)));
        return main;
    }

    public static Intent next() {
        // Pops the next start request the app made, or gives null when none is queued; each call
        // consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // Pops the next start, asserts it is for this class and builds the activity from that
        // intent through setup (create, start, resume).
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static String text(Activity activity, int id) {
        // The id must belong to a TextView on that activity, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view showing this text in any dialog that shows, or null. */
    public static View inDialog(String label) {
        // Walks every dialog Robolectric recorded as shown and skips those closed since; the first
        // match in showing order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Waits for a dialog row (a bottom sheet's item or a button) with this text and taps it. */
    public static void tapInDialog(String label) throws Exception {
        Backend.waitFor(() -> inDialog(label) != null);
        // The view is looked up again after the wait, because the wait's condition does not return
        // it.
        inDialog(label).performClick();
    }

    /**
     * Searches depth first and matches the whole text exactly; the first match in child order
     * wins, so "下一步" finds the first such label on the screen.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ActivityController<AccountSaveActivity> openAccountSafety(MainActivity main) throws Exception {
        tap(main.getWindow().getDecorView(), R.id.ll_account_save);
        ActivityController<AccountSaveActivity> safety = open(AccountSaveActivity.class);
        // Waits for the enterprise status "未认证" as the sign that the overview has loaded the
        // account, before tests read its other fields.
        Backend.waitFor(() -> text(safety.get(), R.id.tv_enterprise_status).equals("未认证"));
        return safety;
    }

    private void sendCode(Activity activity, int button, String phone) throws Exception {
        tap(activity.getWindow().getDecorView(), button);
        // The wait ends once the backend holds a code for that phone; tests then type
        // backend.lastCode(phone), so no code is guessed.
        Backend.waitFor(() -> backend.lastCode(phone) != null);
    }

    @Test
    public void theOverviewShowsTheAccountAndLogsOut() throws Exception {
        AccountSaveActivity safety = openAccountSafety(logInToMe("13800000001", "secret12")).get();
        // The screen masks the phone to the first three and last four digits.
        assertEquals("138****0001", text(safety, R.id.tv_phone));
        assertEquals("已设置", text(safety, R.id.tv_login_pwd));
        assertEquals("未设置", text(safety, R.id.tv_pay_pwd));
        assertEquals("未实名", text(safety, R.id.tv_personal_status));

        tap(safety.getWindow().getDecorView(), R.id.tv_logout);
        // "是" confirms logging out in the dialog.
        tapInDialog("是");
        // Peeks so the start stays queued for next() to read.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theAccountInfoShowsAndAnEditIsKept() throws Exception {
        MainActivity main = logInToMe("13800000001", "secret12");
        tap(main.getWindow().getDecorView(), R.id.re_zhanghaoxinxi);
        ZhanghuxinxiActivity info = open(ZhanghuxinxiActivity.class).get();
        // Waits for the company name ACME from setUp; the phone shows unmasked on this screen.
        Backend.waitFor(() -> text(info, R.id.tv_gongshimingcheng).equals("ACME"));
        assertEquals("13800000001", text(info, R.id.tv_shoujihaoma));

        type(info.getWindow().getDecorView(), R.id.et_farenxingming, "张三");
        type(info.getWindow().getDecorView(), R.id.tv_dianziyouxiang, "shop@example.com");
        tap(info.getWindow().getDecorView(), R.id.btn_baocun);
        // The edits count as kept only once the backend's account details hold them under
        // legalPerson and email.
        Backend.waitFor(() -> "张三".equals(backend.account("13800000001").details.get("legalPerson")));
        assertEquals("shop@example.com", backend.account("13800000001").details.get("email"));
    }

    @Test
    public void theMeTabLogsOut() throws Exception {
        MainActivity main = logInToMe("13800000001", "secret12");
        tap(main.getWindow().getDecorView(), R.id.tv_logout);
        tapInDialog("是");
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aNewPhoneLogsInAndTheOldOneNoLonger() throws Exception {
        AccountSaveActivity safety = openAccountSafety(logInToMe("13800000001", "secret12")).get();
        tap(safety.getWindow().getDecorView(), R.id.ll_change_phone);
        // The first ChangePhoneActivity confirms the old phone with a code, and finishing it
        // starts a second ChangePhoneActivity for the new number.
        ChangePhoneActivity old = open(ChangePhoneActivity.class).get();
        sendCode(old, R.id.tv_count_down, "13800000001");
        type(old.getWindow().getDecorView(), R.id.et_code, backend.lastCode("13800000001"));
        tap(old.getWindow().getDecorView(), R.id.tv_complete);
        Backend.waitFor(old::isFinishing);

        ChangePhoneActivity fresh = open(ChangePhoneActivity.class).get();
        type(fresh.getWindow().getDecorView(), R.id.et_phone, "13900000009");
        sendCode(fresh, R.id.tv_count_down, "13900000009");
        type(fresh.getWindow().getDecorView(), R.id.et_code, backend.lastCode("13900000009"));
        tap(fresh.getWindow().getDecorView(), R.id.tv_complete);
        Backend.waitFor(fresh::isFinishing);
        // After the new phone is confirmed, the completion screen leads back to login.
        ChangePhoneCompleteActivity done = open(ChangePhoneCompleteActivity.class).get();
        tap(done.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // The account moves to the new number, so the old number has no account and the new one
        // logs in with the same password.
        assertNull(backend.account("13800000001"));
        logInToMe("13900000009", "secret12");
    }

    @Test
    public void theLoginPasswordChangesBySmsCodeAndLogsOut() throws Exception {
        AccountSaveActivity safety = openAccountSafety(logInToMe("13800000001", "secret12")).get();
        tap(safety.getWindow().getDecorView(), R.id.ll_login_pwd);
        // The login password row offers a choice in a dialog; "修改登录密码" opens the change screen.
        tapInDialog("修改登录密码");
        ChangePasswordActivity change = open(ChangePasswordActivity.class).get();
        sendCode(change, R.id.tv_count_down, "13800000001");
        View screen = change.getWindow().getDecorView();
        type(screen, R.id.et_code, backend.lastCode("13800000001"));
        type(screen, R.id.et_password, "newpass1");
        type(screen, R.id.et_again_password, "newpass1");
        tap(screen, R.id.tv_submit);
        Backend.waitFor(change::isFinishing);

        // A changed password sends the user back to the login screen, and the backend keeps the
        // new password.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("newpass1", backend.account("13800000001").password);
    }

    @Test
    public void aPayPasswordSetHereShowsAsSet() throws Exception {
        ActivityController<AccountSaveActivity> safety = openAccountSafety(logInToMe("13800000001", "secret12"));
        tap(safety.get().getWindow().getDecorView(), R.id.ll_pay_pwd);
        tapInDialog("设置支付密码");
        DenglumimaActivity pay = open(DenglumimaActivity.class).get();
        sendCode(pay, R.id.tvCountDown, "13800000001");
        View screen = pay.getWindow().getDecorView();
        type(screen, R.id.bind_yanzhengma, backend.lastCode("13800000001"));
        type(screen, R.id.bind_xinmima, "123456");
        type(screen, R.id.bind_querenmima, "654321");
        tap(screen, R.id.re_wancheng);
        // Mismatched entries stop at a toast and the screen stays open.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.bind_querenmima, "123456");
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.re_wancheng);
        Backend.waitFor(pay::isFinishing);
        assertEquals("123456", backend.account("13800000001").payPassword);

        // Pausing and resuming the overview makes it fetch the account again, which now shows the
        // pay password as set.
        safety.pause().resume();
        Backend.waitFor(() -> text(safety.get(), R.id.tv_pay_pwd).equals("已设置"));
    }

    /** From the account safety screen or, with fromMeTab, the Me tab's own 注销 entry. */
    private ActivityController<CancelAccount2Activity> startClosing(boolean fromMeTab) throws Exception {
        MainActivity me = logInToMe("13800000001", "secret12");
        if (fromMeTab) {
            tap(me.getWindow().getDecorView(), R.id.tv_logoff);
        } else {
            tap(openAccountSafety(me).get().getWindow().getDecorView(), R.id.ll_logoff);
        }
        tapInDialog("注销");
        CancelAccount1Activity agreement = open(CancelAccount1Activity.class).get();
        View screen = agreement.getWindow().getDecorView();
        // The agreement link opens YinanwentiActivity, whose web view loads agreement type 1 from
        // the backend; open consumes that start, so the last open sees CancelAccount2Activity.
        find(screen, "《用户注销协议》").performClick();
        assertEquals(backend.url() + "merchantapi/agreementPolicy/getAgreementPolicyContent?type=1",
                ((WebView) open(YinanwentiActivity.class).get().findViewById(R.id.wv_tech_content)).getUrl());
        find(screen, "下一步").performClick();
        // Without ticking iv_check, 下一步 only shows a toast.
        assertEquals("请勾选同意“用户注销协议”", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.iv_check);
        find(screen, "下一步").performClick();
        return open(CancelAccount2Activity.class);
    }

    @Test
    public void anUnfinishedOrderStopsTheClosingAndIsListed() throws Exception {
        Map<String, Object> order = new HashMap<>();
        // An order with oStatus 6.0, together with a balance of 12.5, gives two reasons not to
        // close.
        order.put("oStatus", 6.0);
        String id = (String) backend.addOrder(backend.account("13800000001"), order).get("payOrderID");
        backend.account("13800000001").balance = 12.5;
        CancelAccount2Activity check = startClosing(false).get();
        Backend.waitFor(() -> check.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, check.findViewById(R.id.ll_yes).getVisibility());
        RecyclerView reasons = check.findViewById(R.id.rv_cannot);
        // RecyclerView creates its rows only during layout, so it is measured and laid out by hand
        // before getChildAt can return rows.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        assertEquals(2, reasons.getAdapter().getItemCount());
        // The second row answers with the withdrawal toast, and the first opens the list of
        // outstanding orders.
        reasons.getChildAt(1).performClick();
        assertEquals("提现功能维护中，请联系客服提现", ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(0).performClick();

        OutstandingOrdersActivity orders = open(OutstandingOrdersActivity.class).get();
        // tv_top_cue mentions the count, 1, once the list has loaded, and the adapter holds the
        // seeded order's payOrderID.
        Backend.waitFor(() -> text(orders, R.id.tv_top_cue).contains("1"));
        RecyclerView list = orders.findViewById(R.id.rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((OutstandingOrdersAdapter) list.getAdapter()).getData().contains(id));
    }

    @Test
    public void aClosedAccountNoLongerLogsIn() throws Exception {
        Map<String, Object> completed = new HashMap<>();
        // A completed order (oStatus 4.0) does not block closing, so ll_yes shows instead of
        // ll_no.
        completed.put("oStatus", 4.0);
        completed.put("oStatusStr", "已完成");
        backend.addOrder(backend.account("13800000001"), completed);
        CancelAccount2Activity check = startClosing(true).get();
        Backend.waitFor(() -> check.findViewById(R.id.ll_yes).getVisibility() == View.VISIBLE);
        View screen = check.getWindow().getDecorView();
        ((View) check.findViewById(R.id.iv1).getParent()).performClick();
        find(screen, "下一步").performClick();

        CancelAccount3Activity code = open(CancelAccount3Activity.class).get();
        sendCode(code, R.id.tv_get_code, "13800000001");
        type(code.getWindow().getDecorView(), R.id.et_code, backend.lastCode("13800000001"));
        // Closing takes the code, the 确认注销 button and a second confirmation in a dialog.
        find(code.getWindow().getDecorView(), "确认注销").performClick();
        tapInDialog("确定注销");
        Backend.waitFor(() -> backend.account("13800000001").closed);

        // Logging in again with the old credentials shows "该账号已注销" and leaves the login screen
        // open.
        LoginActivity login = logIn("13800000001", "secret12");
        Backend.waitFor(() -> inDialog("该账号已注销") != null);
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aRobotCheckOpensTheCaptchaAndTheRetryGoesThrough() throws Exception {
        ActivityController<AccountSaveActivity> safety = openAccountSafety(logInToMe("13800000001", "secret12"));
        // With captcha set, the backend asks for a robot check on the account's next requests;
        // payPassword is set so the retry shows a changed value.
        backend.account("13800000001").captcha = true;
        backend.account("13800000001").payPassword = "123456";
        safety.pause().resume();
        // The reload on resume meets the check, and the app starts CaptchaActivity.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<CaptchaActivity> captcha = open(CaptchaActivity.class);
        tap(captcha.get().getWindow().getDecorView(), R.id.tv_captcha_confirm);
        Backend.waitFor(captcha.get()::isFinishing);
        captcha.destroy();

        safety.pause().resume();
        // After the captcha is confirmed, the next resume's request goes through and shows the pay
        // password as set.
        Backend.waitFor(() -> text(safety.get(), R.id.tv_pay_pwd).equals("已设置"));
    }

    @Test
    public void aSubAccountOpensOnlyWhatItsPermissionsAllow() throws Exception {
        // A sub-account under the merchant, with only the BASE_INFORMATION and MY_ORDER
        // permissions.
        AccountSafetyEndpoints.addSubAccount(backend, backend.account("13800000001"), "13600000006", "sub12345", "BASE_INFORMATION", "MY_ORDER");
        // Cleared as in Screens.logIn, since this login is driven by hand to switch on the
        // sub-account option and type the company name.
        AntiShakeUtils.isInvalidClick(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.iv_agree);
        tap(screen, R.id.iv_sub);
        type(screen, R.id.et_phone, "13600000006");
        type(screen, R.id.et_password, "sub12345");
        type(screen, R.id.et_company, "ACME");
        tap(screen, R.id.tv_login);
        Backend.waitFor(login::isFinishing);

        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, next()).setup();
        MainActivity main = shown.get();
        View shell = main.getWindow().getDecorView();
        tap(shell, R.id.ll_daiguyong);
        // With MY_ORDER, ll_daiguyong switches to the order tab; without ACCOUNT_BALANCE,
        // PermissUtils.zhanghuyue stays false.
        Backend.waitFor(() -> main.getCurrentTab() == MainActivity.TAB_ORDER && !PermissUtils.zhanghuyue);

        // The main account changes the permissions: Home's refresh on the next resume fetches them.
        backend.account("13600000006").permissions.remove("MY_ORDER");
        backend.account("13600000006").permissions.add("ACCOUNT_BALANCE");
        shown.pause().resume();
        Backend.waitFor(() -> PermissUtils.zhanghuyue);
        // Cleared again before the second tap on ll_daiguyong, so the earlier tap's time does not
        // count against it.
        AntiShakeUtils.isInvalidClick(null);
        tap(shell, R.id.ll_daiguyong);
        // Without MY_ORDER the same tap now shows the no-permission dialog, which 知道了 closes.
        Backend.waitFor(() -> inDialog("您暂无此权限，请联系主账号开通") != null);
        inDialog("知道了").performClick();
        tap(shell, R.id.tv_tab_me);
        tap(shell, R.id.ll_account_save);
        // Account safety is refused the same way, while the account info row still opens
        // ZhanghuxinxiActivity.
        Backend.waitFor(() -> inDialog("您暂无此权限，请联系主账号开通") != null);
        tap(shell, R.id.re_zhanghaoxinxi);
        assertEquals(ZhanghuxinxiActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void thePermissionPageAsksReportsTheGrantAndCloses() {
        // An array, so the anonymous callback can set the flag.
        boolean[] granted = {false};
        PermissionRequestActivity.startActivity(Robolectric.setupActivity(Activity.class), new String[]{Manifest.permission.CAMERA},
                new PermissionRequestActivity.PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestGranted() {
                        granted[0] = true;
                    }

                    @Override
                    public void onPermissionRequestDenied() {
                    }
                });
        PermissionRequestActivity page = open(PermissionRequestActivity.class).get();
        // The page requested the camera permission, and the result is then delivered by hand with
        // the same request code.
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
        // A grant reaches the callback, and the page finishes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterThreeVoiceCodesAPictureCodeIsAskedFor() throws Exception {
        AccountSaveActivity safety = openAccountSafety(logInToMe("13800000001", "secret12")).get();
        tap(safety.getWindow().getDecorView(), R.id.ll_pay_pwd);
        tapInDialog("设置支付密码");
        DenglumimaActivity pay = open(DenglumimaActivity.class).get();
        // Three voice-code taps, each waiting for a code that differs from the one before; on the
        // first round last is null, which the != null check covers.
        for (int i = 0; i < 3; i++) {
            String last = backend.lastCode("13800000001");
            tap(pay.getWindow().getDecorView(), R.id.tv_tishi);
            Backend.waitFor(() -> backend.lastCode("13800000001") != null && !backend.lastCode("13800000001").equals(last));
        }
        // A fourth request shows a dialog asking for a picture code, and confirming it empty gives
        // a toast.
        tap(pay.getWindow().getDecorView(), R.id.tv_tishi);
        tapInDialog("确定");
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // Types into the dialog that holds 确定; the backend rejects "wxyz" with a toast.
        type(inDialog("确定").getRootView(), R.id.et_code, "wxyz");
        inDialog("确定").performClick();
        Backend.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}

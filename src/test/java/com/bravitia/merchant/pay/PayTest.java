/*
 * Robolectric tests that drive the merchant app's payment screens against the in-process backend
 * stub held by TestQbApp, then check both what the screens show and the stub's stored state. Setup
 * goes through merchantWithOrder, which seeds an account and an unpaid order before logging in;
 * waitingForPayment then hosts the legacy order list inside MainActivity and waits for its rows.
 * The pay helpers walk the same chain of dialogs, PayDialog and then YuerzhifuDialog for the
 * balance password, clicking only through tap so the main looper is idle before each click.
 * Robolectric does not launch started activities, so each test builds the next activity itself
 * from the Intent it reads off the shadow.
 */
package com.bravitia.merchant.pay;

import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.dialog.YuerzhifuDialog;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.order.OrderFragment;
import com.bravitia.merchant.module.fragment.order.daifukuan.DaifukuanDingdanFragment;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.module.fragment.wall.WallActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import com.bravitia.merchant.widget.SangjiaqiankuanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;
import backendstub.PayEndpoints;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_ui.dialog.PayDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** What the payment channels' stand-in answers. */
    public static final String NOT_PAID = "未支付：当前版本不支持第三方支付";

    /**
     * The same static stub the app's requests reach, so accounts and orders seeded through it and
     * the later backend.order(...) checks see one shared set of data.
     */
    private final BackendStub backend = TestQbApp.backend;

    /** Taps once the main looper is idle (ButterKnife takes one click per looper turn). */
    public static void tap(View root, int id) {
        // Runs pending main-looper work first, so two taps in a row (a row's checkbox, then the
        // merged-pay button) both register instead of the second being dropped.
        ShadowLooper.idleMainLooper();
        Screens.tap(root, id);
    }

    /** The last shown dialog of this class that still shows, or null. */
    public static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        // Keeps overwriting found, so among several matching dialogs the one shown last wins;
        // dismissed ones of the same class are skipped, and null comes back when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    /** A merchant with 500 yuan and pay password 123456, an unpaid 120 yuan order, logged in. */
    public static BackendStub.Account merchantWithOrder(BackendStub backend) throws Exception {
        BackendStub.Account account = backend.addMerchant("13800000003", "secret12", "ACME");
        // 500 minus the 120 order below gives the 380.00 the wallet test expects, and minus the 50
        // penalty gives 450.
        account.balance = 500;
        account.payPassword = "123456";
        Map<String, Object> order = new HashMap<>();
        order.put("payOrderID", "2001");
        // Status 0 with the text 待付款 is what puts the order on the unpaid page; a successful
        // payment is checked by oStatus turning to 1.
        order.put("orderStatus", 0);
        order.put("oStatus", 0);
        order.put("oStatusStr", "待付款");
        order.put("orderType", 0);
        order.put("orderCost", 120.0);
        order.put("customerName", "王先生");
        backend.addOrder(account, order);
        // Logging in must come after seeding, because the account has to exist in the stub when
        // the app sends its log-in request.
        logIn("13800000003", "secret12");
        return account;
    }

    public static void logIn(String phone, String password) throws Exception {
        Screens.loggedIn(phone, password);
        // Drops the activities the log-in started, so later getNextStartedActivity calls return
        // only what the test's own taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The legacy order list's 待付款 page (nothing in the app opens that list now, so it is hosted here), with its rows loaded. */
    static View waitingForPayment(MainActivity main) throws Exception {
        OrderFragment legacy = OrderFragment.create();
        // commitNow attaches the fragment synchronously, so its child fragments exist before the
        // wait below starts looking for them.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, legacy).commitNow();
        // One-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        View[] page = new View[1];
        Backend.waitFor(() -> {
            for (Fragment child : legacy.getChildFragmentManager().getFragments()) {
                if (child instanceof DaifukuanDingdanFragment && child.getView() != null) {
                    page[0] = child.getView();
                }
            }
            // Done only when the unpaid page has a view and its list has laid out at least one
            // row, meaning the stub's order has arrived.
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.rv)).getChildCount() > 0;
        });
        return page[0];
    }

    /** Selects the first order of the page and pays it from the balance with the password. */
    static void payFromBalance(View page, String password) throws Exception {
        RecyclerView rows = page.findViewById(R.id.rv);
        // Selects the first row, then merges payment for the selection; this helper assumes the
        // seeded order is that first row.
        tap(rows.getChildAt(0), R.id.cb_xuanze);
        tap(page, R.id.tv_hebingfukuan);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The order's cost of 120.0 shows with two decimals in the pay dialog.
        assertEquals("120.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        // No row is picked here, so the dialog's default choice has to be the one that asks for
        // the balance password, or the wait below never ends.
        tap(pay.getWindow().getDecorView(), R.id.btn_pay);
        Backend.waitFor(() -> shown(YuerzhifuDialog.class) != null);
        Dialog yuer = shown(YuerzhifuDialog.class);
        type(yuer.getWindow().getDecorView(), R.id.et_yuer_password, password);
        tap(yuer.getWindow().getDecorView(), R.id.tv_yuer_confirm);
    }

    /** In the pay dialog that shows: picks the row (a channel, or the balance with its password) and pays. */
    public static void payInDialog(int row, String password) throws Exception {
        Backend.waitFor(() -> shown(PayDialog.class) != null);
        View pay = shown(PayDialog.class).getWindow().getDecorView();
        // row is the id of a row in the pay dialog; the password is only typed when the chosen row
        // opens the balance password dialog.
        tap(pay, row);
        tap(pay, R.id.btn_pay);
        // Null means a channel row that asks for no password, such as the third-party channels
        // whose stub answer is NOT_PAID.
        if (password != null) {
            Backend.waitFor(() -> shown(YuerzhifuDialog.class) != null);
            View yuer = shown(YuerzhifuDialog.class).getWindow().getDecorView();
            type(yuer, R.id.et_yuer_password, password);
            tap(yuer, R.id.tv_yuer_confirm);
        }
    }

    @Test
    public void anOrderPaidFromTheBalanceShowsAsPaidInTheWalletAndTheStatement() throws Exception {
        BackendStub.Account account = merchantWithOrder(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = waitingForPayment(main);

        payFromBalance(page, "123456");
        Backend.waitFor(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The paid order leaves the unpaid page, so its list empties.
        Backend.waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);
        assertEquals(1, backend.order("2001").get("oStatus"));

        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        // The balance row on the Me tab starts WallActivity, which is built below from that
        // Intent.
        tap(main.getWindow().getDecorView(), R.id.re_zhanghuyuer);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WallActivity.class.getName(), next.getComponent().getClassName());
        WallActivity wall = Robolectric.buildActivity(WallActivity.class, next).setup().get();
        // 500 - 120 = 380, shown with two decimals once the wallet has loaded the balance.
        Backend.waitFor(() -> "380.00".equals(((TextView) wall.findViewById(R.id.tv_qian)).getText().toString()));

        tap(wall.getWindow().getDecorView(), R.id.lin_zhanghumingxi);
        next = shadowOf(wall).getNextStartedActivity();
        ZhanghumingxiActivity statement = Robolectric.buildActivity(ZhanghumingxiActivity.class, next).setup().get();
        RecyclerView list = statement.findViewById(R.id.rv);
        Backend.waitFor(() -> list.getChildCount() == 1);
        // One statement entry, the order's 120 as an outgoing amount labelled as an order payment,
        // matching one entry in the stub's ledger.
        assertEquals("-120.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_jiner)).getText().toString());
        assertEquals("订单支付", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fangshi)).getText().toString());
        assertEquals(1, PayEndpoints.ledger(backend, account).size());
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessageAndPaysNothing() throws Exception {
        BackendStub.Account account = merchantWithOrder(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 654321 is not the seeded 123456, so the stub refuses and its message comes back as a
        // toast.
        payFromBalance(waitingForPayment(main), "654321");
        Backend.waitFor(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Balance and order status are both unchanged after the refusal.
        assertEquals(500.0, account.balance, 0);
        assertEquals(0, backend.order("2001").get("oStatus"));
    }

    @Test
    public void anOutstandingPenaltyShownOnHomeIsPaidFromTheWalletAndTheSuccessPageLeadsToPublishing() throws Exception {
        BackendStub.Account account = merchantWithOrder(backend);
        // A 50 yuan penalty tied to after-sale order CS1, which the home screen shows in a
        // SangjiaqiankuanDialog once MainActivity starts.
        PayEndpoints.addPenalty(backend, account, 50, "CS1");
        CouponEndpoints.runActivity(backend, "merchantRegister", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SangjiaqiankuanDialog);
        assertEquals("售后单CS1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dingdanhao)).getText().toString());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_lijizhifu);

        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Unlike payFromBalance, this flow picks the balance row explicitly before paying.
        tap(pay, R.id.rl_balance_pay);
        tap(pay, R.id.btn_pay);
        Backend.waitFor(() -> shown(YuerzhifuDialog.class) != null);
        View yuer = shown(YuerzhifuDialog.class).getWindow().getDecorView();
        type(yuer, R.id.et_yuer_password, "123456");
        tap(yuer, R.id.tv_yuer_confirm);

        // Success is seen as a started activity rather than a toast; the balance then drops from
        // 500 to 450.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(450.0, account.balance, 0);
        DingdanzhifuchenggongActivity success = Robolectric.buildActivity(DingdanzhifuchenggongActivity.class, next).setup().get();
        assertEquals("¥ 50.00", ((TextView) success.findViewById(R.id.tv_jiner)).getText().toString());
        // The bottom banner only becomes visible after it has loaded, so the test waits for it
        // before tapping.
        Backend.waitFor(() -> success.findViewById(R.id.iv_bottom_banner).getVisibility() == View.VISIBLE);
        tap(success.getWindow().getDecorView(), R.id.iv_bottom_banner);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.aiv_double_deliver) != null);
        // The offer's button leads to placing an order (the platform sends the coupons for orders).
        ShadowDialog.getLatestDialog().findViewById(R.id.aiv_order).performClick();
        // The offer's order button starts an activity with the extra type set to publish.
        assertEquals("publish", shadowOf(success).getNextStartedActivity().getStringExtra("type"));
        tap(success.getWindow().getDecorView(), R.id.tv_chakandingdan);
        // Idling lets the view-order tap's work run before the main activity's tab is read.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.TAB_PUBLISH, main.getCurrentTab());
    }

    @Test
    public void thePayFailurePageOpenedAsConfirmOrderOpensItLeadsBackToPayAgain() {
        // Started with an empty Intent, so the page has to open without any extras.
        ZhifushibaiActivity failed = Robolectric.buildActivity(ZhifushibaiActivity.class, new Intent()).setup().get();
        assertEquals("支付结果", ((ActionBarCommon) failed.findViewById(R.id.abc)).getTitleTextView().getText().toString());
        tap(failed.getWindow().getDecorView(), R.id.tv_chongxinzhifu);
        // Paying again finishes the failure page, which leads back to the screen that opened it.
        assertTrue(failed.isFinishing());
    }
}

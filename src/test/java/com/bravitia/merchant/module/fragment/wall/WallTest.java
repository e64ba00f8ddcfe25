/*
 * Checks the wallet screens under Robolectric against the backend stub: balance, withdrawal,
 * recharge, statement, income details, pay settings and the legacy withdrawal. setUp gives each
 * test a merchant with a recorded 500 recharge and pay password 123456, then logs in; wallet()
 * walks from the Me tab to WallActivity and waits for 500.00. Tests read account.balance and the
 * stub's ledger to see what the screens did. Unlike PlaceOrderTest's open, next here reads starts
 * from the given activity's own queue and does not wait.
 */
package com.bravitia.merchant.module.fragment.wall;

import static com.bravitia.merchant.pay.PayTest.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.dialog.YuerzhifuDialog;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.wall.yuertixian.TakeCashActivity;
import com.bravitia.merchant.module.fragment.wall.yuertixian.YuertixianActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghumingxin.zhanghuxiangqing.ZhanghuxiangqingActivity;
import com.bravitia.merchant.pay.PayTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;
import backendstub.PayEndpoints;

@RunWith(RobolectricTestRunner.class)
public class WallTest {

    /**
     * setUp adds a new merchant to this stub for each test.
     */
    private final BackendStub backend = TestQbApp.backend;
    private BackendStub.Account account;

    /** A merchant who recharged 500 yuan by Alipay, with pay password 123456, logged in. */
    @Before
    public void setUp() throws Exception {
        account = backend.addMerchant("13800000004", "secret12", "ACME");
        account.payPassword = "123456";
        // The recorded 500 recharge is what later checks expect as the 500.00 balance, the single
        // statement row and the withdrawal row.
        PayEndpoints.recharged(backend, account, 500, "支付宝", "138****0004");
        PayTest.logIn("13800000004", "secret12");
    }

    /** The wallet, opened from the Me tab, with its balance shown. */
    private WallActivity wallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        tap(main.getWindow().getDecorView(), R.id.re_zhanghuyuer);
        // WallActivity is built from the start MainActivity recorded, and the balance field must
        // read 500.00 before a test goes on.
        WallActivity wall = next(main, WallActivity.class);
        Backend.waitFor(() -> "500.00".equals(text(wall, R.id.tv_qian)));
        return wall;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // No wait here, so callers first wait on peekNextStartedActivity where the start may come
        // late; with no start queued getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The withdrawal dialog of TakeCashActivity's first recharge row. */
    private Dialog withdrawal(TakeCashActivity takeCash) throws Exception {
        RecyclerView rows = takeCash.findViewById(R.id.rv);
        // Waits for a recharge row and the ¥500.00 figure; the dialog returned is whichever was
        // shown last.
        Backend.waitFor(() -> rows.getChildCount() > 0 && text(takeCash, R.id.tv_account_left).equals("¥500.00"));
        tap(rows.getChildAt(0), R.id.tv_take_cash);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theWalletShowsTheBalanceAndOpensTheWithdrawalWhereTheBalanceDropsByTheAmount() throws Exception {
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.lin_yuertixian);
        Backend.waitFor(() -> shadowOf(wall).peekNextStartedActivity() != null);
        TakeCashActivity takeCash = next(wall, TakeCashActivity.class);

        Dialog dialog = withdrawal(takeCash);
        View recharge = ((RecyclerView) takeCash.findViewById(R.id.rv)).getChildAt(0);
        // The row's time follows a yyyy-MM-dd HH:mm:ss layout.
        assertTrue(((TextView) recharge.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        type(dialog.getWindow().getDecorView(), R.id.met_max, "200");
        type(dialog.getWindow().getDecorView(), R.id.met_password, "123456");
        tap(dialog.getWindow().getDecorView(), R.id.tv_sub);
        // A one-element array lets the lambda store what it finds; the first showing dialog with a
        // tip title is kept, and later passes keep that value.
        TextView[] tip = new TextView[1];
        Backend.waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                tip[0] = shown.isShowing() && tip[0] == null ? shown.findViewById(R.id.tv_tip_title) : tip[0];
            }
            return tip[0] != null;
        });
        assertEquals("提交成功", tip[0].getText().toString());
        // 500 less the 200 withdrawn leaves 300.0 in the stub account, and the ledger's first
        // entry is the withdrawal.
        assertEquals(300.0, account.balance, 0);
        assertEquals("提现", PayEndpoints.ledger(backend, account).get(0).get("type"));
    }

    @Test
    public void withdrawalDoesNotOpenOnceTheBalanceIsSpent() throws Exception {
        WallActivity wall = wallet();
        // The stub balance is cut to 0 after the wallet shows 500.00, so the refusal on tap
        // reflects the stub's figure, not the one on screen.
        account.balance = 0;
        tap(wall.getWindow().getDecorView(), R.id.lin_yuertixian);
        Backend.waitFor(() -> "账户余额为0，暂无可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen is started.
        assertTrue(shadowOf(wall).peekNextStartedActivity() == null);
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsCappedWithTheAppsMessage() throws Exception {
        TakeCashActivity takeCash = Robolectric.buildActivity(TakeCashActivity.class).setup().get();
        Dialog dialog = withdrawal(takeCash);
        // 800 exceeds the 500 balance; the dialog rewrites the amount to 500 and shows the limit
        // message.
        type(dialog.getWindow().getDecorView(), R.id.met_max, "800");

        assertEquals("提现金额不能超过500元", ((TextView) dialog.findViewById(R.id.tv_max)).getText().toString());
        assertEquals("500", ((TextView) dialog.findViewById(R.id.met_max)).getText().toString());
    }

    @Test
    public void aRechargeThroughTheChannelIsNotPaidAndShowsTheFailurePage() throws Exception {
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.lin_zhanghuchongzhi);
        ZhanghuchongzhiActivity recharge = next(wall, ZhanghuchongzhiActivity.class);
        // The 1000 option is sent through the payment channel, which is not paid here; the failure
        // page's reason starts with 未支付 and the balance stays 500.0.
        tap(recharge.getWindow().getDecorView(), R.id.tv_1000);
        tap(recharge.getWindow().getDecorView(), R.id.re_lijichongzhi);

        Backend.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        ChongzhishibaiActivity failed = next(recharge, ChongzhishibaiActivity.class);
        assertTrue(text(failed, R.id.tv_shibaiyuanyin).startsWith("未支付"));
        assertEquals(500.0, account.balance, 0);
    }

    @Test
    public void aRechargeAmountTypedAsZeroPointFiveIsHeldToTheMinimum() throws Exception {
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.lin_zhanghuchongzhi);
        ZhanghuchongzhiActivity recharge = next(wall, ZhanghuchongzhiActivity.class);
        View screen = recharge.getWindow().getDecorView();
        // Keystroke by keystroke: the lone "0" is cleared, then "." and "5" follow.
        for (String typed : new String[]{"0", ".", ".5"}) {
            // Each string is set in turn as the whole field text.
            type(screen, R.id.et_money, typed);
        }
        tap(screen, R.id.re_lijichongzhi);
        // 0.5 is below the 10 minimum, so the toast shows and nothing is credited.
        assertEquals("充值金额最低10元，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(500.0, account.balance, 0);
    }

    @Test
    public void theStatementListsTheRechargeAndOpensItsDetail() throws Exception {
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.lin_zhanghumingxi);
        ZhanghumingxiActivity statement = next(wall, ZhanghumingxiActivity.class);
        RecyclerView list = statement.findViewById(R.id.rv);
        // The one row is the setUp recharge, whose detail shows +500.00.
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_shijian)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        list.getChildAt(0).performClick();

        ZhanghuxiangqingActivity detail = next(statement, ZhanghuxiangqingActivity.class);
        Backend.waitFor(() -> text(detail, R.id.tv_jiner).equals("+500.00"));
        assertEquals("充值", text(detail, R.id.tv_fangshi));
        assertEquals("余额充值", text(detail, R.id.tv_beizhu));
    }

    @Test
    public void incomeDetailsSumTheLedgerByPeriodFilterTheListByTheChosenPeriodAndShowTheYearsVouchersUsed() throws Exception {
        // Two vouchers are granted and only the first, 满100减20, is used, so the year's voucher
        // discount expected below is 20.00.
        CouponEndpoints.use(CouponEndpoints.grant(backend, account, "DAI_JIN", "满100减20", 2000, 10000, 30));
        CouponEndpoints.grant(backend, account, "DAI_JIN", "满50减5", 500, 5000, 30);
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.lin_shouzhimingxi);
        IncomeDetailActivity income = next(wall, IncomeDetailActivity.class);
        RecyclerView list = income.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Today's income is 500.00 with one list row, the recharge.
        Backend.waitFor(() -> text(income, R.id.tv_today).equals("500.00") && rows.getData().size() == 1);
        assertEquals("￥500.00", text(income, R.id.tv_last_money));

        tap(income.getWindow().getDecorView(), R.id.ll_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming with no period chosen gives the choose-time toast.
        tap(picker.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        ViewGroup quick = picker.findViewById(R.id.tfl_choose_date);
        // The fourth quick choice is 上月; the list empties because the one entry, made in setUp
        // today, falls outside it.
        quick.getChildAt(3).performClick();
        tap(picker.getWindow().getDecorView(), R.id.tv_confirm);
        Backend.waitFor(() -> rows.getData().isEmpty());
        assertEquals("上月", text(income, R.id.tv_time));

        // 本年优惠统计: the voucher used, no compensation coupon nor multi-goods discount, and the total.
        tap(income.getWindow().getDecorView(), R.id.tab_favourable);
        // The favourable tab reuses these fields with new titles: the voucher 20.00 in tv_week and
        // tv_today, the other two discounts 0.00.
        Backend.waitFor(() -> text(income, R.id.tv_week).equals("20.00"));
        assertEquals("优惠券优惠(元)", text(income, R.id.tv_week_title));
        assertEquals("20.00", text(income, R.id.tv_today));
        assertEquals("0.00", text(income, R.id.tv_month_this));
        assertEquals("0.00", text(income, R.id.tv_month_last));
    }

    @Test
    public void paySettingsFromTheWalletTurnOnPasswordFreePaymentWithThePayPassword() throws Exception {
        WallActivity wall = wallet();
        tap(wall.getWindow().getDecorView(), R.id.ll_pay_setting);
        PaySettingActivity settings = next(wall, PaySettingActivity.class);
        CompoundButton skip = settings.findViewById(R.id.sw_skip_password);
        // The looper is idled so pending setup work runs before the click toggles the switch.
        ShadowLooper.idleMainLooper();
        skip.performClick();

        // Turning the switch on asks for the pay password in YuerzhifuDialog; the correct 123456
        // from setUp leaves the switch checked.
        Backend.waitFor(() -> PayTest.shown(YuerzhifuDialog.class) != null);
        View yuer = PayTest.shown(YuerzhifuDialog.class).getWindow().getDecorView();
        type(yuer, R.id.et_yuer_password, "123456");
        tap(yuer, R.id.tv_yuer_confirm);
        Backend.waitFor(skip::isChecked);
        assertEquals("已开启免密支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLegacyWithdrawalShowsTheBoundAlipayAccountAndTheFee() throws Exception {
        // bindAlipay stores the masked account the legacy screen shows; the screen is built
        // directly with an empty intent.
        PayEndpoints.bindAlipay(backend, account, "138****0004");
        YuertixianActivity legacy = Robolectric.buildActivity(YuertixianActivity.class, new Intent()).setup().get();
        Backend.waitFor(() -> text(legacy, R.id.tv_zhifubaobangdingzhuangtai).equals("138****0004")
                && text(legacy, R.id.tv_ketixianjiner).equals("500.00"));

        type(legacy.getWindow().getDecorView(), R.id.bind_tixianjiner, "100");
        tap(legacy.getWindow().getDecorView(), R.id.re_tijiaoshenqing);
        TextView[] message = new TextView[1];
        // Unlike the tip search above, each showing dialog with a message overwrites the last, so
        // the latest such dialog wins.
        Backend.waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                message[0] = shown.isShowing() && shown.findViewById(R.id.tv_tip_message) != null ? shown.findViewById(R.id.tv_tip_message) : message[0];
            }
            return message[0] != null;
        });
        // A withdrawal of 100 shows the bound account and a 0.00 fee.
        assertEquals("提现到支付宝账户：138****0004\n手续费：0.00元", message[0].getText().toString());
    }
}

/*
 * Tests screens reached from the Me tab and provides two helpers that other tests reuse. meTab
 * adds a merchant to the shared backend, logs in through Screens.meTab and waits for the account
 * row to exist. open takes the next activity the application started, checks its class, and builds
 * that activity from the same intent. The tests cover account switching, the sub-account add and
 * edit forms, and the page engine's image preview.
 */
package com.bravitia.merchant.module.fragment.me;

import static com.bravitia.merchant.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.zizhanghao.qihuanzhanghao.QiehuanzhanghaoActivity;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.ZizhanghaoActivity;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.bianjizizhanghao.BianjizizhanghaoActivity;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao.TianjiazizhanghaoActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponTest;
import com.bravitia.merchant.pay.PayTest;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.cml.module.ModuleView;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {

    /** Logs a merchant in through the log-in screen, then shows the main shell's Me tab. */
    public static MainActivity meTab() throws Exception {
        TestQbApp.backend.addMerchant("13800000001", "secret12", "ACME");
        MainActivity activity = Screens.meTab("13800000001", "secret12");
        // The account row exists only once the Me tab's views are built, so callers can look up
        // its rows straight away.
        Backend.waitFor(() -> activity.findViewById(R.id.re_zhanghaoxinxi) != null);
        return activity;
    }

    /** Opens the screen that the app asked Android to start. */
    public static Activity open(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent, so each call consumes one start. A test that
        // opens several screens must call open in the order they were started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the started intent hands the screen the same extras a real start would.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void switchingAccountsListsTheAccountsAndAddingOrEditingASubAccountChecksItsRoleFirst() throws Exception {
        View me = meTab().getWindow().getDecorView();
        tap(me, R.id.lin_qiehuanzhanghao);
        Activity accounts = open(QiehuanzhanghaoActivity.class);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.tv_fanhui).getVisibility());
        assertEquals(4, ((RecyclerView) accounts.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Adding and editing a sub-account check their fields in order and send nothing.
        tap(me, R.id.lin_zizhanghao);
        // The sub-account list stays open and is reused below, because its first row is later
        // tapped to open the edit form.
        View subAccounts = open(ZizhanghaoActivity.class).getWindow().getDecorView();
        PayTest.tap(subAccounts, R.id.tianjia);
        PayTest.tap(open(TianjiazizhanghaoActivity.class).getWindow().getDecorView(), R.id.re_dibu);
        // The add form is submitted with no role chosen, so the expected toast asks for a role.
        assertEquals("请选择所属角色", ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the next assertion cannot pass on the toast left by the add
        // form.
        ShadowToast.reset();
        // Tapping the first row of the sub-account list opens the edit form, which must refuse a
        // missing role in the same way.
        CouponTest.row(subAccounts.findViewById(R.id.rv), 0).performClick();
        PayTest.tap(open(BianjizizhanghaoActivity.class).getWindow().getDecorView(), R.id.re_dibu);
        assertEquals("请选择所属角色", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageEnginesPreviewOpensTheImageViewerOnItsTwoImages() {
        String url = TestQbApp.backend.url();
        // Passes index 1 with two URLs. The viewer should open on the second image, which shows
        // that the index counts from zero.
        new ModuleView().previewImage(RuntimeEnvironment.getApplication(), 1, new ArrayList<>(Arrays.asList(url + "a.png", url + "b.png")));
        ViewPager pager = open(DutuxianshiActivity.class).findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}

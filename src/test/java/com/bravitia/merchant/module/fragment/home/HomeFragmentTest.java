/*
 * Tests the home tab of MainActivity and the screens it opens, using the shared TestQbApp.backend
 * with one merchant logged in by setUp. Each test seeds the backend through order, HomeEndpoints
 * and CouponEndpoints, builds MainActivity, and waits for the loaded views. It then asserts on
 * counters, banners, dialogs, the quick reorder list and the activities started. rows lays a
 * RecyclerView out at a fixed size so that its children exist. images collects clickable image
 * views wherever they sit inside a banner.
 */
package com.bravitia.merchant.module.fragment.home;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.pay.PayTest;
import com.bravitia.merchant.widget.ActDialog;
import com.bravitia.merchant.widget.AdvDialog;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.guide.GuideActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.systemmaintenance.SystemMaintenAct;
import com.bravitia.merchant.module.activity.tip.TipExampleAct;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.didi.chameleon.sdk.container.CmlContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;
import backendstub.HomeEndpoints;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendStub backend;
    private BackendStub.Account account;

    @Before
    public void setUp() throws Exception {
        backend = TestQbApp.backend;
        // The account is kept in a field so that orders can be attached to this merchant later.
        account = backend.addMerchant("13800000008", "secret12", "ACME");
        // Logs in with the phone and password just added, so the home screens load this merchant's
        // data.
        Screens.loggedIn("13800000008", "secret12");
    }

    @Test
    public void homeShowsTheMerchantCountersAndBannerFromTheStandIn() throws Exception {
        // One order is added at each of three oStatus values. Because tv_daifukuan_count and
        // tv_daiguyong_count each read 1, status 0 and status 6 each feed one of those counters
        // and status 4 feeds neither.
        order(0, "待付款");
        order(6, "选师傅");
        order(4, "已完成");
        HomeEndpoints.addBanner(backend, backend.url() + "files/banner.png", "/pages/orderSearch/index");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One wait covers a counter, the merchant name and the banner together, so none of the
        // assertions below runs against a half-loaded screen.
        Backend.waitFor(() -> "1".equals(text(main, R.id.tv_daifukuan_count)) && "ACME".equals(text(main, R.id.tv_username))
                && main.findViewById(R.id.banner_view).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_daiguyong_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_pending_order).getVisibility());
    }

    @Test
    public void aBannerOpensItsAppScreenOrItsCmlPage() throws Exception {
        // The first path names an order page with orderid=PO1 and should open the order detail
        // screen with Id PO1. The second path should open the CML container, with no Id extra.
        HomeEndpoints.addBanner(backend, backend.url() + "files/a.png", "/pages/ordertail/index?orderid=PO1");
        HomeEndpoints.addBanner(backend, backend.url() + "files/b.png", "/package/pages/activity/index");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner_view);
        // The banner's image views are created as it loads, so the wait also needs at least two
        // clickable images.
        Backend.waitFor(() -> banner.getVisibility() == View.VISIBLE && images(banner).size() >= 2);
        // Comparing a set makes the check independent of the order of the images and of how many
        // views show the same banner.
        Set<String> opened = new HashSet<>();
        for (View image : images(banner)) {
            image.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the start caused by its own click.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A missing Id extra is concatenated as the text null, which is what the expected
            // entry for the CML page contains.
            opened.add(next.getComponent().getClassName() + " " + next.getStringExtra("Id"));
        }
        assertEquals(new HashSet<>(Arrays.asList(DingdanxiangqingActivity.class.getName() + " PO1",
                CmlContainerActivity.class.getName() + " null")), opened);
    }

    @Test
    public void homeInvitesToTheUnclaimedCouponsAndThenToTheRunningActivity() throws Exception {
        // Offers one coupon with the value 1500. The dialog is expected to show 15, so the amount
        // is held in hundredths: 1500 / 100 = 15.
        CouponEndpoints.offer(backend, "DAI_JIN", "新人券", 1500, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> PayTest.shown(AdvDialog.class) != null);
        Dialog adv = PayTest.shown(AdvDialog.class);
        assertEquals("15", ((TextView) adv.findViewById(R.id.tv_adv_amount)).getText().toString());
        adv.findViewById(R.id.tv_adv_receive).performClick();
        assertEquals(CouponCenterAct.class.getName(), Screens.nextScreen());

        // A second MainActivity is built after the activity link is added, so the ActDialog comes
        // from a fresh home load.
        HomeEndpoints.addActivityLink(backend, "merchantRegister", "popWindowPhone", backend.url() + "files/act.png", backend.url() + "h5/act");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> PayTest.shown(ActDialog.class) != null);
        // Clears every start queued so far, including the coupon centre and anything the two
        // shells started. The next intent read is then the one that the image tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PayTest.shown(ActDialog.class).findViewById(R.id.iv_act_image).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page URL travels as EXTRA_URL to the CML container, and it must equal the link's h5
        // address exactly.
        assertEquals(backend.url() + "h5/act", page.getStringExtra(CmlContainerActivity.EXTRA_URL));
    }

    @Test
    public void aDeletedQuickReorderRecordLeavesTheListAndATapOpensOrderModel() throws Exception {
        Map<String, Object> lock = new HashMap<>();
        lock.put("skuTitle", "智能锁安装");
        Map<String, Object> handle = new HashMap<>();
        handle.put("skuTitle", "门把手更换");
        Map<String, Object> fields = new HashMap<>();
        // One order with two goods items yields two rows in the quick reorder list, one per item.
        fields.put("orderGoodsItem", Arrays.asList(lock, handle));
        backend.addOrder(account, fields);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_quick_order);
        Backend.waitFor(() -> rows(list) == 2);

        // Deleting the first row first asks for confirmation in a dialog, and tapping its yes
        // button confirms the delete.
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_yes).performClick();
        Backend.waitFor(() -> rows(list) == 1);
        // A new shell loads the list again from the backend, which shows the deletion was stored
        // and not only removed from the adapter.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.rv_quick_order);
        Backend.waitFor(() -> rows(reloaded) == 1);
        // The row that remains is the second goods item, so its name contains that item's
        // skuTitle.
        assertTrue(((TextView) reloaded.getChildAt(0).findViewById(R.id.tv_order_name)).getText().toString().contains("门把手更换"));

        reloaded.getChildAt(0).findViewById(R.id.ll_goods).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderModelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCourseCardOpensTheOrderGuideWhichLeadsToPlacingAnOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isShown also needs every ancestor to be visible, so this waits until the card can
        // actually appear on screen.
        Backend.waitFor(() -> main.findViewById(R.id.cv_course).isShown());
        tap(main.getWindow().getDecorView(), R.id.cv_course);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewGroup) guide.findViewById(R.id.abc)).getChildAt(2).performClick();
        Intent publish = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("publish", publish.getStringExtra("type"));
    }

    @Test
    public void aMaintenanceAnswerOpensTheNoticeWithItsWindow() throws Exception {
        HomeEndpoints.startMaintenance(backend, "2026-12-18 00:00", "2026-12-18 06:00");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait needs the next queued start to be SystemMaintenAct. peek leaves that intent in
        // place for the getNextStartedActivity call below.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && SystemMaintenAct.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemMaintenAct notice = Robolectric.buildActivity(SystemMaintenAct.class, next).setup().get();
        // Both ends of the window are expected with slashes in place of dashes, joined by a single
        // hyphen.
        assertEquals("2026/12/18 00:00-2026/12/18 06:00", text(notice, R.id.tv_timestr));
    }

    @Test
    public void thePaySuccessScreensNoticeOpensTheExamples() throws Exception {
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), DingdanzhifuchenggongActivity.class)
                .putExtra("已付金额", "30.00").putExtra("方式", "商家欠款");
        DingdanzhifuchenggongActivity success = Robolectric.buildActivity(DingdanzhifuchenggongActivity.class, paid).setup().get();
        TextView tip = success.findViewById(R.id.tv_tip);
        Spanned notice = (Spanned) tip.getText();
        // The notice's link is a ClickableSpan inside the text, not a view. The test therefore
        // takes the first span and calls onClick with the TextView itself.
        notice.getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(tip);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TipExampleAct.class.getName(), next.getComponent().getClassName());
        TipExampleAct examples = Robolectric.buildActivity(TipExampleAct.class, next).setup().get();
        // Only the start of the content is checked, so later wording in the examples can change
        // without breaking the test.
        assertTrue(text(examples, R.id.tv_content).startsWith("示例一"));
    }

    /**
     * Adds an order for the logged-in account with only a status code and its label. The code is
     * passed as a double, just as MediaViewersTest passes 1.0.
     */
    private void order(double oStatus, String text) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("oStatus", oStatus);
        fields.put("oStatusStr", text);
        backend.addOrder(account, fields);
    }

    private static String text(android.app.Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Measures the list and lays it out at 1080 by 4000 pixels so that getChildAt finds its row
     * views. It returns the adapter's item count, or -1 while no adapter is set; -1 never matches
     * the counts the tests wait for.
     */
    private static int rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Walks the tree depth first and collects every ImageView that has a click listener, at any
     * depth. Images without a listener are left out, so placeholders are not tapped.
     */
    private static java.util.List<View> images(View view) {
        java.util.List<View> all = new java.util.ArrayList<>();
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            all.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(images(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}

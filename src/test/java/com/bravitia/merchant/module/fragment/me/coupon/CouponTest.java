/*
 * Robolectric tests for the coupon, compensation-coupon, referral and partner-plan screens reached
 * from the me tab. Each test seeds offers, granted coupons, referrals or share rates into the
 * shared TestQbApp backend stub, opens the screen, and polls with Backend.waitFor until the
 * asynchronous answers have reached the views. Only then do the assertions read text, adapter
 * sizes, toasts or the next started screen. The row helper gives RecyclerView children fixed
 * 1080x1920 bounds so they exist before they are read.
 */
package com.bravitia.merchant.module.fragment.me.coupon;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.module.fragment.me.BoundScreensTest.meTab;
import static com.bravitia.merchant.module.fragment.me.BoundScreensTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanActivity;
import com.bravitia.merchant.module.fragment.me.peichangquan.weishiyong.WeishiyongFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.TuijianfanliActivity;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.hehuorenjihua.HehuorenjiahuaActivity;
import com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * The found view is cast to TextView, so an id that is missing from the tree throws instead of
     * returning an empty string, and so does an id that belongs to another view type.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A row of a list, laid out as the screen would draw it. */
    public static View row(RecyclerView list, int i) {
        // A RecyclerView only attaches child views during layout, so without this measure and
        // layout getChildAt could return null. The index counts laid-out children, not adapter
        // positions, so a row below the 1920-pixel height is not reachable this way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    @Test
    public void claimingMovesAnOfferToUnusedAndAnExpiredCouponShowsOnlyUnderExpired() throws Exception {
        View me = meTab().getWindow().getDecorView();
        BackendStub stub = TestQbApp.backend;
        // The screen gets two offers to claim and one coupon already owned. The grant whose last
        // argument is -1 is the one the test later expects only under 已过期.
        CouponEndpoints.offer(stub, "DAI_JIN", "新人券", 1000, 0);
        CouponEndpoints.offer(stub, "DAI_JIN", "满减券", 2000, 10000);
        CouponEndpoints.grant(stub, stub.account("13800000001"), "DAI_JIN", "旧券", 500, 0, -1);
        tap(me, R.id.lin_daijinjuan);
        View center = open(CouponCenterAct.class).getWindow().getDecorView();
        RecyclerView offers = center.findViewById(R.id.rv_unreceived);
        RecyclerView mine = center.findViewById(R.id.rv);
        // Both conditions are checked in one poll because the offers list and the tab count are
        // filled separately. The owned list must then be empty, since the only owned coupon
        // belongs under the expired tab.
        Backend.waitFor(() -> offers.getChildCount() == 2 && text(center, R.id.tv_tab3).equals("已过期(1张)"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size());

        // getChildAt works here without row() because the wait above already saw two attached
        // children.
        tap(offers.getChildAt(0), R.id.iv_coupon_get);
        Backend.waitFor(() -> text(center, R.id.tv_tab1).equals("未使用(1张)"));
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        // Claiming removes the offer, so the offer list drops from 2 items to 1 while the unused
        // tab goes from 0 to 1.
        assertEquals(1, offers.getAdapter().getItemCount());
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 1);
        assertEquals("新人券", text(row(mine, 0), R.id.tv_name));

        // The third tab reuses the same list view, so the wait also checks the name. The list can
        // still hold the unused coupon for a moment before the expired one replaces it.
        tap(center, R.id.ll_tab3);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 1 && text(row(mine, 0), R.id.tv_name).equals("旧券"));
        assertEquals("已过期", text(row(mine, 0), R.id.tv_status));

        // Screens.nextScreen is compared with the class name of the tips screen that the rule link
        // is expected to start.
        tap(center, R.id.rlt_rule);
        assertEquals(YouhuiquanTipsAct.class.getName(), Screens.nextScreen());
    }

    @Test
    public void aCompensationCouponClaimedOnItsScreenJoinsTheUnusedTab() throws Exception {
        View me = meTab().getWindow().getDecorView();
        BackendStub stub = TestQbApp.backend;
        // The setup is one compensation offer and two granted compensation coupons. The second
        // grant is marked used through the map that grant returns, so the tabs start at 未使用(1张)
        // and 已使用(1张).
        CouponEndpoints.offer(stub, "COMPENSATION", "赔偿券20元", 2000, 0);
        CouponEndpoints.grant(stub, stub.account("13800000001"), "COMPENSATION", "赔偿券", 1000, 0, 5);
        CouponEndpoints.grant(stub, stub.account("13800000001"), "COMPENSATION", "已用券", 1000, 0, 5).put("used", true);
        tap(me, R.id.ll_compensation);
        PeichangquanActivity screen = (PeichangquanActivity) open(PeichangquanActivity.class);
        View page = screen.getWindow().getDecorView();
        SlidingTabLayout tabs = page.findViewById(R.id.sli_tab);
        RecyclerView offers = page.findViewById(R.id.rv_unreceived);
        Backend.waitFor(() -> tabs.getTitleView(1).getText().toString().equals("已使用(1张)") && offers.getAdapter().getItemCount() == 1);
        assertEquals("未使用(1张)", tabs.getTitleView(0).getText().toString());
        // The first fragment is cast to WeishiyongFragment, so this lookup depends on the unused
        // page being fragment 0 in the manager.
        RecyclerView unused = ((WeishiyongFragment) screen.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv);
        Backend.waitFor(() -> unused.getAdapter().getItemCount() == 1);

        // row() lays the offer list out first so that child 0 and its claim button exist before
        // the click.
        row(offers, 0).findViewById(R.id.aiv_get_coupon).performClick();
        // After the claim, the unused count goes from 1 to 2 and the offer list from 1 to 0. The
        // claimed coupon is expected at row 0 of the unused list.
        Backend.waitFor(() -> tabs.getTitleView(0).getText().toString().equals("未使用(2张)"));
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, offers.getAdapter().getItemCount());
        Backend.waitFor(() -> unused.getAdapter().getItemCount() == 2);
        assertEquals("赔偿券20元", text(row(unused, 0), R.id.tv_name));
    }

    @Test
    public void homesNewUserCardClaimsTheCouponOnOffer() throws Exception {
        BackendStub stub = TestQbApp.backend;
        // An offer of 1500 is expected to show as "15" on the home card, so the stubbed amount is
        // 100 times the shown one.
        CouponEndpoints.offer(stub, "DAI_JIN", "新人券", 1500, 0);
        View home = meTab().getWindow().getDecorView();
        tap(home, R.id.tv_tab_home);
        // The null check comes first because the card's button exists only once home has loaded.
        // Without it, text() would throw on a null view inside the poll.
        Backend.waitFor(() -> home.findViewById(R.id.tv_coupon_get) != null && text(home, R.id.tv_coupon_get).equals("立即领取"));
        tap(home, R.id.tv_coupon_get);
        Backend.waitFor(() -> text(home, R.id.tv_coupon_get).equals("立即使用"));
        assertEquals("15", text(home, R.id.tv_coupon_amount));
    }

    @Test
    public void theReferralPageShowsMyCodeAndHowManyMerchantsIReferred() throws Exception {
        meTab();
        BackendStub stub = TestQbApp.backend;
        BackendStub.Account me = stub.account("13800000001");
        // The account 13800000001 refers one new merchant, which should give a count of "1" on the
        // referral page.
        CouponEndpoints.refer(stub, me, stub.addMerchant("13800000002", "secret12", "B"));
        View page = Robolectric.buildActivity(TuijianfanliActivity.class).setup().get().getWindow().getDecorView();
        // The code and the count come in two answers, in either order.
        Backend.waitFor(() -> text(page, R.id.tv_geshu).equals("1") && !text(page, R.id.tv_tuijianma).isEmpty());
        // The referral code is "TJ" followed by the referring account's id.
        assertEquals("TJ" + me.id, text(page, R.id.tv_tuijianma));
        // The referred merchant refers a third one, so the first account has both a direct and an
        // indirect referral. The test then expects both title rows to be visible.
        CouponEndpoints.refer(stub, stub.account("13800000002"), stub.addMerchant("13800000003", "secret12", "C"));
        View mine = Robolectric.buildActivity(WodetuijianActivity.class).setup().get().getWindow().getDecorView();
        Backend.waitFor(() -> mine.findViewById(R.id.lin_zhijiebiaoti).getVisibility() == View.VISIBLE && text(mine, R.id.tv_tuijianma).equals("TJ" + me.id));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lin_jianjiebiaoti).getVisibility());
    }

    @Test
    public void thePartnerPlanShowsThePlatformsShareRate() throws Exception {
        meTab();
        // Of the three share values, the partner-plan text is expected to show the second one,
        // "5", as a percentage.
        CouponEndpoints.share(TestQbApp.backend, "1", "5", "2");
        View plan = Robolectric.buildActivity(HehuorenjiahuaActivity.class).setup().get().getWindow().getDecorView();
        Backend.waitFor(() -> text(plan, R.id.tv_tuijianyonghu).equals("推荐用户下单成交，获平台受益分成5%"));
    }
}

package com.bravitia.merchant.module.fragment.me.coupon;

import static com.bravitia.merchant.pay.PayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.pay.PayTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private final BackendStub backend = TestQbApp.backend;
    private BackendStub.Account account;

    @Before
    public void setUp() throws Exception {
        account = backend.addMerchant("13800000005", "secret12", "ACME");
        PayTest.logIn("13800000005", "secret12");
    }

    /** The coupon center, opened from the Me tab, once its lists have loaded. */
    private CouponCenterAct couponCenter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_me);
        tap(main.getWindow().getDecorView(), R.id.lin_daijinjuan);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponCenterAct.class.getName(), next.getComponent().getClassName());
        CouponCenterAct center = Robolectric.buildActivity(CouponCenterAct.class, next).setup().get();
        Backend.waitFor(() -> !text(center, R.id.tv_tab1).isEmpty() && mine(center).getData() != null);
        return center;
    }

    private static BaseQuickAdapter<?, ?> mine(CouponCenterAct center) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) center.findViewById(R.id.rv)).getAdapter();
    }

    private static String text(CouponCenterAct center, int id) {
        return ((TextView) center.findViewById(id)).getText().toString();
    }

    @Test
    public void claimingOneOfTwoOffersMovesItToUnusedAndLeavesTheOther() throws Exception {
        CouponEndpoints.offer(backend, "新人券", 20, 100, 30);
        CouponEndpoints.offer(backend, "回馈券", 10, 0, 30);
        CouponCenterAct center = couponCenter();
        RecyclerView offers = center.findViewById(R.id.rv_unreceived);
        Backend.waitFor(() -> offers.getAdapter().getItemCount() == 2 && offers.getChildCount() == 2);

        tap(offers.getChildAt(0), R.id.iv_coupon_get);
        Backend.waitFor(() -> "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> text(center, R.id.tv_tab1).equals("未使用(1张)") && mine(center).getData().size() == 1);
        assertEquals(1, offers.getAdapter().getItemCount());

        tap(((RecyclerView) center.findViewById(R.id.rv)).getChildAt(0), R.id.tv_use);
        Intent publish = shadowOf(center).getNextStartedActivity();
        assertEquals("publish", publish.getStringExtra("type"));
    }

    @Test
    public void anExpiredCouponShowsUnderExpiredOnly() throws Exception {
        CouponEndpoints.grant(backend, account, "过期券", 15, -1, CouponEndpoints.VOUCHER);
        CouponCenterAct center = couponCenter();
        Backend.waitFor(() -> text(center, R.id.tv_tab3).equals("已过期(1张)"));
        assertEquals("未使用", text(center, R.id.tv_tab1));
        assertEquals(0, mine(center).getData().size());

        tap(center.getWindow().getDecorView(), R.id.ll_tab3);
        Backend.waitFor(() -> mine(center).getData().size() == 1);

        tap(center.getWindow().getDecorView(), R.id.rlt_rule);
        assertEquals(YouhuiquanTipsAct.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewUserCardOnHomeClaimsTheOfferedCoupon() throws Exception {
        CouponEndpoints.offer(backend, "新人券", 20, 0, 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView get = main.findViewById(R.id.tv_coupon_get);
        Backend.waitFor(() -> get.getText().toString().equals("立即领取"));

        tap(main.getWindow().getDecorView(), R.id.tv_coupon_get);
        Backend.waitFor(() -> get.getText().toString().equals("立即使用"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_coupon_number)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.tv_coupon_amount)).getText().toString());
    }
}

/*
 * Runs checkout end to end under Robolectric. It logs in through PlaceOrderTest, gives the account
 * a balance and three coupons on the stub, fills the customer form, picks a coupon on the
 * selection screen, submits, and pays from the balance. It then checks the stored order cost, that
 * the chosen coupon is marked used, the remaining balance, and the paid label on the order tab's
 * row.
 */
package com.bravitia.merchant.module.fragment.placeorder;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.Screens.type;
import static com.bravitia.merchant.module.fragment.placeorder.PlaceOrderTest.open;
import static com.bravitia.merchant.module.fragment.placeorder.PlaceOrderTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponSelectedAct;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.pay.PayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstub.BackendStub;
import backendstub.CouponEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CheckoutCouponTest {

    @Test
    public void choosingACouponAtCheckoutLowersTheTotalAndTheOrderIsPaidFromTheBalance() throws Exception {
        // logIn registers the 13800000001 account that this test then looks up on the stub;
        // balance 500 and password 123456 are used later for the balance payment.
        new PlaceOrderTest().logIn();
        BackendStub stub = TestQbApp.backend;
        BackendStub.Account account = stub.account("13800000001");
        account.balance = 500;
        account.payPassword = "123456";
        // Only this grant's map is kept, because only this coupon is later checked for being used.
        Map<String, Object> ten = CouponEndpoints.grant(stub, account, "DAI_JIN", "十元券", 1000, 0, 5);
        CouponEndpoints.grant(stub, account, "DAI_JIN", "二十元券", 2000, 10000, 5);
        CouponEndpoints.grant(stub, account, "DAI_JIN", "满五百券", 5000, 50000, 5);
        ClientInfoActivity client = PlaceOrderTest.toClientInfo(PlaceOrderTest.addGoods());
        View form = client.getWindow().getDecorView();
        type(form, R.id.tv_customer, "张三");
        type(form, R.id.et_address, "张三 13912345678 广东省广州市天河区体育西路1号");
        tap(form, R.id.tv_shibiedizhi);
        Backend.waitFor(() -> text(client, R.id.tv_customer_phone).equals("13912345678") && text(client, R.id.tv_order_contactor).contains("13800000001"));
        tap(form, R.id.tv_next);

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        // The total starts with 136 before a coupon is chosen and with 146 after; 146.0 is also
        // the cost the stub stores for the order.
        Backend.waitFor(() -> text(confirm, R.id.tv_price_paytotal).startsWith("136"));
        tap(confirm.getWindow().getDecorView(), R.id.ll_price_coupon);
        CouponSelectedAct select = open(CouponSelectedAct.class);
        RecyclerView rows = select.findViewById(R.id.rv);
        Backend.waitFor(() -> PlaceOrderTest.rows(select, R.id.rv) == 3);
        assertEquals("十元券", PlaceOrderTest.rowText(rows, 1, R.id.tv_name));
        // Row 1 of the three listed coupons is 十元券; tapping its select icon sets that item's
        // checkStatus to 0, which the wait reads straight from the adapter.
        PlaceOrderTest.tapRow(rows, 1, R.id.aiv_select);
        Backend.waitFor(() -> ((CouponSelectedAct) select).youhuiSelectAdapter.getData().get(1).checkStatus == 0);
        tap(select.getWindow().getDecorView(), R.id.tv_ok);
        PlaceOrderTest.handBack(select, confirm);
        Backend.waitFor(() -> text(confirm, R.id.tv_price_paytotal).startsWith("146"));

        tap(confirm.getWindow().getDecorView(), R.id.tv_submit);
        Backend.waitFor(() -> stub.orders(account).size() == 1);
        assertEquals(146.0, stub.orders(account).get(0).get("orderCost"));
        assertEquals(true, ten.get("used"));

        PayTest.payInDialog(R.id.rl_balance_pay, "123456");
        open(DingdanzhifuchenggongActivity.class);
        // After payment the stub's oStatus is 1, and the balance is 500 minus 146, which is 354.
        assertEquals(1, stub.orders(account).get(0).get("oStatus"));
        assertEquals(354.0, account.balance, 0);
        // The order tab's row shows the amount as paid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), R.id.tv_tab_order);
        Backend.waitFor(() -> PlaceOrderTest.rows(main, R.id.rv) == 1);
        assertEquals("实付款：", PlaceOrderTest.rowText(main.findViewById(R.id.rv), 0, R.id.tv_pay_type));
    }
}

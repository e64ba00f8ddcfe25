/*
 * Robolectric tests for the messages tab, one category's message list, and the unread badge on the
 * main shell. Each test first logs in the TemplatesTest account, then sends messages to it through
 * MessageEndpoints. Some messages also get an order id or a page link added to the returned map.
 * The tests then open MainActivity or MsgListActivity, wait for the text to arrive, and check
 * badge counts, toasts or the screen and extras that tapping a message starts.
 */
package com.bravitia.merchant.module.fragment.msg;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.PHONE;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.Screens;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.TemplatesTest;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.order.cuhaoping.CuhaopingActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.didi.chameleon.sdk.container.CmlContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backendstub.BackendStub;
import backendstub.MessageEndpoints;

/** The messages tab, one category's messages and the shell's unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Every test uses the shared TestQbApp backend and logs in the account at
        // TemplatesTest.PHONE before any messages are sent.
        backend = TestQbApp.backend;
        TemplatesTest.logIn(backend);
    }

    @Test
    public void unreadMessagesShowOnTheBadgeAndTheTabAndReadingACategoryLowersThem() throws Exception {
        // There are two order messages and one system message, so the badge starts at 3 and the
        // order category at 2.
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "师傅已接单", "王先生的订单已被接单");
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "师傅已报价", "报价 200 元");
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "system", "系统消息", "系统维护通知", "今晚维护");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_msg_count);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));

        tap(main.getWindow().getDecorView(), R.id.tv_tab_msg);
        // The messages fragment is looked up by the tag "tab" plus MainActivity.TAB_MSG.
        RecyclerView categories = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MSG).getView().findViewById(R.id.rv);
        // The category row shows its name and its latest message joined by a newline, so 师傅已报价,
        // the later of the two order messages, is expected.
        Backend.waitFor(() -> texts(categories).contains("订单消息\n师傅已报价"));
        View orderRow = categories.getChildAt(0);
        // Row 0 is taken to be the order category, and its texts must include its unread count of
        // 2.
        assertTrue(texts(orderRow).contains("2"));

        orderRow.performClick();
        MsgListActivity list = TemplatesTest.open(MsgListActivity.class);
        Backend.waitFor(() -> texts(list.findViewById(R.id.rv)).contains("师傅已接单") && texts(list.findViewById(R.id.rv)).contains("师傅已报价"));

        // After the order category has been read, pause and resume must bring the badge down to 1,
        // the unread system message.
        controller.pause().resume();
        Backend.waitFor(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void aMessageAboutAClosedOrderSaysSoWhenTapped() throws Exception {
        Map<String, Object> order = new HashMap<>();
        // An oStatus of 10.0 is the closed state; the cancel test in the order detail tests also
        // ends at 10.0.
        order.put("oStatus", 10.0);
        Map<String, Object> message = MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "订单已取消", "");
        message.put("businessDataId", backend.addOrder(backend.account(PHONE), order).get("payOrderID"));
        // The message's link is a map holding a pageCode; here it points at the order detail.
        message.put("pagePath", Collections.singletonMap("pageCode", "/h5/merchant/order/detail?naviType=1"));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class,
                new Intent().putExtra("categoryCode", "order").putExtra("title", "订单消息")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Backend.waitFor(() -> texts(rv).contains("订单已取消"));

        rv.getChildAt(0).performClick();
        Backend.waitFor(() -> "该订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachKindOfLinkInAMessageOpensItsPage() throws Exception {
        Map<String, Object> order = new HashMap<>();
        order.put("oStatus", 6.0);
        String id = (String) backend.addOrder(backend.account(PHONE), order).get("payOrderID");
        // Each row holds a link, the class name of the screen it must start, the extra to check,
        // and the suffix that extra must end with. A null extra key skips the extra check.
        String[][] links = {
                {"/h5/merchant/order/detail?orderId=" + id, DingdanxiangqingActivity.class.getName(), "Id", id},
                {"/h5/merchant/myCoupons?status=2", CouponCenterAct.class.getName(), null, null},
                {"/h5/merchant/order/promoteReviewDetail?orderId=" + id, CuhaopingActivity.class.getName(), "Id", id},
                {"/h5/merchant/aftersale/detail?id=S1", FuwuxiangqingActivity.class.getName(), "Id", "S1"},
                {"/h5/merchant/compensation/detail?claimApplyId=C1&payOrderId=" + id, ShouhoupeichangxiangqingActivity.class.getName(), "Id", "C1"},
                {"/h5/merchant/wallet/index?naviType=0", CmlContainerActivity.class.getName(), CmlContainerActivity.EXTRA_URL, "h5/merchant-o/wallet/index?naviType=0"},
                {"/h5/merchant/wallet/index", MainActivity.class.getName(), "relaunchCml", "h5/merchant-o/wallet/index"}};
        // The messages are sent from the last link to the first, and adapter position i is later
        // matched to links[i]. The test therefore relies on the list showing the latest message
        // first.
        for (int i = links.length - 1; i >= 0; i--) {
            Map<String, Object> message = MessageEndpoints.sendMessage(backend, backend.account(PHONE), "notice", "通知", "链接" + i, "");
            message.put("pagePath", Collections.singletonMap("pageCode", links[i][0]));
            // Only the order-detail link, index 0, also gets the order id as businessDataId.
            if (i == 0) {
                message.put("businessDataId", id);
            }
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, new Intent().putExtra("categoryCode", "notice")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // 链接6 was sent first, so once it shows, all seven messages have loaded.
        Backend.waitFor(() -> texts(rv).contains("链接6"));
        // The queue of started activities is cleared so that each getNextStartedActivity below
        // returns the screen the click just started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < links.length; i++) {
            // After scrolling, the result of texts is unused; the holder lookup returns null for a
            // position that is not bound.
            rv.scrollToPosition(i);
            texts(rv);
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Backend.waitFor(() -> Screens.peekNextScreen() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(links[i][1], next.getComponent().getClassName());
            // The extra only has to end with the expected value. For example, the container's URL
            // extra must end with h5/merchant-o/wallet/index?naviType=0.
            assertTrue(links[i][2] == null || next.getStringExtra(links[i][2]).endsWith(links[i][3]));
        }
    }
}

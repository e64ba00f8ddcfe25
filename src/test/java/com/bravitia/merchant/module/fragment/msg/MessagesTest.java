package com.bravitia.merchant.module.fragment.msg;

import static com.bravitia.merchant.Screens.tap;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.PHONE;
import static com.bravitia.merchant.module.fragment.me.TemplatesTest.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitia.merchant.Backend;
import com.bravitia.merchant.R;
import com.bravitia.merchant.common.TestQbApp;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.fragment.me.TemplatesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        backend = TestQbApp.backend;
        TemplatesTest.logIn(backend);
    }

    @Test
    public void unreadMessagesShowOnTheBadgeAndTheTabAndReadingACategoryLowersThem() throws Exception {
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "师傅已接单", "王先生的订单已被接单");
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "师傅已报价", "报价 200 元");
        MessageEndpoints.sendMessage(backend, backend.account(PHONE), "system", "系统消息", "系统维护通知", "今晚维护");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_msg_count);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));

        tap(main.getWindow().getDecorView(), R.id.tv_tab_msg);
        RecyclerView categories = main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MSG).getView().findViewById(R.id.rv);
        Backend.waitFor(() -> texts(categories).contains("订单消息\n师傅已报价"));
        View orderRow = categories.getChildAt(0);
        assertTrue(texts(orderRow).contains("2"));

        orderRow.performClick();
        MsgListActivity list = TemplatesTest.open(MsgListActivity.class);
        Backend.waitFor(() -> texts(list.findViewById(R.id.rv)).contains("师傅已接单") && texts(list.findViewById(R.id.rv)).contains("师傅已报价"));

        controller.pause().resume();
        Backend.waitFor(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void aMessageAboutAClosedOrderSaysSoWhenTapped() throws Exception {
        Map<String, Object> order = new HashMap<>();
        order.put("status", "Closed");
        Map<String, Object> message = MessageEndpoints.sendMessage(backend, backend.account(PHONE), "order", "订单消息", "订单已取消", "");
        message.put("businessDataId", backend.addOrder(backend.account(PHONE), order).get("payOrderID"));
        message.put("pagePath", Collections.singletonMap("pageCode", "/h5/merchant/order/detail?naviType=1"));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class,
                new Intent().putExtra("categoryCode", "order").putExtra("title", "订单消息")).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Backend.waitFor(() -> texts(rv).contains("订单已取消"));

        rv.getChildAt(0).performClick();
        Backend.waitFor(() -> "该订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }
}
